/*
 * Reads the display width in pixels from the context's resources.
 */
package rjw.net.cnpoetry.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
