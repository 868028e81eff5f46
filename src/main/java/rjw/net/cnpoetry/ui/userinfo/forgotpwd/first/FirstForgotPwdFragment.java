/*
 * Runs step one of the reset or SMS-login flow: the user enters a phone number, requests an SMS
 * code and submits it. initView reads the mode from the "setPwd" preferences, and onClick uses it
 * to pick both the SMS event and the submit request, each sent through FirstForgotPwdPresenter. On
 * success the presenter calls back getCheckSMS, which closes the loading dialog and moves to the
 * second step.
 */
package rjw.net.cnpoetry.ui.userinfo.forgotpwd.first;

import android.view.View;

import androidx.navigation.Navigation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.xuexiang.xui.utils.CountDownButtonHelper;

import org.greenrobot.eventbus.EventBus;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.StringUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.FragmentFirstForgotPwdBinding;

public class FirstForgotPwdFragment extends BaseMvpFragment<FirstForgotPwdPresenter, FragmentFirstForgotPwdBinding> implements View.OnClickListener {
    /**
     * Set only in initView; onClick reads it for both buttons.
     */
    public int type;
    public SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Countdown on the code button, kept so that onDestroy can cancel it.
     */
    private CountDownButtonHelper countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_forgot_pwd;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(getMContext(), "setPwd");
        }
        // 1: SMS login, otherwise password reset
        type = (int) sharedPreferencesHelper.getSharedPreference("pwdType", 0);
    }

    @Override
    public void setListener() {
        binding.loginLayout.setOnClickListener(this);
        binding.getSMSCode.setOnClickListener(this);
        binding.titleBar.setLeftClickListener(view -> onBackClick(view));
    }

    @Override
    public void getData() {

    }

    @Override
    public FirstForgotPwdPresenter getPresenter() {
        return new FirstForgotPwdPresenter();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick writes into the binding after the
        // view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(getMContext())) {
            EventBus.getDefault().unregister(getMContext());
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getSMSCode:
                // An invalid number returns early, so no code is sent and no countdown starts. The
                // click is tracked here because the return skips the tracking call at the end of
                // the method.
                if (!StringUtils.checkPhone(binding.phoneNum.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    // The event name tells the server what the code is for: "mobilelogin" when
                    // type is 1, and "resetpwd" for 0 or any other value.
                    if (type == 1) {
                        mPresenter.getSMSCode("mobilelogin", getMContext(), binding.phoneNum.getText().toString());
                    } else {
                        mPresenter.getSMSCode("resetpwd", getMContext(), binding.phoneNum.getText().toString());
                    }
                    // Counts down 60 seconds, showing "59s", "58s" and so on at each tick, and
                    // puts the original label back when it finishes.
                    countDownTimer = new CountDownButtonHelper(binding.getSMSCode, 60);
                    countDownTimer.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
                        @Override
                        public void onCountDown(int time) {
                            binding.getSMSCode.setText(String.valueOf(time) + "s");
                        }

                        @Override
                        public void onFinished() {
                            binding.getSMSCode.setText(R.string.to_obtain_sms_code);
                        }
                    });
                    countDownTimer.start();
                }

                break;
            case R.id.loginLayout:
                // Both the number and the code must pass their checks before the dialog is shown,
                // so an early return never leaves a dialog open.
                if (!StringUtils.checkPhone(binding.phoneNum.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (!StringUtils.checkVerifyCode(binding.smsCode.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The presenter dismisses the dialog when the check or login answers.
                loadingDialog.show();
                if (type == 1) {
                    mPresenter.SMSLogin(getMContext(), binding.phoneNum.getText().toString(), binding.smsCode.getText().toString(), view);
                } else {
                    mPresenter.getCheckSMS("resetpwd", binding.phoneNum.getText().toString(), binding.smsCode.getText().toString(), getMContext(), view);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called by the presenter after a successful reset check, or after the profile load that
     * follows an SMS login. The dialog is dismissed only if it is still showing, because the
     * request's completion handler also dismisses it.
     */
    public void getCheckSMS(String phoneNum, View view) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The view passed through the presenter is the clicked button, so findNavController finds
        // the host that contains this fragment.
        Navigation.findNavController(view).navigate(R.id.action_firstforgotFragment_to_secondFragment);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Back on the title bar closes the whole activity instead of popping a navigation step.
        getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
