package com.xuexiang.xui.widget.progress.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's MiniLoadingView (not served by Maven Central): only what this app calls.
 * A small spinner of twelve fading spokes that turns while started.
 */
public class MiniLoadingView extends View {

    private static final int LINE_COUNT = 12;
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;
    private int mAnimateValue;
    private ValueAnimator mAnimator;

    public MiniLoadingView(Context context) {
        this(context, null);
    }

    public MiniLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MiniLoadingView, defStyleAttr, 0);
        mSize = ta.getDimensionPixelSize(R.styleable.MiniLoadingView_mlv_loading_view_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
        mPaint.setColor(ta.getColor(R.styleable.MiniLoadingView_mlv_loading_view_color, Color.GRAY));
        ta.recycle();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            mAnimator.setDuration(600);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mAnimateValue = (int) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float width = size / 12f;
        mPaint.setStrokeWidth(width);
        int save = canvas.save();
        canvas.rotate(mAnimateValue * DEGREE_PER_LINE, getWidth() / 2f, getHeight() / 2f);
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE);
            mPaint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            canvas.drawLine(0, -size / 2f + width, 0, -size / 4f, mPaint);
        }
        canvas.restoreToCount(save);
    }
}
