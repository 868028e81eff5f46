/*
 * Binds SkillBean.DataBean items to item_skill rows through BaseQuickAdapter's convert callback.
 * Each row shows the course name inside 《》, the formatted view and discussion counts followed by
 * 人, and a cover with rounded corners. A tap on a row's viewDetail view sends that item's id to
 * the listener given to setOnViewClickListener, if one is set.
 */
package rjw.net.cnpoetry.adapter.read.skills;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.SkillBean;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.weight.CornerTransform;

public class SkillAdapter extends BaseQuickAdapter<SkillBean.DataBean, BaseViewHolder> {
    private onViewClickListener onViewClickListener;

    public SkillAdapter() {
        super(R.layout.item_skill);
    }

    public void setOnViewClickListener(SkillAdapter.onViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, SkillBean.DataBean dataBean) {
        helper.setText(R.id.tv_coursename, "《" + dataBean.getResource_name() + "》");
        helper.setText(R.id.tv_viewcount, InitDataUtils.initCount(dataBean.getView_num()) + "人");
        helper.setText(R.id.tv_commentcount, InitDataUtils.initCount(dataBean.getDiscuss_total()) + "人");
        ImageView img_cover = helper.findView(R.id.img_cover);

        View viewDetail = helper.findView(R.id.viewDetail);
        // The radius is 5 dp converted to pixels for the screen density, e.g. 15 px at density 3.
        CornerTransform transformation = new CornerTransform(getContext(), UIUtil.dip2px(getContext(), 5));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);

        // The field is read when the tap happens, so a listener set after binding still gets
        // clicks; while it is null, taps do nothing.
        viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(dataBean.getId());
                }
            }
        });

        // Memory and disk caching are both off, so every bind loads the cover again from its
        // source; a failed load shows the launcher icon.
        Glide.with(getContext())
                .load(dataBean.getCover())
                .transform(transformation)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_launcher)
                .into(img_cover);
    }

    public interface onViewClickListener {
        void onViewClick(int resource_id);
    }
}
