package com.xuexiang.xui.widget.picker.wheelview.listener;

/**
 * Stand-in for XUI's OnItemSelectedListener (not served by Maven Central): told the index a wheel
 * settles on after the user scrolls it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
