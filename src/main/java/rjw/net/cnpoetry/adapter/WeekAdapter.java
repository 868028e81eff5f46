/*
 * Binds one week of days to item_week, showing the date and weekday text plus a checked or
 * unchecked mark.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.WeekBean;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {
    public WeekAdapter() {
        super(R.layout.item_week);
    }

    @Override
    public void convert(BaseViewHolder helper, WeekBean weekBean) {
        helper.setText(R.id.day,weekBean.day);
        helper.setText(R.id.dayforweek,weekBean.dayforweek);
        ImageView img_unchecked = (ImageView) helper.findView(R.id.img_uncheck);
        ImageView img_cheked = (ImageView) helper.findView(R.id.img_checked);
        // Marks appear only on days where hasExceed is true, with hasCheckin choosing which one.
        // Other days hide both marks, and each branch sets both views so a recycled row keeps no
        // stale mark.
        if (weekBean.hasExceed) {
            img_cheked.setVisibility(weekBean.hasCheckin?View.VISIBLE:View.GONE);
            img_unchecked.setVisibility(weekBean.hasCheckin?View.GONE:View.VISIBLE);
        }else{
            img_cheked.setVisibility(View.GONE);
            img_unchecked.setVisibility(View.GONE);
        }
    }
}
