package com.xuexiang.xui.widget.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's PasswordEditText (not served by Maven Central): only what this app uses.
 * A password field with an eye icon at its end; tapping the icon shows or hides the password.
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable mShowIcon;
    private final Drawable mHideIcon;
    private boolean mPasswordVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The show and hide icons are fixed drawables in this stub. XUI's PasswordEditText also
        // lets a layout set its own icons.
        mShowIcon = ContextCompat.getDrawable(context, R.drawable.xui_ic_password_visible);
        mHideIcon = ContextCompat.getDrawable(context, R.drawable.xui_ic_password_invisible);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The icon offers the action: an open eye while hidden, a crossed eye while shown.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
                mPasswordVisible ? mHideIcon : mShowIcon, drawables[3]);
    }

    private void togglePasswordVisible() {
        int selection = getSelectionEnd();
        mPasswordVisible = !mPasswordVisible;
        setTransformationMethod(mPasswordVisible ? null : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
        updateIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = icon.getBounds().width() + getPaddingEnd();
            boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (onIcon) {
                togglePasswordVisible();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
