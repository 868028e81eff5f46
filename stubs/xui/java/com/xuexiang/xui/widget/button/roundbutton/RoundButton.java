package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's RoundButton (not served by Maven Central): only what this app uses.
 * A button whose background is a rounded rectangle (a pill when rb_isRadiusAdjustBounds is set)
 * filled with rb_backgroundColor and outlined with rb_borderColor.
 */
public class RoundButton extends AppCompatButton {

    private final GradientDrawable mBackground = new GradientDrawable();
    private final boolean mRadiusAdjustBounds;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundButton, defStyleAttr, 0);
        ColorStateList bg = ta.getColorStateList(R.styleable.RoundButton_rb_backgroundColor);
        ColorStateList border = ta.getColorStateList(R.styleable.RoundButton_rb_borderColor);
        int borderWidth = ta.getDimensionPixelSize(R.styleable.RoundButton_rb_borderWidth, 0);
        int radius = ta.getDimensionPixelSize(R.styleable.RoundButton_rb_radius, 0);
        mRadiusAdjustBounds = ta.getBoolean(R.styleable.RoundButton_rb_isRadiusAdjustBounds, radius == 0);
        ta.recycle();

        mBackground.setShape(GradientDrawable.RECTANGLE);
        mBackground.setColor(bg != null ? bg : ColorStateList.valueOf(0));
        if (borderWidth > 0 && border != null) {
            mBackground.setStroke(borderWidth, border);
        }
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
        // The theme's button style may tint backgrounds; this one keeps its own colours.
        ViewCompat.setBackgroundTintList(this, null);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadiusAdjustBounds) {
            mBackground.setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
