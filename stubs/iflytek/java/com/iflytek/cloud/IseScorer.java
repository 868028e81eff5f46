/*
 * Part of the stand-in for iFlytek MSC (com.iflytek.cloud, not served by Maven Central): the local scoring
 * behind SpeechEvaluator, in place of the cloud ISE service. It reads 16-bit (or 8-bit) PCM from a WAV
 * (or raw PCM at the given rate), finds the voiced 10 ms frames and the syllable nuclei (peaks of the
 * loudness), pairs them in order with the text's syllables and derives:
 *   integrity = syllables heard / syllables of the text;
 *   fluency   = 100 less penalties for long pauses inside sentences and for a rate outside 2..5.5 syll/s;
 *   phone     = 60 + 40 * clarity (voiced loudness over the noise floor, 6..30 dB);
 *   tone      = 60 + 40 * clarity * evenness of the syllable rhythm;
 *   accuracy  = (phone + tone) / 2;  total = 0.4 accuracy + 0.3 fluency + 0.3 integrity.
 */
package com.iflytek.cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the ISE service, which recognizes the speech and compares its pronunciation with the
 * text, these scores rest only on loudness, pauses and rhythm, so a reading of other words with
 * the same number of syllables and the same pace scores like a correct one.
 */
final class IseScorer {

    private static final int MISSED = 16;

    private IseScorer() {
    }

    /** Loudness 0..30 of 16-bit little-endian PCM (after the header when it starts a WAV file). */
    static int volume(byte[] pcm) {
        int start = pcm.length >= 44 && Pcm.tag(pcm, 0, "RIFF") ? 44 : 0;
        long sum = 0;
        int n = (pcm.length - start) / 2;
        for (int i = 0; i < n; i++) {
            int s = (short) ((pcm[start + 2 * i] & 0xff) | (pcm[start + 2 * i + 1] << 8));
            sum += (long) s * s;
        }
        if (n == 0 || sum == 0) {
            return 0;
        }
        double db = 20 * Math.log10(Math.sqrt((double) sum / n) / 32768.0);
        return (int) Math.round(Math.max(0, Math.min(30, (db + 60) / 2)));
    }

    /** The result XML, or null when no speech is found. */
    static String evaluate(String text, byte[] data, int rawSampleRate, String category, String language) {
        List<List<String>> sentences = splitText(text);
        int syllables = 0;
        for (List<String> s : sentences) {
            syllables += s.size();
        }
        if (syllables == 0) {
            return null;
        }
        Pcm pcm = Pcm.read(data, rawSampleRate);
        int frameLen = Math.max(1, pcm.sampleRate / 100);
        int frames = pcm.samples.length / frameLen;
        if (frames == 0) {
            return null;
        }
        double[] rms = new double[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * frameLen; i < (f + 1) * frameLen; i++) {
                sum += (double) pcm.samples[i] * pcm.samples[i];
            }
            rms[f] = Math.sqrt(sum / frameLen);
        }
        double[] sorted = rms.clone();
        Arrays.sort(sorted);
        double noise = sorted[(int) (frames * 0.1)];
        double loud = sorted[Math.min(frames - 1, (int) (frames * 0.95))];
        double threshold = Math.max(150, Math.max(noise * 2.5, noise + 0.15 * (loud - noise)));

        boolean[] voiced = new boolean[frames];
        for (int f = 0; f < frames; f++) {
            voiced[f] = rms[f] > threshold;
        }
        fillGaps(voiced, 5);
        dropShortRuns(voiced, 5);

        double[] env = new double[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            int n = 0;
            for (int i = Math.max(0, f - 2); i <= Math.min(frames - 1, f + 2); i++) {
                sum += rms[i];
                n++;
            }
            env[f] = sum / n;
        }
        List<Integer> peaks = findPeaks(env, voiced, threshold);
        if (peaks.isEmpty()) {
            return null;
        }
        while (peaks.size() > syllables) {
            // more nuclei than syllables: drop the weakest
            int weakest = 0;
            for (int i = 1; i < peaks.size(); i++) {
                if (env[peaks.get(i)] < env[peaks.get(weakest)]) {
                    weakest = i;
                }
            }
            peaks.remove(weakest);
        }
        int heard = peaks.size();

