/*
 * Holds a batch of question records. A top-level object with a status code, message and time wraps
 * DataDTO, which pairs a total with a list of ListDTO entries. Each ListDTO keeps its answer
 * options as one unparsed string in answer_json, and nothing here decodes that string or checks it
 * against answer. All fields are boxed or String, so any of them may be null until set.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class ExerciseStringBean {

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

        /**
         * Held apart from list, so it need not equal list.size(); this class never reconciles the
         * two.
         */
        private Integer total;
        private List<ListDTO> list;

        public Integer getTotal() {
            return total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String id;
            private String question_type;
            private String title;
            private String question_text;
            private String answer_json;
            private String answer;
            private String analysis;
            /**
             * Integer rather than boolean and null when unset, so unboxing it for a flag check
             * throws NullPointerException unless it is null-checked first.
             */
            private Integer is_collect;

            public String getId() {
                return id;
            }

            public String getQuestion_type() {
                return question_type;
            }

            public String getTitle() {
                return title;
            }

            public String getQuestion_text() {
                return question_text;
            }

            public String getAnswer_json() {
                return answer_json;
            }

            public String getAnswer() {
                return answer;
            }

            public String getAnalysis() {
                return analysis;
            }

            public Integer getIs_collect() {
                return is_collect;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_collect(Integer is_collect) {
                this.is_collect = is_collect;
            }

            public void setQuestion_type(String question_type) {
                this.question_type = question_type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setQuestion_text(String question_text) {
                this.question_text = question_text;
            }

            public void setAnswer_json(String answer_json) {
                this.answer_json = answer_json;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }
        }
    }
}
