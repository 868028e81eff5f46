package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for XUI's XUI entry class (not served by Maven Central): only what this app uses.
 * The application calls init once; ResUtils reads resources through the context kept here.
 */
public class XUI {

    private static Application sContext;

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new ExceptionInInitializerError("XUI.init(Application) must be called in the Application first");
        }
        return sContext;
    }
}
