/*
 * Reply of the banner request. The image URLs are reached through getData().getList(), and any
 * step of that chain is null when its key is absent from the reply.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/**
 * Home banners (api/Index/getBanner): each item is one image URL.
 */
public class BannerBean {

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

            private String banner;

            public String getBanner() {
                return banner;
            }
        }
    }
}
