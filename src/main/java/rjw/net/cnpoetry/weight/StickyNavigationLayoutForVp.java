package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * StickyNavigationLayout whose content is a ViewPager: the lists on its pages scroll the header
 * away the same way.
 */
public class StickyNavigationLayoutForVp extends StickyNavigationLayout {

    public StickyNavigationLayoutForVp(Context context) {
        super(context);
    }

    public StickyNavigationLayoutForVp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
