package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's RadiusImageView (not served by Maven Central): only what this app uses.
 * An ImageView clipped to a circle or to rounded corners, with an optional border.
 */
public class RadiusImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsCircle;
    private int mCornerRadius;
    private int mBorderWidth;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the circle flag, corner radius, border width and border colour are read here. XUI's
        // RadiusImageView has further attributes, such as an oval shape and separate colours for
        // the selected state, and these have no effect in this stub.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        mIsCircle = ta.getBoolean(R.styleable.RadiusImageView_riv_is_circle, false);
        mCornerRadius = ta.getDimensionPixelSize(R.styleable.RadiusImageView_riv_corner_radius, 0);
        mBorderWidth = ta.getDimensionPixelSize(R.styleable.RadiusImageView_riv_border_width, 0);
        mBorderPaint.setColor(ta.getColor(R.styleable.RadiusImageView_riv_border_color, Color.GRAY));
        ta.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || (!mIsCircle && mCornerRadius <= 0)) {
            super.onDraw(canvas);
            drawBorder(canvas, width, height);
            return;
        }
        mClipPath.reset();
        if (mIsCircle) {
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, width, height);
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawBorder(canvas, width, height);
    }

    private void drawBorder(Canvas canvas, int width, int height) {
        if (mBorderWidth <= 0) {
            return;
        }
        float half = mBorderWidth / 2f;
        if (mIsCircle) {
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - half, mBorderPaint);
        } else {
            mRect.set(half, half, width - half, height - half);
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
        }
    }
}
