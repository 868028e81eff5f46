/*
 * Serializable model of one poetry resource response: a status code, message and time around a
 * data object with the resource name and content, cover, video url, a norm_url list, teacher
 * details, totals and the user_like, user_collect and user_discuss values. Most numbers are boxed
 * Integers that stay null when unset, and every accessor returns or stores values unchanged, so
 * null checks fall to callers.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

public class PoetryBean implements Serializable {

    /**
     * Boxed, so an absent code stays null, and unboxing getCode into an int then throws
     * NullPointerException.
     */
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

    /**
     * Implements Serializable so the data can travel on its own; Java serialization also needs the
     * runtime List held in norm_url to be serializable.
     */
    public static class DataDTO implements Serializable {

        /**
         * teacher_id is a String while user_id is a primitive int, so the two ids cannot be
         * compared directly.
         */
        private String teacher_id;
        private String diagrammatize;
        /**
         * Compare these boxed counts with equals or after unboxing; == compares references and
         * matches only inside the Integer cache, so two Integer values of 100 match but two of
         * 1000 do not under the default cache.
         */
        private Integer collect_total;
        private Integer discuss_total;
        private Integer like_total;
        private String resource_content;
        private String cover;
        private Integer id;
        private Integer residue_degree;
        private Integer user_like;
        private String teacher_name;
        private Integer user_collect;
        private String resource_name;
        private String teacher_avatar;
        private Integer user_discuss;
        /**
         * The only public field in this class, so it can be read or replaced without the
         * accessors, and it may be null.
         */
        public List<String> norm_url;
        private String video_url;
        /**
         * Primitive, so it reads 0 rather than null when unset, unlike the boxed fields above.
         */
        private int user_id;

        /**
         * Returns the stored value as is; like the other Integer getters it may yield null.
         */
        public Integer getCollect_total() {
            return collect_total;
        }

        public String getCover() {
            return cover;
        }

        public String getDiagrammatize() {
            return diagrammatize;
        }

        public Integer getDiscuss_total() {
            return discuss_total;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLike_total() {
            return like_total;
        }

        /**
         * Returns the same list object that is stored, so changes made through it change this
         * bean.
         */
        public List<String> getNorm_url() {
            return norm_url;
        }

        public Integer getResidue_degree() {
            return residue_degree;
        }

        public String getResource_content() {
            return resource_content;
        }

        public String getResource_name() {
            return resource_name;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public Integer getUser_collect() {
            return user_collect;
        }

        public Integer getUser_discuss() {
            return user_discuss;
        }

        public int getUser_id() {
            return user_id;
        }

        public Integer getUser_like() {
            return user_like;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setCollect_total(Integer collect_total) {
            this.collect_total = collect_total;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDiagrammatize(String diagrammatize) {
            this.diagrammatize = diagrammatize;
        }

        public void setDiscuss_total(Integer discuss_total) {
            this.discuss_total = discuss_total;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLike_total(Integer like_total) {
            this.like_total = like_total;
        }

        public void setNorm_url(List<String> norm_url) {
            this.norm_url = norm_url;
        }

        public void setResidue_degree(Integer residue_degree) {
            this.residue_degree = residue_degree;
        }

        public void setResource_content(String resource_content) {
            this.resource_content = resource_content;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setUser_collect(Integer user_collect) {
            this.user_collect = user_collect;
        }

        public void setUser_discuss(Integer user_discuss) {
            this.user_discuss = user_discuss;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_like(Integer user_like) {
            this.user_like = user_like;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
