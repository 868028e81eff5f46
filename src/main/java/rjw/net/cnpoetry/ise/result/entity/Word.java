package rjw.net.cnpoetry.ise.result.entity;

import java.util.ArrayList;

/**
 * One word (a Chinese character in cn results) of an ISE result.
 */
public class Word {

    public int beg_pos;
    public int end_pos;
    public String content;
    public float total_score;
    /**
     * Read state of the word where the engine gives it (en); see Syll.dp_message.
     */
    public int dp_message;
    public ArrayList<Syll> sylls = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("    word [").append(beg_pos).append(",").append(end_pos).append("] ")
                .append(content).append(" dp_message=").append(dp_message);
        for (Syll syll : sylls) {
            builder.append("\n").append(syll);
        }
        return builder.toString();
    }
}
