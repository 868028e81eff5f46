/*
 * Stand-in for the com.audio.util module's RecordCallback (a private module, not served by Maven Central):
 * only what this app calls. AudioUtilHelper calls it on the main thread.
 */
package com.audio.util.record;

public interface RecordCallback {

    void onRecordStatusChanged(boolean isRecording);

    void onRecordError(String errorMsg);

    /** The WAV file being recorded, once recording runs. */
    void onRecordFilePath(String filePath);
}
