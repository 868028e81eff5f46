/*
 * Login screen hosting the login views and binding a LoginPresenter. While no user is stored, back
 * presses do not simply close the screen: a second press within two seconds closes every activity
 * through the application.
 */
package rjw.net.cnpoetry.ui.userinfo;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseMvpActivity<LoginPresenter,ActivityLoginBinding> implements View.OnClickListener {


    /**
     * When a user is stored, normal back navigation applies.
     */
    @Override
    public void onBackPressed() {
        // 判断用户登录
        if (UserUtils.getInstance().getUser(this)==null) {
            long temp = System.currentTimeMillis();
            // For example, presses at 1000 ms and 2500 ms are 1500 ms apart, which is under 2000,
            // so the app exits. A press at 4000 ms after one at 1000 ms only shows the toast again
            // and resets the timer.
            if (lastTime != -1 && temp - lastTime < 2000) {
                BaseApplication.getInstance().finishAll();
            } else {
                ToastUtils.showShort("再次按返回键退出");
                lastTime = temp;
            }
        }else super.onBackPressed();
    }


    /**
     * -1 means no earlier press, so the first press always shows the toast.
     */
    private long lastTime = -1;

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setListener() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        // ImmersionBar pads the title view so it sits below the status bar.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(binding.view);;
        mImmersionBar.init();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the analytics SDK and performs no other action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }
}
