package rjw.net.cnpoetry.bean;

/**
 * {code, msg, data}: the EmptyBean answer plus a data part that callers only null-check.
 */
public class BaseBean extends EmptyBean {

    private Object data;

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
