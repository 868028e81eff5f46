package rjw.net.cnpoetry.ise.result;

import java.util.ArrayList;

import rjw.net.cnpoetry.ise.result.entity.Sentence;

/**
 * Result of one iFlytek ISE evaluation: the scores of the whole paper and its sentences.
 */
public class Result {

    /**
     * Language (lan attribute, "cn" or "en") and category (read_syllable / read_word / read_sentence /
     * read_chapter) of the paper.
     */
    public String language;
    public String category;
    public int beg_pos;
    public int end_pos;
    public String content;
    public float total_score;
    public float accuracy_score;
    public float fluency_score;
    public float integrity_score;
    public float phone_score;
    public float tone_score;
    public float standard_score;
    /**
     * Non-zero when the engine flagged the audio (e.g. 28673 too quiet, 28676 mismatch, 28680 noise).
     */
    public int except_info;
    /**
     * True when the reading was rejected as not matching the text.
     */
    public boolean is_rejected;
    public ArrayList<Sentence> sentences = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[category] ").append(category)
                .append(" [language] ").append(language)
                .append(" [total_score] ").append(total_score)
                .append(" [accuracy_score] ").append(accuracy_score)
                .append(" [fluency_score] ").append(fluency_score)
                .append(" [integrity_score] ").append(integrity_score)
                .append(" [phone_score] ").append(phone_score)
                .append(" [tone_score] ").append(tone_score)
                .append(" [standard_score] ").append(standard_score)
                .append(" [except_info] ").append(except_info)
                .append(" [is_rejected] ").append(is_rejected)
                .append(" [content] ").append(content);
        for (Sentence sentence : sentences) {
            builder.append("\n").append(sentence);
        }
        return builder.toString();
    }
}
