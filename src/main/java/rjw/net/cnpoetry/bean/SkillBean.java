/*
 * Holds a list response of technique items: an envelope with code, message and time around a List
 * of DataBean entries. Each entry has a video URL, a cover, names, ids, counters and a view count.
 * Only cover and view_num get defaults; the other accessors pass values through and may return
 * null.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/***************************
 *
 * 技巧bean
 *
 * ***************************/
public class SkillBean {

    /**
     * code : 1
     * msg :
     * time : 1723505248
     */

    private Integer code;
    private String msg;
    private String time;
    /**
     * data is null when the response has no list, and getData returns it as is, so check it before
     * iterating.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * cover :
         * name : 技巧1
         * id : 2
         * resource_name : 技巧1
         * teacher_id : 1
         */

        private String video_url;
        private String cover;
        private String name;
        private Integer id;
        private String avatar;
        private String resource_name;
        private Integer teacher_id;
        /**
         * These boxed Integer counters are returned unchanged and may be null; unboxing them
         * without a check throws NullPointerException.
         */
        private Integer like_total;
        private Integer discuss_total;

        public String getVideo_url() {
            return video_url;
        }

        /**
         * Returns "" for a missing cover, and setCover applies the same mapping on write.
         */
        public String getCover() {
            return cover == null ? "" : cover;
        }

        public String getName() {
            return name;
        }

        public Integer getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getResource_name() {
            return resource_name;
        }

        public Integer getTeacher_id() {
            return teacher_id;
        }


        public Integer getLike_total() {
            return like_total;
        }

        public Integer getDiscuss_total() {
            return discuss_total;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setCover(String cover) {
            this.cover = cover == null ? "" : cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public void setTeacher_id(Integer teacher_id) {
            this.teacher_id = teacher_id;
        }


        public void setLike_total(Integer like_total) {
            this.like_total = like_total;
        }

        public void setDiscuss_total(Integer discuss_total) {
            this.discuss_total = discuss_total;
        }

        /**
         * Unlike the other fields of this class, view_num is public, so a direct read can still
         * see null even though getView_num never returns null.
         */
        public Integer view_num;


        /**
         * Lazily replaces a null count with 0 and stores it, so this getter changes state: after
         * the first call the field itself reads 0, not null.
         */
        public Integer getView_num() {
            if(view_num==null){
                view_num = 0;
            }

            return view_num;
        }

        public void setView_num(Integer view_num) {
            this.view_num = view_num;
        }
    }
}
