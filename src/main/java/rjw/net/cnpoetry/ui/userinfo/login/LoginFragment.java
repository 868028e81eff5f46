/*
 * Runs the login screen in two modes, SMS code and password, with the current mode held in
 * isSMSCodeLogin and toggled by pwdLogin. onClick checks the phone number and the agreement
 * checkbox first. It then checks the field for the current mode and calls LoginPresenter's
 * SMSLogin or login. Requesting a code starts a 60-second countdown on the button and then calls
 * getSMSCode with scene "mobilelogin"; onDestroy cancels that countdown. The other buttons open
 * the forgot-password screen, the register destination through Navigation, or ServiceActivity for
 * the two agreements. The public loginSuccess callback starts MainActivity.
 */
package rjw.net.cnpoetry.ui.userinfo.login;

import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.utils.CountDownButtonHelper;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.StringUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.LoginFragmentBinding;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginPresenter;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.ForgotPwdActivity;

/**
 * 登录
 */
public class LoginFragment extends BaseMvpFragment<LoginPresenter, LoginFragmentBinding> implements View.OnClickListener {
    private final static String TAG = "LoginFragment";


    /**
     * Starts true, so the screen opens in SMS-code mode; the pwdLogin case flips the flag together
     * with the matching views.
     */
    private boolean isSMSCodeLogin = true;

    private CountDownButtonHelper countDownTimer;

    /**
     * Created in initView, only if still null, against the "setPwd" preferences file; the
     * forgetPwd case writes pwdType into it.
     */
    public SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white_FFFFFF);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
    }

    @Override
    public void initView() {
        // Exposes the presenter to the layout as the login binding variable.
        binding.setVariable(BR.login, mPresenter);
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(getMContext(), "setPwd");
        }
    }

    @Override
    public void getData() {

    }


    @Override
    public void lazyLoad() {
        // isInit picks which of the two messages is logged.
        LogUtil.d(TAG, TAG + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
    }

    @Override
    public void setListener() {
        binding.pwdLogin.setOnClickListener(this);
        binding.loginLayout.setOnClickListener(this);
        binding.xuexika.setOnClickListener(this);
        binding.newRegister.setOnClickListener(this);
        binding.userServiceAgreement.setOnClickListener(this);
        binding.privacyAgreement.setOnClickListener(this);
        binding.getSMSCode.setOnClickListener(this);
        binding.forgetPwd.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment;
    }


    public void loginSuccess() {
        mStartActivity(MainActivity.class);
        finishActivity(0L);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getSMSCode:
                // 获取code 并且更改按钮状态
                if (!StringUtils.checkPhone(binding.phoneNum.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reached only when the phone number passes checkPhone. Each press creates a new
                // 60-second helper and replaces the field. onCountDown shows text such as "59s",
                // and onFinished restores the to_obtain_sms_code label.
                countDownTimer = new CountDownButtonHelper(binding.getSMSCode, 60);
                countDownTimer.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
                    @Override
                    public void onCountDown(int leftTime) {
                        binding.getSMSCode.setText(String.valueOf(leftTime) + "s");
                    }

                    @Override
                    public void onFinished() {
                        binding.getSMSCode.setText(R.string.to_obtain_sms_code);
                    }
                });
                countDownTimer.start();
                // The countdown is started before this request is made and does not depend on its
                // result.
                mPresenter.getSMSCode(getMContext(), binding.phoneNum.getText().toString(), "mobilelogin");
                break;
            case R.id.loginLayout:
                // 登录
                if (!StringUtils.checkPhone(binding.phoneNum.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Checks run in order: phone, then agreement, then the field for the current mode.
                // Only the agreement failure shows its own toast here.
                if (!StringUtils.isAgreement(binding.agreement.isChecked())) { //同意隐私协议
                    ToastUtils.showShort("请您先阅读并勾选同意隐私政策");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The mode decides both the field checked and the call made: smsCode with
                // SMSLogin, or smsCodePWd with login. Both calls pass an empty string as the last
                // argument.
                if (isSMSCodeLogin) {
                    if (!StringUtils.checkVerifyCode(binding.smsCode.getText().toString())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mPresenter.SMSLogin(getMContext(), binding.phoneNum.getText().toString(), binding.smsCode.getText().toString(), "");
                } else {
                    if (!StringUtils.checkPwd(binding.smsCodePWd.getText().toString())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mPresenter.login(getMContext(), binding.phoneNum.getText().toString(), binding.smsCodePWd.getText().toString(), "");
                }
                break;
            case R.id.forgetPwd:
                // Relies on initView having created sharedPreferencesHelper; pwdType 1 is stored
                // in the "setPwd" file along with the launch.
                getActivity().startActivity(new Intent(getMContext(), ForgotPwdActivity.class));
                sharedPreferencesHelper.put("pwdType", 1);
                break;
            case R.id.newRegister:
                Navigation.findNavController(v).navigate(R.id.action_loginFragment_to_registerFragment);
                break;
            case R.id.pwdLogin:
                // In SMS mode this hides the code button and field, shows the password field and
                // relabels pwdLogin to offer SMS login. The else branch reverses each step, so the
                // views always match the flag.
                if (isSMSCodeLogin) {
                    binding.getSMSCode.setVisibility(View.GONE);
                    binding.smsCode.setVisibility(View.GONE);
                    binding.smsCodePWd.setVisibility(View.VISIBLE);
                    binding.pwdLogin.setText(R.string.sms_code_login);
                    isSMSCodeLogin = false;
                } else {
                    binding.getSMSCode.setVisibility(View.VISIBLE);
                    binding.smsCode.setVisibility(View.VISIBLE);
                    binding.smsCodePWd.setVisibility(View.GONE);
                    binding.pwdLogin.setText(R.string.password_login);
                    isSMSCodeLogin = true;
                }
                break;
            case R.id.userServiceAgreement:
                // 用户协议  1 用户协议  2是隐私协议
                Intent intentService = new Intent(getMContext(), ServiceActivity.class);
                // Both agreement buttons open ServiceActivity and differ only in the "type" extra.
                intentService.putExtra("type", Constants.SERVICETYPE_SERVICE);
                getMContext().startActivity(intentService);
                break;
            case R.id.privacyAgreement:
                Intent intentPrivacy = new Intent(getMContext(), ServiceActivity.class);
                intentPrivacy.putExtra("type", Constants.SERVICETYPE_PRIVACY);
                getMContext().startActivity(intentPrivacy);
                break;

            default:
                break;
        }
        // Records the click on every path that reaches the end of onClick; the early returns
        // record it themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG, TAG + "已经对用户不可见，可以停止加载数据");
    }


    @Override
    public void onDestroy() {
        // Null if no code was ever requested; otherwise cancels a countdown that is still ticking
        // so it stops updating the getSMSCode button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
