/*
 * Carries one filter entry made of a book name, an optional grade id, a list of id and type pairs,
 * and a selected flag that the sample in the field comment does not include. The getters and
 * setters keep the name and the list readable without null checks, while grade_id stays a boxed
 * Integer that may be null.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterGradeBean implements Serializable {

    /**
     * book_name : string
     * grade_id : 0
     * ids : [{"id":0,"type":0}]
     */

    private String book_name;
    private Integer grade_id;
    private List<BookIDs> ids;
    private boolean selected;


    public String getBook_name() {
        return book_name == null ? "" : book_name;
    }


    public Integer getGrade_id() {
        return grade_id;
    }


    public List<BookIDs> getIds() {
        // Creates and stores an empty list on first read when none is set, including after
        // setIds(null), so items added to the returned list stay in this bean.
        if (ids == null) ids = new ArrayList<>();
        return ids;
    }


    public boolean isSelected() {
        return selected;
    }


    public void setBook_name(String book_name) {
        this.book_name = book_name == null ? "" : book_name;
    }


    public void setGrade_id(Integer grade_id) {
        this.grade_id = grade_id;
    }


    public void setIds(List<BookIDs> ids) {
        this.ids = ids;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class BookIDs implements Serializable {

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * id : 0
         * type : 0
         */

        private int id;
        private int type;

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BookIDs() {
        }

        public BookIDs(int id, int type) {
            this.id = id;
            this.type = type;
        }
    }
}
