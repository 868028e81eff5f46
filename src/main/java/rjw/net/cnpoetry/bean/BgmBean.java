/*
 * Models a response envelope of data, code, msg and time whose payload is a list of named groups.
 * Each ListBean has an id, a name and a list of MusicBean tracks with id, title, url, music_type,
 * duration and bgm_time. The data runs one way only, from BgmBean to DataBean to its groups to
 * each group's tracks. Every class is plain mutable storage with no defaults, checks or copies, so
 * any level may be null and lists stay shared with whoever set them.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class BgmBean {

    private DataBean data;
    private Integer code;
    private String msg;
    private String time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {
        /**
         * Returned as stored, so a caller iterating groups or their music lists checks each for
         * null first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, like MusicBean, so groups and tracks can be built without an enclosing
         * instance.
         */
        public static class ListBean {

            private Integer id;
            private String name;
            private List<MusicBean> music;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<MusicBean> getMusic() {
                return music;
            }

            public void setMusic(List<MusicBean> music) {
                this.music = music;
            }

            public static class MusicBean {

                /**
                 * Both times are boxed Long, so they may be null, and unboxing them then throws;
                 * nothing here fixes their unit.
                 */
                private Long bgm_time;
                private Long duration;
                private Integer id;
                /**
                 * A boxed Integer whose possible values are not listed in this class.
                 */
                private Integer music_type;
                private String title;
                private String url;

                public Long getBgm_time() {
                    return bgm_time;
                }

                public void setBgm_time(Long bgm_time) {
                    this.bgm_time = bgm_time;
                }

                public Long getDuration() {
                    return duration;
                }

                public void setDuration(Long duration) {
                    this.duration = duration;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public Integer getMusic_type() {
                    return music_type;
                }

                public void setMusic_type(Integer music_type) {
                    this.music_type = music_type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
