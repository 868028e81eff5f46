/*
 * Binds one row per day of the cumulative check-in reward strip from AccumulativeBean items. Each
 * row shows the day and points text. isCoin picks a points or a gift icon. hasCheckin switches the
 * row between a red style with white text and a grey style with dark text.
 */
package rjw.net.cnpoetry.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.AccumulativeBean;

/**
 * 功能:打卡详情打卡 adapter
 *
 */
public class AccumulativeCheckinAdapter extends BaseQuickAdapter<AccumulativeBean, BaseViewHolder> {

    public AccumulativeCheckinAdapter() {
        super(R.layout.item_accumulative_checkin);
    }

    @Override
    public void convert(BaseViewHolder holder, AccumulativeBean item) {
        holder.setText(R.id.day, item.day);
        holder.setText(R.id.integral, item.integral);
        // isCoin true gives the points icon, false the gift icon.
        int img_content = item.isCoin ? R.drawable.i_thubm_integral : R.drawable.i_thubm_gift;
        ImageView imageView = holder.findView(R.id.img_content);
        imageView.setImageDrawable(getContext().getResources().getDrawable(img_content));
        // Days already checked in get the red background, the rest the light grey one.
        int bg = item.hasCheckin ? R.drawable.bg_cor5_ff4546 :   R.drawable.bg_cor5_f3f4f7;
        holder.itemView.setBackground(getContext().getResources().getDrawable(bg));

        // The title and points text share white on checked-in days but differ in grey on the
        // others (333333 for the day, 999999 for the points).
        int color_title = item.hasCheckin ?  R.color.white :  R.color.gray_333333;
        int color_integral = item.hasCheckin ?  R.color.white :  R.color.gray_999999;
        holder.setTextColor(R.id.day, getContext().getResources().getColor(color_title));
        holder.setTextColor(R.id.integral, getContext().getResources().getColor(color_integral));
    }

    /**
     * Only delegates to the base class, so binding behaves exactly as BaseQuickAdapter's.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
