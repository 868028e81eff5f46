/*
 * Maps a topic payload with Gson: a code/msg/time wrapper whose data holds the topic's cover,
 * desc, id, name, two Object time fields and a list of resources. Each resource has ids, a name,
 * content, a cover, norm_url, video_url and a view count. Every field carries @SerializedName, so
 * the JSON key comes from the annotation and not from the Java name. Every class implements
 * Serializable, so a parsed object can be passed on with Java serialization.
 */
package rjw.net.cnpoetry.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicContextBean implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("time")
    private String time;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("cover")
        private String cover;
        /**
         * ctime and utime are Object, so Gson fills them with whatever the JSON holds: a String
         * for text, a Double for any number, and null for null or a missing key. Check with
         * instanceof before casting.
         */
        @SerializedName("ctime")
        private Object ctime;
        @SerializedName("desc")
        private String desc;
        /**
         * A missing "id" key leaves this int at 0, which cannot be told apart from a real id of 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * Null when the key is absent and empty when the JSON array is empty; check both before
         * iterating.
         */
        @SerializedName("resource")
        private List<ResourceDTO> resource;
        @SerializedName("utime")
        private Object utime;

        public String getCover() {
            return cover;
        }

        public Object getCtime() {
            return ctime;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ResourceDTO> getResource() {
            return resource;
        }

        public Object getUtime() {
            return utime;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCtime(Object ctime) {
            this.ctime = ctime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResource(List<ResourceDTO> resource) {
            this.resource = resource;
        }

        public void setUtime(Object utime) {
            this.utime = utime;
        }

        public static class ResourceDTO implements Serializable {

            /**
             * chapter_id and top_id are Strings, so they need parsing for arithmetic. id,
             * special_id and teacher_id are ints, so they read 0 when their keys are missing.
             */
            @SerializedName("chapter_id")
            private String chapterId;
            @SerializedName("cover")
            private String cover;
            @SerializedName("id")
            private int id;
            @SerializedName("norm_url")
            private String normUrl;
            @SerializedName("resource_content")
            private String resourceContent;
            @SerializedName("resource_name")
            private String resourceName;
            @SerializedName("special_id")
            private int specialId;
            @SerializedName("teacher_id")
            private int teacherId;
            @SerializedName("top_id")
            private String topId;
            @SerializedName("video_url")
            private String videoUrl;
            /**
             * view_num is an int. A missing key reads 0, and a value above Integer.MAX_VALUE makes
             * Gson fail the parse.
             */
            @SerializedName("view_num")
            private int viewNum;

            public String getChapterId() {
                return chapterId;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getNormUrl() {
                return normUrl;
            }

            public String getResourceContent() {
                return resourceContent;
            }

            public String getResourceName() {
                return resourceName;
            }

            public int getSpecialId() {
                return specialId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public String getTopId() {
                return topId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNormUrl(String normUrl) {
                this.normUrl = normUrl;
            }

            public void setResourceContent(String resourceContent) {
                this.resourceContent = resourceContent;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public void setSpecialId(int specialId) {
                this.specialId = specialId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public void setTopId(String topId) {
                this.topId = topId;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }
        }
    }
}
