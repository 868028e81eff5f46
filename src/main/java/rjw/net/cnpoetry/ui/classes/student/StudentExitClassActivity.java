/*
 * Shows the class details passed in the launching Intent and lets the student leave the class.
 * Tapping exit shows loading, disables the button and asks the presenter to call the server. The
 * presenter answers through exitSuccessed or exitFailed, and both hide the loading. On success the
 * task-list screen is also closed through its static instance, so going back does not land on the
 * class that was left.
 */
package rjw.net.cnpoetry.ui.classes.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityStudentExitClassBinding;

public class StudentExitClassActivity extends BaseMvpActivity<StudentExitClassPresenter,ActivityStudentExitClassBinding>
    implements StudentExitClassIFace {

    public Intent intent;
    public int class_id;
    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));

        // -1 stands for a missing extra and is sent to the server unchanged.
        class_id=intent.getIntExtra("class_id",-1);

        // setRightIcon(null) removes the row's right icon; these rows get no click listeners and
        // only display values.
        binding.classname.setRightString(intent.getStringExtra("className_normal")).setRightIcon(null);
        binding.schoolname.setRightString(intent.getStringExtra("school")).setRightIcon(null);

        binding.headTeacher.setRightString(intent.getStringExtra("teacher")).setRightIcon(null);

        binding.classCode.setRightString(intent.getStringExtra("code")).setRightIcon(null);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        ImmersionBar
                .with(this)
                .titleBar(binding.view)
                .init();

    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

        binding.tvExit.setOnClickListener(v -> onExitClick(v));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onExitClick(View v) {
        showLoading();
        mPresenter.exitClass(token,class_id);
        // The button stays disabled after the request starts, so no second exit request can be
        // sent until exitFailed re-enables it.
        binding.tvExit.setEnabled(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public StudentExitClassPresenter getPresenter() {
        return new StudentExitClassPresenter();
    }

    @Override
    public void exitSuccessed() {
        hideLoading();
        // The list screen's onDestroy clears instance, so null means that screen is already gone
        // and only this one needs finishing.
        if (StudentTaskListActivity.instance!=null){
            StudentTaskListActivity.instance.finish();
        }
        finish();
    }

    @Override
    public void exitFailed(String msg) {
        hideLoading();
        binding.tvExit.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_exit_class;
    }
}
