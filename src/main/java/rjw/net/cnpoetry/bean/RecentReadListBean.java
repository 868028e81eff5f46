package rjw.net.cnpoetry.bean;

import java.util.List;

/**
 * Recent readings (index.php/api/Readaloud/readAloudList with status 0).
 */
public class RecentReadListBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            /**
             * A String, so that both a number and a numeric string in the JSON parse.
             */
            private String r_id;
            private String resource_name;

            public String getR_id() {
                return r_id;
            }

            public String getResource_name() {
                return resource_name;
            }
        }
    }
}
