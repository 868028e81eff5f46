/*
 * Stand-in for iFlytek MSC's EvaluatorListener (com.iflytek.cloud, not served by Maven Central): only what
 * this app calls. SpeechEvaluator calls it on the main thread.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {

    /** volume 0..30 of the audio just written, data that audio. */
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
