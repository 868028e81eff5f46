/*
 * Pairs two int codes, type and check, fixed by the constructor and changeable through setters;
 * with no equals override, two instances compare by identity only.
 */
package rjw.net.cnpoetry.bean.event;

public class CheckedBean {

    private int type;
    private int check;

    public CheckedBean(int type, int check) {
        this.type = type;
        this.check = check;
    }


    public int getCheck() {
        return check;
    }

    public int getType() {
        return type;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setType(int type) {
        this.type = type;
    }

}
