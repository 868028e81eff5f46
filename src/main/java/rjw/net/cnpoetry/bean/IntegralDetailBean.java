/*
 * Holds a paged list of score records: a status code, message and time wrap a data object with a
 * total and a list of entries. The outer two classes expose only public fields, while each entry
 * also has getters and setters.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class IntegralDetailBean {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int total;
        /**
         * Because the fields are public, total and list can be read directly; list may be null
         * when nothing set it, and nothing here checks that total equals its size.
         */
        public List<ListDTO> list;

        public static class ListDTO {

            public int id;
            public int user_id;
            public int source_user_id;
            /**
             * Kept as a long so values beyond the int range fit; the unit is whatever the response
             * sends.
             */
            public long createtime;
            public int score;
            public int before;
            public int after;
            public String memo;
            public int type;

            public int getAfter() {
                return after;
            }

            public int getBefore() {
                return before;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getId() {
                return id;
            }

            public String getMemo() {
                // Returns an empty string for a null memo, but direct reads of the public field
                // still see null.
                return memo == null ? "" : memo;
            }

            public int getScore() {
                return score;
            }

            public int getSource_user_id() {
                return source_user_id;
            }

            public int getType() {
                return type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAfter(int after) {
                this.after = after;
            }

            public void setBefore(int before) {
                this.before = before;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemo(String memo) {
                this.memo = memo == null ? "" : memo;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSource_user_id(int source_user_id) {
                this.source_user_id = source_user_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

}
