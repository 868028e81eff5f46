package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityTeacherclassesBinding;
import rjw.net.cnpoetry.ui.classes.create.CreateClassActivity;
import rjw.net.cnpoetry.utils.UserStorage;
import rjw.net.cnpoetry.weight.LimitInputTextWatcher;

/**
 * Collects a teacher's name and school, registers that identity through the presenter, then opens
 * class creation.
 */
public class TeacherClassActivity extends BaseMvpActivity<TeacherPresenter, ActivityTeacherclassesBinding> implements TeacherClassIFace, View.OnClickListener {


    public String token;


    @Override
    public void getData() {
        // Expects a logged-in user with user info present. The token is read once here and reused
        // for the registration request.
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(this::onBackClick);


        binding.editName.addTextChangedListener(new LimitInputTextWatcher(binding.editName));
    }

    @Override
    public void setListener() {
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacherclasses;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public TeacherPresenter getPresenter() {
        return new TeacherPresenter();
    }

    /**
     * Runs only after the server reports code 1. It stores user type 3 locally before opening
     * class creation, so later reads of UserStorage see the new role.
     */
    @Override
    public void intentCreateClass() {
        hideLoading();
        UserInfoBean userInfoBean = UserStorage.getInstance().getUserStorage(this);
        userInfoBean.getData().setUserType(3);
        UserStorage.getInstance().refreshUserInfo(this, GsonUtils.getJson(userInfoBean));
        Intent intent = new Intent();
        intent.setClass(this, CreateClassActivity.class);
        startActivityForResult(intent, 1001);
        finish();
    }

    /**
     * Every exit, from the back button or after registration, reports result code 1010 to the
     * caller.
     */
    @Override
    public void finish() {
        setResult(Constants.TEACHERCREATENCODE, new Intent());
        super.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Each early return still records the click, so tracking runs once per tap on every
            // path. Only empty text is rejected; spaces alone pass.
            if (TextUtils.isEmpty(binding.editName.getText().toString())) {
                ToastUtils.showShort("教师姓名不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(binding.editSchool.getText().toString())) {
                ToastUtils.showShort("学校名不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String name = binding.editName.getText().toString();
            String school = binding.editSchool.getText().toString();
            showLoading();
            mPresenter.RegisteredTeacher(this, token, school, name);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("班级-教师信息");
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(binding.view);
        statusBar.init();
    }
}
