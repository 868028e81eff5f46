/*
 * Pairs a text value with an int position, with the position taken first in the constructor;
 * either value can be replaced later through the setters.
 */
package rjw.net.cnpoetry.bean;

public class EditBean {
    private String editString;
    private int position;

    public EditBean(int position, String editString) {
        this.position = position;
        this.editString = editString;
    }

    public String getEditString() {
        return editString;
    }

    public int getPosition() {
        return position;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
