/*
 * Models a code/msg/time wrapper around a total and a list of task rows, each with class_name,
 * finish_total and student_total. All fields are public and there are no accessors.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

//老师端-作业任务列表
public class TeacherTaskListBean {

    public int code;
    public DataDTO data;
    public String msg;
    public String time;

    public static class DataDTO {

        public int total;
        public List<ListDTO> list;

        public static class ListDTO {

            public int id;
            public int resource_id;
            public String resource_name;
            public int class_id;
            public int user_teacher_id;
            public String min_score;
            /**
             * This is an int here, so a value that is never set reads 0. The other task beans keep
             * this field as Object.
             */
            public int student_max_score;
            public String start_time;
            public String end_time;
            public String ctime;
            public String utime;
            public int grade_id;
            public String class_name;
            public int finish_total;
            public int student_total;
        }
    }
}
