/*
 * Holds one syllable with its span, text, read state and phones. toString prints the syllable
 * line, then each phone's text on a new line below it.
 */
package rjw.net.cnpoetry.ise.result.entity;

import java.util.ArrayList;

/**
 * One syllable of an ISE result.
 */
public class Syll {

    public int beg_pos;
    public int end_pos;
    public String content;
    /**
     * 0 read correctly, 16 left out, 32 added, 64 read again, 128 replaced.
     */
    public int dp_message;
    /**
     * Starts empty; phones keep the order in which the parser adds them.
     */
    public ArrayList<Phone> phones = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("      syll [").append(beg_pos).append(",").append(end_pos).append("] ")
                .append(content).append(" dp_message=").append(dp_message);
        for (Phone phone : phones) {
            builder.append("\n").append(phone);
        }
        return builder.toString();
    }
}
