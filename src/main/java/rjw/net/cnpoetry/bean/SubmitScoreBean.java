/*
 * Holds a numeric code, a msg, a time string and a nested data object whose only content is the
 * aloud_id string. Callers read the id through getData().getAloud_id(); getData() returns null
 * until setData is called, so check it first.
 */
package rjw.net.cnpoetry.bean;

public class SubmitScoreBean {

    private Integer code;
    private DataDTO data;
    private String msg;
    private String time;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataDTO {

        private String aloud_id;

        public String getAloud_id() {
            return aloud_id;
        }

        public void setAloud_id(String aloud_id) {
            this.aloud_id = aloud_id;
        }
    }
}
