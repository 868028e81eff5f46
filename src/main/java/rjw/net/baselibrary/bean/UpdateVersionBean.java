/*
 * Holds an update-check response: a message, an Integer state and a ResultDTO. The ResultDTO
 * describes one app build with its id, app_name, version, url, notes, updatetime, padtype,
 * systemno and compel_status. It uses only getters and setters, with no validation or conversion.
 * All numeric fields are boxed Integers, so a value that is never set reads as null rather than 0.
 * Callers should null-check before unboxing, otherwise a NullPointerException is thrown.
 */
package rjw.net.baselibrary.bean;

public class UpdateVersionBean {

    private String msg;
    private ResultDTO result;
    /**
     * This is null until it is set, unlike the int state in GetServerBean.
     */
    private Integer state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public static class ResultDTO {

        private Integer id;
        private String app_name;
        /**
         * The version, updatetime and compel_status are kept as raw strings. Any comparison or
         * parsing is left to the caller.
         */
        private String version;
        private String url;
        private String notes;
        private String updatetime;
        private String padtype;
        private Integer systemno;
        private String compel_status;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getPadtype() {
            return padtype;
        }

        public void setPadtype(String padtype) {
            this.padtype = padtype;
        }

        public Integer getSystemno() {
            return systemno;
        }

        public void setSystemno(Integer systemno) {
            this.systemno = systemno;
        }

        public String getCompel_status() {
            return compel_status;
        }

        public void setCompel_status(String compel_status) {
            this.compel_status = compel_status;
        }
    }
}
