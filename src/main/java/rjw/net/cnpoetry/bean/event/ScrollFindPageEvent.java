/*
 * Wraps one public page number, set by the constructor with no range check.
 */
package rjw.net.cnpoetry.bean.event;

public class ScrollFindPageEvent {

    public int page;

    public ScrollFindPageEvent(int page) {
        this.page = page;
    }
}
