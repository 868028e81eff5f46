/*
 * Holds a resource search response: a code, message and time around a DataDTO whose total and list
 * of ListDTO entries describe the matched resources. The entry text fields are null-safe through
 * their accessors. The envelope fields and the list are bare and may be null.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/***************************
 *
 * 资源搜索Bean
 *
 * ***************************/
public class SearchBean {
    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {
        /**
         * list : [{"desc":"","id":22,"resource_name":"人生当自强","resource_content":"人生当自强\n脚踏实地走路","type":1,"teacher_id":0,"teacher_name":null,"frequency":10}]
         * total : 1
         */

        public int total;
        /**
         * The list is null until assigned, and total is a separate int that is not computed from
         * this list's size.
         */
        public List<ListDTO> list;

        public static class ListDTO {
            /**
             * desc :
             * id : 22
             * resource_name : 人生当自强
             * resource_content : 人生当自强
             脚踏实地走路
             * type : 1
             * teacher_id : 0
             * teacher_name : null
             * frequency : 10
             */

            public String desc;
            public int id;
            public String resource_name;
            /**
             * resource_content may span several lines, as the sample's embedded line break shows,
             * and is stored as is.
             */
            public String resource_content;
            /**
             * type, teacher_id and frequency are ints, so an absent value reads as 0 rather than
             * null.
             */
            public int type;
            public int teacher_id;
            /**
             * The sample shows teacher_name as null; getTeacher_name turns that into "", so the
             * name reads as empty text.
             */
            public String teacher_name;
            public int frequency;

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public int getId() {
                return id;
            }

            public String getResource_name() {
                return resource_name == null ? "" : resource_name;
            }

            public String getResource_content() {
                return resource_content == null ? "" : resource_content;
            }

            public int getType() {
                return type;
            }

            public int getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name == null ? "" : teacher_name;
            }

            public int getFrequency() {
                return frequency;
            }

            public void setDesc(String desc) {
                this.desc = desc == null ? "" : desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name == null ? "" : resource_name;
            }

            public void setResource_content(String resource_content) {
                this.resource_content = resource_content == null ? "" : resource_content;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name == null ? "" : teacher_name;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }
        }
    }


}
