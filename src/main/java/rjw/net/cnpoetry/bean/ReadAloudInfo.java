/*
 * Holds a read-aloud record envelope with public code, msg and time fields and a DataDTO of ids,
 * texts, media links and scores, plus a nested ScoringDetailsDTO. Each String getter and setter
 * here maps null to the empty string, so String values read through getters are never null. The
 * int fields default to 0, and the Object and ScoringDetailsDTO fields pass null through
 * unchanged. All fields are also public, so direct field access skips the normalization: a field
 * assigned null directly still reads "" through its getter but null through the field. None of
 * these classes implements Serializable.
 */
package rjw.net.cnpoetry.bean;

public class ReadAloudInfo {
    /**
     * Primitive int, so a value that was never assigned reads 0 and can't be told apart from an
     * explicit 0.
     */
    public int code;
    public String msg;
    public String time;
    /**
     * Has no getter or setter. It is read and written only as a public field and may be null.
     */
    public DataDTO data;

    /**
     * Keeps id, r_id and read_aloud_id as int while chapter_id and top_id are Strings. Comparing
     * these ids with the String ids of ReadDataSubmitBean.DataDTO therefore needs a conversion.
     */
    public static class DataDTO {
        public int id;
        public int teacher_id;
        public String resource_name;
        public String chapter_id;
        public String resource_content;
        public String voice_url;
        public String cover;
        public int music_id;
        public int type;
        public String video_url;
        public String top_id;
        public String score;
        public int view_num;
        /**
         * Typed as Object with no normalization, so its runtime type depends on whatever assigns
         * it. Callers must check it with instanceof before casting.
         */
        public Object score_content;
        public String status;
        public String ctime;
        public String utime;
        public int user_id;
        public int read_aloud_id;
        public int r_id;
        public String duration;
        public String norm_url;
        /**
         * May be null, and getScoring_details() returns it unchanged, so reading a score from it
         * needs a null check first.
         */
        public ScoringDetailsDTO scoring_details;
        public String error_wordage;
        public String del_status;
        public int special_id;

        /**
         * Returns "" for a null field. For example, after chapter_id = null the getter yields ""
         * while the field itself still holds null.
         */
        public String getChapter_id() {
            return chapter_id==null?"":chapter_id;
        }

        public String getCover() {
            return cover==null?"":cover;
        }

        public String getCtime() {
            return ctime==null?"":ctime;
        }

        public String getDel_status() {
            return del_status==null?"":del_status;
        }

        public String getDuration() {
            return duration==null?"":duration;
        }

        public String getError_wordage() {
            return error_wordage==null?"":error_wordage;
        }

        public int getId() {
            return id;
        }

        public int getMusic_id() {
            return music_id;
        }

        public String getNorm_url() {
            return norm_url==null?"":norm_url;
        }

        public int getR_id() {
            return r_id;
        }

        public int getRead_aloud_id() {
            return read_aloud_id;
        }

        public String getResource_content() {
            return resource_content==null?"":resource_content;
        }

        public String getResource_name() {
            return resource_name==null?"":resource_name;
        }

        public String getScore() {
            return score==null?"":score;
        }

        /**
         * Unlike the String getters, this returns the stored value as is, null included.
         */
        public Object getScore_content() {
            return score_content;
        }

        public ScoringDetailsDTO getScoring_details() {
            return scoring_details;
        }

        public int getSpecial_id() {
            return special_id;
        }

        public String getStatus() {
            return status==null?"":status;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public String getTop_id() {
            return top_id==null?"":top_id;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUtime() {
            return utime==null?"":utime;
        }

        public String getVideo_url() {
            return video_url==null?"":video_url;
        }

        public int getView_num() {
            return view_num;
        }

        public String getVoice_url() {
            return voice_url==null?"":voice_url;
        }

        /**
         * Stores "" in place of null, so both getChapter_id() and the public field read ""
         * afterwards.
         */
        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id==null?"":chapter_id;;
        }

        public void setCover(String cover) {
            this.cover = cover==null?"":cover;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime==null?"":ctime;
        }

        public void setDel_status(String del_status) {
            this.del_status = del_status==null?"":del_status;;
        }

        public void setDuration(String duration) {
            this.duration = duration==null?"":duration;
        }

        public void setError_wordage(String error_wordage) {
            this.error_wordage = error_wordage==null?"":error_wordage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMusic_id(int music_id) {
            this.music_id = music_id;
        }

        public void setNorm_url(String norm_url) {
            this.norm_url = norm_url==null?"":norm_url;
        }

        public void setR_id(int r_id) {
            this.r_id = r_id;
        }

        public void setRead_aloud_id(int read_aloud_id) {
            this.read_aloud_id = read_aloud_id;
        }

        public void setResource_content(String resource_content) {
            this.resource_content = resource_content==null?"":resource_content;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name==null?"":resource_name;
        }

        public void setScore(String score) {
            this.score = score==null?"":score;
        }

        public void setScore_content(Object score_content) {
            this.score_content = score_content;
        }

        public void setScoring_details(ScoringDetailsDTO scoring_details) {
            this.scoring_details = scoring_details;
        }

        public void setSpecial_id(int special_id) {
            this.special_id = special_id;
        }

        public void setStatus(String status) {
            this.status = status==null?"":status;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setTop_id(String top_id) {
            this.top_id = top_id==null?"":top_id;;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUtime(String utime) {
            this.utime = utime==null?"":utime;;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url==null?"":video_url;;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url==null?"":voice_url;;
        }

        /**
         * Each String getter and setter maps null to "", the same way as in the enclosing DataDTO.
         * The fields are public, and using them directly bypasses this mapping.
         */
        public static class ScoringDetailsDTO {
            public String fluency_score;
            public String integrity_score;
            public String phone_score;
            public String rescouce_url;
            public String rescouce_url_mix;
            public String tone_score;

            public String getFluency_score() {
                return fluency_score==null?"":fluency_score;
            }

            public String getIntegrity_score() {
                return integrity_score==null?"":integrity_score;
            }

            public String getPhone_score() {
                return phone_score==null?"":phone_score;
            }

            /**
             * rescouce_url and rescouce_url_mix come back as "" when unset, so test them with
             * isEmpty() rather than against null.
             */
            public String getRescouce_url() {
                return rescouce_url==null?"":rescouce_url;
            }

            public String getRescouce_url_mix() {
                return rescouce_url_mix==null?"":rescouce_url_mix;
            }

            public String getTone_score() {
                return tone_score==null?"":tone_score;
            }

            public void setFluency_score(String fluency_score) {
                this.fluency_score = fluency_score==null?"":fluency_score;;
            }

            public void setIntegrity_score(String integrity_score) {
                this.integrity_score = integrity_score==null?"":integrity_score;;
            }

            public void setPhone_score(String phone_score) {
                this.phone_score = phone_score==null?"":phone_score;;
            }

            public void setRescouce_url(String rescouce_url) {
                this.rescouce_url = rescouce_url==null?"":rescouce_url;;
            }

            public void setRescouce_url_mix(String rescouce_url_mix) {
                this.rescouce_url_mix = rescouce_url_mix==null?"":rescouce_url_mix;;
            }

            public void setTone_score(String tone_score) {
                this.tone_score = tone_score==null?"":tone_score;;
            }
        }
    }
}
