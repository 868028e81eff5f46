/*
 * Supplies titles and an underline indicator to a MagicIndicator CommonNavigator. There is one
 * SimplePagerTitleView per string in mDataList, gray when unselected and blue when selected, and a
 * short rounded line under the selected title. A tap on a title only passes its index to the
 * NavigatorClickListener, so switching pages is up to that listener, which must be set before any
 * title is tapped. setList replaces the titles in place and calls notifyDataSetChanged so the
 * navigator rebuilds its views.
 */
package rjw.net.cnpoetry.adapter.title;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rjw.net.cnpoetry.R;

public class StudyHistoryCommonNavigator extends CommonNavigatorAdapter {

    public List<String> mDataList = new ArrayList<>();

    @Override
    public int getCount() {
        // mDataList is public and not final, so it can be set to null; that case reports zero
        // titles.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.gray_5f6063));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue_445595));

        simplePagerTitleView.setOnClickListener(view -> {
            navigatorClickListener.navOnClick(index);
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the width given to setLineWidth instead of the title's
        // width; 10 dp is 30 px at density 3.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setYOffset(UIUtil.dip2px(context, 10));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 10));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        int color = context.getResources().getColor(R.color.blue_445595);
        indicator.setColors(color);
        return indicator;
    }


    public interface NavigatorClickListener {
        void navOnClick(int position);
    }

    private NavigatorClickListener navigatorClickListener;

    public void setNavigatorClickListener(NavigatorClickListener navigatorClickListener) {
        this.navigatorClickListener = navigatorClickListener;
    }

    /**
     * Returns the live list, so edits made through it skip notifyDataSetChanged and the navigator
     * is not rebuilt.
     */
    public List<String> getListData() {
        return mDataList;
    }

    /**
     * Copies the elements into the existing list rather than keeping the argument, so later
     * changes to the caller's list do not reach the titles; a null argument throws after the old
     * titles are already cleared.
     */
    public void setList(List<String> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        this.notifyDataSetChanged();
    }
}
