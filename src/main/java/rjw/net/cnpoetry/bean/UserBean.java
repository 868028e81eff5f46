/*
 * Holds an envelope of an Integer code, a msg string, a time string and one nested DataBean,
 * through plain getters and setters with no checks, so every field may be null until it is set.
 * DataBean carries the user record and, in turn, one VerificationBean with two Integer values.
 * Nothing is copied or validated on set: a getter returns exactly the reference last stored.
 * Several keys also appear in UserInfoBean.DataDTO with other Java types, such as is_vip, which is
 * a String here and an Integer there, so values moving between the two classes need conversion.
 */
package rjw.net.cnpoetry.bean;

public class UserBean {

    /**
     * Boxed, so it starts null; unboxing it, as in int c = getCode(), throws NullPointerException
     * when nothing was set.
     */
    private Integer code;
    private String msg;
    private String time;
    /**
     * Only the payload object; code and msg sit beside it rather than inside it, so a set code
     * with a null data is a state callers can meet.
     */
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

    /**
     * Static, so it can be built on its own without a UserBean; all of its fields are reference
     * types and default to null.
     */
    public static class DataBean {

        private Integer id;
        private Integer group_id;
        private String nickname;
        private String username;
        private String password;
        private String salt;
        /**
         * This field and the others typed Object (name, age, birthday, the two vip times, the
         * three codes and email) accept any value, so callers must check the runtime type before
         * casting; a wrong cast fails with ClassCastException.
         */
        private Object ic_crad;
        private Object name;
        private Object age;
        private Integer level;
        private Object birthday;
        private String bio;
        /**
         * Kept as a String rather than a number, so any arithmetic needs parsing first, and an
         * unset value is null rather than zero.
         */
        private String money;
        private Integer score;
        private Integer successions;
        private Integer maxsuccessions;
        /**
         * These time-like values are Integer, so each must fit within 2,147,483,647; a larger
         * number cannot be stored in them.
         */
        private Integer prevtime;
        private Integer logintime;
        private String loginip;
        private Integer loginfailure;
        private String joinip;
        private Integer jointime;
        private Integer createtime;
        private Integer updatetime;
        private String token;
        private String status;
        /**
         * Held as a String here, while UserInfoBean.DataDTO holds the same key as an Integer;
         * comparing it with a number needs parsing first, so that "1" becomes 1.
         */
        private String is_vip;
        private Object vip_starttime;
        private Object vip_endtime;
        private Object province_code;
        private Object city_code;
        private Object district_code;
        private Object email;
        private String mobile;
        private String url;
        private String avatar;
        private Integer gender;
        private Integer login_number;
        /**
         * A single nested object, not a list; it stays null until setVerification is called.
         */
        private VerificationBean verification;

        /**
         * Every getter below returns the stored reference unchanged, so a caller that changes a
         * returned VerificationBean also changes this record.
         */
        public Integer getId() {
            return id;
        }

        public Integer getGroup_id() {
            return group_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getSalt() {
            return salt;
        }

        public Object getIc_crad() {
            return ic_crad;
        }

        public Object getName() {
            return name;
        }

        public Object getAge() {
            return age;
        }

        public Integer getLevel() {
            return level;
        }

        public Object getBirthday() {
            return birthday;
        }

        public String getBio() {
            return bio;
        }

        public String getMoney() {
            return money;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getSuccessions() {
            return successions;
        }

        public Integer getMaxsuccessions() {
            return maxsuccessions;
        }

        public Integer getPrevtime() {
            return prevtime;
        }

        public Integer getLogintime() {
            return logintime;
        }

        public String getLoginip() {
            return loginip;
        }

        public Integer getLoginfailure() {
            return loginfailure;
        }

        public String getJoinip() {
            return joinip;
        }

        public Integer getJointime() {
            return jointime;
        }

        public Integer getCreatetime() {
            return createtime;
        }

        public Integer getUpdatetime() {
            return updatetime;
        }

        public String getToken() {
            return token;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public Object getVip_starttime() {
            return vip_starttime;
        }

        public Object getVip_endtime() {
            return vip_endtime;
        }

        public Object getProvince_code() {
            return province_code;
        }

        public Object getCity_code() {
            return city_code;
        }

        public Object getDistrict_code() {
            return district_code;
        }

        public Object getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUrl() {
            return url;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getGender() {
            return gender;
        }

        public Integer getLogin_number() {
            return login_number;
        }

        public VerificationBean getVerification() {
            return verification;
        }

        /**
         * Setters store the argument as it is, null included, with no range or format checks;
         * setLevel(-1) keeps -1.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setGroup_id(Integer group_id) {
            this.group_id = group_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setIc_crad(Object ic_crad) {
            this.ic_crad = ic_crad;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setSuccessions(Integer successions) {
            this.successions = successions;
        }

        public void setMaxsuccessions(Integer maxsuccessions) {
            this.maxsuccessions = maxsuccessions;
        }

        public void setPrevtime(Integer prevtime) {
            this.prevtime = prevtime;
        }

        public void setLogintime(Integer logintime) {
            this.logintime = logintime;
        }

        public void setLoginip(String loginip) {
            this.loginip = loginip;
        }

        public void setLoginfailure(Integer loginfailure) {
            this.loginfailure = loginfailure;
        }

        public void setJoinip(String joinip) {
            this.joinip = joinip;
        }

        public void setJointime(Integer jointime) {
            this.jointime = jointime;
        }

        public void setCreatetime(Integer createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(Integer updatetime) {
            this.updatetime = updatetime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setVip_starttime(Object vip_starttime) {
            this.vip_starttime = vip_starttime;
        }

        public void setVip_endtime(Object vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public void setProvince_code(Object province_code) {
            this.province_code = province_code;
        }

        public void setCity_code(Object city_code) {
            this.city_code = city_code;
        }

        public void setDistrict_code(Object district_code) {
            this.district_code = district_code;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setLogin_number(Integer login_number) {
            this.login_number = login_number;
        }

        public void setVerification(VerificationBean verification) {
            this.verification = verification;
        }

        /**
         * Both values are Integer and null until set, whereas the UserInfoBean counterpart uses
         * int and so reads 0 when unset.
         */
        public static class VerificationBean {

            private Integer email;
            private Integer mobile;

            public Integer getEmail() {
                return email;
            }

            public Integer getMobile() {
                return mobile;
            }

            public void setEmail(Integer email) {
                this.email = email;
            }

            public void setMobile(Integer mobile) {
                this.mobile = mobile;
            }
        }
    }
}
