/*
 * Small mutable holder for a selectable item with an id, a title, a subtitle and a selected flag.
 */
package rjw.net.cnpoetry.bean;

/***************************
 *
 *发布成功的bean
 *
 * ***************************/

public class ReleaseAudioBean {
    public int id ;
    public String title;
    public String subTitle;
    public boolean isSeclected;

    /**
     * The constructor stores title and subTitle as given, so a null passed here stays null in the
     * field, though the getters still return "" for it.
     */
    public ReleaseAudioBean(int id, String title, String subTitle, boolean isSeclected) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.isSeclected = isSeclected;
    }

    public int getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isSeclected() {
        return isSeclected;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This is the setter for isSeclected, named after the field without its is prefix.
     */
    public void setSeclected(boolean seclected) {
        isSeclected = seclected;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle == null ? "" : subTitle;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
