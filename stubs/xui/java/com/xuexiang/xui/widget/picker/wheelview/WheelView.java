package com.xuexiang.xui.widget.picker.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;

/**
 * Stand-in for XUI's WheelView (not served by Maven Central): only what this app calls, plus
 * getCurrentItem/getAdapter for the pickers. Shows the adapter's items in a vertical wheel of
 * seven rows; the middle row, between two divider lines, is the selected one. Dragging or
 * flinging scrolls it; when it settles on a row the OnItemSelectedListener is told that index.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint mPaintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    private float mLineSpacingMultiplier = 1.6f;
    /** The scroll position in rows: the row at the centre is round(mPosition). */
    private float mPosition;
    private ValueAnimator mSettleAnimator;
    private boolean mSettledByGesture;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // No layout attributes are read, so colours, text size and line spacing come only from the
        // setters and the defaults below. XUI's WheelView can also take them from XML.
        super(context, attrs);
        mPaintOuterText.setColor(0xFFA8A8A8);
        mPaintCenterText.setColor(0xFF2A2A2A);
        mPaintDivider.setColor(0xFFD5D5D5);
        mPaintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mPaintOuterText.setTextAlign(Paint.Align.CENTER);
        mPaintCenterText.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByRows(distanceY / getItemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mSettledByGesture = true;
                settleTo(Math.round(getPosition() - velocityY * 0.2f / getItemHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the middle brings that row to the middle.
                mSettledByGesture = true;
                settleTo(Math.round(getPosition() + (e.getY() - getHeight() / 2f) / getItemHeight()));
                return true;
            }
        });
    }

    public final void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        mPaintOuterText.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        mPaintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mPaintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    /** The size is in sp. */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintOuterText.setTextSize(px);
        mPaintCenterText.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        mPosition = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(getPosition());
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public final void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return mAdapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        Paint.FontMetrics fm = mPaintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Without font metrics (no real fonts) the text size stands in for the text height.
        return Math.max(1f, (textHeight > 0 ? textHeight : mPaintCenterText.getTextSize()) * mLineSpacingMultiplier);
    }

    /** The scroll position, kept within the rows (plus half a row) when the wheel is not cyclic. */
    private float getPosition() {
        int count = getItemsCount();
        if (mCyclic || count == 0) {
            return mPosition;
        }
        return Math.max(-0.5f, Math.min(mPosition, count - 0.5f));
    }

    private void scrollByRows(float rows) {
        mPosition = getPosition() + rows;
        int count = getItemsCount();
        if (!mCyclic) {
            // Half a row of overscroll at either end, then it settles back.
            mPosition = Math.max(-0.5f, Math.min(mPosition, Math.max(0, count - 1) + 0.5f));
        }
        invalidate();
    }

    private void settleTo(int target) {
        int count = getItemsCount();
        if (!mCyclic) {
            target = Math.max(0, Math.min(target, Math.max(0, count - 1)));
        }
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        final int end = target;
        float start = getPosition();
        mSettleAnimator = ValueAnimator.ofFloat(start, end);
        mSettleAnimator.setDuration((long) Math.min(800, 150 + Math.abs(end - start) * 40));
        mSettleAnimator.setInterpolator(new DecelerateInterpolator());
        mSettleAnimator.addUpdateListener(animation -> {
            mPosition = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                mPosition = end;
                int items = getItemsCount();
                if (mCyclic && items > 0) {
                    mPosition = ((end % items) + items) % items;
                }
                invalidate();
                if (mOnItemSelectedListener != null && items > 0) {
                    mOnItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
        mSettleAnimator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mSettledByGesture = false;
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mSettledByGesture) {
            // A drag that ended without a fling settles on the nearest row.
            settleTo(Math.round(getPosition()));
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float maxText = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxText = Math.max(maxText, mPaintCenterText.measureText(getContentText(mAdapter.getItem(i))));
        }
        int width = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat and only fade towards the top and bottom. XUI's WheelView instead bends
     * its rows like the face of a drum, shrinking them towards the edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mPaintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaintDivider);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float position = getPosition();
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (i - fraction) * itemHeight;
            float distance = Math.abs(rowCenter - centerY);
            if (distance > centerY + itemHeight) {
                continue;
            }
            Paint paint = distance < itemHeight / 2f ? mPaintCenterText : mPaintOuterText;
            int alpha = paint.getAlpha();
            if (paint == mPaintOuterText) {
                // Rows fade towards the top and bottom edges.
                paint.setAlpha((int) (alpha * Math.max(0.2f, 1f - distance / (centerY + itemHeight))));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getContentText(mAdapter.getItem(index)), centerX, baseline, paint);
            paint.setAlpha(alpha);
        }
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewItem) {
            return String.valueOf(((IPickerViewItem) item).getPickerViewText());
        }
        return item.toString();
    }
}
