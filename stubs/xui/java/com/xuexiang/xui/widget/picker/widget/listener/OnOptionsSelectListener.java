package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/**
 * Stand-in for XUI's OnOptionsSelectListener (not served by Maven Central): told the chosen
 * indices when the options picker is confirmed; returning true keeps the picker open.
 */
public interface OnOptionsSelectListener {

    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
