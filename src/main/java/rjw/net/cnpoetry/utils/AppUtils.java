package rjw.net.cnpoetry.utils;

import android.content.Context;

import rjw.net.baselibrary.utils.VersionUtils;

public class AppUtils {

    /**
     * The app's versionName; the same as VersionUtils.getVersionName.
     */
    public static String getVerName(Context context) {
        return VersionUtils.getVersionName(context);
    }
}