        // syllable spans: inside the voiced run of the nucleus, split halfway between nuclei
        int[] beg = new int[syllables];
        int[] end = new int[syllables];
        for (int k = 0; k < heard; k++) {
            int p = peaks.get(k);
            int runStart = p;
            while (runStart > 0 && voiced[runStart - 1]) {
                runStart--;
            }
            int runEnd = p + 1;
            while (runEnd < frames && voiced[runEnd]) {
                runEnd++;
            }
            beg[k] = k == 0 ? runStart : Math.max(runStart, (peaks.get(k - 1) + p) / 2);
            end[k] = k == heard - 1 ? runEnd : Math.min(runEnd, (p + peaks.get(k + 1)) / 2);
        }
        // Heard nuclei are paired with the text's syllables in order, so a skipped syllable is
        // always reported among the last ones of the text, with a zero-length span at the end of
        // speech; ISE marks the omitted syllable where it occurs.
        for (int k = heard; k < syllables; k++) {
            beg[k] = end[heard - 1];
            end[k] = end[heard - 1];
        }

        // long pauses (over 0.5 s) between nuclei of the same sentence
        int longPauses = 0;
        int index = 0;
        for (List<String> s : sentences) {
            for (int w = 1; w < s.size(); w++) {
                int k = index + w;
                if (k < heard && silentFrames(voiced, peaks.get(k - 1), peaks.get(k)) > 50) {
                    longPauses++;
                }
            }
            index += s.size();
        }
        int speechStart = beg[0];
        int speechEnd = end[heard - 1];
        double seconds = Math.max(0.01, (speechEnd - speechStart) / 100.0);
        double rate = heard / seconds;
        double ratePenalty = rate < 2.0 ? (2.0 - rate) * 25 : rate > 5.5 ? (rate - 5.5) * 15 : 0;
        double fluency = clamp(100 - longPauses * 8 - ratePenalty);

        double voicedSum = 0;
        int voicedCount = 0;
        for (int f = 0; f < frames; f++) {
            if (voiced[f]) {
                voicedSum += rms[f];
                voicedCount++;
            }
        }
        double snr = 20 * Math.log10((voicedSum / Math.max(1, voicedCount)) / Math.max(1, noise));
        double clarity = Math.max(0, Math.min(1, (snr - 6) / 24));
        double evenness = 1;
        if (heard > 2) {
            double mean = 0;
            for (int k = 1; k < heard; k++) {
                mean += peaks.get(k) - peaks.get(k - 1);
            }
            mean /= heard - 1;
            double var = 0;
            for (int k = 1; k < heard; k++) {
                double d = peaks.get(k) - peaks.get(k - 1) - mean;
                var += d * d;
            }
            evenness = Math.max(0, Math.min(1, 1 - Math.sqrt(var / (heard - 1)) / Math.max(1, mean)));
        }
        double integrity = 100.0 * heard / syllables;
        double phone = 60 + 40 * clarity;
        // This tone score has no pitch analysis and comes from loudness contrast and timing alone,
        // while ISE's tone score judges the Mandarin tone of each syllable.
        double tone = 60 + 40 * clarity * evenness;
        double accuracy = (phone + tone) / 2;
        double total = 0.4 * accuracy + 0.3 * fluency + 0.3 * integrity;

