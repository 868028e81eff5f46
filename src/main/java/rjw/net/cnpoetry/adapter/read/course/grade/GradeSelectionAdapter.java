/*
 * Fills grade cards for a BaseQuickAdapter list of FilterGradeBean items, using the item_grade
 * layout. For each item, convert sets a selected or unselected marker from isSelected() and shows
 * the first three characters of the book name with a shadow. It also picks a background image from
 * the item's row position.
 */
package rjw.net.cnpoetry.adapter.read.course.grade;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.weight.CornerTransform;
import rjw.net.cnpoetry.weight.ShadowDrawable;

public class GradeSelectionAdapter extends BaseQuickAdapter<FilterGradeBean, BaseViewHolder> {

    public GradeSelectionAdapter() {
        super(R.layout.item_grade);
    }

    /**
     * The array is indexed by layout position modulo 6, so row 7 uses bgImgs[1] and row 12 wraps
     * back to bgImgs[0].
     */
    public int[] bgImgs = {R.drawable.ic_grade1, R.drawable.ic_grade2, R.drawable.ic_grade3,
            R.drawable.ic_grade4, R.drawable.ic_grade5, R.drawable.ic_grade6};

    @Override
    public void convert(BaseViewHolder helper, FilterGradeBean item) {
        CornerTransform transformation = new CornerTransform(getContext(), UIUtil.dip2px(getContext(), 5));
        transformation.setExceptCorner(true, true, false, false);
        ImageView img = (ImageView) helper.findView(R.id.img_grade);
        ImageView imgSelector = (ImageView) helper.findView(R.id.img_selector);
        // The marker follows the item's selected flag, so a change in selection shows only after
        // that row is bound again.
        imgSelector.setImageDrawable(item.isSelected() ? getContext().getResources().getDrawable(R.drawable.ic_grade_selected) : getContext().getResources().getDrawable(R.drawable.ic_grade_unselected));

        // The book name must have at least three characters, or substring throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_grade, item.getBook_name().substring(0,3));
        ShadowDrawable.setShadowDrawable(helper.findView(R.id.tv_grade), getContext().getResources().getColor(R.color.white), UIUtil.dip2px(getContext(), 5), getContext().getResources().getColor(R.color.tv_theme_10_000), UIUtil.dip2px(getContext(), 2), 0, UIUtil.dip2px(getContext(), 2), false, true, false, true);
        // Background image cycles through the six grade drawables
        img.setImageDrawable(getContext().getResources().getDrawable(bgImgs[helper.getLayoutPosition() % 6]));
    }
}
