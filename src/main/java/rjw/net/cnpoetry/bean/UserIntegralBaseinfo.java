/*
 * Public-field holder of a code, msg, time and a data object whose list field is a single ListDTO,
 * not a collection, with int ids and scores and a name; ListDTO adds getters and setters that
 * mirror its public fields.
 */
package rjw.net.cnpoetry.bean;

public class UserIntegralBaseinfo {

    public DataDTO data;
    public String msg;
    public int code;
    public String time;

    public static class DataDTO {

        public ListDTO list;

        public static class ListDTO {

            public int id;
            public String name;
            public int type;
            /**
             * Nothing ties max_score, min_score and user_score together, so user_score 120 with
             * max_score 100 is stored as it is.
             */
            public int max_score;
            public int min_score;
            public int user_score;
            public int parent_id;

            public int getId() {
                return id;
            }

            public String getName() {
                // Returns "" for null; this guard is needed because the field is public and can be
                // set to null directly, skipping setName, so name = null still gives getName() "".
                return name == null ? "" : name;
            }

            public int getType() {
                return type;
            }

            public int getMax_score() {
                return max_score;
            }

            public int getMin_score() {
                return min_score;
            }

            public int getUser_score() {
                return user_score;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setMax_score(int max_score) {
                this.max_score = max_score;
            }

            public void setMin_score(int min_score) {
                this.min_score = min_score;
            }

            public void setUser_score(int user_score) {
                this.user_score = user_score;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }
        }
    }
}
