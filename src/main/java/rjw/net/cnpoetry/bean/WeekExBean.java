/*
 * Holds a response with an Integer code, message, time string and a nested data object of weekly
 * figures, which in turn nests an object with a start and an end string. Fields are private and
 * reached only through getters and setters. The counts are boxed Integers, so any of them may be
 * null when unset, and unboxing a null into int throws NullPointerException. The averages are kept
 * as Strings, and their getters and setters turn null into the empty string.
 */
package rjw.net.cnpoetry.bean;

public class WeekExBean {

    /**
     * code : 200
     * msg : 成功
     * time : 1642680134
     * data : {"read":3,"study":450,"exercise":1,"avg_read":"3.00","avg_study":"450.00","avg_read_score":"99.00","max_read_score":99,"sum_read":3,"week_time":{"week_start":"2022-01-17","week_end":"2022-01-23"}}
     */
    private Integer code;
    private String msg;
    private String time;  //时间戳
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The averages arrive as text: the sample above writes an average read of three as a value
     * with two decimals. Any numeric use therefore means parsing, and the parse must allow for the
     * empty string that null becomes.
     */
    public static class DataBean {
        /**
         * read : 3
         * study : 450
         * exercise : 1
         * avg_read : 3.00
         * avg_study : 450.00
         * avg_read_score : 99.00
         * max_read_score : 99
         * sum_read : 3
         * week_time : {"week_start":"2022-01-17","week_end":"2022-01-23"}
         */

        private Integer read;
        private Integer study;
        private Integer exercise;
        /**
         * Kept as a String, so formatting such as the two decimal places is preserved as given.
         */
        private String avg_read;
        private String avg_study;
        private String avg_read_score;
        private Integer max_read_score;
        private Integer sum_read;
        private WeekTimeBean week_time;

        /**
         * Unlike the average getters, the Integer getters pass null through unchanged.
         */
        public Integer getRead() {
            return read;
        }

        public Integer getStudy() {
            return study;
        }

        public Integer getExercise() {
            return exercise;
        }

        /**
         * Null is mapped to the empty string both here and in the matching setter. A field that
         * was never set is still null, which is why the getter checks as well.
         */
        public String getAvg_read() {
            return avg_read == null ? "": avg_read;
        }

        public String getAvg_study() {
            return avg_study == null ? "": avg_study;
        }

        public String getAvg_read_score() {
            return avg_read_score == null ? "": avg_read_score;
        }

        public Integer getMax_read_score() {
            return max_read_score;
        }

        public Integer getSum_read() {
            return sum_read;
        }

        /**
         * May be null, so check it before calling its getters.
         */
        public WeekTimeBean getWeek_time() {
            return week_time;
        }

        public void setRead(Integer read) {
            this.read = read;
        }

        public void setStudy(Integer study) {
            this.study = study;
        }

        public void setExercise(Integer exercise) {
            this.exercise = exercise;
        }

        public void setAvg_read(String avg_read) {
            this.avg_read = avg_read == null ? "": avg_read;
        }

        public void setAvg_study(String avg_study) {
            this.avg_study = avg_study == null ? "": avg_study;
        }

        public void setAvg_read_score(String avg_read_score) {
            this.avg_read_score = avg_read_score == null ? "": avg_read_score;
        }

        public void setMax_read_score(Integer max_read_score) {
            this.max_read_score = max_read_score;
        }

        public void setSum_read(Integer sum_read) {
            this.sum_read = sum_read;
        }

        public void setWeek_time(WeekTimeBean week_time) {
            this.week_time = week_time;
        }

        /**
         * Its two strings have no null handling, so either getter may return null.
         */
        public static class WeekTimeBean {
            /**
             * week_start : 2022-01-17
             * week_end : 2022-01-23
             */

            private String week_start;  //起始时间 2022-01-17
            private String week_end;   //时间 2022-01-23

            public String getWeek_start() {
                return week_start;
            }

            public String getWeek_end() {
                return week_end;
            }

            public void setWeek_start(String week_start) {
                this.week_start = week_start;
            }

            public void setWeek_end(String week_end) {
                this.week_end = week_end;
            }
        }
    }
}
