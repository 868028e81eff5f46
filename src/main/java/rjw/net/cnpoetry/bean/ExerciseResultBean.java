/*
 * Holds a result record. A top-level object with a status code, message and time wraps DataDTO,
 * whose submit_content list holds SubmitContentDTO groups, each with its own list of per-question
 * ListDTO entries. Every value in DataDTO and below is a String, including duration, accuracy and
 * isTrue, so any arithmetic or comparison is left to the caller after parsing. Lists are stored
 * and returned by reference with no copying.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class ExerciseResultBean {

    /**
     * Boxed, so null until set; unboxing a null code into an int throws NullPointerException.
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

        private String id;
        private String duration;
        /**
         * Text rather than a number; Double.parseDouble throws on a null or non-numeric value, so
         * parse it only after checking.
         */
        private String accuracy;
        private String ctime;
        private String utime;
        /**
         * A single String rather than a list; nothing in this class splits it into separate ids or
         * fixes a separator.
         */
        private String ques_ids;
        private String resource_name;
        /**
         * Two levels of lists sit below this field, and either level is null when its setter was
         * never called, so iterate with a null check at both levels.
         */
        private List<SubmitContentDTO> submit_content;

        public String getId() {
            return id;
        }

        public String getDuration() {
            return duration;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getQues_ids() {
            return ques_ids;
        }

        public String getResource_name() {
            return resource_name;
        }

        public List<SubmitContentDTO> getSubmit_content() {
            return submit_content;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQues_ids(String ques_ids) {
            this.ques_ids = ques_ids;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public void setSubmit_content(List<SubmitContentDTO> submit_content) {
            this.submit_content = submit_content;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        /**
         * Groups per-question entries under one id.
         */
        public static class SubmitContentDTO {

            private String id;
            private List<ListDTO> list;

            public String getId() {
                return id;
            }

            public List<ListDTO> getList() {
                return list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public static class ListDTO {

                private String questionNumber;
                private String studentAnswer;
                /**
                 * Kept as text, not a boolean; this class does not fix which text means correct,
                 * so callers must compare against whatever values the producer of the data uses.
                 */
                private String isTrue;
                private String answer;

                public String getQuestionNumber() {
                    return questionNumber;
                }

                public String getStudentAnswer() {
                    return studentAnswer;
                }

                public String getIsTrue() {
                    return isTrue;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setIsTrue(String isTrue) {
                    this.isTrue = isTrue;
                }

                public void setQuestionNumber(String questionNumber) {
                    this.questionNumber = questionNumber;
                }

                public void setStudentAnswer(String studentAnswer) {
                    this.studentAnswer = studentAnswer;
                }
            }
        }
    }
}
