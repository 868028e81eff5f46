/*
 * Stand-in for the com.audio.util module's AudioUtilHelper (a private module, not served by Maven
 * Central): only what this app calls. Records the microphone with AudioRecord (16 kHz, mono, 16-bit) into
 * a WAV file; one recording at a time:
 *   startRecord(ctx, path, cb)  starts recording into path, or resumes a paused recording of the same path;
 *                               cb.onRecordStatusChanged(true) and cb.onRecordFilePath(path) once it runs,
 *                               cb.onRecordError(msg) if the microphone cannot be opened;
 *   pause()                     stops reading, the file stays a valid WAV;
 *   finishRecord(cb)            ends the recording, cb.onFinish(path);
 *   giveUpRecord(), giveUpRecordForRecordIng()  end the recording and delete its file.
 * Callbacks run on the main thread. The WAV header is brought up to date at each pause and at the end.
 */
package com.audio.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.audio.util.cut.AudioCutUtil;
import com.audio.util.record.FinishCallback;
import com.audio.util.record.RecordCallback;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioUtilHelper {

    private static final String TAG = "AudioUtilHelper";
    private static final int SAMPLE_RATE = 16000;

    /** The file of the current (running or paused) recording, null when there is none. */
    private static String recordPath;
    private static RecordCallback recordCallback;
    private static AudioRecord audioRecord;
    private static Thread worker;
    private static volatile boolean recording;

    public static synchronized void startRecord(Context context, String path, RecordCallback callback) {
        if (recording) {
            stopReading();
        }
        if (path == null || path.isEmpty()) {
            onMain(() -> callback.onRecordError("no file to record into"));
            return;
        }
        try {
            File file = new File(path);
            if (!path.equals(recordPath) || !file.isFile()) {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(0);
                    out.write(header(0));
                }
            }
            int bufferSize = Math.max(3200, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("the microphone cannot be opened");
            }
            record.startRecording();
            audioRecord = record;
            recordPath = path;
            recordCallback = callback;
            recording = true;
            worker = new Thread(() -> read(record, path, bufferSize), "audio-record");
            worker.start();
            onMain(() -> {
                callback.onRecordStatusChanged(true);
                callback.onRecordFilePath(path);
            });
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "startRecord", e);
            recording = false;
            onMain(() -> callback.onRecordError(String.valueOf(e.getMessage())));
        }
    }

    public static synchronized void pause() {
        if (!recording) {
            return;
        }
        stopReading();
        RecordCallback callback = recordCallback;
        if (callback != null) {
            onMain(() -> callback.onRecordStatusChanged(false));
        }
    }

    public static synchronized void finishRecord(FinishCallback callback) {
        stopReading();
        String path = recordPath;
        recordPath = null;
        recordCallback = null;
        onMain(() -> callback.onFinish(path));
    }

    public static synchronized void giveUpRecord() {
        stopReading();
        if (recordPath != null) {
            new File(recordPath).delete();
        }
        recordPath = null;
        recordCallback = null;
    }

    public static synchronized void giveUpRecordForRecordIng() {
        giveUpRecord();
    }

    public static String getRecordLocalTempFilePath(Context context, String fileName) {
        return new File(dir(context, "record"), fileName).getAbsolutePath();
    }

    public static String getRecordMusicLocalTempFilePath(Context context, String fileName) {
        return new File(dir(context, "music"), fileName).getAbsolutePath();
    }

    public static void cutAudio(String srcPath, String outPath, float startSec, float endSec,
                                AudioCutUtil.AudioCutCallback callback) {
        AudioCutUtil.cutWav(srcPath, outPath, startSec, endSec, callback);
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static File dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** Stops the reading thread and the microphone, and updates the WAV header. */
    private static void stopReading() {
        recording = false;
        Thread t = worker;
        worker = null;
        if (t != null) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop", e);
            }
            record.release();
        }
        if (recordPath != null && new File(recordPath).isFile()) {
            try (RandomAccessFile out = new RandomAccessFile(recordPath, "rw")) {
                out.seek(0);
                out.write(header(Math.max(0, out.length() - 44)));
            } catch (IOException e) {
                Log.w(TAG, "WAV header", e);
            }
        }
    }

    /** Appends what the microphone gives to the file until recording stops. */
    private static void read(AudioRecord record, String path, int bufferSize) {
        byte[] buf = new byte[bufferSize];
        long started = SystemClock.elapsedRealtime();
        long bytes = 0;
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            out.seek(out.length());
            while (recording) {
                int n = record.read(buf, 0, buf.length);
                if (n < 0) {
                    String msg = "AudioRecord.read failed: " + n;
                    RecordCallback callback = recordCallback;
                    if (callback != null) {
                        onMain(() -> callback.onRecordError(msg));
                    }
                    break;
                }
                if (n == 0) {
                    Thread.sleep(10);
                    continue;
                }
                out.write(buf, 0, n);
                bytes += n;
                // read blocks on a device; where it does not, keep the file at real time
                long ahead = bytes * 1000 / (SAMPLE_RATE * 2) - (SystemClock.elapsedRealtime() - started);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "recording", e);
            RecordCallback callback = recordCallback;
            if (callback != null) {
                onMain(() -> callback.onRecordError(String.valueOf(e.getMessage())));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] header(long dataBytes) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        put32(h, 4, (int) (36 + dataBytes));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        put32(h, 16, 16);
        put16(h, 20, 1);
        put16(h, 22, 1);
        put32(h, 24, SAMPLE_RATE);
        put32(h, 28, SAMPLE_RATE * 2);
        put16(h, 32, 2);
        put16(h, 34, 16);
        put(h, 36, "data");
        put32(h, 40, (int) dataBytes);
        return h;
    }

    private static void put(byte[] d, int pos, String tag) {
        for (int i = 0; i < 4; i++) {
            d[pos + i] = (byte) tag.charAt(i);
        }
    }

    private static void put16(byte[] d, int pos, int v) {
        d[pos] = (byte) v;
        d[pos + 1] = (byte) (v >> 8);
    }

    private static void put32(byte[] d, int pos, int v) {
        put16(d, pos, v);
        put16(d, pos + 2, v >> 16);
    }
}
