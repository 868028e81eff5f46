/*
 * Shows the daily task list and turns a tap on a task into either navigation or a score request
 * through DaytaskPresenter. Each onResume shows the loading dialog and asks for the list, which
 * comes back through initDaytask. The automatic_Collection flag comes from the arguments that
 * IntegralActivity sets: when it is true, task 1's score is requested as soon as the view is
 * built. The share task works with PersonalCenterActivity through static flags that are checked on
 * resume.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.DaytaskAdapter;
import rjw.net.cnpoetry.bean.DayTaskListBean;
import rjw.net.cnpoetry.bean.event.DoReadTaskEvent;
import rjw.net.cnpoetry.databinding.FragmentDaytaskBinding;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;

public class DaytaskFragment extends BaseMvpFragment<DaytaskPresenter, FragmentDaytaskBinding> {
    public DaytaskAdapter daytaskAdapter;
    public boolean automatic_Collection;
    public DayTaskListBean.DataDTO.ListDTO itemdata;
    public TextView clickview;
    public Bundle bundle;
    @Override
    public void initImmersionBar() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here; IntegralActivity.initFragments creates this
        // fragment with a bundle holding this key.
        bundle = getArguments();
        automatic_Collection = bundle.getBoolean("automatic_Collection");
        daytaskAdapter = new DaytaskAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(daytaskAdapter);

        if (automatic_Collection)
            mPresenter.getTaskScore(token, 1);
        // Taps on status 3 are ignored. Status 2 on any of the three task ids requests that task's
        // score. Status 1 on tasks 2 and 3 leaves for the screen where the task is done.
        daytaskAdapter.setOnViewClickListener((data, clickView, position) -> {
            int status = data.user_task_status;
            if (status == 3) return;
            itemdata = data;
            clickview = (TextView) clickView;
            switch (data.id) {
                case 1:
                    // With automatic collection on, task 1 was already requested in initView, so a
                    // tap must not send a second request.
                    if (!automatic_Collection) {
                        if (status == 2) {
                            mPresenter.getTaskScore(token, 1);
                        }
                    }
                    break;
                case 2:
                    if (status == 1) {
                        // The event is posted before the host activity finishes, so a subscriber
                        // elsewhere can start the reading.
                        EventBus.getDefault().post(new DoReadTaskEvent());
                        getActivity().finish();
                    } else if (status == 2) {
                        mPresenter.getTaskScore(token, 2);
                    }
                    //去阅读
                    break;
                case 3:
                    if (status == 1) {
                        // Set before leaving, so that on return onResume knows a share was started
                        // and can report task 3 as finished when
                        // PersonalCenterActivity.share_success is also 1.
                        IntegralActivity.SHARE_PRODUCTION = 1;
                        startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                        //去分享
                    } else if (status == 2) {
                        mPresenter.getTaskScore(token, 3);
                    }
            }

        });
    }

    @Override
    public void setListener() {

        binding.rule.setOnClickListener(v -> {
            mStartActivity(TaskRuleActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void initDaytask(List<DayTaskListBean.DataDTO.ListDTO> list) {
        // Checked first because a reload sent after a score request arrives without the dialog
        // having been shown.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        daytaskAdapter.setList(list);
    }

    public void completeGetScore() {
    }

    public void completeFinishTask() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daytask;
    }

    @Override
    public DaytaskPresenter getPresenter() {
        return new DaytaskPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initDaytask dismisses this dialog when the task list arrives, the presenter when it fails.
        loadingDialog.show();
        mPresenter.getDayTaskList(token);
        if (IntegralActivity.SHARE_PRODUCTION == 1 && PersonalCenterActivity.share_success == 1) {
            mPresenter.finishTask(token, 3);
        }
    }
}
