/*
 * The constructor builds a fixed column: a tab row, a one-pixel divider and a frame.
 * setDropDownMenu fills the row with equal-width labels and stacks the content, a dimming mask and
 * a holder of popups inside the frame. Tab clicks go to switchMenu and mask clicks go to
 * closeMenu. Both work through currentTabPosition, which picks by the same index the label to
 * recolour and the popup to show or hide. setDropDownMenu must run before any tab exists to be
 * tapped.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of filter tabs above a content view. Tapping a tab opens its menu view over the content
 * (on a dimmed mask); tapping it again, or the mask, closes it.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_SELECTED_COLOR = Color.parseColor("#445595");
    private static final int MASK_COLOR = Color.parseColor("#88888888");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab, -1 when all are closed.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // dp rounds to the nearest pixel: 44 dp at density 2.625 is 115.5 + 0.5, so 116 px.
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * tabTexts and popupViews pair up by index; contentView fills the area under the tabs.
     */
    public void setDropDownMenu(String[] tabTexts, List<View> popupViews, View contentView) {
        // Each call rebuilds everything, so earlier tabs, mask and popups are dropped.
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.length; i++) {
            addTab(tabTexts[i], i);
        }
        containerView.removeAllViews();
        // Frame children draw in index order: the content at 0, the mask over it at 1, and the
        // popup holder on top at 2.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Popups are matched to tabs by index, so popupViews needs at least as many entries as
        // tabTexts. Each popup starts hidden, and at most one is shown at a time.
        for (int i = 0; i < popupViews.size(); i++) {
            View popup = popupViews.get(i);
            popup.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, i);
        }
        // Reset because any previously open index referred to the removed views.
        currentTabPosition = -1;
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_COLOR);
        tab.setText(text);
        tab.setOnClickListener(v -> switchMenu(index));
        // Zero width with weight 1 splits the row equally among the tabs.
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    /**
     * Sets the text of the open tab.
     */
    public void setTabMenuText(String text) {
        // Does nothing while no tab is open.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /**
     * Closes the open menu.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TEXT_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(int index) {
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // Closing first restores the previous tab's colour and hides its popup before the new one
        // shows. Clicking the open tab was handled above and only closes it.
        closeMenu();
        currentTabPosition = index;
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(TEXT_SELECTED_COLOR);
        popupMenuViews.setVisibility(VISIBLE);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
