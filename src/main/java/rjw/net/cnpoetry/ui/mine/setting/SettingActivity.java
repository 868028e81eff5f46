/*
 * Settings screen that turns taps on its rows into actions: opening the account, security and
 * about pages, handing off push settings, showing short toasts, or asking to log out. setListener
 * routes every row to the single onClick switch, and each tap is reported to the analytics helper
 * after it is handled. Logging out goes through a confirmation dialog. Only its positive button
 * clears the stored login and user data, opens the login page and ends this screen.
 */
package rjw.net.cnpoetry.ui.mine.setting;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivitySettingBinding;
import rjw.net.cnpoetry.ui.mine.aboutus.AboutUsActivity;
import rjw.net.cnpoetry.ui.mine.account.AccountActivity;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.NotificationsUtils;
import rjw.net.cnpoetry.utils.UserStorage;

public class SettingActivity extends BaseMvpActivity<SettingPresenter, ActivitySettingBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        // Only the back button is wired here; the row listeners are attached in setListener.
        binding.titleBar.setLeftClickListener(this::onBackClick);

    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        ImmersionBar.with(this).titleBar(binding.view).init();
    }

    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        binding.account.setOnClickListener(this);
        binding.pushSetting.setOnClickListener(this);
        binding.accountSafe.setOnClickListener(this);
        binding.aboutUs.setOnClickListener(this);
        binding.clearCache.setOnClickListener(this);
        binding.feedBack.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginOut:
                // Logging out is not done here: the dialog defers it to onLogoutConfirmed, and the
                // cancel button only dismisses the dialog.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.content("确定退出登录？");
                builder.positiveText("确定");
                builder.onPositive(this::onLogoutConfirmed);  // callback设置点击按钮状态回调
                builder.negativeText("取消");
                builder.onNegative((dialog, which) -> dialog.dismiss());  // callback设置点击按钮状态回调
                builder.show(); // 设置该dialog默认显示
                break;
            case R.id.clearCache:
                ToastUtils.showShort("清除缓存成功!");
                break;
            case R.id.feedBack:
                ToastUtils.showShort("敬请期待!");
                break;
            case R.id.pushSetting:
                NotificationsUtils.openPush(this);
                break;
            case R.id.account:
                mStartActivity(AccountActivity.class);
                break;
            case R.id.accountSafe:
                mStartActivity(AccountSecurityActivity.class);
                break;
            case R.id.aboutUs:
                mStartActivity(AboutUsActivity.class);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dismisses the dialog, then clears the login state and the stored user, both through the base
     * activity's context. Both are cleared before the login page is started, so that page finds no
     * leftover user. finishActivity(0L) on the base activity runs last.
     */
    private void onLogoutConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        UserUtils.getInstance().clearLoginState(getMContext());
        UserStorage.getInstance().clearUser(getMContext());
        mStartActivity(LoginActivity.class);
        finishActivity(0L);
    }
}
