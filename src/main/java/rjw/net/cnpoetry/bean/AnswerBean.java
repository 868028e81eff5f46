/*
 * Carries an answer submission: accuracy, duration, ques_ids, r_id and token as strings, plus a
 * list of SubmitContentDTO groups. Each group has an id and a list of ListDTO entries holding one
 * question's number, the student's answer, the correct answer and an isTrue flag. The outer bean
 * is filled through setters, while both nested classes take all their values in the constructor.
 * Nothing is checked or copied, so lists set here stay shared with whoever passed them.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class AnswerBean {

    private String accuracy;
    private String duration;
    private String ques_ids;
    private String r_id;
    private String token;
    /**
     * Held by reference, so adding to the caller's list after setSubmit_content also changes what
     * this bean carries.
     */
    private List<SubmitContentDTO> submit_content;

    public String getAccuracy() {
        return accuracy;
    }

    public String getDuration() {
        return duration;
    }

    public String getQues_ids() {
        return ques_ids;
    }

    public String getR_id() {
        return r_id;
    }

    public List<SubmitContentDTO> getSubmit_content() {
        return submit_content;
    }

    public String getToken() {
        return token;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setQues_ids(String ques_ids) {
        this.ques_ids = ques_ids;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public void setSubmit_content(List<SubmitContentDTO> submit_content) {
        this.submit_content = submit_content;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested, so groups can be built before an AnswerBean exists and attached later with
     * setSubmit_content.
     */
    public static class SubmitContentDTO {

        private String id;
        private List<ListDTO> list;

        public SubmitContentDTO(String id, List<ListDTO> list) {
            this.id = id;
            this.list = list;
        }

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

        /**
         * There is no no-argument constructor; the setters only change an entry after it has been
         * built.
         */
        public static class ListDTO {

            private String questionNumber;
            private String studentAnswer;
            /**
             * A boxed Boolean, so it may be null; unboxing a null getIsTrue result into a boolean
             * throws NullPointerException.
             */
            private Boolean isTrue;
            private String answer;

            public ListDTO(String questionNumber, String studentAnswer, Boolean isTrue, String answer) {
                this.questionNumber = questionNumber;
                this.studentAnswer = studentAnswer;
                this.isTrue = isTrue;
                this.answer = answer;
            }

            public String getAnswer() {
                return answer;
            }

            public Boolean getIsTrue() {
                return isTrue;
            }

            public String getQuestionNumber() {
                return questionNumber;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setIsTrue(Boolean isTrue) {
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
