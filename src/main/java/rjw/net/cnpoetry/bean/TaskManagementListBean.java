/*
 * Models a code/msg/time wrapper whose data holds a total and a list of task rows, with private
 * fields and plain getters and setters. The row type ListBean has the same thirteen fields as
 * TaskBean, all Strings except student_max_score, but it has no isSelect flag and no constructor.
 * Turning a row into a TaskBean therefore means passing each getter's result, plus a selection
 * flag, to TaskBean's constructor in its parameter order.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class TaskManagementListBean {

    /**
     * Boxed Integer, so it is null when never set. Comparing it with == against an int, or
     * unboxing it, then throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns null until setData is called, so getData().getList() needs a guard.
     */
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
         * total is a boxed Integer kept apart from list. Nothing here makes it equal list.size(),
         * and either can be null.
         */
        private Integer total;
        private List<ListBean> list;

        public Integer getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has only the implicit no-argument constructor, so every field starts null and is filled
         * through the setters.
         */
        public static class ListBean {

            private String id;
            private String resource_id;
            private String resource_name;
            private String class_id;
            private String name;
            private String user_teacher_id;
            /**
             * Score stored as text. For example, "80" has to be parsed before any numeric
             * comparison, and Integer.parseInt throws NumberFormatException on null or non-digits.
             */
            private String min_score;
            /**
             * Object-typed, unlike its String neighbours. Its runtime type depends on what was
             * assigned, so check it with instanceof before casting.
             */
            private Object student_max_score;
            private String start_time;
            private String end_time;
            /**
             * read_aloud_type is a String too, so comparing it with a value needs equals rather
             * than ==.
             */
            private String read_aloud_type;
            private String ctime;
            private String utime;

            public String getId() {
                return id;
            }

            public String getResource_id() {
                return resource_id;
            }

            public String getResource_name() {
                return resource_name;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getName() {
                return name;
            }

            public String getUser_teacher_id() {
                return user_teacher_id;
            }

            public String getMin_score() {
                return min_score;
            }

            public Object getStudent_max_score() {
                return student_max_score;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRead_aloud_type() {
                return read_aloud_type;
            }

            public String getCtime() {
                return ctime;
            }

            public String getUtime() {
                return utime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setResource_id(String resource_id) {
                this.resource_id = resource_id;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUser_teacher_id(String user_teacher_id) {
                this.user_teacher_id = user_teacher_id;
            }

            public void setMin_score(String min_score) {
                this.min_score = min_score;
            }

            public void setStudent_max_score(Object student_max_score) {
                this.student_max_score = student_max_score;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setRead_aloud_type(String read_aloud_type) {
                this.read_aloud_type = read_aloud_type;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }
        }
    }
}
