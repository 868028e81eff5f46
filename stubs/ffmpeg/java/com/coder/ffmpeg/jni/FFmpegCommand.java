/*
 * Stand-in for FFmpegCommand's FFmpegCommand (com.coder.ffmpeg, not served by Maven Central): only what
 * this app calls. There is no ffmpeg here: runCmd reads the inputs (-i) and the output (last argument) of
 * the command and, on the calling thread,
 *   - for an amix filter, mixes the PCM of the inputs that are PCM WAV files (recognised by content, not
 *     by name) into a 16-bit WAV with the rate and channels of the first of them, as long as the longest,
 *     each input scaled by 1/n as amix does; inputs of other formats are left out;
 *   - otherwise, or when no input is a PCM WAV, copies the first input to the output;
 * reporting onStart, onProgress, then onComplete or onError(1, message).
 */
package com.coder.ffmpeg.jni;

import android.text.TextUtils;
import android.util.Log;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class FFmpegCommand {

    private static final String TAG = "FFmpegCommand";

    private static boolean debug;

    public static void setDebug(boolean debug) {
        FFmpegCommand.debug = debug;
    }

    public static void runCmd(String[] cmd, IFFmpegCallBack callBack) {
        if (debug) {
            Log.d(TAG, "runCmd: " + TextUtils.join(" ", cmd));
        }
        callBack.onStart();
        List<String> inputs = new ArrayList<>();
        String filter = "";
        // Only -i and -filter_complex are read; every other option (codecs, sample rate, volume,
        // -y and so on) is skipped here, unlike ffmpeg, which applies them to the output.
        for (int i = 0; i + 1 < cmd.length; i++) {
            if ("-i".equals(cmd[i])) {
                inputs.add(cmd[++i]);
            } else if ("-filter_complex".equals(cmd[i])) {
                filter = cmd[++i];
            }
        }
        if (inputs.isEmpty() || cmd.length < 2) {
            callBack.onError(1, "no input or output in the command");
            return;
        }
        String output = cmd[cmd.length - 1];
        try {
            List<Wav> wavs = new ArrayList<>();
            for (String input : inputs) {
                if (!new File(input).isFile()) {
                    callBack.onError(1, input + ": No such file or directory");
                    return;
                }
                Wav wav = Wav.read(input);
                if (wav != null) {
                    wavs.add(wav);
                } else if (debug) {
                    Log.d(TAG, input + " is not a PCM WAV file");
                }
            }
            File out = new File(output);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            // Only the presence of "amix" is checked. Its options, such as duration, weights or
            // the input count, and any other filters in the graph are ignored here, where ffmpeg
            // would apply them.
            if (filter.contains("amix") && !wavs.isEmpty()) {
                mix(wavs, out, callBack);
            } else {
                // The bytes are copied unchanged, so the output keeps the input's format whatever
                // its name, unlike ffmpeg, which encodes to the format the command asks for.
                copy(new File(inputs.get(0)), out, callBack);
            }
            callBack.onComplete();
        } catch (IOException e) {
            callBack.onError(1, String.valueOf(e.getMessage()));
        }
    }

    private static void copy(File from, File to, IFFmpegCallBack callBack) throws IOException {
        long total = Math.max(1, from.length());
        long done = 0;
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                callBack.onProgress((int) (done * 100 / total), 0);
            }
        }
    }

    private static void mix(List<Wav> wavs, File to, IFFmpegCallBack callBack) throws IOException {
        Wav first = wavs.get(0);
        int rate = first.sampleRate;
        int channels = first.channels;
        long frames = 0;
        for (Wav w : wavs) {
            frames = Math.max(frames, (long) w.frames() * rate / w.sampleRate);
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(to))) {
            out.write(Wav.header(rate, channels, frames * channels * 2));
            int lastPercent = -1;
            for (long f = 0; f < frames; f++) {
                for (int c = 0; c < channels; c++) {
                    double sum = 0;
                    for (Wav w : wavs) {
                        sum += w.sampleAt(f * w.sampleRate / (double) rate, c, channels);
                    }
                    int s = (int) Math.round(sum / wavs.size());
                    s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
                    out.write(s & 0xff);
                    out.write((s >> 8) & 0xff);
                }
                int percent = (int) ((f + 1) * 100 / frames);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    callBack.onProgress(percent, (f + 1) * 1000 / rate);
                }
            }
        }
    }

    /** The PCM of a WAV file, as 16-bit samples. */
    private static final class Wav {
        final int sampleRate;
        final int channels;
        final short[] samples;

        private Wav(int sampleRate, int channels, short[] samples) {
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.samples = samples;
        }

        int frames() {
            return samples.length / channels;
        }

        /** Sample of output channel c (of outChannels) at frame position pos, linearly interpolated. */
        double sampleAt(double pos, int c, int outChannels) {
            int i = (int) pos;
            if (i >= frames()) {
                return 0;
            }
            double frac = pos - i;
            double a = channelValue(i, c, outChannels);
            double b = i + 1 < frames() ? channelValue(i + 1, c, outChannels) : a;
            return a + (b - a) * frac;
        }

        private double channelValue(int frame, int c, int outChannels) {
            if (outChannels == 1 && channels > 1) {
                double sum = 0;
                for (int k = 0; k < channels; k++) {
                    sum += samples[frame * channels + k];
                }
                return sum / channels;
            }
            return samples[frame * channels + Math.min(c, channels - 1)];
        }

        /** null when the file is not a PCM WAV file of 8 or 16 bits. */
        static Wav read(String path) throws IOException {
            try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
                byte[] head = new byte[12];
                if (f.length() < 12 || f.read(head) != 12 || !tag(head, 0, "RIFF") || !tag(head, 8, "WAVE")) {
                    return null;
                }
                int format = 0;
                int channels = 0;
                int rate = 0;
                int bits = 0;
                long pos = 12;
                byte[] chunk = new byte[8];
                while (pos + 8 <= f.length()) {
                    f.seek(pos);
                    f.readFully(chunk);
                    long size = le32(chunk, 4) & 0xffffffffL;
                    if (tag(chunk, 0, "fmt ")) {
                        byte[] fmt = new byte[16];
                        f.readFully(fmt);
                        format = le16(fmt, 0);
                        channels = le16(fmt, 2);
                        rate = le32(fmt, 4);
                        bits = le16(fmt, 14);
                    } else if (tag(chunk, 0, "data")) {
                        if (format != 1 || channels < 1 || rate < 1 || (bits != 8 && bits != 16)) {
                            return null;
                        }
                        long available = f.length() - pos - 8;
                        int length = (int) (size == 0 || size > available ? available : size);
                        byte[] data = new byte[length];
                        f.readFully(data);
                        int bytes = bits / 8;
                        short[] samples = new short[length / bytes / channels * channels];
                        for (int i = 0; i < samples.length; i++) {
                            samples[i] = bits == 8
                                    ? (short) (((data[i] & 0xff) - 128) << 8)
                                    : (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
                        }
                        return new Wav(rate, channels, samples);
                    }
                    pos += 8 + size + (size & 1);
                }
                return null;
            }
        }

        static byte[] header(int rate, int channels, long dataBytes) {
            byte[] h = new byte[44];
            put(h, 0, "RIFF");
            put32(h, 4, (int) (36 + dataBytes));
            put(h, 8, "WAVE");
            put(h, 12, "fmt ");
            put32(h, 16, 16);
            put16(h, 20, 1);
            put16(h, 22, channels);
            put32(h, 24, rate);
            put32(h, 28, rate * channels * 2);
            put16(h, 32, channels * 2);
            put16(h, 34, 16);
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

        private static void put16(byte[] d, int pos, int v) {
            d[pos] = (byte) v;
            d[pos + 1] = (byte) (v >> 8);
        }

        private static void put32(byte[] d, int pos, int v) {
            put16(d, pos, v);
            put16(d, pos + 2, v >> 16);
        }
    }
}
