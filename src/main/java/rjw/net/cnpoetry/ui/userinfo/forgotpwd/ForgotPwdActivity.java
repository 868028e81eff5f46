/*
 * Hosts the forgot-password screens and closes them on an event. initView registers the activity
 * with the default EventBus and onDestroy unregisters it; while it is registered, finishSuccess
 * receives posted strings on the main thread. Only the string "out" acts: it opens the login
 * screen and then calls finishAll on the application instance.
 */
package rjw.net.cnpoetry.ui.userinfo.forgotpwd;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.FragmentForgotPwdBinding;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

public class ForgotPwdActivity extends BaseMvpActivity<ForgotPwdPresenter, FragmentForgotPwdBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_pwd;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar() {
        setTitle("忘记密码");
        ImmersionBar.with(this).titleBar(binding.view).statusBarColor(R.color.white).init();
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(ForgotPwdActivity.this)) {
            EventBus.getDefault().register(ForgotPwdActivity.this);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(ForgotPwdActivity.this)) {
            EventBus.getDefault().unregister(ForgotPwdActivity.this);
        }

    }

    @Override
    public ForgotPwdPresenter getPresenter() {
        return new ForgotPwdPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSuccess(String msg) {
        // Any other posted string is ignored here.
        if (msg.equals("out")) {
            mStartActivity(LoginActivity.class);
            BaseApplication.instance.finishAll();
        }
    }
}
