package com.xuexiang.xui.widget.picker.wheelview.interfaces;

/**
 * Stand-in for XUI's IPickerViewItem (not served by Maven Central): an item that gives the text a
 * wheel shows for it.
 */
public interface IPickerViewItem {

    String getPickerViewText();
}
