package com.xuexiang.xui.widget.picker.widget.adapter;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * Stand-in for XUI's ArrayWheelAdapter (not served by Maven Central): a wheel adapter over a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return mItems.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        return mItems == null ? -1 : mItems.indexOf(item);
    }
}
