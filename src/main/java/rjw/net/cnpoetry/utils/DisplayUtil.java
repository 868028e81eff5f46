/*
 * Converts density-independent pixels to screen pixels using the display density.
 */
package rjw.net.cnpoetry.utils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5, so 5.
        return (int) (dipValue * scale + 0.5f);
    }
}
