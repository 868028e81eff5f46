/*
 * Shows points-history rows with three parts: a name taken from the memo, the creation date, and
 * the score signed by its type.
 */
package rjw.net.cnpoetry.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.IntegralDetailBean;
import rjw.net.cnpoetry.utils.DateTimeUtil;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean.DataDTO.ListDTO, BaseViewHolder> {

    public IntegralDetailAdapter() {
        super(R.layout.item_integral_detail);
    }

    @Override
    public void convert(BaseViewHolder holder, IntegralDetailBean.DataDTO.ListDTO listDTO) {
        String name = "";
        if(!TextUtils.isEmpty(listDTO.memo)) {
            // The memo is split on runs of whitespace and the second token becomes the name, so "a
            // b c" gives "b". A memo with a single token leaves the name empty.
            String[] sourse = listDTO.getMemo().split("\\s+");
            if (sourse.length > 1) {
                name = sourse[1];
            }
        }
        holder.setText(R.id.name, name);
        // createtime is in seconds and is multiplied by the long 1000 to give milliseconds, so 1
        // becomes 1000.
        holder.setText(R.id.time, DateTimeUtil.convertDate_ymd(listDTO.createtime * 1000l));
        // Type 1 shows "+" and any other type shows "-", so a score of 5 with type 2 reads "-5".
        holder.setText(R.id.status, ((listDTO.type == 1) ? "+" : "-")+listDTO.score);
    }
}
