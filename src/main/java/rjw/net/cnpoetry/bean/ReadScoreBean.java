/*
 * Carries the scoring result of one read-aloud recording as a plain data holder, with a nested
 * details object for the per-aspect scores and resource URLs. Every String getter and setter in
 * both classes maps null to an empty string, so text read through a getter is never null, while
 * the int fields default to 0 when never set. Both classes implement Serializable, so a bean and
 * its details can travel through Java serialization as one object graph.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;

/***************************
 *
 * 朗读评分Bean
 *
 * ***************************/
public class ReadScoreBean implements Serializable {
    /**
     * The fields are public and can be written directly, which skips the setters' null-to-empty
     * mapping; the String getters repeat that mapping, so a directly assigned null still reads
     * back as an empty string.
     */
    public int aloud_id;
    public int assign_id;
    public int class_id;
    public String duration;
    public String error_wordage;
    public int music_id;
    public int r_id;
    public int share_type;
    public String resource_content;
    public String resource_name;
    /**
     * The score is kept as text, so numeric use needs parsing by the caller, and an unset score
     * reads as "" through getScore, which does not parse as a number.
     */
    public String score;
    public String score_content;
    public String token;
    public String voice_url;
    /**
     * This field is not null-mapped: it stays null until set.
     */
    public details scoring_details;

    public int getAloud_id() {
        return aloud_id;
    }

    public int getAssign_id() {
        return assign_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public String getError_wordage() {
        return error_wordage == null ? "" : error_wordage;
    }

    public int getMusic_id() {
        return music_id;
    }

    public int getR_id() {
        return r_id;
    }

    public String getResource_content() {
        return resource_content == null ? "" : resource_content;
    }

    public String getResource_name() {
        return resource_name == null ? "" : resource_name;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public String getScore_content() {
        return score_content == null ? "" : score_content;
    }

    public int getShare_type() {
        return share_type;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getVoice_url() {
        return voice_url == null ? "" : voice_url;
    }

    /**
     * Unlike the String getters, this one substitutes no default, so callers must check for null
     * before reading the nested scores.
     */
    public details getScoring_details() {
        return scoring_details;
    }

    public void setAloud_id(int aloud_id) {
        this.aloud_id = aloud_id;
    }

    public void setAssign_id(int assign_id) {
        this.assign_id = assign_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    /**
     * Storing "" instead of null keeps a later getter call and a direct field read in agreement.
     */
    public void setDuration(String duration) {
        this.duration = duration == null ? "" : duration;
    }

    public void setError_wordage(String error_wordage) {
        this.error_wordage = error_wordage == null ? "" : error_wordage;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public void setR_id(int r_id) {
        this.r_id = r_id;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content == null ? "" : resource_content;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name == null ? "" : resource_name;
    }

    public void setScore(String score) {
        this.score = score == null ? "" : score;
    }

    public void setScore_content(String score_content) {
        this.score_content = score_content == null ? "" : score_content;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url == null ? "" : voice_url;
    }

    public void setScoring_details(details scoring_details) {
        this.scoring_details = scoring_details;
    }

    /**
     * This class must implement Serializable itself, because serializing a ReadScoreBean whose
     * scoring_details is non-null walks into this object, and a non-serializable type there would
     * throw NotSerializableException. Being static nested, it holds no hidden reference to an
     * outer bean.
     */
    public static class details implements Serializable {
        public String fluency_score;
        public String integrity_score;
        public String phone_score;
        public String rescouce_url;
        public String rescouce_url_mix;
        public String tone_score;

        public String getFluency_score() {
            return fluency_score == null ? "" : fluency_score;
        }

        public String getIntegrity_score() {
            return integrity_score == null ? "" : integrity_score;
        }

        public String getPhone_score() {
            return phone_score == null ? "" : phone_score;
        }

        public String getRescouce_url() {
            return rescouce_url == null ? "" : rescouce_url;
        }

        public String getRescouce_url_mix() {
            return rescouce_url_mix == null ? "" : rescouce_url_mix;
        }

        public String getTone_score() {
            return tone_score == null ? "" : tone_score;
        }

        public void setFluency_score(String fluency_score) {
            this.fluency_score = fluency_score == null ? "" : fluency_score;
        }

        public void setIntegrity_score(String integrity_score) {
            this.integrity_score = integrity_score == null ? "" : integrity_score;
        }

        public void setPhone_score(String phone_score) {
            this.phone_score = phone_score == null ? "" : phone_score;
        }

        public void setRescouce_url(String rescouce_url) {
            this.rescouce_url = rescouce_url == null ? "" : rescouce_url;
        }

        public void setRescouce_url_mix(String rescouce_url_mix) {
            this.rescouce_url_mix = rescouce_url_mix == null ? "" : rescouce_url_mix;
        }

        public void setTone_score(String tone_score) {
            this.tone_score = tone_score == null ? "" : tone_score;
        }
    }
}
