/*
 * Stand-in for FFmpegCommand's IFFmpegCallBack (com.coder.ffmpeg, not served by Maven Central): only what
 * this app calls. FFmpegCommand.runCmd calls it on the thread that runs the command.
 */
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {

    void onStart();

    /** progress 0..100, pts the output position in milliseconds. */
    void onProgress(int progress, long pts);

    void onCancel();

    void onComplete();

    void onError(int errorCode, String errorMsg);
}
