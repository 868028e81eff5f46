/*
 * Stand-in for iFlytek MSC's SpeechEvaluator (com.iflytek.cloud, not served by Maven Central): only what
 * this app calls. The cloud ISE service is not rebuilt: the audio given through writeAudio is scored here
 * against the text given to startEvaluating (see IseScorer), and the answer comes through the
 * EvaluatorListener on the main thread, as ISE result XML:
 *
 * <?xml version="1.0" ?>
 * <xml_result>
 *   <read_chapter lan="cn" type="study" version="stand-in">      (element = the "category" parameter)
 *     <rec_paper>
 *       <read_chapter accuracy_score fluency_score integrity_score phone_score tone_score total_score
 *                     beg_pos end_pos content except_info="0" is_rejected="false" word_count>
 *         <sentence beg_pos end_pos content time_len word_count>
 *           <word beg_pos end_pos content time_len>
 *             <syll beg_pos end_pos content dp_message rec_node_type="paper" time_len/>
 *
 * Scores are 0..100 ("%.6f"); positions count 10 ms frames; one word and one syll per Chinese character
 * (a run of Latin letters or digits is one word); sentences end at punctuation or line breaks;
 * dp_message is 0 for a syllable heard and 16 for one missed. No phone elements and no pinyin symbols.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {

    /** No speech found in the audio. */
    private static final int ERROR_NO_SPEECH = 10118;
    /** Nothing to evaluate against. */
    private static final int ERROR_NO_TEXT = 10109;

    private static SpeechEvaluator evaluator;

    private final Map<String, String> parameters = new HashMap<>();
    private EvaluatorListener listener;
    private String text;
    private ByteArrayOutputStream audio;
    private boolean evaluating;

    private SpeechEvaluator() {
    }

    public static synchronized SpeechEvaluator createEvaluator(Context context, InitListener initListener) {
        if (evaluator == null) {
            evaluator = new SpeechEvaluator();
        }
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * Starts a session on text; the audio follows through writeAudio and stopEvaluating ends it.
     * Returns 0, or the error code also given to onError.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        this.listener = listener;
        this.text = text;
        this.audio = new ByteArrayOutputStream();
        if (text == null || text.trim().isEmpty()) {
            evaluating = false;
            post(() -> listener.onError(new SpeechError(ERROR_NO_TEXT, "评测文本为空")));
            return ERROR_NO_TEXT;
        }
        evaluating = true;
        return 0;
    }

    public boolean writeAudio(byte[] buffer, int offset, int length) {
        if (!evaluating) {
            return false;
        }
        boolean first = audio.size() == 0;
        audio.write(buffer, offset, length);
        byte[] chunk = new byte[length];
        System.arraycopy(buffer, offset, chunk, 0, length);
        int volume = IseScorer.volume(chunk);
        EvaluatorListener l = listener;
        if (first) {
            post(l::onBeginOfSpeech);
        }
        post(() -> l.onVolumeChanged(volume, chunk));
        return true;
    }

    public void stopEvaluating() {
        if (!evaluating) {
            return;
        }
        evaluating = false;
        EvaluatorListener l = listener;
        byte[] data = audio.toByteArray();
        String evaluated = text;
        String category = parameters.containsKey("category") ? parameters.get("category") : "read_chapter";
        String language = parameters.containsKey("language") ? parameters.get("language") : "zh_cn";
        int sampleRate = 16000;
        try {
            sampleRate = Integer.parseInt(parameters.get("sample_rate"));
        } catch (NumberFormatException e) {
            // not set: ISE's default 16 kHz
        }
        int rawRate = sampleRate;
        post(l::onEndOfSpeech);
        new Thread(() -> {
            String xml = IseScorer.evaluate(evaluated, data, rawRate, category, language);
            if (xml == null) {
                post(() -> l.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦")));
            } else {
                post(() -> l.onResult(new EvaluatorResult(xml), true));
            }
        }, "ise-stand-in").start();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
