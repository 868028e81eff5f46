/*
 * Holds a three-level nested structure of plain values. A top-level object with a status code,
 * message and time wraps a DataBean. The DataBean's list holds ListBean entries, and each ListBean
 * holds its own list of SonBean entries. The classes only store and return values: nothing here
 * builds, sorts or links the levels, so parent_id and r_id are plain numbers with no lookup behind
 * them. Only DataBean turns null strings into "", so callers reading ListBean or SonBean strings
 * must handle null themselves.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class CommentBean {

    /**
     * Boxed, so it stays null until setCode runs; comparing it to an int literal with == unboxes
     * it and throws NullPointerException when it is null.
     */
    private Integer code;
    private String msg;
    private String time;
    /**
     * Null until setData is called; getData returns this same DataBean object, not a copy, so
     * edits made through it change this object's content.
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
     * Middle level: its Integer fields read null when never set, while getDesc, getCtime, getUtime
     * and getUser_nickname never return null, because both the setters and the getters replace
     * null with "".
     */
    public static class DataBean {

        private Integer id;
        private Integer parent_id;
        private Integer share_id;
        private Integer user_id;
        private Integer discuss_total;
        private Integer user_discuss;
        private String desc;
        private String ctime;
        private String utime;
        private Integer u_id;
        private String user_nickname;
        private Integer status;
        /**
         * Stored and returned by reference: setList keeps the caller's list without copying and
         * getList hands back that same list, or null if never set, so later changes to the list
         * show up here.
         */
        private List<ListBean> list;

        public Integer getId() {
            return id;
        }

        public Integer getParent_id() {
            return parent_id;
        }


        public Integer getUser_id() {
            return user_id;
        }

        public Integer getDiscuss_total() {
            return discuss_total;
        }

        public Integer getUser_discuss() {
            return user_discuss;
        }

        public String getDesc() {
            // The read-side guard is still needed because the field is null on a fresh DataBean
            // until setDesc runs; for example, new DataBean().getDesc() returns "" rather than
            // null.
            return desc == null ? "" : desc;
        }

        public String getCtime() {
            return ctime == null ? "" : ctime;
        }

        public String getUtime() {
            return utime == null ? "" : utime;
        }

        public Integer getU_id() {
            return u_id;
        }

        public String getUser_nickname() {
            // A null passed to setUser_nickname is stored as "", and a nickname that was never set
            // is caught by this check, so either way the caller gets "".
            return user_nickname == null ? "" : user_nickname;
        }

        public Integer getStatus() {
            return status;
        }

        public List<ListBean> getList() {
            return list;
        }


        /**
         * Writing "" instead of null means the getter's check only matters for a field that was
         * never set.
         */
        public void setCtime(String ctime) {
            this.ctime = ctime == null ? "" : ctime;
        }

        public void setDesc(String desc) {
            this.desc = desc == null ? "" : desc;
        }

        public void setDiscuss_total(Integer discuss_total) {
            this.discuss_total = discuss_total;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setParent_id(Integer parent_id) {
            this.parent_id = parent_id;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setU_id(Integer u_id) {
            this.u_id = u_id;
        }

        public void setUser_discuss(Integer user_discuss) {
            this.user_discuss = user_discuss;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname == null ? "" : user_nickname;
        }

        public void setUtime(String utime) {
            this.utime = utime == null ? "" : utime;
        }

        /**
         * Third level: its getters return whatever is stored, null included, unlike DataBean.
         * like_num and is_like are primitives that read 0 when unset, whereas the matching SonBean
         * fields are Integer and read null.
         */
        public static class ListBean {

            private Integer id;
            private String desc;
            private Integer r_id;
            private Integer share_id;
            private String ctime;
            private String utime;
            private Integer u_id;
            private Integer status;
            private Integer user_id;
            private Integer parent_id;
            private String user_name;
            private String user_avatar;
            /**
             * Primitive int, so a missing value reads as 0; an explicit 0 and an unset count
             * cannot be told apart.
             */
            private int like_num;
            private int is_like;
            /**
             * Entries nested under this one, held and returned by reference with no copy; null
             * until setSon runs, so check for null before iterating.
             */
            private List<SonBean> son;

            public Integer getId() {
                return id;
            }

            public String getDesc() {
                return desc;
            }

            public Integer getR_id() {
                return r_id;
            }

            public Integer getShare_id() {
                return share_id;
            }

            public String getCtime() {
                return ctime;
            }

            public String getUtime() {
                return utime;
            }

            public Integer getU_id() {
                return u_id;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public Integer getParent_id() {
                return parent_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public int getLike_num() {
                return like_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public void setParent_id(Integer parent_id) {
                this.parent_id = parent_id;
            }

            public void setR_id(Integer r_id) {
                this.r_id = r_id;
            }

            public void setShare_id(Integer share_id) {
                this.share_id = share_id;
            }

            public void setSon(List<SonBean> son) {
                this.son = son;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setU_id(Integer u_id) {
                this.u_id = u_id;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            /**
             * Leaf level: it carries no further list, so the nesting ends here. It adds
             * parent_name, which ListBean lacks, and every numeric field is boxed, so getLike_num
             * and getIs_like return null when unset and unboxing them into an int throws.
             */
            public static class SonBean {

                private Integer id;
                private Integer u_id;
                private Integer user_id;
                private Integer share_id;
                private Integer parent_id;
                private String desc;
                private String ctime;
                private String utime;
                private Integer r_id;
                /**
                 * Integer here but int in ListBean, so passing this value to
                 * ListBean.setLike_num(int) unboxes it and throws NullPointerException if it was
                 * never set.
                 */
                private Integer like_num;
                private String user_name;
                private String user_avatar;
                private Integer status;
                private Integer is_like;
                private String parent_name;

                public Integer getId() {
                    return id;
                }

                public Integer getU_id() {
                    return u_id;
                }

                public Integer getUser_id() {
                    return user_id;
                }

                public Integer getShare_id() {
                    return share_id;
                }

                public Integer getParent_id() {
                    return parent_id;
                }

                public String getDesc() {
                    return desc;
                }

                public String getCtime() {
                    return ctime;
                }

                public String getUtime() {
                    return utime;
                }

                public Integer getR_id() {
                    return r_id;
                }

                public Integer getLike_num() {
                    return like_num;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public Integer getStatus() {
                    return status;
                }

                public Integer getIs_like() {
                    return is_like;
                }

                public String getParent_name() {
                    return parent_name;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setIs_like(Integer is_like) {
                    this.is_like = is_like;
                }

                public void setLike_num(Integer like_num) {
                    this.like_num = like_num;
                }

                public void setParent_id(Integer parent_id) {
                    this.parent_id = parent_id;
                }

                public void setParent_name(String parent_name) {
                    this.parent_name = parent_name;
                }

                public void setR_id(Integer r_id) {
                    this.r_id = r_id;
                }

                public void setShare_id(Integer share_id) {
                    this.share_id = share_id;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public void setU_id(Integer u_id) {
                    this.u_id = u_id;
                }

                public void setUser_avatar(String user_avatar) {
                    this.user_avatar = user_avatar;
                }

                public void setUser_id(Integer user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setUtime(String utime) {
                    this.utime = utime;
                }
            }
        }
    }
}
