package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

/**
 * Stand-in for XUI's OnTimeSelectChangeListener (not served by Maven Central): told the date each
 * time a wheel of the time picker settles.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
