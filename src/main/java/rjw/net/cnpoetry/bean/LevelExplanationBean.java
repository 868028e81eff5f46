/*
 * Models a list of levels, each with a name, a min_score to max_score range, a parent_id and a son
 * list of child levels. The tree is at most two levels deep, since SonDTO has the same score
 * fields but no son list and no accessors.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class LevelExplanationBean {
    public int code;
    public String msg;
    public String time;
    public DataDTO data;

    public static class DataDTO {
        public int total;
        public List<ListDTO> list;

        public static class ListDTO {
            public int id;
            public String name;
            public int min_score;
            public int max_score;
            public int parent_id;

            /**
             * getSon returns this list as is, so it may be null and callers must check before
             * iterating.
             */
            public List<SonDTO> son;

            public int getId() {
                return id;
            }

            public int getMax_score() {
                return max_score;
            }

            public int getMin_score() {
                return min_score;
            }

            public String getName() {
                // Only the name getter and setter turn null into an empty string; the public field
                // itself can still be read as null.
                return name == null ? "" : name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public List<SonDTO> getSon() {
                return son;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMax_score(int max_score) {
                this.max_score = max_score;
            }

            public void setMin_score(int min_score) {
                this.min_score = min_score;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setSon(List<SonDTO> son) {
                this.son = son;
            }

            public static class SonDTO {
                public int id;
                public String name;
                public int min_score;
                public int max_score;
                public int parent_id;
            }
        }
    }
}
