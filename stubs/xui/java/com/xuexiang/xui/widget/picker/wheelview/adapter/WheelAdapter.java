package com.xuexiang.xui.widget.picker.wheelview.adapter;

/**
 * Stand-in for XUI's WheelAdapter (not served by Maven Central): the items a WheelView shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
