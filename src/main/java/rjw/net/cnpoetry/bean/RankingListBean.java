/*
 * Holds a ranking list response as a tree of plain Serializable objects. An outer envelope carries
 * a code, message and time; a DataDTO carries a total, a user_top value and a list of ListDTO
 * entries; and each entry holds a nested UserInfoDTO with avatar and nickname. Every accessor
 * reads or writes one field with no checks or defaults, so any field may be null until it is set.
 * The outer class and all three nested classes implement Serializable, so a whole instance can be
 * written by Java serialization as long as the List held in DataDTO is itself serializable.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 跟读榜单
 */
public class RankingListBean implements Serializable {
    /**
     * Boxed Integer, so it stays null when never set. A test such as getCode() == 1 unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer code;
    private DataDTO data;
    private String msg;
    private String time;

    public Integer getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getTime() {
        return this.time;
    }

    public void setCode(Integer code) {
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

    /**
     * Static nested and Serializable, so it is serialized along with the outer object. If
     * Serializable is removed here or from ListDTO or UserInfoDTO, serializing a RankingListBean
     * fails with NotSerializableException. No serialVersionUID is declared in this tree, so the
     * JVM derives one from each class's shape, and adding or removing a field makes earlier
     * serialized forms unreadable.
     */
    public static class DataDTO implements Serializable {
        /**
         * Null until setList is called, so code looping over getList() must handle null as well as
         * an empty list.
         */
        private List<ListDTO> list;
        private String resource_name;
        private String share_id;
        /**
         * Held apart from the list, so it need not equal list.size(). Both values are kept exactly
         * as set.
         */
        private Integer total;
        private Integer user_top;

        /**
         * resource_name and share_id exist both here and on DataDTO as separate fields, and
         * setting one never changes the other.
         */
        public static class ListDTO implements Serializable {
            private Integer collect_total;
            private String ctime;
            private Integer discuss_total;
            /**
             * heat, play_total and score are Strings while the other totals are Integer. Numeric
             * use of them needs parsing, which throws NumberFormatException on empty or
             * non-numeric text.
             */
            private String heat;
            private Integer like_total;
            /**
             * The only primitive in an entry, so it defaults to false rather than null, and its
             * getter is isPlayStatus instead of getPlayStatus. It is not transient, so a value set
             * with setPlayStatus is carried along when the entry is serialized.
             */
            private boolean playStatus;
            private String play_total;
            private String r_id;
            private String read_aloud_id;
            private String resource_name;
            private String score;
            private Integer share_discuss;
            private String share_id;
            private Integer user_collect;
            private Integer user_discuss;
            private String user_id;
            /**
             * Null until set, so reading getUser_info().getNickname() needs a null check on
             * user_info first.
             */
            private UserInfoDTO user_info;
            private Integer user_like;
            private String voice_url;

            public static class UserInfoDTO implements Serializable {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return this.avatar;
                }

                public String getNickname() {
                    return this.nickname;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            public Integer getCollect_total() {
                return this.collect_total;
            }

            public String getCtime() {
                return this.ctime;
            }

            public Integer getDiscuss_total() {
                return this.discuss_total;
            }

            public String getHeat() {
                return this.heat;
            }

            public Integer getLike_total() {
                return this.like_total;
            }

            public String getPlay_total() {
                return this.play_total;
            }

            public String getR_id() {
                return this.r_id;
            }

            public String getRead_aloud_id() {
                return this.read_aloud_id;
            }

            public String getResource_name() {
                return this.resource_name;
            }

            public String getScore() {
                return this.score;
            }

            public Integer getShare_discuss() {
                return this.share_discuss;
            }

            public String getShare_id() {
                return this.share_id;
            }

            public Integer getUser_collect() {
                return this.user_collect;
            }

            public Integer getUser_discuss() {
                return this.user_discuss;
            }

            public String getUser_id() {
                return this.user_id;
            }

            public UserInfoDTO getUser_info() {
                return this.user_info;
            }

            public Integer getUser_like() {
                return this.user_like;
            }

            public String getVoice_url() {
                return this.voice_url;
            }

            public boolean isPlayStatus() {
                return this.playStatus;
            }

            public void setCollect_total(Integer collect_total) {
                this.collect_total = collect_total;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setDiscuss_total(Integer discuss_total) {
                this.discuss_total = discuss_total;
            }

            public void setHeat(String heat) {
                this.heat = heat;
            }

            public void setLike_total(Integer like_total) {
                this.like_total = like_total;
            }

            public void setPlayStatus(boolean playStatus) {
                this.playStatus = playStatus;
            }

            public void setPlay_total(String play_total) {
                this.play_total = play_total;
            }

            public void setR_id(String r_id) {
                this.r_id = r_id;
            }

            public void setRead_aloud_id(String read_aloud_id) {
                this.read_aloud_id = read_aloud_id;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setShare_discuss(Integer share_discuss) {
                this.share_discuss = share_discuss;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public void setUser_collect(Integer user_collect) {
                this.user_collect = user_collect;
            }

            public void setUser_discuss(Integer user_discuss) {
                this.user_discuss = user_discuss;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_info(UserInfoDTO user_info) {
                this.user_info = user_info;
            }

            public void setUser_like(Integer user_like) {
                this.user_like = user_like;
            }

            public void setVoice_url(String voice_url) {
                this.voice_url = voice_url;
            }
        }

        /**
         * Returns the stored list reference itself, so changes made through the returned list
         * alter this DataDTO's contents.
         */
        public List<ListDTO> getList() {
            return this.list;
        }

        public String getResource_name() {
            return this.resource_name;
        }

        public String getShare_id() {
            return this.share_id;
        }

        public Integer getTotal() {
            return this.total;
        }

        public Integer getUser_top() {
            return this.user_top;
        }

        /**
         * Stores the given list without copying it, so later edits to that list show through
         * getList().
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setUser_top(Integer user_top) {
            this.user_top = user_top;
        }
    }
}
