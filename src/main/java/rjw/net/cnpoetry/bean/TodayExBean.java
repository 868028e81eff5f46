/*
 * Models a code/msg/time wrapper around three counts: exercise_total, read_total and
 * learning_record_total, all private with plain accessors.
 */
package rjw.net.cnpoetry.bean;

public class TodayExBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    /**
     * Boxed Integer; compare it with equals or after a null check rather than unboxing it.
     */
    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        /**
         * The counts are boxed Integer, so each is null when never set. Passing one to
         * String.valueOf gives "null", and unboxing it into an int throws NullPointerException, so
         * give it a default first.
         */
        private Integer exercise_total;
        private Integer read_total;
        private Integer learning_record_total;

        public Integer getExercise_total() {
            return exercise_total;
        }

        public Integer getRead_total() {
            return read_total;
        }

        public Integer getLearning_record_total() {
            return learning_record_total;
        }

        public void setExercise_total(Integer exercise_total) {
            this.exercise_total = exercise_total;
        }

        public void setRead_total(Integer read_total) {
            this.read_total = read_total;
        }

        public void setLearning_record_total(Integer learning_record_total) {
            this.learning_record_total = learning_record_total;
        }
    }
}
