/*
 * Shows a student's unfinished tasks for one class as a paged list with pull-to-refresh and
 * load-more. The class comes from the class_id intent extra, and page tracks the last page
 * requested. Refresh and onResume request page 1 in replace mode, while load-more requests the
 * next page in append mode. StudentUndoPresenter answers through initList or loadfail with the
 * same mode flag, which decides whether the list is replaced or extended and which spinner is
 * finished.
 */
package rjw.net.cnpoetry.ui.classes.student;

import android.annotation.SuppressLint;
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
import rjw.net.cnpoetry.adapter.SutdentTaskListAdapter;
import rjw.net.cnpoetry.bean.StudentTaskBean;
import rjw.net.cnpoetry.databinding.ActivityStudentUndoBinding;

public class StudentUndoActivity extends BaseMvpActivity<StudentUndoPresenter, ActivityStudentUndoBinding> implements StudentUndoIFace {
    public Intent intent;
    /**
     * Stays -1 if the starting intent has no class_id extra; the value is sent to the server
     * unchanged.
     */
    public int class_id = -1;
    public int page = 1;
    public SutdentTaskListAdapter sutdentTaskListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_undo;
    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));

        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));

    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request, and if the request fails loadfail lowers it again, so
        // after page 1 a failed load-more asks for page 2 again next time.
        page = page + 1;
        mPresenter.getUndoTask(token, class_id, page,true);
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        mPresenter.getUndoTask(token, class_id, page,false);

    }

    @Override
    public void getData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.setLeftClickListener(this::onBackClick);
        class_id = intent.getIntExtra("class_id", -1);
        sutdentTaskListAdapter = new SutdentTaskListAdapter();
        binding.recyclerView.setAdapter(sutdentTaskListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initList(List<StudentTaskBean.DataDTO.TodayDTO> todayDTOList, boolean isLoadMore) {
        hideLoading();
        // Load-more appends the new page to the adapter, while refresh or resume replaces the
        // whole list with page 1.
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
            sutdentTaskListAdapter.addData(todayDTOList);
        } else {
            binding.smartRefreshLayout.finishRefresh();
            sutdentTaskListAdapter.setList(todayDTOList);
        }
    }


    @Override
    public void loadfail(boolean isLoadMore) {
        hideLoading();
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
            // Undoes the increment made in onLoadMore so the failed page is retried; a failed
            // refresh keeps page at 1.
            page--;
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImmersionBar fits binding.view to the status bar area as the title bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground. It restarts at page 1 in replace mode
        // (isLoadMore false).
        showLoading();
        page = 1;
        mPresenter.getUndoTask(token, class_id, page,false);
    }

    @Override
    public StudentUndoPresenter getPresenter() {
        return new StudentUndoPresenter();
    }
}
