/*
 * Models a response envelope whose DataDTO describes one card record: number and password, id and
 * user_id, ctime and utime, and is_use and vip_type. The last two are held as strings rather than
 * booleans or enums. Every member is a plain getter or setter with no defaults or checks, so any
 * field may be null.
 */
package rjw.net.cnpoetry.bean;

public class CardNumActiveBean {

    private DataDTO data;
    private Integer code;
    private String msg;
    private String time;

    public DataDTO getData() {
        return data;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setData(DataDTO data) {
        this.data = data;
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

    /**
     * Static nested, so it can be created and filled without a CardNumActiveBean.
     */
    public static class DataDTO {

        /**
         * ctime and utime are plain strings; nothing here parses or orders them.
         */
        private String ctime;
        /**
         * id and user_id are boxed Integer, so they are null when absent, and unboxing them then
         * throws NullPointerException.
         */
        private Integer id;
        private String is_use;
        private String number;
        /**
         * Held as an ordinary String and returned by getPassword exactly as stored.
         */
        private String password;
        private Integer user_id;
        private String utime;
        private String vip_type;

        public String getCtime() {
            return ctime;
        }

        public Integer getId() {
            return id;
        }

        public String getIs_use() {
            return is_use;
        }

        public String getNumber() {
            return number;
        }

        public String getPassword() {
            return password;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public String getUtime() {
            return utime;
        }

        public String getVip_type() {
            return vip_type;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }
    }
}
