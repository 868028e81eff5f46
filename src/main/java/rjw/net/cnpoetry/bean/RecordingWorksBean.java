/*
 * Models a paged response of recorded works: a code, message and time wrap a DataDTO that holds a
 * total count, the list of entries and a hot block with a flag and string ids. Each ListDTO pairs
 * a recording's ids, counters and voice URL with a UserInfoDTO for its author. It also carries a
 * mutable playStatus flag that callers set to track playback. Most String getters turn null into
 * "", but heat and utime are returned raw, so those two can come back null.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/***************************
 *
 * 好声音内容实体
 *
 * ***************************/

public class RecordingWorksBean {

    /**
     * These are bare public fields with no accessors, so callers read code and data directly, and
     * data stays null if never assigned.
     */
    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {

        public int total;
        public List<ListDTO> list;
        public hotsData hot;

        /**
         * This is an inner, non-static class, so each instance is tied to an enclosing DataDTO;
         * code outside DataDTO must write dataDto.new hotsData() rather than new hotsData().
         */
        public class hotsData{
            /**
             * is_hot is an int defaulting to 0, and ids stays null until assigned, so check it
             * before iterating.
             */
            public int is_hot;
            public List<String> ids;
        }

        /**
         * Being static nested, entries can be created without a DataDTO instance, unlike hotsData.
         */
        public static class ListDTO {

            public int id;
            public int r_id;
            public int read_aloud_id;
            public String resource_name;
            public String type;
            public int user_id;
            public String voice_url;//录制的音频
            /**
             * The counters are ints defaulting to 0. user_like and user_collect sit beside the
             * totals but are written independently, so changing one does not adjust the other.
             */
            public int like_total;
            public int user_like;
            public int collect_total;
            public int user_collect;
            public int class_id;
            /**
             * heat is private and, unlike most text fields here, is not null-mapped in either its
             * getter or its setter.
             */
            private String heat;
            /**
             * disc_total and discuss_total are separate fields with separate accessors; neither is
             * derived from the other.
             */
            public int disc_total;
            private int discuss_total;
            public int play_total;
            /**
             * ctime is null-mapped on both read and write, while utime beside it is passed through
             * unchanged.
             */
            private String ctime;
            private String utime;
            private int user_discuss;

            public int getId() {
                return id;
            }

            public int getR_id() {
                return r_id;
            }

            public int getRead_aloud_id() {
                return read_aloud_id;
            }

            public String getResource_name() {
                return resource_name == null ? "" : resource_name;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getVoice_url() {
                return voice_url == null ? "" : voice_url;
            }

            public int getLike_total() {
                return like_total;
            }

            public int getUser_like() {
                return user_like;
            }

            public int getCollect_total() {
                return collect_total;
            }

            public int getUser_collect() {
                return user_collect;
            }

            public int getClass_id() {
                return class_id;
            }

            public String getHeat() {
                return heat;
            }

            public int getDisc_total() {
                return disc_total;
            }

            public int getDiscuss_total() {
                return discuss_total;
            }

            public int getPlay_total() {
                return play_total;
            }

            public String getCtime() {
                return ctime == null ? "" : ctime;
            }

            public String getUtime() {
                return utime;
            }

            public int getUser_discuss() {
                return user_discuss;
            }

            /**
             * Returns the author object as stored, possibly null; the text inside it is null-safe
             * through UserInfoDTO's getters.
             */
            public UserInfoDTO getUser_info() {
                return user_info;
            }

            public boolean isPlayStatus() {
                return playStatus;
            }


            public UserInfoDTO user_info;

            /**
             * As a plain boolean it defaults to false, so a freshly built entry reads as not
             * playing until setPlayStatus(true) is called.
             */
            public boolean playStatus;//是否正在播放音乐

            public void setId(int id) {
                this.id = id;
            }

            public void setR_id(int r_id) {
                this.r_id = r_id;
            }

            public void setRead_aloud_id(int read_aloud_id) {
                this.read_aloud_id = read_aloud_id;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name == null ? "" : resource_name;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setVoice_url(String voice_url) {
                this.voice_url = voice_url == null ? "" : voice_url;
            }

            public void setLike_total(int like_total) {
                this.like_total = like_total;
            }

            public void setUser_like(int user_like) {
                this.user_like = user_like;
            }

            public void setCollect_total(int collect_total) {
                this.collect_total = collect_total;
            }

            public void setUser_collect(int user_collect) {
                this.user_collect = user_collect;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setHeat(String heat) {
                this.heat = heat;
            }

            public void setDisc_total(int disc_total) {
                this.disc_total = disc_total;
            }

            public void setDiscuss_total(int discuss_total) {
                this.discuss_total = discuss_total;
            }

            public void setPlay_total(int play_total) {
                this.play_total = play_total;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime == null ? "" : ctime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public void setUser_discuss(int user_discuss) {
                this.user_discuss = user_discuss;
            }

            public void setUser_info(UserInfoDTO user_info) {
                this.user_info = user_info;
            }

            public void setPlayStatus(boolean playStatus) {
                this.playStatus = playStatus;
            }



            /**
             * Holds the author data for one entry. Its String getters and setters both map null to
             * "", and id defaults to 0.
             */
            public static class UserInfoDTO {

                public int id;
                public String nickname;
                public String avatar;
                public String student_name;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname == null ? "" : nickname;
                }

                public String getAvatar() {
                    return avatar == null ? "" : avatar;
                }

                public String getStudent_name() {
                    return student_name == null ? "" : student_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname == null ? "" : nickname;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar == null ? "" : avatar;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name == null ? "" : student_name;
                }


            }
        }
    }
}
