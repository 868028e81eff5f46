/*
 * Draws everything in onDraw from the state set by setData and setNum. It draws four concentric
 * polygon rings, then one spoke per axis with its title past the outer ring. Over these comes a
 * filled, outlined polygon whose corners sit at each value's share of maxValue. The number of axes
 * is the smaller of count and the list size; count starts at 0, so setNum must pass 3 or more
 * before anything appears.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.bean.RadarData;

/**
 * Radar chart: one axis per item, with its title at the end, and the values (0 to max) joined into
 * a filled polygon over a web of rings.
 */
public class RadarView extends View {

    /**
     * The rings sit at 1/4, 2/4, 3/4 and 4/4 of the radius.
     */
    private static final int RINGS = 4;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<RadarData> dataList = new ArrayList<>();
    /**
     * The value that reaches the outer ring; setData replaces it.
     */
    private double maxValue = 100;
    private int count;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        webPaint.setColor(Color.parseColor("#DCE0EE"));
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(density);
        valuePaint.setColor(Color.parseColor("#66445595"));
        valuePaint.setStyle(Paint.Style.FILL);
        valueLinePaint.setColor(Color.parseColor("#445595"));
        valueLinePaint.setStyle(Paint.Style.STROKE);
        valueLinePaint.setStrokeWidth(1.5f * density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<RadarData> dataList, int max) {
        // A null list becomes an empty one so onDraw can still read its size.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.maxValue = max;
        invalidate();
    }

    /**
     * Number of axes.
     */
    public void setNum(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = Math.min(count, dataList.size());
        // Fewer than three corners enclose no area, so nothing is drawn.
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 2.5 text sizes between the outer ring and the nearer edge for titles. A 300 px
        // square view with 36 px text gets a radius of 150 − 90 = 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2.5f;
        if (radius <= 0) {
            return;
        }
        double step = 2 * Math.PI / n;
        for (int ring = 1; ring <= RINGS; ring++) {
            float r = radius * ring / RINGS;
            path.reset();
            for (int i = 0; i < n; i++) {
                // Using sin for x and minus cos for y starts axis 0 at the top and turns
                // clockwise, because canvas y grows downward. With n = 4, axis 1 points right.
                float x = (float) (cx + r * Math.sin(i * step));
                float y = (float) (cy - r * Math.cos(i * step));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < n; i++) {
            float x = (float) (cx + radius * Math.sin(i * step));
            float y = (float) (cy - radius * Math.cos(i * step));
            canvas.drawLine(cx, cy, x, y, webPaint);
            float tx = (float) (cx + (radius + textPaint.getTextSize() * 1.2f) * Math.sin(i * step));
            // Labels sit 1.2 text sizes past the ring. Subtracting half of ascent plus descent
            // shifts the baseline so the text is vertically centred on that point.
            float ty = (float) (cy - (radius + textPaint.getTextSize() * 1.2f) * Math.cos(i * step)) - (fm.ascent + fm.descent) / 2;
            String title = dataList.get(i).getTitle();
            canvas.drawText(title == null ? "" : title, tx, ty, textPaint);
        }
        path.reset();
        for (int i = 0; i < n; i++) {
            // Each corner sits at the value's share of maxValue, clamped to 0..1. A value of 80
            // with max 100 lands at 0.8 of the radius; a maxValue of 0 or less puts every corner
            // at the centre.
            double percent = maxValue > 0 ? dataList.get(i).getPercent() / maxValue : 0;
            percent = Math.max(0, Math.min(1, percent));
            float x = (float) (cx + radius * percent * Math.sin(i * step));
            float y = (float) (cy - radius * percent * Math.cos(i * step));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // The same path is filled with the translucent paint, then stroked with the solid outline.
        canvas.drawPath(path, valuePaint);
        canvas.drawPath(path, valueLinePaint);
    }
}
