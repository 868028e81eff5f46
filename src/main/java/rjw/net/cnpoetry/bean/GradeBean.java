/*
 * Book list reply whose data is a plain array rather than an object. Each entry gives a book id,
 * the grade id it is filed under and the book's display name.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

/**
 * Book list (api/Course/getBookList): books of one grade are next to each other.
 */
public class GradeBean {

    private int code;
    private String msg;
    private String time;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int grade_id;
        private String book_name;

        public int getId() {
            return id;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public String getBook_name() {
            return book_name;
        }
    }
}
