/*
 * Builds a title bar from three child views made in the constructor: a left text view carrying the
 * back icon, a vertical title-and-subtitle column, and a divider. The constructor reads its styled
 * attributes with fixed defaults, and when no background is set it falls back to the theme's
 * colorPrimary. The left view is hidden whenever it has neither an icon nor text. onMeasure uses
 * an exact height as given, setting the bar height to that height minus the status bar, and
 * otherwise adds the two heights. The title column gets the width left over after the back button,
 * or after twice its width when centred. onLayout then pushes the button and title down by the
 * status-bar height and pins the divider to the bottom. setImmersive recomputes that offset and
 * requests a new layout.
 */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's TitleBar (not served by Maven Central): only what this app calls.
 * A bar with a left back button (icon and/or text), a title with an optional subtitle and a
 * bottom divider; in immersive mode it also reserves the status bar height at its top.
 */
public class TitleBar extends ViewGroup {

    private static final int CENTER_GRAVITY_CENTER = 0;
    private static final int CENTER_GRAVITY_LEFT = 1;
    private static final int CENTER_GRAVITY_RIGHT = 2;

    private TextView mLeftText;
    private LinearLayout mCenterLayout;
    private TextView mCenterText;
    private TextView mSubTitleText;
    private View mDividerView;

    private boolean mImmersive;
    private int mStatusBarHeight;
    private int mBarHeight;
    private int mDividerHeight;
    private int mCenterGravity;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        mBarHeight = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_barHeight, dp(48));
        mImmersive = ta.getBoolean(R.styleable.TitleBar_tb_immersive, false);
        int sideTextPadding = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_sideTextPadding, dp(12));
        int sideTextColor = ta.getColor(R.styleable.TitleBar_tb_sideTextColor, Color.WHITE);
        int titleTextColor = ta.getColor(R.styleable.TitleBar_tb_titleTextColor, Color.WHITE);
        int subTitleTextColor = ta.getColor(R.styleable.TitleBar_tb_subTitleTextColor, Color.WHITE);
        mCenterGravity = ta.getInt(R.styleable.TitleBar_tb_centerGravity, CENTER_GRAVITY_CENTER);
        int sideTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_sideTextSize, sp(14));
        int titleTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_titleTextSize, sp(18));
        int subTitleTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_subTitleTextSize, sp(12));
        int leftImageResource = ta.getResourceId(R.styleable.TitleBar_tb_leftImageResource,
                R.drawable.xui_ic_navigation_back_white);
        String leftText = ta.getString(R.styleable.TitleBar_tb_leftText);
        String titleText = ta.getString(R.styleable.TitleBar_tb_titleText);
        String subTitleText = ta.getString(R.styleable.TitleBar_tb_subTitleText);
        int dividerColor = ta.getColor(R.styleable.TitleBar_tb_dividerColor, Color.TRANSPARENT);
        mDividerHeight = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_dividerHeight, 0);
        boolean useThemeColor = ta.getBoolean(R.styleable.TitleBar_tb_useThemeColor, true);
        // tb_actionPadding, tb_actionTextColor and tb_actionTextSize belong to action buttons,
        // which this app never adds.
        ta.recycle();

        if (useThemeColor && getBackground() == null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
                setBackgroundColor(value.resourceId != 0
                        ? ContextCompat.getColor(context, value.resourceId) : value.data);
            }
        }
        if (mImmersive) {
            mStatusBarHeight = getStatusBarHeight();
        }

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setSingleLine();
        mLeftText.setPadding(sideTextPadding, 0, sideTextPadding, 0);
        mLeftText.setTextColor(sideTextColor);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sideTextSize);
        mLeftText.setText(leftText);
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(
                leftImageResource != 0 ? ContextCompat.getDrawable(context, leftImageResource) : null,
                null, null, null);
        updateLeftVisibility();

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        int textGravity = mCenterGravity == CENTER_GRAVITY_LEFT ? Gravity.START
                : mCenterGravity == CENTER_GRAVITY_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        mCenterLayout.setGravity(Gravity.CENTER_VERTICAL | textGravity);
        mCenterText = new TextView(context);
        mCenterText.setSingleLine();
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setGravity(textGravity);
        mCenterText.setTextColor(titleTextColor);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mCenterText.setText(titleText);
        mSubTitleText = new TextView(context);
        mSubTitleText.setSingleLine();
        mSubTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mSubTitleText.setGravity(textGravity);
        mSubTitleText.setTextColor(subTitleTextColor);
        mSubTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        mSubTitleText.setText(subTitleText);
        mSubTitleText.setVisibility(TextUtils.isEmpty(subTitleText) ? GONE : VISIBLE);
        mCenterLayout.addView(mCenterText, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCenterLayout.addView(mSubTitleText, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDividerView = new View(context);
        mDividerView.setBackgroundColor(dividerColor);

        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mCenterLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight));
    }

    public TitleBar setImmersive(boolean immersive) {
        mImmersive = immersive;
        mStatusBarHeight = immersive ? getStatusBarHeight() : 0;
        requestLayout();
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /** A null drawable removes the back icon. */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        updateLeftVisibility();
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    private void updateLeftVisibility() {
        boolean hasIcon = mLeftText.getCompoundDrawables()[0] != null;
        mLeftText.setVisibility(hasIcon || !TextUtils.isEmpty(mLeftText.getText()) ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            mBarHeight = Math.max(0, height - mStatusBarHeight);
        } else {
            height = mBarHeight + mStatusBarHeight;
        }
        int barSpec = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        int leftWidth = 0;
        if (mLeftText.getVisibility() != GONE) {
            mLeftText.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), barSpec);
            leftWidth = mLeftText.getMeasuredWidth();
        }
        // A centred title keeps equal room on both sides so it stays in the middle of the bar.
        int centerWidth = mCenterGravity == CENTER_GRAVITY_CENTER
                ? width - 2 * leftWidth : width - leftWidth;
        mCenterLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, centerWidth), MeasureSpec.EXACTLY), barSpec);
        mDividerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mDividerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = mStatusBarHeight;
        int leftWidth = mLeftText.getVisibility() != GONE ? mLeftText.getMeasuredWidth() : 0;
        if (mLeftText.getVisibility() != GONE) {
            mLeftText.layout(0, top, leftWidth, top + mLeftText.getMeasuredHeight());
        }
        int centerWidth = mCenterLayout.getMeasuredWidth();
        int centerLeft = mCenterGravity == CENTER_GRAVITY_CENTER ? (width - centerWidth) / 2 : leftWidth;
        mCenterLayout.layout(centerLeft, top, centerLeft + centerWidth, top + mCenterLayout.getMeasuredHeight());
        int height = b - t;
        mDividerView.layout(0, height - mDividerView.getMeasuredHeight(), width, height);
    }

    private int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
