/*
 * Three-level region tree for an XUI wheel picker: this province holds a son list of City, and
 * each City a son list of Area, each level carrying an area_code and an area_name. Only the top
 * level implements IPickerViewItem, and every String getter and setter turns null into an empty
 * string.
 */
package rjw.net.cnpoetry.bean;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

public class ProvinceInfoLocal implements IPickerViewItem {

    private String area_code;
    private String area_name;
    private List<City> son;

    public String getArea_code() {
        return area_code == null ? "" : area_code;
    }

    public String getArea_name() {
        return area_name == null ? "" : area_name;
    }

    @Override
    public String getPickerViewText() {
        // Returns the raw field rather than getArea_name, so a null name reaches the picker as
        // null instead of an empty string.
        return area_name;
    }

    public List<City> getSon() {
        return son;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code == null ? "" : area_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name == null ? "" : area_name;
    }

    public void setSon(List<City> son) {
        this.son = son;
    }


    public static class City {
        private String area_code;

        private String area_name;

        /**
         * getSon returns this list as stored, so it may be null; Area has no son list, which ends
         * the tree at three levels.
         */
        private List<Area> son;

        public String getArea_code() {
            return area_code == null ? "" : area_code;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }


        public List<Area> getSon() {
            return son;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code == null ? "" : area_code;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name == null ? "" : area_name;
        }

        public void setSon(List<Area> son) {
            this.son = son;
        }
    }

    public static class Area {
        private String area_code;

        private String area_name;


        public String getArea_code() {
            return area_code == null ? "" : area_code;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code == null ? "" : area_code;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name == null ? "" : area_name;
        }
    }


}
