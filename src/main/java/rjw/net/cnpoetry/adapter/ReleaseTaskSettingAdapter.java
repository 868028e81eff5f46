/*
 * Binds a class row for task settings, showing the grade label before the class name, the school,
 * and a checked or unchecked icon.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class ReleaseTaskSettingAdapter extends BaseQuickAdapter<ClassListBean.DataDTO.ListDTO, BaseViewHolder> {
    public ReleaseTaskSettingAdapter() {
        super(R.layout.item_task_class);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassListBean.DataDTO.ListDTO item) {
        // Reads the public fields directly. The getGrade value is joined to the name with no
        // separator.
        helper.setText(R.id.tv_classname, TextViewUtils.getGrade(item.grade_id) + item.name);
        helper.setText(R.id.tv_schoolname, item.school);

        ImageView img = helper.findView(R.id.img_selector);
        // A true isChecked shows the normal-selected drawable, otherwise the unselected task
        // drawable.
        Drawable drawable = item.isChecked ? getContext().getResources().getDrawable(R.drawable.ic_normal_selected) : getContext().getResources().getDrawable(R.drawable.ic_task_unse);
        img.setImageDrawable(drawable);

    }
}
