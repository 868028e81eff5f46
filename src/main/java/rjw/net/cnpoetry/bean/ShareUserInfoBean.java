/*
 * Maps a shared-recording lookup response: an envelope with code, message and time around a
 * DataDTO describing the recording, its owner, its teacher, the score and the counters. Every
 * field is private and every accessor passes its value through unchanged, so any String or Integer
 * read through a getter can be null. The documented sample is a not-found reply with code 3 whose
 * data keys are all empty strings, zeros or an empty array. A present data object therefore does
 * not by itself mean a recording was found.
 */
package rjw.net.cnpoetry.bean;

public class ShareUserInfoBean {

    /**
     * code : 3
     * msg : 找不到相关录音
     * time : 1699257526
     * data : {"id":"","sid":"","nickname":"","avatar":"","teacher_id":"","teacher_name":"","teacher_avatar":"","type":"","score":"","error_wordage":"","resource_name":"","resource_content":"","scoring_details":"","music_id":"","r_id":"","voice_url":"","user_id":"","status":"","ctime":"","utime":"","del_status":"","like_total":0,"collect_total":0,"discuss_total":0,"play_total":"","score_content":[],"share_id":"","duration":""}
     */

    private Integer code;
    private String msg;
    private String time;
    /**
     * data is left null when the response carries no data object, and getData does not substitute
     * a default.
     */
    private DataDTO data;

    /**
     * This getter returns a boxed Integer, so it can return null; unboxing it into an int, as in a
     * comparison against an int literal, then throws NullPointerException.
     */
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
     * Ids, the score, play_total and the status flags are typed as String so that the empty-string
     * values in the sample reply fit. Convert them before numeric use, and expect "" or null
     * rather than 0.
     */
    public static class DataDTO {
        /**
         * id :
         * sid :
         * nickname :
         * avatar :
         * teacher_id :
         * teacher_name :
         * teacher_avatar :
         * type :
         * score :
         * error_wordage :
         * resource_name :
         * resource_content :
         * scoring_details :
         * music_id :
         * r_id :
         * voice_url :
         * user_id :
         * status :
         * ctime :
         * utime :
         * del_status :
         * like_total : 0
         * collect_total : 0
         * discuss_total : 0
         * play_total :
         * score_content : []
         * share_id :
         * duration :
         */

        private String id;
        private String nickname;
        private String avatar;
        private String teacher_id;
        private String teacher_name;
        private String teacher_avatar;
        private String type;
        private String score;
        private String error_wordage;
        private String resource_name;
        private String resource_content;
        /**
         * scoring_details is plain text here, not a nested object, so any structure inside it has
         * to be parsed by the caller.
         */
        private String scoring_details;
        private String music_id;
        private String r_id;
        private String voice_url;
        private String user_id;
        private String status;
        private String ctime;
        private String utime;
        private String del_status;
        /**
         * The three totals are boxed Integers while play_total is a String, so each kind needs its
         * own null or text handling.
         */
        private Integer like_total;
        private Integer collect_total;
        private Integer discuss_total;
        private String play_total;
        /**
         * score_content is typed as Object because the sample carries an array ([]) here; callers
         * must check the runtime type before casting the value returned by getScore_content.
         */
        private Object score_content;
        private String share_id;
        private String duration;

        public String getId() {
            return id;
        }


        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public String getType() {
            return type;
        }

        public String getScore() {
            return score;
        }

        public String getError_wordage() {
            return error_wordage;
        }

        public String getResource_name() {
            return resource_name;
        }

        public String getResource_content() {
            return resource_content;
        }

        public String getScoring_details() {
            return scoring_details;
        }

        public String getMusic_id() {
            return music_id;
        }

        public String getR_id() {
            return r_id;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getDel_status() {
            return del_status;
        }

        /**
         * Returns the boxed value, which is null when never set, so unbox it only after a null
         * check.
         */
        public Integer getLike_total() {
            return like_total;
        }

        public Integer getCollect_total() {
            return collect_total;
        }

        public Integer getDiscuss_total() {
            return discuss_total;
        }

        public String getPlay_total() {
            return play_total;
        }

        public Object getScore_content() {
            return score_content;
        }

        public String getShare_id() {
            return share_id;
        }

        public String getDuration() {
            return duration;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setError_wordage(String error_wordage) {
            this.error_wordage = error_wordage;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public void setResource_content(String resource_content) {
            this.resource_content = resource_content;
        }

        public void setScoring_details(String scoring_details) {
            this.scoring_details = scoring_details;
        }

        public void setMusic_id(String music_id) {
            this.music_id = music_id;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setDel_status(String del_status) {
            this.del_status = del_status;
        }

        public void setLike_total(Integer like_total) {
            this.like_total = like_total;
        }

        public void setCollect_total(Integer collect_total) {
            this.collect_total = collect_total;
        }

        public void setDiscuss_total(Integer discuss_total) {
            this.discuss_total = discuss_total;
        }

        public void setPlay_total(String play_total) {
            this.play_total = play_total;
        }

        /**
         * This setter accepts any object, so nothing ties the stored value to the array shape seen
         * in the sample.
         */
        public void setScore_content(Object score_content) {
            this.score_content = score_content;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }


    }
}
