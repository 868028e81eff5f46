/*
 * Holds an int type and the isMenagel flag, set together by the constructor and replaceable one at
 * a time through setters; it mirrors CancelCollectionEvent member for member.
 */
package rjw.net.cnpoetry.bean.event;

public class CollectionEvent {

    private int type;
    private boolean isMenagel;

    public CollectionEvent(int type, boolean isMenagel) {
        this.type = type;
        this.isMenagel = isMenagel;
    }

    public int getType() {
        return type;
    }

    public boolean isMenagel() {
        return isMenagel;
    }

    public void setMenagel(boolean menagel) {
        isMenagel = menagel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
