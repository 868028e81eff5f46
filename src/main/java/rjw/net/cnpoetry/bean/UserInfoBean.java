/*
 * Holds a msg, time, int code and one DataDTO user record, and ties each field to a JSON key with
 * Gson's @SerializedName, so Gson fills each field from the quoted key even where the Java name
 * differs, as with group_id into groupId. DataDTO nests a VerificationDTO with two ints. All three
 * classes implement Serializable, so a parsed instance can also go through Java serialization as a
 * whole. Primitive int fields read 0 when their key is absent, while String, Integer and Object
 * fields stay null.
 */
package rjw.net.cnpoetry.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    @SerializedName("msg")
    private String msg;
    @SerializedName("time")
    private String time;
    /**
     * int rather than Integer, unlike UserBean's code, so getCode() never returns null and never
     * throws on unboxing; an absent key reads as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the JSON lacks "data" or gives it as null; getData() then returns null, and
     * callers must check it before reading any user field.
     */
    @SerializedName("data")
    private DataDTO data;

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so it is built on its own without an outer instance; it must stay Serializable,
     * because serializing UserInfoBean writes this object through data, and a non-serializable
     * member would raise NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("id")
        private int id;
        /**
         * The JSON key group_id maps to groupId; renaming the Java field leaves parsing unchanged,
         * but changing the annotation string changes which key is read.
         */
        @SerializedName("group_id")
        private int groupId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("username")
        private String username;
        @SerializedName("name")
        private String name;
        /**
         * Object-typed fields such as this one, the vip times, email and icCrad take whatever Gson
         * builds for the JSON value, such as a Double for a number or a String for text, and they
         * must hold Serializable values for Java serialization to succeed.
         */
        @SerializedName("age")
        private Object age;
        @SerializedName("level")
        private int level;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("bio")
        private String bio;
        @SerializedName("money")
        private String money;
        @SerializedName("score")
        private int score;
        @SerializedName("successions")
        private int successions;
        @SerializedName("maxsuccessions")
        private int maxsuccessions;
        /**
         * Gson treats a JSON number beyond int range, or one with a fraction such as 1.5, as an
         * error for int fields like this one, and throws JsonSyntaxException for the whole parse.
         */
        @SerializedName("prevtime")
        private int prevtime;
        @SerializedName("logintime")
        private int logintime;
        @SerializedName("loginip")
        private String loginip;
        @SerializedName("loginfailure")
        private int loginfailure;
        @SerializedName("joinip")
        private String joinip;
        @SerializedName("jointime")
        private int jointime;
        @SerializedName("createtime")
        private int createtime;
        @SerializedName("updatetime")
        private int updatetime;
        @SerializedName("status")
        private String status;
        /**
         * Boxed, unlike most numbers here, so a missing or null is_vip stays null and can be told
         * apart from 0; check getIsVip() for null before unboxing it.
         */
        @SerializedName("is_vip")
        private Integer isVip;
        @SerializedName("vip_starttime")
        private Object vipStarttime;
        @SerializedName("vip_endtime")
        private Object vipEndtime;
        /**
         * The three codes are Strings here but Object in UserBean.DataBean for the same keys.
         */
        @SerializedName("province_code")
        private String provinceCode;
        @SerializedName("city_code")
        private String cityCode;
        @SerializedName("district_code")
        private String districtCode;
        @SerializedName("email")
        private Object email;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("gender")
        private int gender;
        @SerializedName("login_number")
        private int loginNumber;
        @SerializedName("ic_crad")
        private Object icCrad;
        @SerializedName("url")
        private String url;
        /**
         * Only school has a null guard, in both its getter and setter; the other String getters
         * may return null.
         */
        @SerializedName("school")
        private String school;
        @SerializedName("token")
        private String token;
        @SerializedName("salt")
        private String salt;
        @SerializedName("password")
        private String password;
        /**
         * The same counts appear in UserFolFansBean.DataDTO under the keys focus_total and
         * fans_total; both are int here and default to 0.
         */
        @SerializedName("focus_total")
        private int focusTotal;
        @SerializedName("fans_total")
        private int fansTotal;
        /**
         * Null when the JSON has no verification object, so check it before calling its getters.
         */
        @SerializedName("verification")
        private VerificationDTO verification;
        @SerializedName("grade_id")
        private int gradeId;
        @SerializedName("semester_type")
        private String semesterType;
        @SerializedName("city_name")
        private String cityName;
        @SerializedName("district_name")
        private String districtName;
        @SerializedName("province_name")
        private String provinceName;
        @SerializedName("user_type")
        private int userType;

        /**
         * Getters other than getSchool return the fields as stored, including the shared
         * VerificationDTO reference.
         */
        public int getId() {
            return id;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public Object getAge() {
            return age;
        }

        public int getLevel() {
            return level;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBio() {
            return bio;
        }

        public String getMoney() {
            return money;
        }

        public int getScore() {
            return score;
        }

        public int getSuccessions() {
            return successions;
        }

        public int getMaxsuccessions() {
            return maxsuccessions;
        }

        public int getPrevtime() {
            return prevtime;
        }

        public int getLogintime() {
            return logintime;
        }

        public String getLoginip() {
            return loginip;
        }

        public int getLoginfailure() {
            return loginfailure;
        }

        public String getJoinip() {
            return joinip;
        }

        public int getJointime() {
            return jointime;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public String getStatus() {
            return status;
        }

        public Integer getIsVip() {
            return isVip;
        }

        public Object getVipStarttime() {
            return vipStarttime;
        }

        public Object getVipEndtime() {
            return vipEndtime;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public Object getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getLoginNumber() {
            return loginNumber;
        }

        public Object getIcCrad() {
            return icCrad;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns "" for null, so callers can use the result directly; the guard matters because
         * Gson sets fields by reflection, bypassing setSchool, and leaves school null when the key
         * is missing or null.
         */
        public String getSchool() {
            return school == null ? "" : school;
        }

        public String getToken() {
            return token;
        }

        public String getSalt() {
            return salt;
        }

        public String getPassword() {
            return password;
        }

        public int getFocusTotal() {
            return focusTotal;
        }

        public int getFansTotal() {
            return fansTotal;
        }

        public VerificationDTO getVerification() {
            return verification;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getSemesterType() {
            return semesterType;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Setters store values unchecked, so setGender(7) or setLevel(-1) are kept as given; only
         * setSchool alters its input.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSuccessions(int successions) {
            this.successions = successions;
        }

        public void setMaxsuccessions(int maxsuccessions) {
            this.maxsuccessions = maxsuccessions;
        }

        public void setPrevtime(int prevtime) {
            this.prevtime = prevtime;
        }

        public void setLogintime(int logintime) {
            this.logintime = logintime;
        }

        public void setLoginip(String loginip) {
            this.loginip = loginip;
        }

        public void setLoginfailure(int loginfailure) {
            this.loginfailure = loginfailure;
        }

        public void setJoinip(String joinip) {
            this.joinip = joinip;
        }

        public void setJointime(int jointime) {
            this.jointime = jointime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIsVip(Integer isVip) {
            this.isVip = isVip;
        }

        public void setVipStarttime(Object vipStarttime) {
            this.vipStarttime = vipStarttime;
        }

        public void setVipEndtime(Object vipEndtime) {
            this.vipEndtime = vipEndtime;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setLoginNumber(int loginNumber) {
            this.loginNumber = loginNumber;
        }

        public void setIcCrad(Object icCrad) {
            this.icCrad = icCrad;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Stores "" in place of null, so after any setSchool call the field is never null; for
         * example, setSchool(null) followed by getSchool() gives "".
         */
        public void setSchool(String school) {
            this.school = school == null ? "" : school;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setFocusTotal(int focusTotal) {
            this.focusTotal = focusTotal;
        }

        public void setFansTotal(int fansTotal) {
            this.fansTotal = fansTotal;
        }

        public void setVerification(VerificationDTO verification) {
            this.verification = verification;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setSemesterType(String semesterType) {
            this.semesterType = semesterType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Both flags are int, so absent keys read 0; nothing here limits them to particular
         * values.
         */
        public static class VerificationDTO implements Serializable {
            @SerializedName("mobile")
            private int mobile;
            @SerializedName("email")
            private int email;

            public int getMobile() {
                return mobile;
            }

            public int getEmail() {
                return email;
            }

            public void setMobile(int mobile) {
                this.mobile = mobile;
            }

            public void setEmail(int email) {
                this.email = email;
            }
        }
    }
}
