/*
 * Groups tasks under one year and month with an isOpen flag. The constructor keeps the caller's
 * list by reference, so later changes to that list show up through getListBeans().
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class TaskListBean {

    private int year;
    private int month;
    private boolean isOpen;
    private List<TaskBean> mListBeans;

    /**
     * Parameter order is year, month, list, isOpen, which differs from the field order.
     */
    public TaskListBean(int year, int month, List<TaskBean> listBeans, boolean isOpen) {
        this.year = year;
        this.month = month;
        mListBeans = listBeans;
        this.isOpen = isOpen;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<TaskBean> getListBeans() {
        return mListBeans;
    }

    public void setListBeans(List<TaskBean> listBeans) {
        mListBeans = listBeans;
    }
}
