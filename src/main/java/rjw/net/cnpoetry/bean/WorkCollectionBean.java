/*
 * Holds a response with an int code, message and time strings, and a data object with an int total
 * and a list of entries, each carrying ids, counts, flags and display strings. All three types
 * implement Serializable, so an instance can be written through Java serialization as a whole,
 * which needs every nested type to stay Serializable. Fields are public and also have accessors in
 * the entry type, where the String getters and setters turn null into the empty string. Each entry
 * also has a boolean flag with its own isChecked and setChecked pair.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adding a field whose type is not Serializable, and not transient, would make writing this object
 * fail with NotSerializableException.
 */
public class WorkCollectionBean implements Serializable {

    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        /**
         * Plain int, so it reads 0 when absent, and nothing here keeps it equal to the list size.
         */
        public int total;
        public List<ListDTO> list;

        public static class ListDTO implements Serializable {

            public int id;
            public int user_id;
            public int teacher_id;
            public int r_id;
            public String resource_name;
            /**
             * Flags such as is_like, is_discuss and is_collect are ints rather than booleans, so
             * tests compare them against numbers. When unset they read 0.
             */
            public int is_like;
            public int like_total;
            /**
             * Unlike the other counters this one is a String, so arithmetic on it needs parsing
             * and must allow for the empty string its accessors put in place of null.
             */
            public String play_total;
            public int share_id;
            public int collect_total;
            public String avatar;
            public String nickname;
            public int is_discuss;
            public int discuss_total;
            public int read_aloud_id;
            public String ctime;
            public int is_collect;

            /**
             * Defaults to false. It is not transient, so it is serialized along with the entry,
             * and a saved entry keeps its state.
             */
            public boolean isChecked;

            //setter getter


            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
            }

            public int getR_id() {
                return r_id;
            }

            public void setR_id(int r_id) {
                this.r_id = r_id;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLike_total() {
                return like_total;
            }

            public void setLike_total(int like_total) {
                this.like_total = like_total;
            }

            public int getShare_id() {
                return share_id;
            }

            public void setShare_id(int share_id) {
                this.share_id = share_id;
            }

            public int getCollect_total() {
                return collect_total;
            }

            public void setCollect_total(int collect_total) {
                this.collect_total = collect_total;
            }

            /**
             * Null becomes the empty string on both paths. A null assigned directly to the public
             * field stays null, and only the getter hides it.
             */
            public String getAvatar() {
                return avatar == null ? "": avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar == null ? "": avatar;
            }

            public int getIs_discuss() {
                return is_discuss;
            }

            public void setIs_discuss(int is_discuss) {
                this.is_discuss = is_discuss;
            }

            public int getDiscuss_total() {
                return discuss_total;
            }

            public void setDiscuss_total(int discuss_total) {
                this.discuss_total = discuss_total;
            }

            public int getRead_aloud_id() {
                return read_aloud_id;
            }

            public void setRead_aloud_id(int read_aloud_id) {
                this.read_aloud_id = read_aloud_id;
            }

            public String getCtime() {
                return ctime == null ? "": ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime == null ? "": ctime;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getResource_name() {
                return resource_name == null ? "": resource_name;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name == null ? "": resource_name;
            }

            public String getNickname() {
                return nickname == null ? "": nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname == null ? "": nickname;
            }

            public String getPlay_total() {
                return play_total == null ? "": play_total;
            }

            public void setPlay_total(String play_total) {
                this.play_total = play_total == null ? "": play_total;
            }
        }
    }
}
