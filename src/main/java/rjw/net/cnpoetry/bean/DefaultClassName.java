/*
 * Holds a list of entries, each with an id, a name, a count and a selection flag that callers can
 * change in place, inside a top-level object with a code, message and time.
 */
package rjw.net.cnpoetry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class, DataDTO and ListDTO all declare Serializable.
 */
public class DefaultClassName implements Serializable{

    public int code;
    public String msg;
    public DataDTO data;
    public String time;

    /**
     * Declaring Serializable does not make the List field serializable by itself; Java
     * serialization succeeds only if the actual list object is a serializable implementation such
     * as ArrayList.
     */
    public static class DataDTO implements Serializable {
        public List<ListDTO> list;

        public static class ListDTO implements Serializable{

            public int id;
            public String name;
            public int use_number;
            /**
             * Public and false for a new instance; setSelected and a direct assignment write the
             * same field.
             */
            public boolean isSelected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getUse_number() {
                return use_number;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setUse_number(int use_number) {
                this.use_number = use_number;
            }
        }
    }
}
