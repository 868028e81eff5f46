/*
 * Stand-in for the com.audio.util module's FinishCallback (a private module, not served by Maven Central):
 * only what this app calls. AudioUtilHelper calls it on the main thread.
 */
package com.audio.util.record;

public interface FinishCallback {

    /** The finished WAV file. */
    void onFinish(String filePath);
}
