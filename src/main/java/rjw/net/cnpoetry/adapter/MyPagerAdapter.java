/*
 * Pages over a list of ready-made views. instantiateItem adds the view at a position to the
 * container and returns it as the page key. destroyItem removes that view again.
 */
package rjw.net.cnpoetry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager辅助的适配器
 */
public class MyPagerAdapter extends PagerAdapter {
    private ArrayList<View> simpleDraweeViews;
    private Context mContext;

    public MyPagerAdapter(ArrayList<View> simpleDraweeViews, Context context) {
        super();
        this.simpleDraweeViews = simpleDraweeViews;
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)  {
        // Removes by position, so the list has to keep its order while pages are shown.
        container.removeView(simpleDraweeViews.get(position));
    }
    @Override
    public int getCount() {
        return simpleDraweeViews.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(simpleDraweeViews.get(position));
         // The view itself serves as the page key, which is why isViewFromObject compares by
         // identity.
         return simpleDraweeViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
