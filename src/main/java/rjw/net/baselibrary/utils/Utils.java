package rjw.net.baselibrary.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class Utils {

    /**
     * Colour value of a colour resource, for views that take an int colour.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
