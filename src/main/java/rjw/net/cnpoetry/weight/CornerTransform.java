/*
 * A Glide transformation that centre-crops the bitmap to the target size and draws it through a
 * bitmap shader as a rounded rectangle. It then paints square patches over the corners marked as
 * exceptions. key() folds the radius and the four flags into one string, which serves as the disk
 * cache key, for equality and for the hash, so each configuration is cached apart. The flags can
 * change after construction, and that changes the key.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners with the given radius (px),
 * except the corners named in setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "rjw.net.cnpoetry.weight.CornerTransform";
    private static final Charset CHARSET = Charset.forName("UTF-8");

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBotoom;

    /**
     * The context is neither kept nor used; only the radius in pixels is stored.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * True keeps that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBotoom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // An ARGB_8888 bitmap from the pool lets the rounded corners be transparent. setHasAlpha
        // is set because a reused pooled bitmap may have alpha turned off.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source's pixels at matching coordinates, so each shape drawn below
        // shows the part of the image it covers.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (exceptLeftTop) {
            // Each exception fills a radius x radius square at its corner with the same shader,
            // covering the curve. With radius 20 on a 200 x 100 image, the right-bottom patch
            // spans x 180 to 200 and y 80 to 100.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBotoom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // The float and the booleans are appended as text: radius 12 with only the top-left
        // exception gives ID + "12.0truefalsefalsefalse".
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBotoom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key's UTF-8 bytes make the disk cache entry depend on both the radius and the corner
        // flags.
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same radius and flags are equal, so Glide treats them as the same
        // transformation.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
