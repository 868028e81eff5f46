/*
 * Registration screen that checks the phone number, SMS code and agreement box before handing the
 * phone and code to RegisterPresenter, which it creates in getPresenter and exposes to the layout
 * in initView. Tapping the SMS button starts a 60-second countdown on that button and asks the
 * presenter to send a code. After the server accepts registration and the user profile is fetched,
 * the presenter calls registerSuccess, which opens MainActivity and closes the host activity. The
 * countdown helper is kept in a field so onDestroy can cancel it.
 */
package rjw.net.cnpoetry.ui.userinfo.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.utils.CountDownButtonHelper;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.StringUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.RegisterFragmentBinding;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;

public class RegisterFragment extends BaseMvpFragment<RegisterPresenter, RegisterFragmentBinding> implements View.OnClickListener {

    private static final String TAG = "RegisterFragment";

    /**
     * Replaced by a new helper on each SMS tap that passes the phone check; cleared in onDestroy.
     */
    private CountDownButtonHelper smsCountDown;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarColor(R.color.white_FFFFFF);
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.navigationBarDarkIcon(true);
        statusBarConfig.init();
    }

    @Override
    public void initView() {
        // Makes the presenter reachable from the layout's data-binding expressions under the
        // Register variable.
        binding.setVariable(BR.Register, mPresenter);
    }

    @Override
    public void getData() {

    }

    @Override
    public void lazyLoad() {
        getActivity().setTitle("注册");
        // The log text reports whether isInit was already true when the fragment became visible.
        LogUtil.d(TAG, TAG + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG, "RegisterFragment已经对用户不可见，可以停止加载数据");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getSMSCode: {
                // An invalid phone number returns before the timer starts, so the button keeps its
                // label and no request is sent.
                if (!StringUtils.checkPhone(binding.phoneNum.getText().toString())) {
                    return;
                }
                // Counts down from 60 seconds, with the button as the helper's target.
                smsCountDown = new CountDownButtonHelper(binding.getSMSCode, 60);
                smsCountDown.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {//计时过程显示
                    @Override
                    public void onCountDown(int time) {
                        // Each tick shows the remaining seconds, for example "59s".
                        binding.getSMSCode.setText(String.valueOf(time) + "s");
                    }

                    @Override
                    public void onFinished() {
                        // Restores the button's original label once the countdown ends.
                        binding.getSMSCode.setText(R.string.to_obtain_sms_code);
                    }
                });
                // The countdown starts before the request and does not depend on whether the
                // request succeeds.
                smsCountDown.start();
                // The "register" value is sent as the SMS event, so the code is requested for
                // registration.
                mPresenter.getSMSCode(getMContext(), binding.phoneNum.getText().toString(), "register");
                break;
            }
            case R.id.registerNow: {
                // The checks run in order (phone, then code, then agreement); only the agreement
                // failure shows a toast here.
                if (!StringUtils.checkPhone(binding.phoneNum.getText().toString())) {
                    return;
                }
                if (!StringUtils.checkVerifyCode(binding.smsCode.getText().toString())) {
                    return;
                }
                if (!StringUtils.isAgreement(binding.agreement.isChecked())) {
                    ToastUtils.showShort("请您先阅读并勾选同意隐私政策");
                    return;
                }
                mPresenter.register(getMContext(), binding.phoneNum.getText().toString(), binding.smsCode.getText().toString());
                break;
            }
            case R.id.existLoginNow: {
                // Returns to the previous screen, which is taken to be the login page.
                popBackStack(v);
                break;
            }
            case R.id.userAgreement: {
                Intent serviceIntent = new Intent(getMContext(), ServiceActivity.class);
                // Opens ServiceActivity on the privacy-policy content type.
                serviceIntent.putExtra("type", Constants.SERVICETYPE_PRIVACY);
                getMContext().startActivity(serviceIntent);
            }
            break;
        }
    }

    /**
     * Has the same signature as OnFocusChangeListener, so it can be registered as a method
     * reference; the password hint shows only while pwdFirst has focus.
     */
    private void pwdHintVisibility(View view, boolean isCheck) {
        binding.pwdHint.setVisibility(isCheck ? View.VISIBLE : View.GONE);
    }

    @Override
    public RegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_fragment;
    }

    @Override
    public void setListener() {
        binding.getSMSCode.setOnClickListener(this);
        binding.registerNow.setOnClickListener(this);
        binding.existLoginNow.setOnClickListener(this);
        binding.pwdFirst.setOnFocusChangeListener((this::pwdHintVisibility));
        binding.titleBar.setLeftClickListener(this::popBackStack);

        binding.userAgreement.setOnClickListener(this);
    }

    /**
     * Called by the presenter at the end of the register → getUser chain; the bundle carries
     * firstLogin = -1 to MainActivity.
     */
    public void registerSuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("firstLogin", -1);
        mStartActivity(MainActivity.class, bundle);
        // The host activity finishes with no delay, so Back from MainActivity does not return to
        // this form.
        finishActivity(0L);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so the listener does not update binding views after the
        // fragment is destroyed.
        if (smsCountDown != null) {
            smsCountDown.cancel();
            smsCountDown = null;
        }
        super.onDestroy();
    }
}
