package rjw.net.cnpoetry.ui.video;

import android.content.Context;

import rjw.net.cnpoetry.utils.DisplayUtil;

/**
 * dp to px for the video views; the same as DisplayUtil.dip2px.
 */
public class DipAndPx {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
