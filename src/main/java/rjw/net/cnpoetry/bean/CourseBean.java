/*
 * Holds a nested outline of plain values. A top-level object with a status code, message and time
 * wraps a DataBean; its chapter list holds ChapterBean entries, and each ChapterBean carries a
 * list of ResourceBean items. The only state beyond stored values is ResourceBean's checked flag,
 * which starts false and can be changed through setChecked or the public field. Lists are kept and
 * returned by reference, so changes made through a getter's result alter the bean itself.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class CourseBean{

    /**
     * Boxed, so null until set; unboxing a null code into an int throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private DataBean data;
    private String time;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        private Integer id;
        private Integer grade_id;
        private String book_name;
        /**
         * chapter_id is a String while id and grade_id are Integer, so matching a chapter_id
         * against a numeric id needs an explicit conversion.
         */
        private String chapter_id;
        private String chapter_name;
        /**
         * Null until setChapter runs; getChapter returns this same list rather than a copy.
         */
        private List<ChapterBean> chapter;

        public Integer getId() {
            return id;
        }

        public Integer getGrade_id() {
            return grade_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setChapter(List<ChapterBean> chapter) {
            this.chapter = chapter;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public void setGrade_id(Integer grade_id) {
            this.grade_id = grade_id;
        }

        public static class ChapterBean {

            private Integer id;
            private String chapter_name;
            private String chapter_id;
            /**
             * Same ownership as the chapter list: stored without copying, returned as is, and null
             * until setResource is called.
             */
            private List<ResourceBean> resource;

            public Integer getId() {
                return id;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public String getChapter_id() {
                return chapter_id;
            }

            public List<ResourceBean> getResource() {
                return resource;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setResource(List<ResourceBean> resource) {
                this.resource = resource;
            }

            /**
             * Leaf item: an id and a name plus a mutable selection flag.
             */
            public static class ResourceBean {

                private Integer id;
                private String resource_name;
                /**
                 * Public, so code may assign it directly or go through setChecked; both paths
                 * write this one field, and a new instance starts at false.
                 */
                public boolean isChecked;

                public Integer getId() {
                    return id;
                }

                public String getResource_name() {
                    return resource_name;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setResource_name(String resource_name) {
                    this.resource_name = resource_name;
                }
            }
        }
    }
}
