/*
 * Lays out child views in rows, left to right, starting a new row whenever the next child would
 * pass the right padding edge. setChildren installs the children and routes taps to an
 * OnTagClickListener. onMeasure sizes each child with its margins, counts the rows and sums their
 * heights; onLayout then repeats the same wrapping walk with the measured sizes and places each
 * child. The layout only works with MarginLayoutParams, which the layout-params overrides enforce.
 * getLineCount and getTwoLineViewCount hold the figures from the most recent measure pass, so they
 * are current only after a measure.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its children (tags) out left to right, wrapping into new lines. A tap on a tag without a
 * click listener of its own goes to the OnTagClickListener with the tag's position.
 */
public class ZFlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(View view, int position);
    }

    /**
     * Read when a tag is tapped, not when it is added, so a listener set after setChildren still
     * receives the taps.
     */
    private OnTagClickListener onTagClickListener;
    /**
     * Written only in onMeasure; 0 until the first measure pass.
     */
    private int lineCount;
    private int twoLineViewCount;

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Replaces the children with the given views.
     */
    public void setChildren(List<View> views) {
        // Old children are removed first, so a second call replaces the tags instead of appending
        // to them.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final View child = views.get(i);
            // Each lambda needs its own final copy of the loop index; this is the index in the
            // given list, not a position among visible children.
            final int position = i;
            // A view that already has a click listener keeps it, and its taps never reach
            // onTagClickListener.
            if (!child.hasOnClickListeners()) {
                child.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position);
                    }
                });
            }
            addView(child);
        }
    }

    /**
     * Number of lines of the last layout.
     */
    public int getLineCount() {
        return lineCount;
    }

    /**
     * Number of children on the first two lines of the last layout.
     */
    public int getTwoLineViewCount() {
        return twoLineViewCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        int lines = 0;
        int twoLines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || lineWidth + childWidth > maxLineWidth) {
                totalHeight += lineHeight;
                lines++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            widest = Math.max(widest, lineWidth);
            if (lines <= 2) {
                twoLines++;
            }
        }
        // The last line is never closed inside the loop, so its height is added here. With no
        // visible children every sum is 0.
        totalHeight += lineHeight;
        lineCount = lines;
        twoLineViewCount = twoLines;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width from onLayout, so wrapping matches the measured width rather than
        // the parent's offer.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The left > getPaddingLeft() test keeps a too-wide child at the start of its own line
            // instead of pushing it onto an empty line, matching the lines == 0 rule in onMeasure.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot, while the slot width used for wrapping
            // includes both margins.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * When this returns false, addView converts the child's params through
     * generateLayoutParams(LayoutParams). The casts to MarginLayoutParams in onMeasure and
     * onLayout depend on that conversion.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
