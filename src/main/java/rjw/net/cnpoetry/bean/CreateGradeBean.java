package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Grades a class can be created for (index.php/api/Grade/getGradeList).
 */
public class CreateGradeBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<GradeDTO> grade;

        public List<GradeDTO> getGrade() {
            return grade;
        }

        /**
         * Serializable: a list of these is put into a Bundle.
         */
        public static class GradeDTO implements Serializable {

            public int grade_id;
            public String name;
            /**
             * Selection state of the lists; not in the JSON.
             */
            private boolean selected;

            public int getGrade_id() {
                return grade_id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
