/*
 * Holds a page index, an optional read_aloud_id and an openUserCenter flag, all private behind
 * accessors; page is stored without any bounds check.
 */
package rjw.net.cnpoetry.bean.event;

public class ScrollMainPageEvent {

    private int page;
    private int read_aloud_id;
    private boolean openUserCenter;

    /**
     * read_aloud_id stays 0 here, so a receiver cannot tell this constructor apart from the other
     * one called with an id of 0.
     */
    public ScrollMainPageEvent(int page,boolean openUserCenter) {
        this.page = page;
        this.openUserCenter = openUserCenter;
    }

    public ScrollMainPageEvent(int page, int read_aloud_id, boolean  openUserCenter) {
        this.page = page;
        this.read_aloud_id = read_aloud_id;
        this.openUserCenter = openUserCenter;
    }

    public int getPage() {
        return page;
    }

    public int getRead_aloud_id() {
        return read_aloud_id;
    }

    public boolean isOpenUserCenter() {
        return openUserCenter;
    }

    public void setOpenUserCenter(boolean openUserCenter) {
        this.openUserCenter = openUserCenter;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRead_aloud_id(int read_aloud_id) {
        this.read_aloud_id = read_aloud_id;
    }
}
