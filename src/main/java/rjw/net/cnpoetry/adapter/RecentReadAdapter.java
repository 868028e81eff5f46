/*
 * Shows each recent-read item as a row of item_recent_read, putting only the item's resource name
 * into the name view.
 */
package rjw.net.cnpoetry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.RecentReadListBean;

public class RecentReadAdapter extends BaseQuickAdapter<RecentReadListBean.DataDTO.ListDTO, BaseViewHolder> {
    public RecentReadAdapter() {
        super(R.layout.item_recent_read);
    }
    @Override
    public void convert(BaseViewHolder helper, RecentReadListBean.DataDTO.ListDTO item) {
        helper.setText(R.id.name,item.getResource_name());
    }
}
