/*
 * Holds an envelope of public code, msg and time fields and a DataDTO whose String accessors turn
 * null into the empty string, in the same way as ReadAloudInfo. Here id, r_id and music_id are
 * Strings, while ReadAloudInfo.DataDTO keeps r_id and music_id as int, so moving values between
 * the two needs parsing. type and user_id are int and default to 0, and direct access to the
 * public fields skips the null handling.
 */
package rjw.net.cnpoetry.bean;

public class ReadDataSubmitBean {
    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    /**
     * Getters read "" for any String field that is null, even one assigned directly. Setters store
     * "" for null, so a cleared field can't be told apart from one set to "".
     */
    public static class DataDTO {
        public String id;
        public String r_id;
        public String resource_name;
        public String resource_content;
        public String duration;
        public String score;
        public String error_wordage;
        public String voice_url;
        /**
         * Primitive, so a type that was never set reads 0.
         */
        public int type;
        public int user_id;
        public String ctime;
        public String utime;
        public String music_id;

        public String getCtime() {
            return ctime==null?"":ctime;
        }

        public String getDuration() {
            return duration==null?"":duration;
        }

        public String getError_wordage() {
            return error_wordage==null?"":error_wordage;
        }

        /**
         * id is a String here, so parsing it as a number throws NumberFormatException on the ""
         * returned for null.
         */
        public String getId() {
            return id==null?"":id;
        }

        public String getMusic_id() {
            return music_id==null?"":music_id;
        }

        public String getR_id() {
            return r_id==null?"":r_id;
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

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUtime() {
            return utime==null?"":utime;
        }

        public String getVoice_url() {
            return voice_url==null?"":voice_url;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime==null?"":ctime;
        }

        public void setDuration(String duration) {
            this.duration = duration==null?"":duration;
        }

        public void setError_wordage(String error_wordage) {
            this.error_wordage = error_wordage==null?"":error_wordage;
        }

        public void setId(String id) {
            this.id = id==null?"":id;
        }

        public void setMusic_id(String music_id) {
            this.music_id = music_id==null?"":music_id;;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id==null?"":r_id;;
        }

        public void setResource_content(String resource_content) {
            this.resource_content = resource_content==null?"":resource_content;;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name==null?"":resource_name;;
        }

        public void setScore(String score) {
            this.score = score==null?"":score;;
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

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url==null?"":voice_url;;
        }
    }
}
