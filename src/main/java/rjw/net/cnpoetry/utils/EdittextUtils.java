package rjw.net.cnpoetry.utils;

import android.text.InputFilter;

public class EdittextUtils {

    /**
     * Limits the text to at most max characters.
     */
    public static class LengthFilterUtil extends InputFilter.LengthFilter {

        public LengthFilterUtil(int max) {
            super(max);
        }
    }
}
