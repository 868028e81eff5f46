/*
 * Holds a response with an Integer code, message, time string and a data object wrapping a list of
 * entries. Each entry carries ids, text fields, a score, a duration, a status, a link, a nested
 * details object and an untyped content field. Every field is private with a plain getter and
 * setter, and no accessor substitutes defaults, so any String, Integer, list or nested object read
 * back may be null. The nested details type holds only strings: several component scores and two
 * links.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class WeekReadBean {

    /**
     * Boxed Integer, so it is null when never set, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private String time;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null unless set. An empty list and a missing one are different states for a caller that
         * iterates it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike the entries of the other beans, no getter here turns null into an empty string,
         * so callers must guard each value themselves.
         */
        public static class ListBean {

            private Integer id;
            private Integer r_id;
            private String r_name;
            private String resource_name;
            private String resource_content;
            /**
             * Score and duration are Strings, so numeric use means parsing them and handling null
             * or malformed text.
             */
            private String score;
            private String duration;
            /**
             * Matching this against a value needs equals and must cope with null.
             */
            private String status;//status=completed&failure
            private String error_wordage;
            private String voice_url;
            private Integer user_id;
            private Integer music_id;
            /**
             * Null when unset, so check it before reading its scores.
             */
            private ScoringDetailsBean scoring_details;
            private String del_status;
            /**
             * Declared as Object, so it accepts any value. Callers must check its runtime type
             * before casting, because a wrong cast throws ClassCastException.
             */
            private Object score_content;
            private String ctime;
            private String utime;


            public Integer getId() {
                return id;
            }

            public Integer getR_id() {
                return r_id;
            }

            public String getR_name() {
                return r_name;
            }

            public String getResource_name() {
                return resource_name;
            }

            public String getResource_content() {
                return resource_content;
            }

            public String getScore() {
                return score;
            }

            public String getDuration() {
                return duration;
            }

            public String getStatus() {
                return status;
            }

            public String getError_wordage() {
                return error_wordage;
            }

            public String getVoice_url() {
                return voice_url;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public Integer getMusic_id() {
                return music_id;
            }

            public ScoringDetailsBean getScoring_details() {
                return scoring_details;
            }

            public String getCtime() {
                return ctime;
            }

            public String getUtime() {
                return utime;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setR_id(Integer r_id) {
                this.r_id = r_id;
            }

            public void setR_name(String r_name) {
                this.r_name = r_name;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name;
            }

            public void setResource_content(String resource_content) {
                this.resource_content = resource_content;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setError_wordage(String error_wordage) {
                this.error_wordage = error_wordage;
            }

            public void setVoice_url(String voice_url) {
                this.voice_url = voice_url;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public void setMusic_id(Integer music_id) {
                this.music_id = music_id;
            }

            public void setScoring_details(ScoringDetailsBean scoring_details) {
                this.scoring_details = scoring_details;
            }

            public String getDel_status() {
                return del_status;
            }

            public void setDel_status(String del_status) {
                this.del_status = del_status;
            }

            public Object getScore_content() {
                return score_content;
            }

            public void setScore_content(Object score_content) {
                this.score_content = score_content;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            /**
             * Holds each component score as a String, so comparing or combining scores means
             * parsing each one first. The two link fields keep the spelling rescouce as it stands,
             * and renaming them would change the accessor names that callers use.
             */
            public static class ScoringDetailsBean {

                private String fluency_score;
                private String integrity_score;
                private String phone_score;
                private String rescouce_url;
                private String rescouce_url_mix;
                private String tone_score;

                public String getFluency_score() {
                    return fluency_score;
                }

                public String getIntegrity_score() {
                    return integrity_score;
                }

                public String getPhone_score() {
                    return phone_score;
                }

                public String getRescouce_url() {
                    return rescouce_url;
                }

                public String getRescouce_url_mix() {
                    return rescouce_url_mix;
                }

                public String getTone_score() {
                    return tone_score;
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
        }
    }
}
