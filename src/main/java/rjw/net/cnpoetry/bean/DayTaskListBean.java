/*
 * Holds a counted list of entries. A top-level object with status fields wraps DataDTO, which
 * pairs a total with a list of ListDTO records. Every field is public, so ListDTO's null-to-empty
 * handling applies only to code that goes through its accessors: reading ListDTO.title directly
 * can still yield null where getTitle yields "". The numeric fields are primitives and read 0 when
 * never assigned.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class DayTaskListBean {

    /**
     * Primitive int, so it reads 0 rather than null when no value was assigned.
     */
    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        /**
         * Held apart from list, so nothing here keeps it equal to list.size().
         */
        public int total;
        public List<ListDTO> list;

        public static class ListDTO {

            public String title;
            public String cover;
            public String desc;
            public String ctime;
            public String utime;
            public String score;
            public int id;
            public int status;
            public int sort;
            public int count;
            public int user_count;
            /**
             * status and user_task_status have no accessors in this class, so they are read and
             * written only through these public fields.
             */
            public int user_task_status;

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getCover() {
                return cover == null ? "" : cover;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public String getCtime() {
                return ctime == null ? "" : ctime;
            }

            public String getUtime() {
                return utime == null ? "" : utime;
            }

            public String getScore() {
                // Score is kept as text. Callers needing a number must parse it, and an unset
                // score comes back as "", on which Integer.parseInt throws NumberFormatException.
                return score == null ? "" : score;
            }

            public int getId() {
                return id;
            }


            public int getSort() {
                return sort;
            }

            public int getCount() {
                return count;
            }

            public int getUser_count() {
                return user_count;
            }

            public void setTitle(String title) {
                // Replacing null with "" keeps the field non-null only for writes made through
                // this setter; a direct assignment to the public field skips the check.
                this.title = title == null ? "" : title;
            }

            public void setCover(String cover) {
                this.cover = cover == null ? "" : cover;
            }

            public void setDesc(String desc) {
                this.desc = desc == null ? "" : desc;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime == null ? "" : ctime;
            }

            public void setUtime(String utime) {
                this.utime = utime == null ? "" : utime;
            }

            public void setScore(String score) {
                this.score = score == null ? "" : score;
            }

            public void setId(int id) {
                this.id = id;
            }


            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setUser_count(int user_count) {
                this.user_count = user_count;
            }
        }
    }
}
