/*
 * Keeps one matrix of equal x/y scale plus translation that maps the drawable into the view.
 * fitImage resets it to a centred fit, and onTouchEvent then changes it with one-finger pans and
 * two-finger pinches. Every change runs keepInView before setImageMatrix, so the view always
 * redraws an image that is clamped to its edges. Zoom is measured against fitScale, so 1x means
 * fitted.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture fitted to the view, which the user can move with one finger and zoom (1x to 4x)
 * with two.
 */
public class DragImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Scale at which the whole drawable just fits, and the floor for pinching. It stays 1 until
     * fitImage has run on a laid-out view.
     */
    private float fitScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Set only by ACTION_DOWN and cleared by a second finger, up or cancel. A pinch that drops
     * back to one finger does not pan until a new gesture starts.
     */
    private boolean dragging;

    public DragImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The requested scale is clamped to fitScale..4 × fitScale and the factor is
                // recomputed from it. With fitScale 0.5, current 1.8 and a detector factor of 1.5,
                // the 2.7 becomes 2.0 and the applied factor is 2.0 / 1.8 ≈ 1.11.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, current * factor));
                factor = target / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setmDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        // Before the first layout the width is 0 and fitImage returns early; onSizeChanged does
        // the fit later.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the picture to fit the view and centres it.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The smaller ratio keeps both sides inside the view. A 2160×1440 drawable in a 1080×1920
        // view gets min(0.5, 1.33) = 0.5, becomes 1080×720 and is shifted down by (1920 − 720) / 2
        // = 600.
        fitScale = Math.min((float) vw / dw, (float) vh / dh);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((vw - dw * fitScale) / 2f, (vh - dh * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // MSCALE_X equals the zoom only because the matrix holds equal x/y scales and
        // translations, with no rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps a picture larger than the view covering it, and a smaller one centred.
     */
    private void keepInView() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        int vw = getWidth();
        int vh = getHeight();
        // Per axis, an image no larger than the view is centred: view 1000, image 800 at left 50
        // gives dx = 100 − 50 = 50. A larger image is pulled back when an edge leaves a gap: left
        // 20 gives dx = −20.
        if (rect.width() <= vw) {
            dx = (vw - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first so it can follow the second pointer. Returning true
        // below keeps the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInView();
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
