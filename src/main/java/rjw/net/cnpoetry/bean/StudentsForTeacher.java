/*
 * Holds a per-class student list reply with a total and ListDTO entries. Each entry carries the
 * student's score, status and avatar, plus a private isChecked selection flag.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/***************************
 *
 * 各班级的学生列表
 *
 * ***************************/
public class StudentsForTeacher {


    /**
     * code : 1
     * msg :
     * time : 1691121230
     */

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {
        public int total;
        public List<ListDTO> list;

        public static class ListDTO {
            /**
             * utime :
             * score : 41
             * status : 0
             * user_id : 1
             * id : 6
             * class_id : 68
             */

            public String utime;
            public String ctime;
            /**
             * score and status are Strings even though the sample shows numbers, so convert them
             * before comparing.
             */
            public String score;
            public String student_name;
            public String status;
            public String avatar;
            public int user_id;
            public int id;
            public int class_id;

            /**
             * Defaults to false; within this class only setChecked changes it.
             */
            private boolean isChecked;


            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
