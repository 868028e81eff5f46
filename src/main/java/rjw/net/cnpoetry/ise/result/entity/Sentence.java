/*
 * Holds one sentence's span, text and scores, plus its words in the order they were added.
 * toString prints the sentence line first, then each word's own text on the following lines.
 */
package rjw.net.cnpoetry.ise.result.entity;

import java.util.ArrayList;

/**
 * One sentence of an ISE result.
 */
public class Sentence {

    public int beg_pos;
    public int end_pos;
    public String content;
    public float total_score;
    public float accuracy_score;
    public float fluency_score;
    public float integrity_score;
    public float standard_score;
    /**
     * Starts empty and is filled by the parser in document order; when it stays empty, toString
     * prints only the sentence line.
     */
    public ArrayList<Word> words = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("  sentence [").append(beg_pos).append(",").append(end_pos).append("] ")
                .append(content).append(" total_score=").append(total_score);
        for (Word word : words) {
            builder.append("\n").append(word);
        }
        return builder.toString();
    }
}
