/*
 * Request parameters for a paged list call: a token, page and size as strings, plus a hotsData
 * holding id strings and an is_hot int.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class PopularParams {
    public String token;
    public String page;
    public String size;
    public hotsData hot;

    public PopularParams() {
    }

    /**
     * Assigns fields directly, so nulls passed here bypass the setters' empty-string rule, though
     * the getters still return an empty string for them.
     */
    public PopularParams(String token, String page, String size, hotsData hot) {
        this.token = token;
        this.page = page;
        this.size = size;
        this.hot = hot;
    }

    public hotsData getHot() {
        return hot;
    }

    public String getPage() {
        return page == null ? "" : page;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setHot(hotsData hot) {
        this.hot = hot;
    }

    public void setPage(String page) {
        this.page = page == null ? "" : page;
    }

    public void setSize(String size) {
        this.size = size == null ? "" : size;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    /**
     * ids is stored and returned as the same list object, and is_hot stays 0 unless a constructor
     * or setter sets it.
     */
    public static class hotsData {
        public List<String> ids;
        public int is_hot;

        public List<String> getIds() {
            return ids;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIds(List<String> ids) {
            this.ids = ids;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public hotsData() {
        }

        public hotsData(List<String> ids, int is_hot) {
            this.ids = ids;
            this.is_hot = is_hot;
        }
    }
}
