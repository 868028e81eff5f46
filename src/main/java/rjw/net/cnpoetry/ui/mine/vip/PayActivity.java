/*
 * Checkout screen that shows the chosen membership type and price and starts a WeChat payment.
 * initView reads id, type and money from the launching intent. Tapping pay shows a loader and asks
 * PayPresenter for an order, passing the user's token, the pay type "wechat" and the id as text.
 * The presenter calls initPayData with the order's signing data, which is turned into a PayReq and
 * sent through the WeChat SDK. The static instance field points at the live screen from onCreate
 * until onDestroy.
 */
package rjw.net.cnpoetry.ui.mine.vip;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.PayBean;
import rjw.net.cnpoetry.databinding.ActivityPayBinding;

public class PayActivity extends BaseMvpActivity<PayPresenter, ActivityPayBinding> implements View.OnClickListener {
//微信支付
    private String mTimestamp;
    /**
     * Signing values from the latest order reply; initPayData copies them in before the payment
     * request is built.
     */
    private String mNoncestr;
    private String mPrepay_id;
    private String mSign;
    public static PayActivity instance;
    private Intent mIntent;
    private String mId;

    @Override
    public void initView() {
        mIntent = getIntent();
        // A missing id extra yields 0, so mId becomes "0". For id 5 it becomes "5", and that text
        // is sent as vip_type in the order request.
        int id = mIntent.getIntExtra("id", 0);
        mId = id+"";
        String type = mIntent.getStringExtra("type");
        String money = mIntent.getStringExtra("money");

        binding.tvTypeVip.setText(type);
        // money is shown after a yen sign exactly as given; a missing extra would show "￥null".
        binding.tvMoney.setText("￥" + money);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ImmersionBar.with(this).titleBar(binding.view).init();

    }

    @Override
    public void onDestroy() {
        // The comparison keeps an older screen that is destroyed after a newer one was created
        // from wiping out the newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(this::onBackClick);
        binding.tvPayNow.setOnClickListener(this);
    }

    @Override
    public PayPresenter getPresenter() {
        return new PayPresenter();
    }

    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * 初始化支付数据
     */
    public void initPayData(PayBean.DataDTO data) {
        // The loader is hidden first, so it goes away even when data is null or WeChat is not
        // installed.
        hideLoading();
        if (data != null) {
            mTimestamp = data.getTimestamp();
            mNoncestr = data.getNoncestr();
            mPrepay_id = data.getPrepayid();
            mSign = data.getSign();

            // The API object is created and registered under the app id before any check or
            // request is made, and req.appId below carries that same id.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID");
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            // If the WeChat app is not installed, the user gets a toast and no request is sent.
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.showLong("您还没有安装微信");
                return;
            } else {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                req.prepayId = mPrepay_id;
                // "Sign=WXPay" is the fixed package value the WeChat pay request expects. The
                // prepay id, nonce, timestamp and sign come from the server's order, so they have
                // to stay together for the signature to match.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = mNoncestr;
                req.timeStamp = mTimestamp;
                req.sign = mSign;
                // sendReq hands the payment off to the WeChat app; the result does not come back
                // through this method.
                wxapi.sendReq(req);
            }
        }
    }

    /**
     * 点击返回监听
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the pay button starts an order; any other view just falls through to the analytics
        // call.
        if (view.getId() == R.id.tv_pay_now) {
            showLoading();
            String token = UserUtils.getInstance().getUser(PayActivity.this).getData().getUserinfo().getToken();
            mPresenter.getPayData(token, "wechat", mId);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
