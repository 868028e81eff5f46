/*
 * Region tree wrapped in a data list: each DataBean holds a son list of SonBean, and each SonBean
 * a son list of SonBean2, so the depth is fixed at three. Every level carries the same five
 * strings, code, full name, level, name and parent code, and all accessors pass values through
 * unchanged, so nulls reach callers.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class ProvinceInfoLocal2 {

    /**
     * getData returns this list as stored; it is null until set, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * area_code : 110100
         * area_fullname : string
         * area_level : string
         * area_name : string
         * area_parentcode : 110000
         * son : [{"area_code":"string","area_fullname":"string","area_level":"string","area_name":"string","area_parentcode":"110000","son":[{"area_code":"string","area_fullname":"string","area_level":"string","area_name":"string","area_parentcode":"110000"}]}]
         */

        private String area_code;
        /**
         * area_fullname and area_name are separate strings; nothing here derives one from the
         * other.
         */
        private String area_fullname;
        /**
         * area_level is a free string here; no allowed values are checked.
         */
        private String area_level;
        private String area_name;
        /**
         * The parent code is a plain string with no link to any object, so finding the parent
         * means searching the tree by code.
         */
        private String area_parentcode;
        /**
         * Null until set, like every son list in this file; iterate only after a null check.
         */
        private List<SonBean> son;

        /**
         * Kept as a String, so a code comes back exactly as stored, leading zeros included, and
         * must be compared with equals rather than ==.
         */
        public String getArea_code() {
            return area_code;
        }

        public String getArea_fullname() {
            return area_fullname;
        }

        public String getArea_level() {
            return area_level;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getArea_parentcode() {
            return area_parentcode;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setArea_fullname(String area_fullname) {
            this.area_fullname = area_fullname;
        }

        public void setArea_level(String area_level) {
            this.area_level = area_level;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setArea_parentcode(String area_parentcode) {
            this.area_parentcode = area_parentcode;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        /**
         * Second level, with the same five strings as DataBean and a son list of the third level;
         * it shares no type with DataBean, so code walking the tree needs separate handling per
         * level.
         */
        public static class SonBean {

            private String area_code;
            private String area_fullname;
            private String area_level;
            private String area_name;
            private String area_parentcode;
            /**
             * Typed as SonBean2 rather than SonBean, so this tree cannot nest deeper than three
             * levels.
             */
            private List<SonBean2> son;

            public String getArea_code() {
                return area_code;
            }

            public String getArea_fullname() {
                return area_fullname;
            }

            public String getArea_level() {
                return area_level;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getArea_parentcode() {
                return area_parentcode;
            }

            public List<SonBean2> getSon() {
                return son;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public void setArea_fullname(String area_fullname) {
                this.area_fullname = area_fullname;
            }

            public void setArea_level(String area_level) {
                this.area_level = area_level;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setArea_parentcode(String area_parentcode) {
                this.area_parentcode = area_parentcode;
            }

            public void setSon(List<SonBean2> son) {
                this.son = son;
            }

            /**
             * Third and last level: the same five strings, with no son list.
             */
            public static class SonBean2 {

                private String area_code;
                private String area_fullname;
                private String area_level;
                private String area_name;
                private String area_parentcode;

                /**
                 * Like every getter here, returns null when the value was never set, unlike the
                 * empty-string getters in ProvinceInfoLocal.
                 */
                public String getArea_code() {
                    return area_code;
                }

                public String getArea_fullname() {
                    return area_fullname;
                }

                public String getArea_level() {
                    return area_level;
                }

                public String getArea_name() {
                    return area_name;
                }

                public String getArea_parentcode() {
                    return area_parentcode;
                }

                /**
                 * Setters store the value unchanged, null included.
                 */
                public void setArea_code(String area_code) {
                    this.area_code = area_code;
                }

                public void setArea_fullname(String area_fullname) {
                    this.area_fullname = area_fullname;
                }

                public void setArea_level(String area_level) {
                    this.area_level = area_level;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public void setArea_parentcode(String area_parentcode) {
                    this.area_parentcode = area_parentcode;
                }
            }
        }
    }


}
