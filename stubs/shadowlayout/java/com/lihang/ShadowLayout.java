// Stand-in for ShadowLayout's com.lihang.ShadowLayout (not served by Maven Central), written from the app's calls.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout used as a clickable card. The app only sets click listeners on it; it declares none
 * of the library's hl_* attributes, so its look comes from the layout's own background.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
