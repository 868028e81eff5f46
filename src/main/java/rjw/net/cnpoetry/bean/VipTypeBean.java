/*
 * Holds an envelope of a code, msg and time, whose data carries an Integer total and a List of
 * ListDTO entries, each with an Integer id, a name, several_months and price as Strings, and a
 * local selected flag. Getters return the stored references, so changes made through getList() or
 * setSelected on an entry alter this instance.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class VipTypeBean {

    private Integer code;
    private String msg;
    private String time;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Kept apart from list; nothing here keeps it equal to list.size().
         */
        private Integer total;
        private List<ListDTO> list;

        public Integer getTotal() {
            return total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private Integer id;
            private String name;
            private String several_months;
            /**
             * A String, so it must be parsed before arithmetic or numeric comparison; "9.90" and
             * "9.9" are unequal as text.
             */
            private String price;
            /**
             * Starts false on each new entry and changes only through setSelected; nothing here
             * limits the selection to one entry.
             */
            private boolean selected;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSeveral_months() {
                return several_months;
            }

            public String getPrice() {
                return price;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSeveral_months(String several_months) {
                this.several_months = several_months;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
