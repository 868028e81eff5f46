/*
 * Shows a teacher's assigned tasks for one calendar day and lets the teacher open, delete or
 * publish tasks. The year, month and day fields hold the chosen date: initView seeds them from the
 * calendar's current day, each selection overwrites them, and onResume and the release-task event
 * refetch for them. Every fetch goes through TaskForTeacherPresenter.getTaskList and shows the
 * loading view first. The presenter then calls back inittaskList or loadlistFail, and both of
 * those hide the loader.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.TeacherListAdapter;
import rjw.net.cnpoetry.bean.TeacherTaskListBean;
import rjw.net.cnpoetry.bean.event.ReleaseTaskEvent;
import rjw.net.cnpoetry.databinding.FragmentTaskforteacherBinding;
import rjw.net.cnpoetry.ui.classes.task.ReleaseTaskActivity;

public class TaskForTeacherFragment extends BaseMvpLazyFragment<TaskForTeacherPresenter, FragmentTaskforteacherBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, TaskForTeacherIFace, View.OnClickListener {

    /**
     * The selected date, joined into the request's time parameter as year-month-day with no zero
     * padding, so single-digit months and days stay single digits.
     */
    public int year;
    public int month;
    public int day;
    public TeacherListAdapter teacherListAdapter;


    //事件接收 发布任务后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenage(ReleaseTaskEvent userMessage) {
        // The isShown guard keeps an already visible loader from being started again when fetches
        // overlap.
        if (!binding.loading.isShown()) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.start();
        }
        // Refetches for the date still selected, so a newly published task appears without the
        // user picking the day again.
        mPresenter.getTaskList(getActivity(), token, year + "-" + month + "-" + day);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taskforteacher;
    }

    @Override
    public TaskForTeacherPresenter getPresenter() {
        return new TaskForTeacherPresenter();
    }

    @Override
    public void initView() {
        // The token is read here and again on every date selection; onResume and the release event
        // reuse whatever value the field then holds.
        token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();
        year = binding.calendarView.getCurYear();
        month = binding.calendarView.getCurMonth();
        day = binding.calendarView.getCurDay();
        binding.tvMonth.setText(year + "年" + month + "月");
        teacherListAdapter = new TeacherListAdapter();
        binding.recyclerView.setAdapter(teacherListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the fragment is destroyed stops release events from reaching a dead
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void getData() {
    }

    @Override
    public void setListener() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.imgLastmonth.setOnClickListener(this);
        binding.imgNextmonth.setOnClickListener(this);
        binding.imgLastyear.setOnClickListener(this);
        binding.imgNextyear.setOnClickListener(this);
        binding.releaseTask.setOnClickListener(this);
        binding.tvTaskManagement.setOnClickListener(this);
        teacherListAdapter.setOnViewClickListener(new TeacherListAdapter.OnViewClickListener() {
            @Override
            public void onDelClick(int assign_id, int position) {
                mPresenter.delTask(getActivity(), token, assign_id);

                // The row is removed locally right after the delete request is sent, without
                // waiting for the reply, so a failed delete still hides the row until the next
                // fetch.
                TeacherTaskListBean.DataDTO.ListDTO listDTO = teacherListAdapter.getData().get(position);
                teacherListAdapter.remove(listDTO);
                teacherListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDetailClick(int assign_id) {
                Intent intent = new Intent();
                intent.putExtra("assign_id", assign_id);
                intent.setClass(getActivity(), TaskDeatilActivity.class);
                startActivity(intent);
            }
        });
    }


    //日历变到某年
    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void lazyLoad() {

    }


    //选择某天
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {


        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        // The header shows only year and month, so picking another day in the same month leaves it
        // unchanged.
        binding.tvMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");

        token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();


        if (!binding.loading.isShown()) {

            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.start();
        }

        // The same year-month-day string as the other fetches, built from the calendar argument
        // rather than the fields just set.
        mPresenter.getTaskList(getActivity(), token, calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!binding.loading.isShown()) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.start();
        }
        mPresenter.getTaskList(getActivity(), token, year + "-" + month + "-" + day);
    }

    //对任务列表进行初始化
    @Override
    public void inittaskList(List<TeacherTaskListBean.DataDTO.ListDTO> list) {
        // The list is replaced before the loader is stopped, so the loader covers the whole
        // refresh.
        teacherListAdapter.setList(list);

        if (binding.loading.isShown()) {
            binding.loading.stop();
            binding.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadlistFail() {
        if (binding.loading.isShown()) {
            binding.loading.setVisibility(View.GONE);
            binding.loading.stop();
        }
        //加载数据失败 清空列表
        teacherListAdapter.setList(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_lastyear://上一年
                // The prefix decrement updates the stored year before scrolling, so the field
                // already holds the new year when scrollToCalendar runs; next year works the same
                // way with an increment.
                binding.calendarView.scrollToCalendar(--year, month, day);
                break;
            case R.id.img_nextyear://下一年
                binding.calendarView.scrollToCalendar(++year, month, day);
                break;

            case R.id.img_lastmonth://上一月
                // The month arrows only page the calendar and leave the year, month and day fields
                // unchanged here.
                binding.calendarView.scrollToPre();
                break;
            case R.id.img_nextmonth://下一月
                binding.calendarView.scrollToNext();
                break;

            case R.id.release_task://发布
                mStartActivity(ReleaseTaskActivity.class);
                break;
            case R.id.tv_task_management://任务管理
                mStartActivity(TaskManagementActivity.class);
                break;
        }

    }
}
