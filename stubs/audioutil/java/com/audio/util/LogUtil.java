/*
 * Stand-in for the com.audio.util module's LogUtil (a private module, not served by Maven Central): only
 * what this app calls.
 */
package com.audio.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "AudioUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
