/*
 * Holds a response made of an int code, message and time strings, and a data object with an int
 * counter and a list of entries. Every field is public, so callers can read or write them directly
 * or through the entry type's getters and setters. Only the entry type defines accessors, and its
 * String accessors turn null into the empty string on both set and get. Its int fields read 0 when
 * never assigned.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class WeekCheckinBean {

    public int code;
    public String msg;
    public String time;
    /**
     * Null until assigned, since nothing here creates it, so callers must check it before reading
     * the list.
     */
    public DataDTO data;

    public static class DataDTO {

        /**
         * Plain int, so it reads 0 when never set, and nothing here keeps it in step with the list
         * size.
         */
        public int tital;
        /**
         * May be null, because no accessor wraps it.
         */
        public List<ListDTO> list;

        /**
         * Writing the public fields directly skips the null handling in the setters below, so a
         * field such as notes can still hold null if assigned without its setter.
         */
        public static class ListDTO {

            public int count;
            public String ctime;
            public int id;
            public String notes;
            public String score;
            public String status;
            public int task_id;
            public int user_id;
            public String utime;

            //setter getter

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returning the empty string for null lets callers skip null checks. The setter
             * applies the same rule, so the field stays non-null once written through it.
             */
            public String getCtime() {
                return ctime == null ? "" : ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime == null ? "" : ctime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNotes() {
                return notes == null ? "" : notes;
            }

            public void setNotes(String notes) {
                this.notes = notes == null ? "" : notes;
            }

            public String getScore() {
                return score == null ? "" : score;
            }

            public void setScore(String score) {
                this.score = score == null ? "" : score;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUtime() {
                return utime == null ? "" : utime;
            }

            public void setUtime(String utime) {
                this.utime = utime == null ? "" : utime;
            }
        }
    }
}
