/*
 * Wraps a status code, message and time around DataDTO, which carries a single exer_id string; the
 * code only stores and returns these values.
 */
package rjw.net.cnpoetry.bean;

public class ExerciseSubmitBean {

    /**
     * Boxed, so null until set; unboxing a null code throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private String time;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Kept as a String even though it holds an id, so numeric use needs parsing first.
         */
        private String exer_id;

        public String getExer_id() {
            return exer_id;
        }

        public void setExer_id(String exer_id) {
            this.exer_id = exer_id;
        }
    }
}
