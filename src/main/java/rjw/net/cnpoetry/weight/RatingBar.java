/*
 * Draws five stars in a row. Each star is drawn first in the grey paint, then again in the fill
 * paint, clipped to a left-to-right share equal to star − i limited to 0..1. onMeasure makes the
 * star size equal the content height, and onDraw spreads the stars over the whole content width.
 * The single starPath is rebuilt for each star position.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, filled up to the given count (halves shown as half-filled stars).
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#F6BE4D"));
    }

    /**
     * Number of filled stars, 0 to 5.
     */
    public void setStar(float star) {
        // Values outside 0..5 are clamped rather than rejected.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (16 * getResources().getDisplayMetrics().density);
        // The height defaults to 16 dp plus padding unless the parent's spec fixes it.
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = height - getPaddingTop() - getPaddingBottom();
        // Asks for five stars and four gaps of a third of a star each. A 48 px star needs 240 + 16
        // × 4 = 304 px plus padding.
        int width = resolveSize(starSize * STAR_COUNT + starSize / 3 * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) {
            return;
        }
        // The gap comes from the actual width, so a wider layout spreads the stars apart instead
        // of enlarging them.
        float gap = STAR_COUNT > 1 ? (getWidth() - getPaddingLeft() - getPaddingRight() - size * STAR_COUNT) / (STAR_COUNT - 1) : 0;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(starPath, emptyPaint);
            // With star 3.5, stars 0–2 get 1 and fill fully, star 3 gets 0.5 and fills its left
            // half, and star 4 gets 0. Other fractions fill proportionally.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // save/restore keeps this clip from affecting the next star.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten corners alternate between the outer radius and an inner one 0.4 times as large, 36°
        // apart. The path starts at the top point, since angle π/2 gives y = cy − outer.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
