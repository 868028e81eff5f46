/*
 * Stand-in for the app's API server (which cannot be had): the small placeholder media files it
 * serves, made in memory at start (PNG images, WAV audio, MP4 and APK placeholders).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Media {

    private Media() {
    }

    /** A placeholder for a path, chosen by its extension; seconds is used for audio. Null for an unknown kind. */
    public static byte[] placeholder(String path, int seconds) {
        String p = path.toLowerCase();
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return png(8, 8, path.hashCode() & 0xffffff);
        }
        if (p.endsWith(".wav") || p.endsWith(".mp3")) {
            return wav(Math.max(1, seconds));
        }
        if (p.endsWith(".mp4")) {
            return mp4();
        }
        if (p.endsWith(".apk")) {
            // An empty zip archive.
            return new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
        return null;
    }

    public static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    /** A solid-colour RGB PNG. */
    public static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(0x0d);
        out.write(0x0a);
        out.write(0x1a);
        out.write(0x0a);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;
        ihdr[9] = 2;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** 8 kHz, 8-bit mono PCM: a soft 440 Hz tone. */
    public static byte[] wav(int seconds) {
        int rate = 8000;
        int n = rate * seconds;
        byte[] b = new byte[44 + n];
        ascii(b, 0, "RIFF");
        putIntLE(b, 4, 36 + n);
        ascii(b, 8, "WAVE");
        ascii(b, 12, "fmt ");
        putIntLE(b, 16, 16);
        b[20] = 1;
        b[22] = 1;
        putIntLE(b, 24, rate);
        putIntLE(b, 28, rate);
        b[32] = 1;
        b[34] = 8;
        ascii(b, 36, "data");
        putIntLE(b, 40, n);
        for (int i = 0; i < n; i++) {
            b[44 + i] = (byte) (128 + (int) (20 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return b;
    }

    /** An "ftyp" box and an empty "mdat" box: a placeholder under an .mp4 name, not a playable video. */
    public static byte[] mp4() {
        byte[] b = new byte[32];
        putInt(b, 0, 24);
        ascii(b, 4, "ftypisom");
        putInt(b, 12, 0x200);
        ascii(b, 16, "isommp41");
        putInt(b, 24, 8);
        ascii(b, 28, "mdat");
        return b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    private static void putIntLE(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >>> 8);
        b[off + 2] = (byte) (v >>> 16);
        b[off + 3] = (byte) (v >>> 24);
    }

    private static void ascii(byte[] b, int off, String s) {
        byte[] a = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(a, 0, b, off, a.length);
    }
}
