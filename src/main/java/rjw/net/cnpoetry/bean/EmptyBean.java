package rjw.net.cnpoetry.bean;

/**
 * Answer of the action calls that carry no data: {code, msg}. code 1 is success.
 */
public class EmptyBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }
}
