package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for XUI's OnTimeSelectListener (not served by Maven Central): told the chosen date when
 * the time picker returns its data.
 */
public interface OnTimeSelectListener {

    void onTimeSelected(Date date, View v);
}
