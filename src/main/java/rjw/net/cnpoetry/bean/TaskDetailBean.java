/*
 * Describes one task in detail: its resource, class, score limits, times, average score, a
 * per-student breakdown in four lists with four totals named after them, and a list of word/total
 * pairs. Every nested class implements Serializable, so the whole tree can be written with Java
 * serialization. All fields are public and there are no accessors.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

public class TaskDetailBean implements Serializable {

    public int code;
    public DataDTO data;
    public String msg;
    public String time;

    public static class DataDTO implements Serializable {

        public ListDTO list;

        public static class ListDTO implements Serializable {

            public int id;
            public int resource_id;
            public String resource_name;
            public int class_id;
            public int user_teacher_id;
            public String min_score;
            /**
             * This field, record_url and read_aloud_id are Object-typed. They serialize only if
             * the value held at runtime is itself Serializable; otherwise writeObject throws
             * NotSerializableException.
             */
            public Object student_max_score;
            public String start_time;
            public String end_time;
            public float avg_score;
            public String ctime;
            public String utime;
            public StudentListDTO student_list;
            public List<ErrorWordageDTO> error_wordage;

            public static class StudentListDTO implements Serializable{

                public StudentsListDTO students_list;
                public StudentsTotalDTO students_total;

                /**
                 * All four lists share the element type UndoneDTO, so a student's group is known
                 * only from which list holds the entry.
                 */
                public static class StudentsListDTO implements Serializable{
                    public List<UndoneDTO> excellence;
                    public List<UndoneDTO> ordinary;
                    public List<UndoneDTO> benign;
                    public List<UndoneDTO> undone;

                    public static class UndoneDTO implements Serializable{

                        public String avatar;
                        public String student_name;
                        public int user_id;
                        public String status;
                        public int id;
                        public String score;
                        public Object record_url;
                        public Object read_aloud_id;
                        public String utime;
                    }
                }

                /**
                 * Nothing here ties each count to the size of the list of the same name in
                 * StudentsListDTO.
                 */
                public static class StudentsTotalDTO implements Serializable{

                    public int undone_total;
                    public int excellence_total;
                    public int ordinary_total;
                    public int benign_total;
                }
            }

            public static class ErrorWordageDTO  implements Serializable{
                public String word;
                public int total;
            }
        }
    }
}
