/*
 * Models a code/msg/time wrapper whose data holds a total and a list of entries. Each entry
 * carries user fields, a score and a nested score-type record with a min_score and max_score pair.
 * Every field is public, so callers can read and write fields directly or go through the
 * accessors. Only the accessors of String fields turn null into "". Int fields read 0 when never
 * set, and the Object and nested-object fields pass null through unchanged.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class SubscribeBean {

    public int code;
    public DataDTO data;
    public String msg;
    public String time;

    /**
     * data stays null until it is assigned, so reading data.list needs a null check on data first.
     */
    public static class DataDTO {

        public List<ListDTO> list;
        /**
         * Nothing here ties total to list.size(). list stays null until it is assigned, so check
         * it before iterating.
         */
        public int total;

        public static class ListDTO {

            public String avatar;
            public String ctime;
            public int focus_user_id;
            public int gender;
            public int id;
            public int jointime;
            public String jointime_text;
            public int logintime;
            public String logintime_text;
            public String nickname;
            public int prevtime;
            public String prevtime_text;
            public int score;
            public ScoreTypeDTO score_type;
            public int state;
            public int user_id;

            /**
             * String getters return "" in place of null because the public fields can be assigned
             * null directly, bypassing the setters. For example, after entry.avatar = null,
             * getAvatar() still returns "" and can be shown or concatenated without a null check.
             */
            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public String getCtime() {
                return ctime == null ? "" : ctime;
            }

            public int getFocus_user_id() {
                return focus_user_id;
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

            public String getNickname() {
                return nickname == null ? "" : nickname;
            }

            public int getPrevtime() {
                return prevtime;
            }

            public String getPrevtime_text() {
                return prevtime_text == null ? "" : prevtime_text;
            }

            public int getScore() {
                return score;
            }

            /**
             * Unlike the String getters, this returns the field as is, so it is null when no score
             * type was set. Check it before calling getName() or reading the score bounds.
             */
            public ScoreTypeDTO getScore_type() {
                return score_type;
            }

            public int getState() {
                return state;
            }

            public int getUser_id() {
                return user_id;
            }

            /**
             * Setters turn null into "" on the way in, so a value stored through them is never
             * null. The getters repeat the check only for values written straight into the public
             * field.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar == null ? "" : avatar;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime == null ? "" : ctime;
            }

            public void setFocus_user_id(int focus_user_id) {
                this.focus_user_id = focus_user_id;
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

            public void setNickname(String nickname) {
                this.nickname = nickname == null ? "" : nickname;
            }

            public void setPrevtime(int prevtime) {
                this.prevtime = prevtime;
            }

            public void setPrevtime_text(String prevtime_text) {
                this.prevtime_text = prevtime_text == null ? "" : prevtime_text;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScore_type(ScoreTypeDTO score_type) {
                this.score_type = score_type;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * min_score and max_score are plain ints with no check that min_score <= max_score;
             * for example, both read 0 if they are never set.
             */
            public static class ScoreTypeDTO {

                /**
                 * ctime and utime are Object, so they hold whatever value is assigned (a String, a
                 * number or null) and must be type-checked before use.
                 */
                public Object ctime;
                public int id;
                public int max_score;
                public int min_score;
                public String name;
                public int parent_id;
                public int type;
                public Object utime;

                public Object getCtime() {
                    return ctime;
                }

                public int getId() {
                    return id;
                }

                public int getMax_score() {
                    return max_score;
                }

                public int getMin_score() {
                    return min_score;
                }

                /**
                 * name is the only ScoreTypeDTO member that turns null into "". The int members
                 * default to 0 and the Object members stay null.
                 */
                public String getName() {
                    return name == null ? "" : name;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public int getType() {
                    return type;
                }

                public Object getUtime() {
                    return utime;
                }

                public void setCtime(Object ctime) {
                    this.ctime = ctime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMax_score(int max_score) {
                    this.max_score = max_score;
                }

                public void setMin_score(int min_score) {
                    this.min_score = min_score;
                }

                public void setName(String name) {
                    this.name = name == null ? "" : name;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUtime(Object utime) {
                    this.utime = utime;
                }
            }
        }
    }
}
