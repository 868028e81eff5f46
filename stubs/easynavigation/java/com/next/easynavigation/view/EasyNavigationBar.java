// Stand-in for EasyNavigationBar 2.0.5's EasyNavigationBar (not served by Maven Central), written from the app's calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar: one tab (icon over text) per title, switching the ViewPager it is set up with.
 * In mode 1 (add) a centre button sits in the middle of the row; its height may exceed the bar's, so
 * it stands out above it. Tab i shows page i; selectTab(titles.length) shows the page after the
 * last tab with no tab highlighted (the centre's page). Sizes are dp, text sizes sp.
 * Call the setters, then build().
 */
public class EasyNavigationBar extends LinearLayout {
    private static final int MODE_ADD = 1;
    private static final int RULE_CENTER = 0;

    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private int navigationHeight;
    private int lineHeight;
    private int lineColor;
    private float iconSize;
    private int tabTextSize;
    private int tabTextTop;
    private int normalTextColor;
    private int selectTextColor;
    private int navigationBackground;
    private boolean canScroll;
    private int mode;
    private int centerLayoutBottomMargin;
    private int centerImageRes;
    private float centerIconSize;
    private int centerLayoutHeight;
    private int centerLayoutRule;
    private boolean hasPadding;
    private boolean centerAlignBottom;
    private int centerTextTopMargin;
    private int centerTextSize;
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;
    private OnCenterTabSelectListener onCenterTabSelectListener;

    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    private View centerView;
    private int selectedIndex = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultSetting();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Resets every setting to its default. */
    public EasyNavigationBar defaultSetting() {
        titleItems = new String[0];
        normalIconItems = new int[0];
        selectIconItems = new int[0];
        navigationHeight = 60;
        lineHeight = 1;
        lineColor = Color.parseColor("#f7f7f7");
        iconSize = 22;
        tabTextSize = 12;
        tabTextTop = 2;
        normalTextColor = Color.parseColor("#666666");
        selectTextColor = Color.parseColor("#333333");
        navigationBackground = Color.WHITE;
        canScroll = false;
        mode = 0;
        centerLayoutBottomMargin = 0;
        centerImageRes = 0;
        centerIconSize = 36;
        centerLayoutHeight = navigationHeight;
        centerLayoutRule = RULE_CENTER;
        hasPadding = false;
        centerAlignBottom = false;
        centerTextTopMargin = 0;
        centerTextSize = 0;
        return this;
    }

    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Height of the line above the tabs. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between a tab's icon and its text. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener onCenterTabSelectListener) {
        this.onCenterTabSelectListener = onCenterTabSelectListener;
        return this;
    }

    /** Whether a tab click scrolls the pager smoothly to its page. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** 0 = tabs only, 1 = tabs with a centre button in the middle. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar centerLayoutBottomMargin(int centerLayoutBottomMargin) {
        this.centerLayoutBottomMargin = centerLayoutBottomMargin;
        return this;
    }

    public EasyNavigationBar centerImageRes(int centerImageRes) {
        this.centerImageRes = centerImageRes;
        return this;
    }

    public EasyNavigationBar centerIconSize(float centerIconSize) {
        this.centerIconSize = centerIconSize;
        return this;
    }

    public EasyNavigationBar centerLayoutHeight(int centerLayoutHeight) {
        this.centerLayoutHeight = centerLayoutHeight;
        return this;
    }

    /** 0 = the centre icon is centred in the centre layout, otherwise it sits at its bottom. */
    public EasyNavigationBar centerLayoutRule(int centerLayoutRule) {
        this.centerLayoutRule = centerLayoutRule;
        return this;
    }

    /** Whether the pager gets a bottom padding of the bar's height, so no page content hides behind it. */
    public EasyNavigationBar hasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    /** Puts the centre icon at the bottom of the centre layout. */
    public EasyNavigationBar centerAlignBottom(boolean centerAlignBottom) {
        this.centerAlignBottom = centerAlignBottom;
        return this;
    }

    // The centre button has no text in this app; the two settings below are kept for it.
    public EasyNavigationBar centerTextTopMargin(int centerTextTopMargin) {
        this.centerTextTopMargin = centerTextTopMargin;
        return this;
    }

    public EasyNavigationBar centerTextSize(int centerTextSize) {
        this.centerTextSize = centerTextSize;
        return this;
    }

    public EasyNavigationBar setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) {
                    selectedIndex = position;
                    updateTabs();
                }
            }
        });
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    /** Lays out the bar from the settings and shows the pager's current page as selected. */
    public void build() {
        removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        centerView = null;
        boolean addMode = mode == MODE_ADD;

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(VERTICAL);
        bar.setBackgroundColor(navigationBackground);
        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        bar.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        bar.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));

        int centerSlot = addMode ? titleItems.length / 2 : -1;
        for (int i = 0; i < titleItems.length; i++) {
            if (i == centerSlot) {
                row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            row.addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        int barHeight = dp(lineHeight) + dp(navigationHeight);
        int height = barHeight;
        RelativeLayout frame = new RelativeLayout(getContext());
        if (addMode) {
            height = Math.max(barHeight, dp(centerLayoutHeight) + dp(centerLayoutBottomMargin));
        }
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        frame.addView(bar, barParams);
        if (addMode) {
            frame.addView(createCenter(), centerParams());
        }
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        if (hasPadding && viewPager != null) {
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(),
                    viewPager.getPaddingRight(), barHeight);
        }
        selectedIndex = viewPager != null ? viewPager.getCurrentItem() : 0;
        updateTabs();
    }

    private View createTab(final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
        TextView text = new TextView(getContext());
        text.setText(titleItems[index]);
        text.setTextSize(tabTextSize);
        text.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(tabTextTop);
        tab.addView(text, textParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(index, v);
            }
        });
        tabIcons.add(icon);
        tabTexts.add(text);
        return tab;
    }

    private View createCenter() {
        FrameLayout layout = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        if (centerImageRes != 0) {
            image.setImageResource(centerImageRes);
        }
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int gravity = centerLayoutRule == RULE_CENTER && !centerAlignBottom
                ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.addView(image, new FrameLayout.LayoutParams(dp(centerIconSize), dp(centerIconSize), gravity));
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The centre is a button, not a tab: what it does is up to the listener.
                if (onCenterTabSelectListener != null) {
                    onCenterTabSelectListener.onCenterTabSelectEvent(v);
                }
            }
        });
        centerView = layout;
        return layout;
    }

    private RelativeLayout.LayoutParams centerParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp(centerIconSize), dp(centerLayoutHeight));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = dp(centerLayoutBottomMargin);
        return params;
    }

    private void onTabClick(int index, View view) {
        if (index == selectedIndex) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, index);
            }
            return;
        }
        // A listener returning true keeps the current tab.
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, index)) {
            return;
        }
        selectTab(index, canScroll);
    }

    /** Selects tab (or page) position without calling the listeners. */
    public void selectTab(int position, boolean showSmoothScroll) {
        selectedIndex = position;
        updateTabs();
        if (viewPager != null && viewPager.getAdapter() != null
                && position >= 0 && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, showSmoothScroll);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabIcons.size(); i++) {
            boolean selected = i == selectedIndex;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (icons != null && i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            tabIcons.get(i).setSelected(selected);
            tabTexts.get(i).setSelected(selected);
        }
        if (centerView != null) {
            centerView.setSelected(selectedIndex == titleItems.length);
        }
    }

    public interface OnTabClickListener {
        /** Return true to keep the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnCenterTabSelectListener {
        boolean onCenterTabSelectEvent(View view);
    }
}
