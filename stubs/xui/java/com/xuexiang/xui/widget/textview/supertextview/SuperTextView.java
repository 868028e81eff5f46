package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's SuperTextView (not served by Maven Central): only what this app calls.
 * A row with an optional left icon and a left text at its start, and a right text (with an
 * optional drawable after it) at its end.
 */
public class SuperTextView extends RelativeLayout {

    private final ImageView mLeftIconIV;
    private final TextView mLeftTextView;
    private final TextView mRightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        String leftText = ta.getString(R.styleable.SuperTextView_sLeftTextString);
        int leftTextColor = ta.getColor(R.styleable.SuperTextView_sLeftTextColor, 0xFF373737);
        int leftTextSize = ta.getDimensionPixelSize(R.styleable.SuperTextView_sLeftTextSize, sp(15));
        Drawable leftIcon = ta.getDrawable(R.styleable.SuperTextView_sLeftIconRes);
        String rightText = ta.getString(R.styleable.SuperTextView_sRightTextString);
        int rightTextColor = ta.getColor(R.styleable.SuperTextView_sRightTextColor, 0xFF999999);
        int rightTextSize = ta.getDimensionPixelSize(R.styleable.SuperTextView_sRightTextSize, sp(14));
        Drawable rightDrawable = ta.getDrawable(R.styleable.SuperTextView_sRightTvDrawableRight);
        ta.recycle();

        int margin = dp(15);
        mLeftIconIV = new ImageView(context);
        mLeftIconIV.setId(View.generateViewId());
        mLeftIconIV.setImageDrawable(leftIcon);
        mLeftIconIV.setVisibility(leftIcon != null ? VISIBLE : GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_PARENT_START);
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.setMarginStart(margin);
        addView(mLeftIconIV, iconParams);

        mLeftTextView = new TextView(context);
        mRightTextView = new TextView(context);
        mRightTextView.setId(View.generateViewId());
        mLeftTextView.setSingleLine();
        mLeftTextView.setEllipsize(TextUtils.TruncateAt.END);
        mLeftTextView.setTextColor(leftTextColor);
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        mLeftTextView.setText(leftText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(END_OF, mLeftIconIV.getId());
        leftParams.alignWithParent = true; // with no icon, the text starts at the row's start
        leftParams.addRule(START_OF, mRightTextView.getId());
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.setMarginStart(leftIcon != null ? dp(10) : margin);
        addView(mLeftTextView, leftParams);

        mRightTextView.setSingleLine();
        mRightTextView.setEllipsize(TextUtils.TruncateAt.END);
        mRightTextView.setTextColor(rightTextColor);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        mRightTextView.setText(rightText);
        mRightTextView.setCompoundDrawablePadding(dp(5));
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.setMarginEnd(margin);
        addView(mRightTextView, rightParams);
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public SuperTextView setLeftString(CharSequence text) {
        mLeftTextView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        mRightTextView.setText(text);
        return this;
    }

    /** The icon after the right text; null removes it. */
    public SuperTextView setRightIcon(Drawable drawable) {
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
