package com.xuexiang.xui.adapter.listview;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XUI's XListAdapter (not served by Maven Central): only what this app uses.
 * Holds the items and the selected position (-1 = none).
 */
public abstract class XListAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();
    protected int mSelectPosition = -1;

    public XListAdapter(Context context) {
        mContext = context;
    }

    public XListAdapter(Context context, T[] data) {
        this(context);
        if (data != null) {
            mData.addAll(Arrays.asList(data));
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public XListAdapter setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
        return this;
    }
}
