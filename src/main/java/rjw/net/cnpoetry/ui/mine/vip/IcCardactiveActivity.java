/*
 * Screen where a user enters a card number and password to activate a card. Tapping the activate
 * button shows a loading indicator and asks IcCardActivePresenter to send both fields with the
 * current user's token. The presenter calls initCardNumActive with the reply. That method hides
 * the loader, then either closes the screen on success or shows the server's message.
 */
package rjw.net.cnpoetry.ui.mine.vip;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CardNumActiveBean;
import rjw.net.cnpoetry.databinding.ActivityIcCardactiveBinding;

public class IcCardactiveActivity extends BaseMvpActivity<IcCardActivePresenter, ActivityIcCardactiveBinding> implements View.OnClickListener {

    private String mCardNum;
    private String mPassword;

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(this::onBackClick);
        binding.tvActive.setOnClickListener(this);

    }

    /**
     * A reply code of 1 means success: a long toast is shown and the screen closes. Any other code
     * shows getMsg() and leaves the screen open. A null reply only hides the loader.
     */
    public void initCardNumActive(CardNumActiveBean activeBean) {
        hideLoading();
        if (activeBean != null) {
            if (activeBean.getCode() == 1) {
                ToastUtils.showLong("激活成功！");
                finish();
            } else {
                ToastUtils.showLong(activeBean.getMsg());
            }

        }

    }

    @Override
    public IcCardActivePresenter getPresenter() {
        return new IcCardActivePresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ic_cardactive;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the activate button starts a request. The token is taken from the stored user, and
        // both fields are sent exactly as typed, even when empty.
        if (view.getId() == R.id.tv_active) {
            showLoading();
            token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
            mPresenter.getCardNumActive(token, binding.editCardnum.getText().toString(),
                    binding.editPassword.getText().toString());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击返回监听
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding.view is handed to ImmersionBar so the title area is laid out against the status
        // bar.
        ImmersionBar.with(this).titleBar(binding.view).init();
    }
}
