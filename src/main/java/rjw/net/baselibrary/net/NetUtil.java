package rjw.net.baselibrary.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.r.http.cn.RHttp;

import rjw.net.baselibrary.BaseApplication;

public class NetUtil {

    /**
     * A new request builder on each call; the base URL is the one given to RHttp.init unless the
     * chain sets baseUrl.
     */
    public static RHttp.Builder getRHttp() {
        return new RHttp.Builder();
    }

    /**
     * Whether a network is connected now, read through the application context.
     */
    public static boolean isNetConnectionSuucess() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
