/*
 * Binds membership plan rows to item_viptype, showing each plan's name and price. The row's
 * selected flag chooses both the row background and the check icon.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.VipTypeBean;

public class VipTypeAdapter extends BaseQuickAdapter<VipTypeBean.DataDTO.ListDTO, BaseViewHolder> {
    public VipTypeAdapter(){
        super(R.layout.item_viptype);
    }

    @Override
    public void convert(BaseViewHolder helper, VipTypeBean.DataDTO.ListDTO dataDTO) {
        // Both drawables are chosen on every bind, so a recycled row never keeps the previous
        // plan's look. The adapter only reads the flag, so a change of selection has to be made on
        // the beans and then refreshed.
        Drawable left = dataDTO.isSelected()?getContext().getResources().getDrawable(R.drawable.bg_viptype_se):getContext().getResources().getDrawable(R.drawable.bg_viptype_unse);
        Drawable right = dataDTO.isSelected()?getContext().getResources().getDrawable(R.drawable.ic_viptype_se):getContext().getResources().getDrawable(R.drawable.bg_circle_ddd);
        helper.itemView.setBackground(left);
        ((ImageView)helper.findView(R.id.selection)).setImageDrawable(right);
        helper.setText(R.id.tv_month,dataDTO.getName());
        helper.setText(R.id.tv_price,dataDTO.getPrice());
    }
}
