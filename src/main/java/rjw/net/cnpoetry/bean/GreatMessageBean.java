/*
 * Gson model for a response holding a status code, a message, a time string and a list of message
 * entries. The @SerializedName values tie each field to its JSON key, so Java fields can be
 * renamed freely, but changing an annotation value changes which key fills the field. Every
 * accessor returns or stores its value unchanged, with no null substitution.
 */
package rjw.net.cnpoetry.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GreatMessageBean implements Serializable {

    /**
     * code : 1
     * msg : ok
     * time : string
     * data : [{"resource_name":"string","source_user_id":0,"desc":"string","topic_id":0,"relevance_id":0,"ctime":"string","utime":"string","id":0,"source_user_name":"string","source_user_avatar":"string","state":"string","user_id":0,"msg_type":"string","type":"string"}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("time")
    private String time;
    /**
     * Gson leaves this null when the response has no data key, and getData returns it as is, so
     * callers must check for null before iterating.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    /**
     * Returns 0 when the response had no code key, since the int field keeps its default, so a
     * missing code and a sent 0 look the same.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One message entry; its int fields stay 0 and its String fields stay null when the matching
     * key is missing or null in the JSON.
     */
    public static class DataDTO implements Serializable {
        /**
         * resource_name : string
         * source_user_id : 0
         * desc : string
         * topic_id : 0
         * relevance_id : 0
         * ctime : string
         * utime : string
         * id : 0
         * teacher_id : 0
         * source_user_name : string
         * source_user_avatar : string
         * state : string
         * user_id : 0
         * msg_type : string
         * type : string
         */

        @SerializedName("resource_name")
        private String resourceName;
        @SerializedName("source_user_id")
        private int sourceUserId;
        /**
         * Typed as Object, so Gson fills it by JSON type: a string becomes String, a number
         * Double, an object LinkedTreeMap, an array a List, and null stays null; getDesc hands
         * back that object, and callers must check its type before casting.
         */
        @SerializedName("desc")
        private Object desc;
        @SerializedName("topic_id")
        private int topicId;
        @SerializedName("relevance_id")
        private int relevanceId;
        /**
         * Both times are kept as the raw strings from the response, with no parsing or format
         * check here.
         */
        @SerializedName("ctime")
        private String ctime;
        @SerializedName("utime")
        private String utime;
        @SerializedName("id")
        private int id;
        /**
         * Unlike its neighbours, this field keeps the JSON key as its Java name, so its accessors
         * are getTeacher_id and setTeacher_id.
         */
        @SerializedName("teacher_id")
        private int teacher_id;
        @SerializedName("source_user_name")
        private String sourceUserName;
        @SerializedName("source_user_avatar")
        private String sourceUserAvatar;
        @SerializedName("state")
        private String state;
        @SerializedName("user_id")
        private int userId;
        /**
         * The message kind and type arrive as strings, so tests on them must be string
         * comparisons; no set of allowed values is checked here.
         */
        @SerializedName("msg_type")
        private String msgType;
        @SerializedName("type")
        private String type;

        public String getResourceName() {
            return resourceName;
        }

        public int getSourceUserId() {
            return sourceUserId;
        }

        public Object getDesc() {
            return desc;
        }

        public int getTopicId() {
            return topicId;
        }

        public int getRelevanceId() {
            return relevanceId;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public int getId() {
            return id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public String getSourceUserName() {
            return sourceUserName;
        }

        public String getSourceUserAvatar() {
            return sourceUserAvatar;
        }

        public String getState() {
            return state;
        }

        public int getUserId() {
            return userId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getType() {
            return type;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setSourceUserId(int sourceUserId) {
            this.sourceUserId = sourceUserId;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setRelevanceId(int relevanceId) {
            this.relevanceId = relevanceId;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setSourceUserName(String sourceUserName) {
            this.sourceUserName = sourceUserName;
        }

        public void setSourceUserAvatar(String sourceUserAvatar) {
            this.sourceUserAvatar = sourceUserAvatar;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
