/*
 * Stand-in for FFmpegCommand's FFmpegUtils (com.coder.ffmpeg, not served by Maven Central): only what this
 * app calls. Builds ffmpeg command lines for FFmpegCommand.runCmd.
 */
package com.coder.ffmpeg.utils;

public class FFmpegUtils {

    /**
     * Mixes two audio files into targetFile; the result lasts as long as the longer input.
     */
    public static String[] mixAudio(String srcFile, String mixFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-i", mixFile,
                "-filter_complex", "amix=inputs=2:duration=longest", "-vn", targetFile};
    }
}
