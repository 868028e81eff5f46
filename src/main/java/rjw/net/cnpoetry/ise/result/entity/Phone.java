package rjw.net.cnpoetry.ise.result.entity;

/**
 * One phone of an ISE result.
 */
public class Phone {

    public int beg_pos;
    public int end_pos;
    public String content;
    /**
     * Same values as Syll.dp_message.
     */
    public int dp_message;

    @Override
    public String toString() {
        return "        phone [" + beg_pos + "," + end_pos + "] " + content + " dp_message=" + dp_message;
    }
}
