/*
 * Shows the user's collected videos as a paged, pull-to-refresh list and lets the user remove
 * entries, one at a time or in a batch while management mode is on. The presenter fetches pages
 * and calls back into initWorkCollectionList, which fills the adapter, switches to the empty-state
 * view when needed and re-applies the management and selection state. Management mode arrives as a
 * sticky CancelCollectionEvent of type 1. Selection state is kept in isCheck, where 1 means every
 * row is checked and 2 means not all; initCancleNum recomputes it, and the cancel button's count,
 * from the adapter's checked flags after each change.
 */
package rjw.net.cnpoetry.ui.mine.collection.collectionvideofragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.CollectionVideoAdapter;
import rjw.net.cnpoetry.bean.UserCollectionBean;
import rjw.net.cnpoetry.bean.event.CancelCollectionEvent;
import rjw.net.cnpoetry.bean.event.CheckedBean;
import rjw.net.cnpoetry.bean.event.CollectionEvent;
import rjw.net.cnpoetry.databinding.FragmentCollectioncourseBinding;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;

public class CollectionVideoFragment extends BaseMvpFragment<CollectionVideoPresenter, FragmentCollectioncourseBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page sent with each list request; reset to 1 on refresh and resume, and incremented before
     * each load-more request.
     */
    public int page = 1;

    private CollectionVideoAdapter collectionCourseAdapter;
    //是否管理
    private boolean isManage;
    //是否全选
    private int isCheck;

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The select-all bar stays hidden until a CancelCollectionEvent turns management mode on.
        binding.rlAll.setVisibility(View.GONE);
        isManage = false;
        binding.setVariable(BR.collectionCourseFragment, this);
        binding.setVariable(BR.collectionCourse, mPresenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter starts empty; rows arrive only through initWorkCollectionList.
        collectionCourseAdapter = new CollectionVideoAdapter(getMContext(), new ArrayList<>());
        binding.recyclerView.setAdapter(collectionCourseAdapter);
        // Registering here delivers any sticky CancelCollectionEvent at once, so binding and the
        // adapter must already exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void setListener() {
        //上拉 下拉
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        // Toggles select-all: 1 goes to 2, and any other value, including the initial 0 or a 3
        // from CheckedBean, goes to 1. The adapter then applies the new state to its rows, and
        // with 6 rows, selecting all puts 6 in the button label.
        binding.layoutSelect.setOnClickListener(v -> {
            if (isCheck == 1) {
                isCheck = 2;
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                binding.cancelAll.setText("取消收藏(" + 0 + ")");
            } else {
                isCheck = 1;
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
                binding.cancelAll.setText("取消收藏(" + collectionCourseAdapter.dataBeanList.size() + ")");
            }
            collectionCourseAdapter.setChecked(isCheck);
        });
        binding.cancelAll.setOnClickListener(v -> {
            // Builds a comma-separated list of the checked ids, so ids 5 and 9 give "5,9,", and
            // the trailing comma is cut to send "5,9"; nothing is sent when no row is checked.
            String ids = "";
            for (int i = 0; i < collectionCourseAdapter.dataBeanList.size(); i++) {
                if (collectionCourseAdapter.dataBeanList.get(i).isChecked()) {
                    ids += collectionCourseAdapter.dataBeanList.get(i).getId() + ",";
                }
            }
            if (ids.isEmpty()) {
                return;
            }
            // Passing 0 as the last argument makes the presenter use the batch-removal endpoint
            // with these ids.
            mPresenter.cancelCollection(getMContext(),
                    UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken(),
                    ids.substring(0, ids.length() - 1),0);

        });
        collectionCourseAdapter.setOnViewClickListener(new CollectionVideoAdapter.OnViewClickListener() {
            @Override
            public void onCancleCollection(String id, int position) {
                // The row position is forwarded unchanged; the presenter uses the batch endpoint
                // when it is 0 and otherwise sends it as the type parameter.
                mPresenter.cancelCollection(getMContext(), UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken(), id, position);
            }

            @Override
            public void onViewCheck(int position) {
                // Flips one row's checked flag, redraws only that row, then recounts so the label
                // and the select-all icon follow.
                collectionCourseAdapter.dataBeanList.get(position).setChecked(!collectionCourseAdapter.dataBeanList.get(position).isChecked());
                collectionCourseAdapter.notifyItemChanged(position);
                initCancleNum();
            }
        });
        collectionCourseAdapter.setOnItemClickListener(new CollectionVideoAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(int id, int teacherType, int detailType) {
                //跳转播放详情
                Intent intent = new Intent();
                intent.putExtra("r_id", id);
                // Any detail type other than 2 is passed on as 1.
                if(detailType==2){
                    intent.putExtra("detail_type",2);
                }else{
                    intent.putExtra("detail_type",1);
                }
                // Teacher type 1 maps to 2, and every other value maps to 1, for the detail
                // screen.
                intent.putExtra("teacher_type", teacherType == 1 ? 2 : 1);
                intent.putExtra("isLook",false);
                intent.putExtra("fromType", 1);//表示从收藏页面跳转播放界面
                intent.setClass(getActivity(), PoetryDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Counts checked rows, writes the count into the cancel button label, and sets isCheck to 1
     * only when every row is checked; 3 of 3 checked gives 1, and 2 of 3 gives 2.
     */
    private void initCancleNum() {
        int i = 0;
        for (int index = 0; index < collectionCourseAdapter.dataBeanList.size(); index++) {
            if (collectionCourseAdapter.dataBeanList.get(index).isChecked()) {
                i++;
            }
        }
        binding.cancelAll.setText("取消收藏(" + i + ")");
        // An empty list counts as not selected.
        if (i > 0 && i == collectionCourseAdapter.dataBeanList.size()) {
            isCheck = 1;
            binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
        } else {
            isCheck = 2;
            binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
        }

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public CollectionVideoPresenter getPresenter() {
        return new CollectionVideoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collectioncourse;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads from page 1, so the list is replaced by the first page.
        page = 1;
        mPresenter.getUserCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());
    }

    public void initWorkCollectionList(UserCollectionBean.DataDTO workCollectionBean) {
        // Both indicators are finished on every call, including the null call made on errors, so a
        // failed request still stops the spinner.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // A null bean or null list leaves the adapter's current rows as they are.
        if (workCollectionBean != null) {
            if (workCollectionBean.getList() != null) {
                collectionCourseAdapter.setData(workCollectionBean.getList(), page);
            }
        }
        // An empty list shows the tips view instead of the list; otherwise management mode and
        // selection state are re-applied so newly loaded rows match them.
        if (collectionCourseAdapter.dataBeanList == null || collectionCourseAdapter.dataBeanList.size() == 0) {
            binding.linImgTips.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.linImgTips.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            collectionCourseAdapter.setMenagel(isManage);
            collectionCourseAdapter.setChecked(isCheck);
        }
        // Recounts after loading so the label and icon match the rows now shown.
        initCancleNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; the isRegistered checks keep either call from
        // running twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request, so the response is handled with the new page number.
        page++;
        mPresenter.getUserCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getUserCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time this tab becomes visible, it posts its type, 1, with the current
            // management flag.
            EventBus.getDefault().post(new CollectionEvent(1, isManage));
        }
    }

    /**
     * Only type 1 events affect this list. Leaving management mode also clears select-all and sets
     * the label count to 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMenageContent(CancelCollectionEvent checkedMessage) {
        if (checkedMessage.getType() == 1) {
            isManage = checkedMessage.isMenagel();
            if (checkedMessage.isMenagel()) {
                binding.rlAll.setVisibility(View.VISIBLE);
            } else {
                binding.rlAll.setVisibility(View.GONE);
                isCheck = 2;
                collectionCourseAdapter.setChecked(isCheck);
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                binding.cancelAll.setText("取消收藏(" + 0 + ")");
            }
            collectionCourseAdapter.setMenagel(isManage);
            collectionCourseAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenageCheck(CheckedBean checkedMessage) {
        // Only type 1 applies. The value is stored as isCheck, and 3 shows the unselected icon
        // while any other value shows the selected one.
        if (checkedMessage.getType() == 1) {
            isCheck = checkedMessage.getCheck();

            if (checkedMessage.getCheck() == 3) {
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
            } else {
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
            }
        }
    }
}
