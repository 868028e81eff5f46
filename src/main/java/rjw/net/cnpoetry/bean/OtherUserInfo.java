/*
 * Holds another user's profile inside a status code, message and time: identity, avatar, gender,
 * state, score and score level, school, fan and focus counts, and times both as ints and as text.
 * All fields are public and each has a getter and setter; the String accessors turn null into an
 * empty string, while the int ones pass values through.
 */
package rjw.net.cnpoetry.bean;

public class OtherUserInfo {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int id;
        public String username;
        public String avatar;
        public int gender;
        public int state;
        /**
         * The three times are plain int values whose unit is whatever the response sends; an int
         * caps them at 2147483647.
         */
        public int jointime;
        /**
         * score is an int while score_level is a separate string, so the level is taken as sent
         * rather than computed from the score here.
         */
        public int score;
        public int logintime;
        public int prevtime;
        public String school;
        public int fans_total;
        public int focus_total;
        public String score_level;
        /**
         * Its accessors repeat the field name exactly, and a parser that matches fields by name
         * fills it only from a key of that same spelling.
         */
        public int foucs_type;
        /**
         * Text forms of logintime, prevtime and jointime, kept next to the ints; nothing here
         * derives one from the other.
         */
        public String logintime_text;
        public String prevtime_text;
        public String jointime_text;

        /**
         * String getters return an empty string for null, so a view can show them directly, but
         * direct reads of the public field bypass this.
         */
        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public int getFans_total() {
            return fans_total;
        }

        public int getFocus_total() {
            return focus_total;
        }

        public int getFoucs_type() {
            return foucs_type;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public int getJointime() {
            return jointime;
        }

        public String getJointime_text() {
            return jointime_text == null ? "" : jointime_text;
        }

        public int getLogintime() {
            return logintime;
        }

        public String getLogintime_text() {
            return logintime_text == null ? "" : logintime_text;
        }

        public int getPrevtime() {
            return prevtime;
        }

        public String getPrevtime_text() {
            return prevtime_text == null ? "" : prevtime_text;
        }

        public String getSchool() {
            return school == null ? "" : school;
        }

        public int getScore() {
            return score;
        }

        public String getScore_level() {
            return score_level == null ? "" : score_level;
        }

        public int getState() {
            return state;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        /**
         * String setters store an empty string for null, so after a set the field is never null.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar == null ? "" : avatar;
        }

        public void setFans_total(int fans_total) {
            this.fans_total = fans_total;
        }

        public void setFocus_total(int focus_total) {
            this.focus_total = focus_total;
        }

        public void setFoucs_type(int foucs_type) {
            this.foucs_type = foucs_type;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJointime(int jointime) {
            this.jointime = jointime;
        }

        public void setJointime_text(String jointime_text) {
            this.jointime_text = jointime_text == null ? "" : jointime_text;
        }

        public void setLogintime(int logintime) {
            this.logintime = logintime;
        }

        public void setLogintime_text(String logintime_text) {
            this.logintime_text = logintime_text == null ? "" : logintime_text;
        }

        public void setPrevtime(int prevtime) {
            this.prevtime = prevtime;
        }

        public void setPrevtime_text(String prevtime_text) {
            this.prevtime_text = prevtime_text == null ? "" : prevtime_text;
        }

        public void setSchool(String school) {
            this.school = school == null ? "" : school;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScore_level(String score_level) {
            this.score_level = score_level == null ? "" : score_level;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUsername(String username) {
            this.username = username == null ? "" : username;
        }
    }
}
