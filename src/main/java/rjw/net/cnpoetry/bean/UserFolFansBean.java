/*
 * Public-field holder of a code, msg, time and a data object with two int totals, which read 0
 * until set.
 */
package rjw.net.cnpoetry.bean;

public class UserFolFansBean {

    public DataDTO data;
    public String msg;
    public int code;
    public String time;

    public static class DataDTO {
        public int focus_total;
        public int fans_total;
    }
}
