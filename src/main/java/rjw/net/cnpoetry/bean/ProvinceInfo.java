/*
 * Province entry for an XUI wheel picker: a name and a list of cities, each city holding a name
 * and a list of area name strings.
 */
package rjw.net.cnpoetry.bean;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

public class ProvinceInfo implements IPickerViewItem {

    private String name;

    /**
     * Read and written through getCityList and setCityList, whose names differ from the field
     * name.
     */
    private List<City> city;

    public List<City> getCityList() {
        return city;
    }

    public void setCityList(List<City> cityList) {
        this.city = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // The picker gets the name as is, so a null name reaches it as null.
        return name;
    }

    public static class City {
        private String name;

        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> areaList) {
            this.area = areaList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
