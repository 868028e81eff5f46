/*
 * Stand-in for iFlytek MSC's SpeechUtility (com.iflytek.cloud, not served by Maven Central): only what this
 * app calls. The cloud service is not rebuilt (SpeechEvaluator evaluates locally), so the parameters
 * ("appid=...") are not checked.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
