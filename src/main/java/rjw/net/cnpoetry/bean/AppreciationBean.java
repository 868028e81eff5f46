/*
 * Models a response envelope with code, msg and time around a DataBean. The DataBean holds a
 * resource's id, name, content and background plus a list of InfoBean entries, each a content
 * string with an info_id. Everything is plain storage except resource_content, which is never
 * returned as null: the setter stores an empty string for null, and the getter maps a null field
 * to an empty string.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class AppreciationBean {

    /**
     * A boxed Integer, so an absent code stays null, and comparing it with an int unboxes it and
     * throws in that case.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {
        private String background;
        private Integer id;
        private List<InfoBean> info;
        private String resource_content;
        private String resource_name;

        public String getBackground() {
            return background;
        }

        public Integer getId() {
            return id;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * The setter's mapping is not enough on its own, because the field starts as null until
         * something is set.
         */
        public String getResource_content() {
            if (resource_content == null){
                return "";
            }else {
                return resource_content;
            }
        }

        /**
         * Unlike the content, the name is returned as stored and can be null.
         */
        public String getResource_name() {
            return resource_name;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setResource_content(String resource_content) {
            // For example, setResource_content(null) followed by getResource_content() yields an
            // empty string.
            if (resource_content == null){
                this.resource_content = "";
            }else {
                this.resource_content = resource_content;
            }
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public static class InfoBean {
            private String content;
            private Integer info_id;

            public String getContent() {
                return content;
            }

            public Integer getInfo_id() {
                return info_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setInfo_id(Integer info_id) {
                this.info_id = info_id;
            }
        }
    }
}
