/*
 * Account-security screen that shows the stored mobile number and opens the change-password and
 * account-deregistration screens. Before the change-password screen opens, a "pwdType" of 2 is
 * written to the "setPwd" preferences to mark the flow as a password change. The activity and its
 * presenter are bound into the layout as data-binding variables.
 */
package rjw.net.cnpoetry.ui.mine.security;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.databinding.ActivityAccountSecurityBinding;
import rjw.net.cnpoetry.ui.mine.logout.LogoutActivity;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.ForgotPwdActivity;
import rjw.net.cnpoetry.utils.UserStorage;

/*
* 账号安全
* */
public class AccountSecurityActivity extends BaseMvpActivity<AccountSecurityPresenter, ActivityAccountSecurityBinding> implements View.OnClickListener {
    /**
     * Created in initView. onClick needs it, so it must be set up before any tap is handled.
     */
    public SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号安全");
    }

    @Override
    public AccountSecurityPresenter getPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    public void getData() {
        UserInfoBean userInfoBean = UserStorage.getInstance().getUserStorage(getMContext());
        // The number is shown only when the stored mobile is non-empty; otherwise the row keeps
        // the text given in its layout.
        if (!userInfoBean.getData().getMobile().equals("")){
            binding.phoneNum.setRightString(userInfoBean.getData().getMobile());
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        // Gives a white navigation bar with dark icons so the icons stay visible on it.
        immersionBar.navigationBarColor(R.color.white_FFFFFF);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void initView() {
        // Lets the layout XML refer to this activity and to the presenter through these binding
        // variables.
        binding.setVariable(BR.accountSecurity, this);
        binding.setVariable(BR.accountSecurityPresenter,mPresenter);
        if (sharedPreferencesHelper == null){
            sharedPreferencesHelper = new SharedPreferencesHelper(getMContext(), "setPwd");
        }
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));
        binding.phoneNum.setOnClickListener(this);
        binding.modifyPwd.setOnClickListener(this);
        binding.Logout.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modifyPwd:
                mStartActivity(ForgotPwdActivity.class);
                // Value 2 flags the change-password case for the screen opened just above.
                sharedPreferencesHelper.put("pwdType", 2); //标明是修改密码
                break;
            case R.id.Logout:
                mStartActivity(LogoutActivity.class);
                break;
        }
        // Runs for every click, including views that match no case above, such as phoneNum.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
