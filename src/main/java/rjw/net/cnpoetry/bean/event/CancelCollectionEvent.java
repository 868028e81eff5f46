/*
 * Holds an int type and the isMenagel flag, both set by the constructor and changeable later
 * through setters; CollectionEvent has the same fields and methods.
 */
package rjw.net.cnpoetry.bean.event;

public class CancelCollectionEvent {

    private int type;
    private boolean isMenagel;

    public CancelCollectionEvent(int type, boolean isMenagel) {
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
