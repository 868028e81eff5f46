/*
 * Collects a name and class code from a form and asks the presenter to add the current user to a
 * class, closing with a result code once the join succeeds. getData reads the token and initView
 * loads the stored user info, and both must have run before submit is pressed because
 * onSubmitClicked reads them. A user whose stored type is 0 is first registered through the
 * presenter, which then calls joinClass back to send the join request with the name and code kept
 * in fields. Both requests end in actionJoin, which either closes the screen or shows the server
 * message.
 */
package rjw.net.cnpoetry.ui.classes.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityJoinClassBinding;
import rjw.net.cnpoetry.utils.UserStorage;

public class JoinClassActivity extends BaseMvpActivity<JoinClassPresenter, ActivityJoinClassBinding> implements JoinClassIFace {

    /**
     * Read once in getData and passed unchanged to every presenter request.
     */
    public String token;
    public UserInfoBean userInfoBean;
    /**
     * Name and code are kept as fields because joinClass, called later by the presenter after
     * registration, sends them again.
     */
    public String name;
    public String code;

    @Override
    public void getData() {
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();//获取用户的token
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(view -> onBackClicked(view));
        userInfoBean = UserStorage.getInstance().getUserStorage(this);//获取用户信息
    }

    @Override
    public void setListener() {
        binding.tvSubmit.setOnClickListener(view -> onSubmitClicked(view));
    }


    @Override
    public JoinClassPresenter getPresenter() {
        return new JoinClassPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("班级-加入班级");
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(binding.view);
        statusBar.init();
    }

    @Override
    public void finish() {
        // Any call to finish, from the back button or a successful join, sets this result code for
        // the caller; the empty Intent carries no extras.
        setResult(Constants.STUDENTJIOINCODE, new Intent());
        super.finish();
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClicked(View view) {
        // The fields are checked in order, so an empty name stops before the code is looked at;
        // the click is still tracked before each early return.
        name = binding.editName.getText().toString();
        code = binding.editCode.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入班级号");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Type 0 registers first and the presenter calls joinClass on success, so both branches
        // end in the same join request.
        if (userInfoBean.getData().getUserType() == 0) {
            showLoading();
            mPresenter.RegisteredSutdent(this, token);
        } else {
            showLoading();
            mPresenter.SutdentJoinClass(this, token, name, code);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called by the presenter for both outcomes; it hides the loading shown in onSubmitClicked,
     * then closes on success or toasts the message on failure.
     */
    @Override
    public void actionJoin(boolean result, String message) {
        hideLoading();
        if (result) {
            finish();
        } else {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Second step of the type-0 path, invoked by the presenter after registration succeeds; the
     * loading stays visible until actionJoin.
     */
    public void joinClass() {
        mPresenter.SutdentJoinClass(this, token, name, code);//加入班级
    }

}
