/*
 * Reply of the unread count. getData().getTotal() gives the number, which stays 0 when the reply
 * has no total.
 */
package rjw.net.cnpoetry.bean;

/**
 * Unread message count: {data:{total}}.
 */
public class MessageNumBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int total;

        public int getTotal() {
            return total;
        }
    }
}
