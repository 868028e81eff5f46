/*
 * Runs the second step of the password reset. initView highlights step two and shows the
 * set-password panel. The login button checks both password fields and hands the request to
 * SecondForgotPwdPresenter, which calls back onReSetPwdSuccess on success. That callback moves the
 * highlight to step three, shows the success panel and starts a three-second countdown that posts
 * the string "out" on the default EventBus when it ends, the same event the title bar's back
 * action posts. The countdown helper is kept in a field so onDestroy can cancel it.
 */
package rjw.net.cnpoetry.ui.userinfo.forgotpwd.second;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.xuexiang.xui.utils.CountDownButtonHelper;
import org.greenrobot.eventbus.EventBus;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.StringUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.FragmentSecondForgotPwdBinding;

/**
 * fragment - 第二步 重置密码
 */
public class SecondForgotPwdFragment extends
        BaseMvpFragment<SecondForgotPwdPresenter, FragmentSecondForgotPwdBinding>
        implements View.OnClickListener {

    @Override
    public void initView() {
        // Step two's label and number are blue and step three's are gray; onReSetPwdSuccess swaps
        // these colors.
        binding.tvSecond.setTextColor(getMContext().getResources().getColor(R.color.blue_445595));
        binding.numSecond.setTextColor(getMContext().getResources().getColor(R.color.blue_445595));
        binding.tvThird.setTextColor(getMContext().getResources().getColor(R.color.gray_a9a9ac));
        binding.numThird.setTextColor(getMContext().getResources().getColor(R.color.gray_a9a9ac));
        // Only the form panel shows until the reset succeeds.
        binding.rlSetPwd.setVisibility(View.VISIBLE);
        binding.rlSetPwdSuccess.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginLayout:
                // Each early return calls trackViewOnClick itself, because these paths skip the
                // tracking call at the end of onClick.
                if (!StringUtils.checkPwd(binding.pwdFirst.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!StringUtils.checkIsSame(binding.pwdFirst.getText().toString(), binding.pwdSecond.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reached only when both StringUtils checks pass; the presenter adds the stored
                // user's token and calls onReSetPwdSuccess only on a matching server reply.
                mPresenter.reSetPwd(binding.pwdFirst.getText().toString(), binding.pwdFirst.getText().toString(), getMContext());
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownButtonHelper countDownTimer;

    public void onReSetPwdSuccess() {
        binding.tvSecond.setTextColor(getMContext().getResources().getColor(R.color.gray_a9a9ac));
        binding.numSecond.setTextColor(getMContext().getResources().getColor(R.color.gray_a9a9ac));
        binding.tvThird.setTextColor(getMContext().getResources().getColor(R.color.blue_445595));
        binding.numThird.setTextColor(getMContext().getResources().getColor(R.color.blue_445595));
        binding.rlSetPwd.setVisibility(View.GONE);
        binding.rlSetPwdSuccess.setVisibility(View.VISIBLE);
        // Counts down from 3 on the Countdown view, so for example leftTime 2 shows "2秒后自动跳转至首页".
        countDownTimer = new CountDownButtonHelper(binding.Countdown, 3);
        countDownTimer.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int leftTime) {
                binding.Countdown.setText(String.valueOf(leftTime) + "秒后自动跳转至首页");
            }

            @Override
            public void onFinished() {
                // Posts the same "out" string as the title bar's back action, so the countdown
                // ending and pressing back trigger the same handling.
                EventBus.getDefault().post("out");
            }
        });
        countDownTimer.start();
    }


    @Override
    public void setListener() {
        binding.loginLayout.setOnClickListener(this);
        binding.titleBar.setLeftClickListener(v -> {
            EventBus.getDefault().post("out");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public SecondForgotPwdPresenter getPresenter() {
        return new SecondForgotPwdPresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_forgot_pwd;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Stays null if the reset never succeeded; otherwise cancels the countdown so it no longer
        // updates the view or posts "out" after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
