package rjw.net.cnpoetry.utils;

import android.content.Context;

import rjw.net.baselibrary.net.NetUtil;

public class NetworkUtils {

    /**
     * True when a network is connected; the same check as NetUtil.isNetConnectionSuucess.
     */
    public static boolean isConnected(Context context) {
        return NetUtil.isNetConnectionSuucess();
    }
}
