/*
 * Binds a selectable class row, showing the grade label before the class name, the school, and a
 * checked or unchecked icon.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class ReleaseClassAdapter extends BaseQuickAdapter<ClassListBean.DataDTO.ListDTO, BaseViewHolder> {
    public ReleaseClassAdapter() {
        super(R.layout.item_release_class);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassListBean.DataDTO.ListDTO item) {
        // The value TextViewUtils.getGrade returns for grade_id is joined directly in front of the
        // name, with no separator.
        helper.setText(R.id.classname, TextViewUtils.getGrade(item.getGrade_id()) + item.getName());
        helper.setText(R.id.schoolname, item.getSchool());

        ImageView img = helper.findView(R.id.img_selector);
        // A true isChecked picks the normal-selected drawable, otherwise the unselected task
        // drawable.
        Drawable drawable = item.isChecked ? getContext().getResources().getDrawable(R.drawable.ic_normal_selected) : getContext().getResources().getDrawable(R.drawable.ic_task_unse);
        img.setImageDrawable(drawable);
    }
}
