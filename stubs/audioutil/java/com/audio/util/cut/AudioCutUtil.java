/*
 * Stand-in for the com.audio.util module's AudioCutUtil (a private module, not served by Maven Central):
 * only what this app calls. Cuts the PCM of a WAV file (recognised by content, not by name) between two
 * times into a new WAV file, on the calling thread.
 */
package com.audio.util.cut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Locale;

public class AudioCutUtil {

    public interface AudioCutCallback {

        /** info describes the part cut, e.g. "0.00s-12.00s of 95.30s". */
        void onFinish(String outputPath, String info);

        void onCutError(String errorMsg);
    }

    /** Writes the part of srcPath between startSec and endSec (clipped to its length) to outPath. */
    public static void cutWav(String srcPath, String outPath, float startSec, float endSec, AudioCutCallback callback) {
        try (RandomAccessFile in = new RandomAccessFile(srcPath, "r")) {
            byte[] head = new byte[12];
            if (in.length() < 12 || in.read(head) != 12 || !tag(head, 0, "RIFF") || !tag(head, 8, "WAVE")) {
                callback.onCutError("not a WAV file: " + srcPath);
                return;
            }
            byte[] fmt = null;
            long pos = 12;
            byte[] chunk = new byte[8];
            while (pos + 8 <= in.length()) {
                in.seek(pos);
                in.readFully(chunk);
                long size = le32(chunk, 4) & 0xffffffffL;
                if (tag(chunk, 0, "fmt ")) {
                    fmt = new byte[16];
                    in.readFully(fmt);
                } else if (tag(chunk, 0, "data")) {
                    if (fmt == null || le16(fmt, 0) != 1) {
                        callback.onCutError("not a PCM WAV file: " + srcPath);
                        return;
                    }
                    int rate = le32(fmt, 4);
                    int blockAlign = le16(fmt, 12);
                    long available = in.length() - pos - 8;
                    long dataLength = size == 0 || size > available ? available : size;
                    long from = Math.max(0, (long) (startSec * rate)) * blockAlign;
                    long to = Math.min(dataLength / blockAlign, (long) (endSec * rate)) * blockAlign;
                    if (to <= from) {
                        callback.onCutError(String.format(Locale.US, "nothing between %.2fs and %.2fs", startSec, endSec));
                        return;
                    }
                    File out = new File(outPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    try (OutputStream os = new FileOutputStream(out)) {
                        os.write(header(fmt, to - from));
                        in.seek(pos + 8 + from);
                        byte[] buf = new byte[64 * 1024];
                        long left = to - from;
                        while (left > 0) {
                            int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                            if (n <= 0) {
                                break;
                            }
                            os.write(buf, 0, n);
                            left -= n;
                        }
                    }
                    double bytesPerSec = (double) rate * blockAlign;
                    callback.onFinish(outPath, String.format(Locale.US, "%.2fs-%.2fs of %.2fs",
                            from / bytesPerSec, to / bytesPerSec, dataLength / bytesPerSec));
                    return;
                }
                pos += 8 + size + (size & 1);
            }
            callback.onCutError("no audio data in " + srcPath);
        } catch (IOException e) {
            callback.onCutError(String.valueOf(e.getMessage()));
        }
    }

    /** A 44-byte WAV header with the given fmt chunk body (16 bytes) and data length. */
    private static byte[] header(byte[] fmt, long dataBytes) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        put32(h, 4, (int) (36 + dataBytes));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        put32(h, 16, 16);
        System.arraycopy(fmt, 0, h, 20, 16);
        put(h, 36, "data");
        put32(h, 40, (int) dataBytes);
        return h;
    }

    private static boolean tag(byte[] d, int pos, String tag) {
        for (int i = 0; i < 4; i++) {
            if (d[pos + i] != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int le16(byte[] d, int pos) {
        return (d[pos] & 0xff) | (d[pos + 1] & 0xff) << 8;
    }

    private static int le32(byte[] d, int pos) {
        return (d[pos] & 0xff) | (d[pos + 1] & 0xff) << 8 | (d[pos + 2] & 0xff) << 16 | (d[pos + 3] & 0xff) << 24;
    }

    private static void put(byte[] d, int pos, String tag) {
        for (int i = 0; i < 4; i++) {
            d[pos + i] = (byte) tag.charAt(i);
        }
    }

    private static void put32(byte[] d, int pos, int v) {
        d[pos] = (byte) v;
        d[pos + 1] = (byte) (v >> 8);
        d[pos + 2] = (byte) (v >> 16);
        d[pos + 3] = (byte) (v >> 24);
    }
}