        StringBuilder xml = new StringBuilder();
        String lan = language != null && language.startsWith("en") ? "en" : "cn";
        xml.append("<?xml version=\"1.0\" ?>\n<xml_result>\n");
        xml.append("  <").append(category).append(" lan=\"").append(lan)
                .append("\" type=\"study\" version=\"stand-in\">\n");
        xml.append("    <rec_paper>\n");
        // except_info and is_rejected are fixed at 0 and false here, whereas ISE sets is_rejected
        // to true for a reading it judges unrelated to the text.
        xml.append("      <").append(category)
                .append(" accuracy_score=\"").append(score(accuracy))
                .append("\" beg_pos=\"0\" content=\"").append(escape(text))
                .append("\" end_pos=\"").append(frames)
                .append("\" except_info=\"0\" fluency_score=\"").append(score(fluency))
                .append("\" integrity_score=\"").append(score(integrity))
                .append("\" is_rejected=\"false\" phone_score=\"").append(score(phone))
                .append("\" time_len=\"").append(frames)
                .append("\" tone_score=\"").append(score(tone))
                .append("\" total_score=\"").append(score(total))
                .append("\" word_count=\"").append(syllables).append("\">\n");
        index = 0;
        for (List<String> s : sentences) {
            if (s.isEmpty()) {
                continue;
            }
            int sBeg = beg[index];
            int sEnd = end[index + s.size() - 1];
            xml.append("        <sentence beg_pos=\"").append(sBeg)
                    .append("\" content=\"").append(escape(concat(s)))
                    .append("\" end_pos=\"").append(sEnd)
                    .append("\" time_len=\"").append(sEnd - sBeg)
                    .append("\" word_count=\"").append(s.size()).append("\">\n");
            for (String word : s) {
                String content = escape(word);
                int b = beg[index];
                int e = end[index];
                xml.append("          <word beg_pos=\"").append(b).append("\" content=\"").append(content)
                        .append("\" end_pos=\"").append(e).append("\" time_len=\"").append(e - b).append("\">\n");
                // dp_message is only ever 0 or 16 here; ISE also reports added, repeated and
                // replaced syllables with their own codes.
                xml.append("            <syll beg_pos=\"").append(b).append("\" content=\"").append(content)
                        .append("\" dp_message=\"").append(index < heard ? 0 : MISSED)
                        .append("\" end_pos=\"").append(e)
                        .append("\" rec_node_type=\"paper\" time_len=\"").append(e - b).append("\"/>\n");
                xml.append("          </word>\n");
                index++;
            }
            xml.append("        </sentence>\n");
        }
        xml.append("      </").append(category).append(">\n");
        xml.append("    </rec_paper>\n");
        xml.append("  </").append(category).append(">\n");
        xml.append("</xml_result>\n");
        return xml.toString();
    }

    /** Sentences of words: a Chinese character, or a run of other letters or digits, is one word. */
    private static List<List<String>> splitText(String text) {
        List<List<String>> sentences = new ArrayList<>();
        List<String> current = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            boolean han = isHan(cp);
            if (Character.isLetterOrDigit(cp) && !han) {
                run.appendCodePoint(cp);
                continue;
            }
            if (run.length() > 0) {
                current.add(run.toString());
                run.setLength(0);
            }
            if (han) {
                current.add(new String(Character.toChars(cp)));
            } else if ("，,。.！!？?；;：:、\n\r".indexOf(cp) >= 0 && !current.isEmpty()) {
                sentences.add(current);
                current = new ArrayList<>();
            }
        }
        if (run.length() > 0) {
            current.add(run.toString());
        }
        if (!current.isEmpty()) {
            sentences.add(current);
        }
        return sentences;
    }

    private static boolean isHan(int cp) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(cp);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    private static String concat(List<String> words) {
        StringBuilder b = new StringBuilder();
        for (String w : words) {
            b.append(w);
        }
        return b.toString();
    }

    /** Frames of the nuclei: local loudness maxima in voiced frames, with a dip between neighbours. */
    private static List<Integer> findPeaks(double[] env, boolean[] voiced, double threshold) {
        List<Integer> peaks = new ArrayList<>();
        for (int f = 0; f < env.length; f++) {
            if (!voiced[f] || env[f] <= threshold) {
                continue;
            }
            boolean max = true;
            for (int i = Math.max(0, f - 8); i <= Math.min(env.length - 1, f + 8) && max; i++) {
                if (env[i] > env[f] || (env[i] == env[f] && i < f)) {
                    max = false;
                }
            }
            if (!max) {
                continue;
            }
            if (!peaks.isEmpty()) {
                int prev = peaks.get(peaks.size() - 1);
                double dip = Double.MAX_VALUE;
                boolean silence = false;
                for (int i = prev; i <= f; i++) {
                    dip = Math.min(dip, env[i]);
                    silence |= !voiced[i];
                }
                if (!silence && dip > 0.85 * Math.min(env[prev], env[f])) {
                    // no dip: the same syllable; keep the louder peak
                    if (env[f] > env[prev]) {
                        peaks.set(peaks.size() - 1, f);
                    }
                    continue;
                }
            }
            peaks.add(f);
        }
        return peaks;
    }

    private static int silentFrames(boolean[] voiced, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            if (!voiced[i]) {
                n++;
            }
        }
        return n;
    }

    private static void fillGaps(boolean[] voiced, int maxGap) {
        int last = -1;
        for (int f = 0; f < voiced.length; f++) {
            if (voiced[f]) {
                if (last >= 0 && f - last - 1 <= maxGap) {
                    Arrays.fill(voiced, last + 1, f, true);
                }
                last = f;
            }
        }
    }

    private static void dropShortRuns(boolean[] voiced, int minRun) {
        int f = 0;
        while (f < voiced.length) {
            if (!voiced[f]) {
                f++;
                continue;
            }
            int start = f;
            while (f < voiced.length && voiced[f]) {
                f++;
            }
            if (f - start < minRun) {
                Arrays.fill(voiced, start, f, false);
            }
        }
    }

    private static double clamp(double v) {
        return Math.max(0, Math.min(100, v));
    }

    private static String score(double v) {
        return String.format(Locale.US, "%.6f", v);
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\n': b.append("&#10;"); break;
                case '\r': b.append("&#13;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** Mono 16-bit samples of a WAV file, or of raw 16-bit little-endian mono PCM. */
    private static final class Pcm {
        final short[] samples;
        final int sampleRate;

        private Pcm(short[] samples, int sampleRate) {
            this.samples = samples;
            this.sampleRate = sampleRate;
        }

        static Pcm read(byte[] data, int rawSampleRate) {
            int channels = 1;
            int bits = 16;
            int rate = rawSampleRate;
            int offset = 0;
            int length = data.length;
            if (data.length >= 12 && tag(data, 0, "RIFF") && tag(data, 8, "WAVE")) {
                int pos = 12;
                offset = -1;
                while (pos + 8 <= data.length) {
                    int size = le32(data, pos + 4);
                    if (tag(data, pos, "fmt ") && pos + 24 <= data.length) {
                        channels = Math.max(1, le16(data, pos + 10));
                        rate = le32(data, pos + 12);
                        bits = le16(data, pos + 22);
                    } else if (tag(data, pos, "data")) {
                        offset = pos + 8;
                        length = size <= 0 || offset + size > data.length ? data.length - offset : size;
                        break;
                    }
                    if (size < 0) {
                        break;
                    }
                    pos += 8 + size + (size & 1);
                }
                if (offset < 0) {
                    offset = data.length;
                    length = 0;
                }
            }
            int bytesPerSample = bits == 8 ? 1 : 2;
            int frameBytes = bytesPerSample * channels;
            int n = length / frameBytes;
            short[] out = new short[n];
            for (int i = 0; i < n; i++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    int p = offset + i * frameBytes + c * bytesPerSample;
                    sum += bits == 8 ? ((data[p] & 0xff) - 128) << 8 : (short) ((data[p] & 0xff) | (data[p + 1] << 8));
                }
                out[i] = (short) (sum / channels);
            }
            return new Pcm(out, rate > 0 ? rate : rawSampleRate);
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
    }
}
