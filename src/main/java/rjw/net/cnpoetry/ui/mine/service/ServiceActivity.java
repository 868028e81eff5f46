/*
 * Web-view screen that shows the privacy agreement, the service agreement or the customer-service
 * chat page. Which page it shows depends on the "type" Intent extra. initView sets up the WebView
 * first and then loads the chosen page, and each page load is also reported to the analytics SDK.
 * A type that matches no case leaves the title unset and loads nothing.
 */
package rjw.net.cnpoetry.ui.mine.service;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityServiceBinding;

public class ServiceActivity extends BaseMvpActivity<ServicePresenter, ActivityServiceBinding> {
    /**
     * Page selector read from the "type" extra; it is 0 when the extra is absent.
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public ServicePresenter getPresenter() {
        return new ServicePresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));

        WebSettings wSet = binding.webview.getSettings();
        wSet.setJavaScriptEnabled(true);
        // Used together with overview mode, this lays the page out at the width of the view.
        wSet.setUseWideViewPort(true);
        //将图片调整到适合WebView的大小
        wSet.setLoadWithOverviewMode(true);
        // 缩放操作
        wSet.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        wSet.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        wSet.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // Cached copies are used even when they have expired, and the network is used only when
        // there is no cached copy.
        wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 有缓存时优先使用缓存
        wSet.setAllowFileAccess(false);//不允许访问文件
        wSet.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        wSet.setLoadsImagesAutomatically(true); // 支持自动加载图片
        wSet.setDefaultTextEncodingName("utf-8");// 设置编码格式

        // Must be read after the settings above, so the page loads with those settings in place.
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            case Constants.SERVICETYPE_PRIVACY:
                setTitle("隐私协议");
                binding.titleBar.setTitle("隐私协议");
                binding.webview.loadUrl("http://docs.example/clause/agreement.html");
                // Tells the analytics SDK about the same page load that the WebView makes just
                // above.
                SensorsDataAutoTrackHelper.loadUrl2(binding.webview, "http://docs.example/clause/agreement.html");
                break;
            case Constants.SERVICETYPE_SERVICE:
                setTitle("服务协议");
                binding.titleBar.setTitle("服务协议");
                binding.webview.loadUrl("http://docs.example/clause/service.html");
                SensorsDataAutoTrackHelper.loadUrl2(binding.webview, "http://docs.example/clause/service.html");
                break;
            case Constants.SERVICETYPE_KEFU:
                setTitle("客服");
                binding.titleBar.setTitle("客服");
                binding.webview.loadUrl("http://chat.example/chat.html");
                SensorsDataAutoTrackHelper.loadUrl2(binding.webview, "http://chat.example/chat.html");
                break;
        }
    }

    @Override
    public void setListener() {

    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
