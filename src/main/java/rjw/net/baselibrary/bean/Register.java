package rjw.net.baselibrary.bean;

/**
 * Answer of login, SMS login, register and SMS send. The whole body is stored by UserUtils as the
 * login record, and data.userinfo.token is the token of every later request. Field names match the
 * reply keys.
 */
public class Register {

    /**
     * code : 1
     * msg : 登录成功
     * time : 1600000000
     */

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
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

    public static class DataBean {

        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            /**
             * user_id : 1
             * token : 0d5c8a4e-...
             */

            private int user_id;
            private String token;
            private String nickname;
            private String mobile;
            private String avatar;
            /**
             * 1 is female, 0 male.
             */
            private int gender;
            /**
             * Written only by the profile edit, which re-stores this record.
             */
            private int grade_id;

            public int getUser_id() {
                return user_id;
            }

            public String getToken() {
                return token;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGrade_id(int grade_id) {
                this.grade_id = grade_id;
            }
        }
    }
}
