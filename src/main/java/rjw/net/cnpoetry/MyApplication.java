/*
 * Application subclass that sets up process-wide services when the app process starts: crash
 * reporting, multidex, the RHttp client with its base URL, FFmpeg debug logging, and a static
 * SharedPreferencesHelper. Other code reads preferences through MyApplication.shared, so it is
 * only usable after onCreate has run.
 */
package rjw.net.cnpoetry;

import androidx.multidex.MultiDex;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.r.http.cn.RHttp;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d.m.a.b.b;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;

public class MyApplication extends BaseApplication {

    /**
     * WeChat API handle, filled in by regToWx with the app id placeholder.
     */
    private IWXAPI api;
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * Static so any class can reach the "chinesePoetry" preferences without a Context; it is null
     * until onCreate assigns it.
     */
    public static SharedPreferencesHelper shared;

    @Override
    public void onCreate() {
        super.onCreate();

        b.d(this, 1000L);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //初始化分包
        MultiDex.install(this);

        //初始化RHTTP
        RHttp.init(this, " http://api.example/");
        FFmpegCommand.setDebug(true);
        // The null check keeps an already created helper rather than replacing it with a second
        // instance.
        if (shared == null) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
    }
}
