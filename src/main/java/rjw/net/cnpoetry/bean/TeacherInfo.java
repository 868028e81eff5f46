/*
 * Teacher profile reply. getData() gives five text fields (name, avatar, achievement, info and
 * desc), each read only through its getter.
 */
package rjw.net.cnpoetry.bean;

/**
 * Teacher profile (index.php/api/Course/getTeacherInfo).
 */
public class TeacherInfo {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Each field stays null when its key is absent from the reply, so any view that shows this
     * text may be given null.
     */
    public static class DataDTO {

        private String name;
        private String avatar;
        private String achievement;
        private String info;
        private String desc;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAchievement() {
            return achievement;
        }

        public String getInfo() {
            return info;
        }

        public String getDesc() {
            return desc;
        }
    }
}
