package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

/**
 * Stand-in for XUI's ResUtils (not served by Maven Central): only what this app calls.
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return XUI.getContext().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
