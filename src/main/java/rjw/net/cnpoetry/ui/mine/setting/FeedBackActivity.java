/*
 * Shows a feedback web page inside this screen. initView wires the title bar's back button,
 * configures the WebView and loads one fixed page. onCreate sets the title and hands binding.view
 * to ImmersionBar. getLayoutId, getPresenter, getData and setListener are hooks for the base
 * activity; here getData and setListener do nothing.
 */
package rjw.net.cnpoetry.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter, ActivityFeedBackBinding> {

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(this::onBackClick);
        // JavaScript is switched on so the loaded page's scripts run; further down, those scripts
        // are also allowed to open new windows on their own.
        WebSettings webSettings= binding.webview.getSettings();
        //开启javascript
        webSettings.setJavaScriptEnabled(true);
        //页面自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // With this mode a cached copy is used even when it has expired, so a newer page on the
        // server may not show until the cache is gone.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，没有再请求网络
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过Js打开新的窗口

        webSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        // The same address is also passed to the analytics helper on the next line, so a change of
        // page has to be made in both calls.
        binding.webview.loadUrl("https://portal.feedback.example/portal/index/tousu?type=gushici");//设置加载的网址
        SensorsDataAutoTrackHelper.loadUrl2(binding.webview, "https://portal.feedback.example/portal/index/tousu?type=gushici");
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        // binding is read here, so this call stays after super.onCreate.
        ImmersionBar.with(this).titleBar(binding.view).init();
    }

    @Override
    public FeedBackPresenter getPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
