/*
 * Shows the account-cancellation screen and carries out cancellation through LogoutPresenter.
 * onCreate sets the title and an immersive status bar padded by binding.view, initView fills in
 * the explanatory text, and setListener wires the back arrow and the logout button. A button
 * click, once the agreement check passes, shows loading and hands the inherited token to the
 * presenter, which calls initLogout on success. That method clears both stored login records,
 * opens LoginActivity and closes this screen.
 */
package rjw.net.cnpoetry.ui.mine.logout;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.StringUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.databinding.ActivityLogoutBinding;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.UserStorage;

public class LogoutActivity extends BaseMvpActivity<LogoutPresenter, ActivityLogoutBinding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.logout));
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(binding.view);
        mImmersionBar.init();
    }

    @Override
    public void initView() {
        binding.tvLogout.setText(getResources().getString(R.string.logout_info));
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(this::onBackClick);
        binding.btLogout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public LogoutPresenter getPresenter() {
        return new LogoutPresenter();
    }


    /**
     * Closes the screen first and then reports the click to the analytics helper, as onClick does.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void initLogout(BaseBean baseBean) {
        hideLoading();
        // A code of 1 means the server cancelled the account; any other code only shows a failure
        // toast and leaves the stored login untouched.
        if (baseBean.getCode() == 1) {
            ToastUtils.showShort("注销成功!");
            // Both the base-library login state and the app's UserStorage record are cleared, so
            // neither is left holding the cancelled user.
            UserUtils.getInstance().clearLoginState(getMContext());
            UserStorage.getInstance().clearUser(getMContext());
            mStartActivity(LoginActivity.class);
            finishActivity(0L);
        } else {
            ToastUtils.showShort("注销失败");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.bt_logout) {
            // When isAgreement rejects the checkbox state no request is sent, but the click is
            // still tracked before the early return.
            if (!StringUtils.isAgreement(binding.agreement.isChecked())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showLoading();
            mPresenter.logout(this, token);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
