package rjw.net.cnpoetry.ui.classes.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.i.a.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityStudentExitClassBinding;

public class StudentExitClassActivity extends BaseMvpActivity<StudentExitClassPresenter,ActivityStudentExitClassBinding>
    implements StudentExitClassIFace {

    public Intent intent;
    public int class_id;
    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.i(v -> onBackClick(v));

        class_id=intent.getIntExtra("class_id",-1);

        rjw.net.cnpoetry.R(intent.getStringExtra("className_normal")).Q(null);
        rjw.net.cnpoetry.R(intent.getStringExtra("school")).Q(null);

        rjw.net.cnpoetry.R(intent.getStringExtra("teacher")).Q(null);

        rjw.net.cnpoetry.R(intent.getStringExtra("code")).Q(null);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        ImmersionBar
                .p0(this)
                .j0(binding.view)
                .D();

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
        if (StudentTaskListActivity.instance!=null){
            StudentTaskListActivity.instance.finish();
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_exit_class;
    }
}
