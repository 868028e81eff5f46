/*
 * Shows the students of one class in a paged list with pull-to-refresh and load-more. A teacher
 * can switch into a management mode to select and delete students. The class id comes from the
 * launching intent. Each refresh or load-more asks ManageStudentsPresenter for a page, and the
 * presenter answers through initListData or loadFail. The page counter is shared by these paths,
 * and the management flag and select-all state are pushed into ManageStudentAdapter again on every
 * page load.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ManageStudentAdapter;
import rjw.net.cnpoetry.bean.StudentsForTeacher;
import rjw.net.cnpoetry.databinding.ActivityManageStudentsBinding;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class ManageStudentsActivity extends BaseMvpActivity<ManageStudentsPresenter, ActivityManageStudentsBinding> implements ManageStudentsIFace, View.OnClickListener {

    public ManageStudentAdapter manageStudentAdapter;
    /**
     * One-based number of the last requested page. It is reset on refresh and rolled back when a
     * load-more fails.
     */
    public int page = 1;
    public int class_id = 0;
    public Intent intent;
    /**
     * True while management mode is on.
     */
    private boolean isMenage = false;
    /**
     * Select-all state handed to the adapter: 1 when the select-all box was checked, 2 when it was
     * cleared, and 0 before any click.
     */
    private int isCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_students;
    }

    @Override
    public void getData() {
        mPresenter.studentsForTeacher(ManageStudentsActivity.this, token, class_id, page,false);
    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        binding.cbAll.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (binding.cbAll.isChecked()) {
                    isCheck = 1;
                } else {
                    isCheck = 2;
                }
                manageStudentAdapter.setChecked(isCheck, binding.cancelAll);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        manageStudentAdapter.setOnViewClickListener(s -> onDeleteStudent(s));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts over from page 1 and turns load-more back on, because an earlier short
        // page may have switched it off.
        page = 1;
        binding.smartRefreshLayout.setEnableLoadMore(true);
        mPresenter.studentsForTeacher(ManageStudentsActivity.this, token, class_id, page,false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request, and loadFail undoes this if the request
        // fails.
        page++;
        mPresenter.studentsForTeacher(ManageStudentsActivity.this, token, class_id, page,true);
    }

    private void onDeleteStudent(String s) {
        mPresenter.delstudentsForTeacher(ManageStudentsActivity.this, token,class_id,s);
    }

    @Override
    public void initView() {
        intent = getIntent();
        class_id = intent.getIntExtra("class_id", 0);
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));
        binding.tvManagement.setOnClickListener(this);
        binding.rlAll.setVisibility(View.GONE);
        manageStudentAdapter = new ManageStudentAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(manageStudentAdapter);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.recy_divider)));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvManagement) {
            // Leaving management mode hides the select-all row, clears every selection (state 2)
            // and unchecks the box, while entering it only shows the row. In both cases the
            // adapter gets the new mode and redraws all rows.
            if (isMenage) {
                binding.tvManagement.setText("管理");
                isMenage = false;
                binding.rlAll.setVisibility(View.GONE);
                manageStudentAdapter.setChecked(2, binding.cancelAll);
                binding.cbAll.setChecked(false);
            } else {
                binding.tvManagement.setText("完成");
                isMenage = true;
                binding.rlAll.setVisibility(View.VISIBLE);
            }
            manageStudentAdapter.setMenagel(isMenage);
            manageStudentAdapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public ManageStudentsPresenter getPresenter() {
        return new ManageStudentsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar bar = ImmersionBar.with(this);
        // Registers binding.view as the title bar so ImmersionBar can offset it by the status bar
        // height.
        bar.titleBar(binding.view);
        bar.init();
    }

    @Override
    public void initListData(List<StudentsForTeacher.DataDTO.ListDTO> list, boolean isLoadmore) {
        // A page shorter than the request size of 10 is treated as the last page, so load-more is
        // switched off. For example, a page of 7 rows ends paging, while a full page of 10 keeps
        // it on.
        if (list.size() < 10) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
        if (isLoadmore) {
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }
        // Mode and select-all state are reapplied so that newly loaded rows show the current
        // checkboxes. The second setList argument is true for a refresh and false for a load-more.
        manageStudentAdapter.setMenagel(isMenage);
        manageStudentAdapter.setChecked(isCheck, binding.cancelAll);
        manageStudentAdapter.setList(list, isLoadmore==false);
        manageStudentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(boolean isLoadmore) {
        if (isLoadmore) {
            // Rolls back the increment from onLoadMore so the same page is requested again. For
            // example, page 2 becomes 3, the request fails, and page is back to 2.
            page--;
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }
    }
}
