/*
 * Binds a release-option row: title, subtitle, and a selected or unselected task icon chosen from
 * the item's isSeclected flag.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ReleaseAudioBean;

public class ReleaseAudioAdapter extends BaseQuickAdapter<ReleaseAudioBean, BaseViewHolder> {
    public ReleaseAudioAdapter() {
        super(R.layout.item_select_releasetype);
    }

    @Override
    public void convert(BaseViewHolder helper, ReleaseAudioBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.subtitle, item.subTitle);

        ImageView iv = helper.findView(R.id.img);
        // Only the flag is read here, so a change of selection shows once the list rebinds the
        // row.
        Drawable drawable = getContext().getResources().getDrawable(item.isSeclected ? R.drawable.ic_task_se : R.drawable.ic_task_unse);
        iv.setImageDrawable(drawable);

    }
}
