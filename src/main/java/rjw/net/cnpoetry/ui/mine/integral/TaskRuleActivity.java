package rjw.net.cnpoetry.ui.mine.integral;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.i.a.h_2;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityTaskRuleBinding;

/**
 * A static rules page with no requests. getData and setListener are empty, and the back button is
 * wired in initView instead.
 */
public class TaskRuleActivity extends BaseMvpActivity<TaskRulePresenter, ActivityTaskRuleBinding> {


    @Override
    public void getData() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        h_2 immersionBar=h_2.p0(this);
        immersionBar.e0(R.color.red_4546);
        immersionBar.j0(binding.view);
        immersionBar.D();
    }

    @Override
    public void initView() {
        binding.titleBar.i((view)->{onBackButtonClick(view);});
    }

    @Override
    public void setListener() {

    }

    @Override
    public TaskRulePresenter getPresenter() {
        return new TaskRulePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_rule;
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view){
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
