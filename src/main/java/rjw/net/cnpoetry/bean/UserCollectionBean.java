/*
 * Holds an envelope of a code, msg and time, whose data carries an Integer total and a List of
 * ListDTO items, each with ids, counts, a name, time and url strings, and a local checked flag.
 * The outer class and both nested classes implement Serializable, so a whole instance can be
 * written with Java serialization, provided the List object stored in data is itself serializable.
 * Getters return the stored references, so changes made through getList() alter this instance's
 * own list.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

public class UserCollectionBean implements Serializable {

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

    public static class DataDTO implements Serializable {

        /**
         * Stored separately from list; nothing here keeps it equal to list.size(), so a total of
         * 20 with 10 items in the list is allowed.
         */
        private Integer total;
        /**
         * Null until setList is called, so callers that iterate it must check for null first.
         */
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

        /**
         * Static nested item; it must stay Serializable, because writing the outer object reaches
         * every item through the list, and a non-serializable item would raise
         * NotSerializableException.
         */
        public static class ListDTO implements Serializable {

            private Integer id;
            private Integer user_id;
            private Integer teacher_id;
            private Integer type;
            private Integer relevance_id;
            private String resource_name;
            private Integer collect_total;
            private Integer diss_total;
            private String ctime;
            private String video_url;
            private Integer user_is_like;
            private Integer like_total;
            /**
             * Starts false on each new item and changes only through setChecked; as a
             * non-transient field, it is written out with the other fields under Java
             * serialization.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public Integer getId() {
                return id;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public Integer getTeacher_id() {
                return teacher_id;
            }

            public Integer getType() {
                return type;
            }

            public Integer getRelevance_id() {
                return relevance_id;
            }

            public String getResource_name() {
                return resource_name;
            }

            public Integer getCollect_total() {
                return collect_total;
            }

            public Integer getDiss_total() {
                return diss_total;
            }

            public String getCtime() {
                return ctime;
            }

            public String getVideo_url() {
                return video_url;
            }

            public Integer getUser_is_like() {
                return user_is_like;
            }

            public Integer getLike_total() {
                return like_total;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public void setTeacher_id(Integer teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setRelevance_id(Integer relevance_id) {
                this.relevance_id = relevance_id;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name;
            }

            public void setCollect_total(Integer collect_total) {
                this.collect_total = collect_total;
            }

            public void setDiss_total(Integer diss_total) {
                this.diss_total = diss_total;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setUser_is_like(Integer user_is_like) {
                this.user_is_like = user_is_like;
            }

            public void setLike_total(Integer like_total) {
                this.like_total = like_total;
            }
        }
    }
}
