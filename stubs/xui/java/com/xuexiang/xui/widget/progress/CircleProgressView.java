package com.xuexiang.xui.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's CircleProgressView (not served by Maven Central): only what this app calls.
 * A ring track with an arc for the progress (0 to 100), starting at the top and running clockwise;
 * startProgressAnimation runs it from 0 to the end progress (cpv_end_progress or setEndProgress).
 */
public class CircleProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mStartColor;
    private final int mEndColor;
    private float mEndProgress;
    private float mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0);
        int trackColor = ta.getColor(R.styleable.CircleProgressView_cpv_track_color, 0xFFE5E5E5);
        float trackWidth = ta.getDimension(R.styleable.CircleProgressView_cpv_track_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        mStartColor = ta.getColor(R.styleable.CircleProgressView_cpv_start_color, 0xFF299EE3);
        mEndColor = ta.getColor(R.styleable.CircleProgressView_cpv_end_color, mStartColor);
        mEndProgress = ta.getFloat(R.styleable.CircleProgressView_cpv_end_progress, 0);
        ta.recycle();
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(trackWidth);
        mTrackPaint.setColor(trackColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(trackWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(mStartColor);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public void setEndProgress(float endProgress) {
        mEndProgress = endProgress;
    }

    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, mEndProgress);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mStartColor != mEndColor) {
            mProgressPaint.setShader(new SweepGradient(w / 2f, h / 2f, mStartColor, mEndColor));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mTrackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        if (mProgress > 0) {
            int save = canvas.save();
            canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
            canvas.drawArc(mRect, 0, 360f * mProgress / 100, false, mProgressPaint);
            canvas.restoreToCount(save);
        }
    }
}
