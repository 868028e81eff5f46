package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/**
 * Stand-in for XUI's CustomListener (not served by Maven Central): given the inflated custom
 * layout of a picker so the caller can wire its own views.
 */
public interface CustomListener {

    void customLayout(View v);
}
