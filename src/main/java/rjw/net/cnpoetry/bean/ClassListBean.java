/*
 * Models a paged class-list response: public code, msg and time around a DataDTO with a total and
 * a list of ListDTO classes. Each class has ids, student counts, name, code, school and teacher.
 * ListDTO adds an isChecked flag with isChecked and setChecked accessors, and it maps null strings
 * to empty strings in both getters and setters, while its int fields default to 0. Because the
 * fields are public, direct writes skip the setter mapping, and the getters cover that on read.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class ClassListBean {

    public int code;
    public DataDTO data;
    public String msg;
    public String time;

    public static class DataDTO {

        /**
         * Kept as given and not derived from list, so it can differ from list.size().
         */
        public int total;
        public List<ListDTO> list;

        public static class ListDTO {

            public int class_id;
            /**
             * A String, distinct from the int code on ClassListBean itself.
             */
            public String code;
            public int grade_id;
            public int max_student_number;
            public String name;
            public String school;
            /**
             * Stored separately from max_student_number; nothing here keeps it at or below that
             * limit.
             */
            public int student_number;
            public String teacher;
            public boolean isChecked;

            public int getClass_id() {
                return class_id;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getCode() {
                // For example, a class with no code set yields an empty string here, not null.
                return code == null ? "" : code;
            }

            public int getGrade_id() {
                return grade_id;
            }

            public int getMax_student_number() {
                return max_student_number;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getSchool() {
                return school == null ? "" : school;
            }

            public int getStudent_number() {
                return student_number;
            }

            public String getTeacher() {
                return teacher == null ? "" : teacher;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setCode(String code) {
                this.code = code == null ? "" : code;
            }

            public void setGrade_id(int grade_id) {
                this.grade_id = grade_id;
            }

            public void setMax_student_number(int max_student_number) {
                this.max_student_number = max_student_number;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setSchool(String school) {
                this.school = school == null ? "" : school;
            }

            public void setStudent_number(int student_number) {
                this.student_number = student_number;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher == null ? "" : teacher;
            }
        }
    }
}
