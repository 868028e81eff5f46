/*
 * Holds a response envelope with a boxed code and private msg, time and DataDTO fields. DataDTO
 * carries avatar and nickname, counts, ids, text, scores and teacher fields, plus a nested
 * ScoringDetailsDTO. Unlike ReadAloudInfo, the fields are private and every getter and setter
 * copies the value unchanged, so null passes through for Strings and boxed Integers alike. The
 * class and its nested classes do not implement Serializable.
 */
package rjw.net.cnpoetry.bean;

/**
 * 语音作品-最新点评
 */
public class ReadProductInfoBean {

    /**
     * Integer rather than int, so a code that was never set reads null, and unboxing it throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private String time;
    private DataDTO data;

    public Integer getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getTime() {
        return this.time;
    }

    public DataDTO getData() {
        return this.data;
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
     * Any Integer field here can be null, unlike the int ids in ReadAloudInfo.DataDTO, which
     * default to 0. Callers must null-check before doing arithmetic. Comparing two Integer values
     * with == compares references, so two equal values above 127 can compare unequal; use equals
     * instead.
     */
    public static class DataDTO {
        private String avatar;
        private Integer collect_total;
        private String ctime;
        private Integer discuss_total;
        private String duration;
        private String error_wordage;
        private Integer id;
        private Integer like_total;
        private String nickname;
        /**
         * play_total is a String while the other totals are Integer, so summing or comparing it
         * numerically needs parsing.
         */
        private String play_total;
        private Integer r_id;
        private Integer read_aloud_id;
        private String resource_content;
        private String resource_name;
        private String score;
        /**
         * Object-typed and never checked, so callers must test its runtime type before casting.
         */
        private Object score_content;
        /**
         * A different type from ReadAloudInfo.DataDTO.ScoringDetailsDTO even though the field
         * names are the same. One can't be assigned to the other without copying field by field.
         */
        private ScoringDetailsDTO scoring_details;
        private String teacher_avatar;
        private Integer teacher_id;
        private String teacher_name;
        private Integer user_collect;
        private Integer user_discuss;
        private Integer user_id;
        private Integer user_like;
        private String utime;
        private String voice_url;

        /**
         * Accessors here keep null as null, unlike the ScoringDetailsDTO in ReadAloudInfo, which
         * maps null to "". Code that handles both must check for null here.
         */
        public static class ScoringDetailsDTO {
            private String fluency_score;
            private String integrity_score;
            private String phone_score;
            private String rescouce_url;
            private String rescouce_url_mix;
            private String tone_score;

            public String getFluency_score() {
                return this.fluency_score;
            }

            public String getIntegrity_score() {
                return this.integrity_score;
            }

            public String getPhone_score() {
                return this.phone_score;
            }

            public String getRescouce_url() {
                return this.rescouce_url;
            }

            public String getRescouce_url_mix() {
                return this.rescouce_url_mix;
            }

            public String getTone_score() {
                return this.tone_score;
            }

            public void setFluency_score(String fluency_score) {
                this.fluency_score = fluency_score;
            }

            public void setIntegrity_score(String integrity_score) {
                this.integrity_score = integrity_score;
            }

            public void setPhone_score(String phone_score) {
                this.phone_score = phone_score;
            }

            public void setRescouce_url(String rescouce_url) {
                this.rescouce_url = rescouce_url;
            }

            public void setRescouce_url_mix(String rescouce_url_mix) {
                this.rescouce_url_mix = rescouce_url_mix;
            }

            public void setTone_score(String tone_score) {
                this.tone_score = tone_score;
            }
        }

        /**
         * avatar and nickname sit directly on DataDTO, while teacher_avatar and teacher_name hold
         * a second, separate pair. Each getter returns only its own field.
         */
        public String getAvatar() {
            return this.avatar;
        }

        public Integer getCollect_total() {
            return this.collect_total;
        }

        public String getCtime() {
            return this.ctime;
        }

        public Integer getDiscuss_total() {
            return this.discuss_total;
        }

        public String getDuration() {
            return this.duration;
        }

        public String getError_wordage() {
            return this.error_wordage;
        }

        public Integer getId() {
            return this.id;
        }

        public Integer getLike_total() {
            return this.like_total;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getPlay_total() {
            return this.play_total;
        }

        public Integer getR_id() {
            return this.r_id;
        }

        public Integer getRead_aloud_id() {
            return this.read_aloud_id;
        }

        public String getResource_content() {
            return this.resource_content;
        }

        public String getResource_name() {
            return this.resource_name;
        }

        public String getScore() {
            return this.score;
        }

        public Object getScore_content() {
            return this.score_content;
        }

        public ScoringDetailsDTO getScoring_details() {
            return this.scoring_details;
        }

        public String getTeacher_avatar() {
            return this.teacher_avatar;
        }

        public Integer getTeacher_id() {
            return this.teacher_id;
        }

        public String getTeacher_name() {
            return this.teacher_name;
        }

        public Integer getUser_collect() {
            return this.user_collect;
        }

        public Integer getUser_discuss() {
            return this.user_discuss;
        }

        public Integer getUser_id() {
            return this.user_id;
        }

        public Integer getUser_like() {
            return this.user_like;
        }

        public String getUtime() {
            return this.utime;
        }

        public String getVoice_url() {
            return this.voice_url;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCollect_total(Integer collect_total) {
            this.collect_total = collect_total;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDiscuss_total(Integer discuss_total) {
            this.discuss_total = discuss_total;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setError_wordage(String error_wordage) {
            this.error_wordage = error_wordage;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLike_total(Integer like_total) {
            this.like_total = like_total;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlay_total(String play_total) {
            this.play_total = play_total;
        }

        public void setR_id(Integer r_id) {
            this.r_id = r_id;
        }

        public void setRead_aloud_id(Integer read_aloud_id) {
            this.read_aloud_id = read_aloud_id;
        }

        public void setResource_content(String resource_content) {
            this.resource_content = resource_content;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        /**
         * Stores the String as given, so score stays text. A numeric comparison must parse it and
         * handle null.
         */
        public void setScore(String score) {
            this.score = score;
        }

        public void setScore_content(Object score_content) {
            this.score_content = score_content;
        }

        /**
         * Stores the reference without copying, so later changes to that ScoringDetailsDTO show
         * through getScoring_details().
         */
        public void setScoring_details(ScoringDetailsDTO scoring_details) {
            this.scoring_details = scoring_details;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public void setTeacher_id(Integer teacher_id) {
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

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public void setUser_like(Integer user_like) {
            this.user_like = user_like;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }
    }
}
