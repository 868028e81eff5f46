/*
 * Topic tile reply whose data is a plain array. Each tile gives an id, a cover image and a name,
 * read through its getters.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/**
 * Topic tiles (api/Course/getTypeList).
 */
public class TopicImgBean {

    private int code;
    private String msg;
    private String time;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * The tile's id, which is 0 if the key is absent.
         */
        private int id;
        private String cover;
        private String name;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }
    }
}
