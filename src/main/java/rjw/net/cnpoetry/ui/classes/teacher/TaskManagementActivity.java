/*
 * Lets a teacher pick a class, browse its assigned tasks grouped by month, select tasks and delete
 * them. Loading runs as a chain: getData asks the presenter for classes, initClassList picks the
 * first one, getTaskList requests page 1, and initTaskManagementList merges each page into month
 * groups held by the adapter. Pull to refresh and load more reuse the same request with a page
 * counter, and loadListFail stops the indicators on failure. Selection lives on each task bean,
 * and the select-all icon, the counter text and the bottom delete bar are recomputed from those
 * flags. A successful delete reloads from page 1.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.TaskManamentAdapter;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.TaskBean;
import rjw.net.cnpoetry.bean.TaskListBean;
import rjw.net.cnpoetry.bean.TaskManagementListBean;
import rjw.net.cnpoetry.databinding.ActivityTaskManagementBinding;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.weight.ClassDialog;
import rjw.net.cnpoetry.weight.ShadowDrawable;
import rjw.net.cnpoetry.weight.TaskDialog;

public class TaskManagementActivity extends BaseMvpActivity<TaskManagementPresenter, ActivityTaskManagementBinding> implements TaskManagementIFace, ClassDialog.ClassOnClickListener, View.OnClickListener, TaskDialog.ClassOnClickListener {

    /**
     * Page of the task list last requested, starting at 1; load more increments it before the
     * request and loadListFail rolls it back.
     */
    private int page;

    /**
     * True while every task is selected; it drives the select-all icon and decides whether a
     * select-all click selects or clears.
     */
    private boolean mIsTotal;

    /**
     * Month groups rebuilt on every list response and then handed to the adapter; getData creates
     * it, so getData must run before the first list response.
     */
    private ArrayList<TaskListBean> mTaskListBeans;

    private String mClassId;

    /**
     * Comma-separated ids sent with the last delete request.
     */
    private String assign_id;

    private TaskManamentAdapter mTaskManamentAdapter;

    /**
     * Classes from the last class list response, offered again by the class picker dialog.
     */
    private List<ClassListBean.DataDTO.ListDTO> classesList;


    /**
     * Called by the class picker with the chosen class: shows its grade and name, switches
     * mClassId and reloads that class's tasks from page 1.
     */
    @Override
    public void getClass(ClassListBean.DataDTO.ListDTO list) {
        String classStr = TextViewUtils.getGrade(list.getGrade_id()) + list.getName();
        binding.gradeTaskManagement.setText(classStr);
        mClassId = String.valueOf(list.class_id);
        getTaskList();
    }

    /**
     * Starts the load chain by fetching the teacher's classes; the task list is requested only
     * once a class id is known.
     */
    @Override
    public void getData() {
        if (mTaskListBeans == null) {
            mTaskListBeans = new ArrayList<>();
        }
        mTaskListBeans.clear();
        showLoading();
        mPresenter.getClassList
                (TaskManagementActivity.this, token);
    }

    /**
     * Reloads the current class from the first page; the false flag makes initTaskManagementList
     * drop the shown groups before regrouping.
     */
    public void getTaskList() {
        showLoading();
        page = 1;
        mPresenter.getTaskManagementList(TaskManagementActivity.this, token, mClassId, page, false);
    }

    public void initClassList(List<ClassListBean.DataDTO.ListDTO> classList) {
        hideLoading();
        classesList = classList;
        // With no classes, no class id is set and no task request is made, so the list stays as it
        // was.
        if (classList.size() > 0) {
            String classStr = TextViewUtils.getGrade(classList.get(0).grade_id) + classList.get(0).getName();
            binding.gradeTaskManagement.setText(classStr);
            mClassId = String.valueOf(classList.get(0).class_id);
            getTaskList();
        }
    }

    /**
     * Stops whichever indicator matches the kind of request that finished.
     */
    public void initRefresh(boolean isLoadMore) {
        if (isLoadMore) {
            binding.refreshTaskManagement.finishLoadMore();
        } else {
            binding.refreshTaskManagement.finishRefresh();
        }
    }

    public void initTaskDelete(BaseBean data) {
        hideLoading();
        // Code 1 means the server removed the tasks; the bottom bar is hidden and the list
        // reloads, and the reloaded tasks start unselected.
        if (data.getCode() == 1) {
            binding.layoutBottom.setVisibility(View.GONE);
            ToastUtils.showShort("删除成功");
            getTaskList();
        }else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    /**
     * Merges one page of tasks into month groups. For a refresh the adapter is emptied first, so
     * only the new page is grouped. For load more, the groups already shown are copied into
     * mTaskListBeans, and each new task joins a matching group or starts a new one. Both
     * indicators are stopped, whichever one was running.
     */
    @Override
    public void initTaskManagementList(List<TaskManagementListBean.DataBean.ListBean> list, boolean isloadmore) {
        hideLoading();
        if (binding.refreshTaskManagement.isRefreshing()) {
            binding.refreshTaskManagement.finishRefresh();
        }
        if (binding.refreshTaskManagement.isLoading()) {
            binding.refreshTaskManagement.finishLoadMore();
        }
        // Starts from empty so the groups are rebuilt from the adapter's current contents below.
        mTaskListBeans.clear();
        if (!isloadmore) {
            mTaskManamentAdapter.listBeans.clear();
            mTaskManamentAdapter.notifyDataSetChanged();
        }
        // A null or empty page leaves the adapter as it is, which for load more keeps the groups
        // already shown.
        if (list != null && list.size() > 0) {

            if (mTaskManamentAdapter.listBeans != null) {
                for (int i = 0; i < mTaskManamentAdapter.listBeans.size(); i++) {
                    mTaskListBeans.add(mTaskManamentAdapter.listBeans.get(i));
                }
                mTaskManamentAdapter.listBeans.clear();
                mTaskManamentAdapter.notifyDataSetChanged();
            }

            // group the tasks by year and month of their start time
            for (int i = 0; i < list.size(); i++) {
                String startTime = list.get(i).getStart_time();
                // Year comes from characters 0 to 3 and month from characters 5 and 6, so start
                // time must begin with a four-digit year, one separator and a two-digit month;
                // anything else makes parseInt throw.
                int months = Integer.parseInt(startTime.substring(5, 7));
                int year = Integer.parseInt(startTime.substring(0, 4));
                boolean yearFound = false;
                boolean monthFound = false;
                int j = 0;
                // New task beans start unselected.
                TaskBean taskBean = new TaskBean(list.get(i).getId(), list.get(i).getResource_id(),
                        list.get(i).getResource_name(), list.get(i).getClass_id(), list.get(i).getName(),
                        list.get(i).getUser_teacher_id(), list.get(i).getMin_score(),
                        list.get(i).getStudent_max_score(), list.get(i).getStart_time(), list.get(i).getEnd_time(),
                        list.get(i).getRead_aloud_type(), list.get(i).getCtime(), list.get(i).getUtime(), false);
                // yearFound is set if any group has the same year. j and monthFound are set only when both
                // year and month match, and the last match wins. Unmatched tasks start a new group
                // at the end, so groups follow the order in which the server first returns each
                // month.
                if (mTaskListBeans.size() > 0) {
                    for (int k = 0; k < mTaskListBeans.size(); k++) {
                        if (year == mTaskListBeans.get(k).getYear()) {
                            yearFound = true;
                            if (months == mTaskListBeans.get(k).getMonth()) {
                                j = k;
                                monthFound = true;
                            }
                        }
                    }

                    // Example: groups for months A and B exist; a task from month B is appended to
                    // B's list, while a task from another month or another year becomes a new
                    // group after B.
                    if (yearFound) {
                        if (monthFound) {
                            List<TaskBean> listBeans = mTaskListBeans.get(j).getListBeans();
                            listBeans.add(taskBean);
                            mTaskListBeans.get(j).setListBeans(listBeans);
                        } else {
                            ArrayList<TaskBean> listBeans = new ArrayList<>();
                            listBeans.add(taskBean);
                            mTaskListBeans.add(new TaskListBean(year, months, listBeans, true));
                        }
                    } else {
                        ArrayList<TaskBean> listBeans = new ArrayList<>();
                        listBeans.add(taskBean);
                        mTaskListBeans.add(new TaskListBean(year, months, listBeans, true));
                    }

                } else {
                    ArrayList<TaskBean> listBeans = new ArrayList<>();
                    listBeans.add(taskBean);
                    mTaskListBeans.add(new TaskListBean(year, months, listBeans, true));
                }

            }


            mTaskManamentAdapter.setData(mTaskListBeans, page);
        }
        // Emptiness is judged from the adapter after the merge, so the empty view shows after a
        // refresh that returned nothing but not after an empty load-more page.
        if (mTaskManamentAdapter.listBeans.size() == 0){
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.imgContent.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
            binding.tvHint.setText("无内容");
        }else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(this::onBackClick);

        // Gives the bottom delete bar a white background with a soft shadow.
        ShadowDrawable.setShadowDrawable(binding.layoutBottom, 1, Color.parseColor("#FFFFFFFF"),
                0, Color.parseColor("#29000000"), 3, 0, 0);

        // setListener registers the item callbacks on this adapter, so it has to exist before
        // setListener runs.
        mTaskManamentAdapter = new TaskManamentAdapter(new ArrayList<>(), this);
        binding.rcTaskManagement.setLayoutManager(new LinearLayoutManager(TaskManagementActivity.this));
        binding.rcTaskManagement.setFocusableInTouchMode(false);
        binding.rcTaskManagement.setAdapter(mTaskManamentAdapter);
    }

    /**
     * Example: loading page 3 fails, page falls back to 2, and the next load more asks for page 3
     * again. A failed refresh leaves page at 1.
     */
    @Override
    public void loadListFail(boolean isLoadMore) {
        hideLoading();
        if (isLoadMore && page > 1) {
            page--;
        }
        initRefresh(isLoadMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("任务管理");
        // Colors the status bar and offsets binding.view below it; binding is only used after
        // super.onCreate has run.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.blue_445595);
        mImmersionBar.titleBar(binding.view);
        mImmersionBar.init();
    }

    @Override
    public TaskManagementPresenter getPresenter() {
        return new TaskManagementPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_management;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the screen, then reports the click to Sensors Data tracking.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setListener() {
        binding.gradeTaskManagement.setOnClickListener(this);
        binding.layoutSelect.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);

        // Both callbacks reuse the current mClassId; load more advances page before requesting,
        // and refresh resets it to 1.
        binding.refreshTaskManagement.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getTaskManagementList(TaskManagementActivity.this, token, mClassId, page, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getTaskManagementList(TaskManagementActivity.this, token, mClassId, page, false);
            }
        });

        mTaskManamentAdapter.setOnItemClickListener(new TaskManamentAdapter.OnActionItemClickListener() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void onSelectClick(int pos) {
                // m counts all tasks across groups and n the selected ones. Example: 3 of 5
                // selected shows the partial icon, the delete bar and a count of 3; 5 of 5 sets
                // mIsTotal; 0 hides the bar.
                int n = 0;
                int m = 0;
                for (int j = 0; j < mTaskManamentAdapter.listBeans.size(); j++) {
                    for (int k = 0; k < mTaskManamentAdapter.listBeans.get(j).getListBeans().size(); k++) {
                        m++;
                        if (mTaskManamentAdapter.listBeans.get(j).getListBeans().get(k).isSelect()) {
                            n++;
                        }
                    }
                }
                if (n != 0) {
                    if (n == m) {
                        mIsTotal = true;
                        binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
                    } else {
                        mIsTotal = false;
                        binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                    }
                    binding.layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    mIsTotal = false;
                    binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                    binding.layoutBottom.setVisibility(View.GONE);
                }
                binding.tvSelect.setText("已选择" + n + "个");
            }

            @Override
            public void onStatusClick(int pos) {
                // pos indexes a month group; flipping its open flag expands or collapses that
                // group's tasks.
                mTaskManamentAdapter.listBeans.get(pos).setOpen(!mTaskManamentAdapter.listBeans.get(pos).isOpen());
                mTaskManamentAdapter.notifyItemChanged(pos);
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grade_task_management:
                new TaskDialog(TaskManagementActivity.this, classesList)
                        .show(getSupportFragmentManager(), TaskDialog.class.getName());
                break;
            case R.id.layout_select:
                // Select-all depends on mIsTotal: when everything is selected it clears all,
                // otherwise it selects all, and every group is opened so the result is visible.
                boolean isSelect;
                if (mIsTotal) {
                    mIsTotal = false;
                    isSelect = false;
                    binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                    binding.layoutBottom.setVisibility(View.GONE);
                } else {
                    mIsTotal = true;
                    isSelect = true;
                    binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
                    binding.layoutBottom.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < mTaskManamentAdapter.listBeans.size(); i++) {
                    mTaskManamentAdapter.listBeans.get(i).setOpen(true);
                    for (int j = 0; j < mTaskManamentAdapter.listBeans.get(i).getListBeans().size(); j++) {
                        mTaskManamentAdapter.listBeans.get(i).getListBeans().get(j).setSelect(isSelect);
                    }
                }
                // The recount gives the total task count after select-all and 0 after clear-all.
                int n1 = 0;
                for (int j = 0; j < mTaskManamentAdapter.listBeans.size(); j++) {
                    mTaskManamentAdapter.listBeans.get(j).setOpen(true);
                    for (int k = 0; k < mTaskManamentAdapter.listBeans.get(j).getListBeans().size(); k++) {
                        if (mTaskManamentAdapter.listBeans.get(j).getListBeans().get(k).isSelect()) {
                            n1++;

                        }
                    }
                }
                mTaskManamentAdapter.notifyDataSetChanged();
                binding.tvSelect.setText("已选择" + n1 + "个");
                break;
            case R.id.tv_delete:
                // Selected task ids are joined with commas and the trailing comma is removed.
                // Example: ids 12 and 15 build "12,15," and send "12,15".
                assign_id = "";
                StringBuffer stringBuffer = new StringBuffer("");
                for (int m = 0; m < mTaskManamentAdapter.listBeans.size(); m++) {
                    for (int n = 0; n < mTaskManamentAdapter.listBeans.get(m).getListBeans().size(); n++) {
                        if (mTaskManamentAdapter.listBeans.get(m).getListBeans().get(n).isSelect())
                            stringBuffer.append(mTaskManamentAdapter.listBeans.get(m).getListBeans().get(n).getId()+",");
                    }
                }
                // With nothing selected no request is sent; break only leaves the switch, so the
                // click is still tracked below.
                if (stringBuffer.length() == 0) {
                    break;
                }
                if (String.valueOf(stringBuffer.toString().charAt(stringBuffer.toString().length() - 1)).equals(",")){
                    assign_id = stringBuffer.toString().substring(0,stringBuffer.toString().length() -1);
                }else {
                    assign_id = stringBuffer.toString();
                }
                showLoading();
                mPresenter.getTaskDelete(TaskManagementActivity.this, token, assign_id);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
