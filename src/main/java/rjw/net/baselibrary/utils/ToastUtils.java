package rjw.net.baselibrary.utils;

import android.widget.Toast;

import rjw.net.baselibrary.BaseApplication;

/**
 * Toasts shown with the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(BaseApplication.applicationContext, msg, Toast.LENGTH_LONG).show();
    }
}
