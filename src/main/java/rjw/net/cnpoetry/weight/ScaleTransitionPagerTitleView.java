/*
 * Adds scaling and optional bold type on top of the parent's colour change. onEnter and onLeave
 * set the scale from the swipe progress, while onSelected and onDeselected switch the typeface
 * when hasBold is set.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title that grows to full size as it becomes the selected tab and shrinks as it leaves,
 * optionally bold while selected.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;
    private boolean hasBold;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scales from 0.75 up to 1: enterPercent 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse: the scale falls from 1 to 0.75 as leavePercent goes to 1.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (hasBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (hasBold) {
            setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Whether the selected title is bold.
     */
    public void setHasBold(boolean hasBold) {
        // The flag is only read on the next selection change; the current typeface is left as it
        // is.
        this.hasBold = hasBold;
    }
}
