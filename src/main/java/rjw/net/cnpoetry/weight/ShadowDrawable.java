/*
 * Draws a rounded rectangle or circle with a solid or horizontal-gradient fill and a soft, offset
 * drop shadow around it. Builder collects the shape, colors, radii, offsets and which sides get
 * shadow room, then creates the drawable. The static setShadowDrawable overloads build one and
 * install it as a view's background. setBounds shrinks the shape inside the bounds to leave space
 * for the shadow, and draw paints the shadow pass first and the fill over it, so setBounds must
 * run before draw.
 */
package rjw.net.cnpoetry.weight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {

    /**
     * Installs any drawable as the background. The view switches to a software layer because the
     * shadow comes from Paint.setShadowLayer, which hardware-accelerated drawing does not render
     * for shapes on older Android versions.
     */
    public static void setShadowDrawable(View view, Drawable background) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, background);
    }

    /**
     * Uses the Builder defaults for the shape, the transparent fill and all four shadow sides.
     */
    public static void setShadowDrawable(View view, int shapeRadius, int shadowColor, int shadowRaduis, int offsetX, int offsetY) {
        ShadowDrawable shadowDrawable = new Builder()
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRaduis)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRaduis, int offsetX, int offsetY) {
        ShadowDrawable shadowDrawable = new Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRaduis)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    /**
     * The four booleans choose which sides are inset by the shadow radius. On a side left false
     * the shape edge sits at the bound, so no shadow room is kept there.
     */
    public static void setShadowDrawable(View view, int[] bgColor, int shapeRadius, int shadowColor, int shadowRaduis, int offsetX, int offsetY, boolean left, boolean top, boolean right, boolean bottom) {
        ShadowDrawable shadowDrawable = new Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRaduis)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .setLeft(left)
                .setRight(right)
                .setTop(top)
                .setBottom(bottom)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRaduis, int offsetX, int offsetY, boolean left, boolean top, boolean right, boolean bottom) {
        ShadowDrawable shadowDrawable = new Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRaduis)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .setLeft(left)
                .setRight(right)
                .setTop(top)
                .setBottom(bottom)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    /**
     * shape is SHAPE_ROUND or SHAPE_CIRCLE. draw treats any value other than SHAPE_ROUND as a
     * circle.
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRaduis, int offsetX, int offsetY) {
        ShadowDrawable shadowDrawable = new Builder()
                .setShape(shape)
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRaduis)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    public static void setShadowDrawable(View view, int[] bgColor, int shapeRadius, int shadowColor, int shadowRaduis, int offsetX, int offsetY) {
        ShadowDrawable shadowDrawable = new Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRaduis)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    public static final int SHAPE_ROUND = 1;

    public static final int SHAPE_CIRCLE = 2;

    private Paint mShadowPaint;//阴影画笔

    private Paint mBgPaint;//背景画笔

    private int mShape; //形状 1圆角矩形 2圆形

    private RectF mRect; //形状大小

    private int[] mBgColor;//背景颜色

    private int mShapeRadius;//圆角半径

    private int mShadowRadius;//阴影半径

    private int mOffsetX;//x方向的偏移

    private int mOffsetY; //y方向的偏移

    private boolean mLeft;// 左阴影

    private boolean mTop;//上阴影

    private boolean mRight;//右阴影

    private boolean mBottom;//下阴影

    /**
     * Only the shadow paint holds the shadow color. Its own color is transparent, so the first
     * draw pass leaves just the blurred shadow, and the fill paint draws the shape on top.
     */
    private ShadowDrawable(int shape, int[] bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY, boolean left, boolean top, boolean right, boolean bottom) {
        mShape = shape;
        mBgColor = bgColor;
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;

        mShadowPaint = new Paint();
        mShadowPaint.setColor(Color.TRANSPARENT);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mShadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // One color gives a solid fill. Two or more give a left-to-right gradient across the shape
        // with evenly spaced stops, since positions are null. A new gradient is built on every
        // draw, and a null array leaves the fill paint at its default color.
        if (mBgColor != null) {
            if (mBgColor.length == 1) {
                mBgPaint.setColor(mBgColor[0]);
            } else {
                mBgPaint.setShader(new LinearGradient(mRect.left, mRect.height() / 2, mRect.right, mRect.height() / 2, mBgColor, null, Shader.TileMode.CLAMP));
            }
        }
        // The shadow goes first so the fill covers the shape area and only the blur outside it
        // stays visible. A circle uses half the shorter side as its radius, so a 64×40 rect gives
        // radius 20.
        if (mShape == SHAPE_ROUND) {
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        } else {
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2, mBgPaint);
        }
    }

    /**
     * Alpha and color filter act on the shadow paint only, and the fill keeps its colors.
     */
    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Each enabled side is inset by the shadow radius, then the whole shape is moved back by the
     * offset so the shifted shadow stays inside the bounds. For bounds 0,0,100,100, radius 18,
     * offsetY 4 and all sides on, the shape is 18,14,82,78. The shadow drawn 4 px lower spans
     * 18..82 vertically, and its 18 px blur reaches 0..100.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        float rectLeft = mLeft ? left + mShadowRadius - mOffsetX : left - mOffsetX;
        float rectTop = mTop ? top + mShadowRadius - mOffsetY : top - mOffsetY;
        float rectRight = mRight ? right - mShadowRadius - mOffsetX : right - mOffsetX;
        float rectBottom = mBottom ? bottom - mShadowRadius - mOffsetY : bottom - mOffsetY;
        mRect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
    }

    /**
     * Defaults are a rounded rectangle with corner radius 12, a translucent black shadow with
     * radius 18, no offset, shadow room on all four sides, and a one-element transparent fill.
     */
    public static class Builder {
        private int mShape = SHAPE_ROUND;

        private int[] mBgColor;

        private int mShapeRadius = 12;

        private int mShadowColor = Color.parseColor("#4d000000");

        private int mShadowRadius = 18;

        private int mOffsetX = 0;

        private int mOffsetY = 0;

        private boolean mLeft = true;

        private boolean mTop = true;

        private boolean mRight = true;

        private boolean mBottom = true;

        public Builder() {
            mBgColor = new int[1];
            mBgColor[0] = Color.TRANSPARENT;
        }

        /**
         * The fill array is handed over as is, so the drawable shares it with this builder.
         */
        public ShadowDrawable builder() {
            return new ShadowDrawable(mShape, mBgColor, mShapeRadius, mShadowColor, mShadowRadius, mOffsetX, mOffsetY, mLeft, mTop, mRight, mBottom);
        }

        /**
         * Writes into index 0 of the current array. After setBgColor(int[]) this changes the
         * caller's array, and for a longer array the other gradient colors stay.
         */
        public Builder setBgColor(int bgColor) {
            mBgColor[0] = bgColor;
            return this;
        }

        /**
         * Replaces the array. One element means a solid fill, more mean a gradient, and null means
         * no fill color is set.
         */
        public Builder setBgColor(int[] bgColor) {
            mBgColor = bgColor;
            return this;
        }

        public Builder setBottom(boolean bottom) {
            mBottom = bottom;
            return this;
        }

        public Builder setLeft(boolean left) {
            mLeft = left;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            mOffsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            mOffsetY = offsetY;
            return this;
        }

        public Builder setRight(boolean right) {
            mRight = right;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            mShadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            mShadowRadius = shadowRadius;
            return this;
        }

        public Builder setShape(int shape) {
            mShape = shape;
            return this;
        }

        public Builder setShapeRadius(int shapeRadius) {
            mShapeRadius = shapeRadius;
            return this;
        }

        public Builder setTop(boolean top) {
            mTop = top;
            return this;
        }
    }
}
