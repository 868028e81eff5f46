/*
 * Shows a static task-rules page with no data loading; it only sets up the status bar and the back
 * button.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityTaskRuleBinding;

public class TaskRuleActivity extends BaseMvpActivity<TaskRulePresenter, ActivityTaskRuleBinding> {


    @Override
    public void getData() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tints the status bar and offsets binding.view below it, the same as
        // LevelExplanationActivity.
        ImmersionBar immersionBar=ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.red_4546);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public void initView() {
        // The back click is wired here rather than in setListener, which stays empty.
        binding.titleBar.setLeftClickListener((view)->{onBackButtonClick(view);});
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
        // Closes the page, then reports the click to the Sensors Data auto-track helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
