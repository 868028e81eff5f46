// Stand-in for BannerViewPager 3.1.x's BannerViewPager (not served by Maven Central), written from the app's calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A looping, optionally auto-playing banner: one full-size page at a time from a BaseBannerAdapter,
 * with a row of dots showing the current page. Pages snap; page clicks go to the OnPageClickListener.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    /**
     * Pages live in a plain horizontal RecyclerView snapped by a PagerSnapHelper, whereas the
     * library builds its banner on ViewPager2, so ViewPager2 page callbacks and page transformers
     * have no counterpart here.
     */
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final IndicatorView mIndicatorView;
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mAutoPlay = true;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private int mPageMargin;
    private int mRoundCorner;
    private int mIndicatorStyle;
    private int mPageStyle;
    private int mCurrentPosition;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPage();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyPageMargin();
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(10);
        addView(mIndicatorView, indicatorParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean isHorizontal() {
        return mLayoutManager.getOrientation() == RecyclerView.HORIZONTAL;
    }

    /** Pages fill the banner; the margin shows as a gap between two pages while they move. */
    private void applyPageMargin() {
        int size = isHorizontal() ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float offset = (isHorizontal() ? child.getLeft() : child.getTop()) / (float) size;
            if (isHorizontal()) {
                child.setTranslationX(mPageMargin * offset);
            } else {
                child.setTranslationY(mPageMargin * offset);
            }
        }
    }

    private void updateCurrentPage() {
        View snapView = mSnapHelper.findSnapView(mLayoutManager);
        if (snapView == null || mAdapter == null) {
            return;
        }
        mCurrentPosition = mLayoutManager.getPosition(snapView);
        mIndicatorView.setCurrent(mAdapter.getRealPosition(mCurrentPosition));
    }

    private void showNextPage() {
        if (mAdapter == null || !mAdapter.isLooping() || mRecyclerView.getWidth() == 0) {
            return;
        }
        int step = isHorizontal() ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
        mRecyclerView.smoothScrollBy(isHorizontal() ? step : 0, isHorizontal() ? 0 : step,
                new DecelerateInterpolator(), mScrollDuration);
    }

    private void startLoop() {
        stopLoop();
        if (mAutoPlay && mAdapter != null && mAdapter.isLooping() && isAttachedToWindow()) {
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No auto play while a finger is down.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        startLoop();
        return this;
    }

    /** Milliseconds one automatic page change takes. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /** Only the circle style (0) is drawn. */
    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        // The value is only stored and IndicatorView never reads it, so the library's dash and
        // round-rectangle indicator styles still come out as circles.
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        applyPageMargin();
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        mRoundCorner = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRoundCorner);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        mIndicatorView.gap = gap;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        mIndicatorView.normalRadius = normalRadius;
        mIndicatorView.checkedRadius = checkedRadius;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorView.normalColor = normalColor;
        mIndicatorView.checkedColor = checkedColor;
        mIndicatorView.invalidate();
        return this;
    }

    /** RecyclerView.HORIZONTAL (0) or VERTICAL (1). */
    public BannerViewPager<T, VH> setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) mIndicatorView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mIndicatorView.setLayoutParams(params);
        return this;
    }

    /** Milliseconds between automatic page changes. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Only the normal style (0) is laid out. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        // The value is only stored, so the library's multi-page styles, which show parts of the
        // neighbouring pages, still lay out one full page at a time.
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        mAdapter.setPageClickListener(mPageClickListener);
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mPageClickListener = onPageClickListener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(onPageClickListener);
        }
        return this;
    }

    /** Shows the pages of data (setAdapter first). */
    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new IllegalArgumentException("You must set adapter for BannerViewPager");
        }
        mAdapter.setData(data);
        mRecyclerView.setAdapter(mAdapter);
        resetPages();
    }

    /** Replaces the pages with list and starts again at the first. */
    public void refreshData(List<T> list) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setData(list);
        if (mRecyclerView.getAdapter() != mAdapter) {
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
        resetPages();
    }

    private void resetPages() {
        int size = mAdapter.getListSize();
        // A looping banner starts in the middle so that it can move either way.
        mCurrentPosition = mAdapter.isLooping() ? size * (BaseBannerAdapter.LOOP_FACTOR / 2) : 0;
        mLayoutManager.scrollToPosition(mCurrentPosition);
        mIndicatorView.pageSize = size;
        mIndicatorView.setCurrent(0);
        mIndicatorView.setVisibility(size > 1 ? VISIBLE : GONE);
        mIndicatorView.requestLayout();
        startLoop();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** The dots: the current page's in the checked colour and radius. */
    private static class IndicatorView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int pageSize;
        int current;
        int normalRadius;
        int checkedRadius;
        int gap;
        int normalColor = Color.parseColor("#8C18171C");
        int checkedColor = Color.parseColor("#8C6C6D72");

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            normalRadius = (int) (4 * density);
            checkedRadius = normalRadius;
            gap = normalRadius * 2;
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (pageSize <= 0) {
                setMeasuredDimension(0, 0);
                return;
            }
            int width = (pageSize - 1) * (2 * normalRadius + gap) + 2 * checkedRadius;
            int height = 2 * Math.max(normalRadius, checkedRadius);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = 0;
            float cy = getHeight() / 2f;
            for (int i = 0; i < pageSize; i++) {
                int radius = i == current ? checkedRadius : normalRadius;
                paint.setColor(i == current ? checkedColor : normalColor);
                canvas.drawCircle(x + radius, cy, radius, paint);
                x += 2 * radius + gap;
            }
        }
    }
}
