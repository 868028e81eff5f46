/*
 * Lists the resources of one course chapter in one of two modes chosen at construction. Browse
 * mode shows an arrow on each row. Check mode instead shows a selected or unselected mark taken
 * from each resource's isChecked flag.
 */
package rjw.net.cnpoetry.adapter.read.course;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CourseBean;

public class CourseChildAdapter extends BaseQuickAdapter<CourseBean.DataBean.ChapterBean.ResourceBean, BaseViewHolder> {
    public boolean hasCheck;
    public CourseChildAdapter(int layoutResId, @Nullable List<CourseBean.DataBean.ChapterBean.ResourceBean> data,boolean hasCheck) {
        super(layoutResId, data);
        this.hasCheck=hasCheck;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseBean.DataBean.ChapterBean.ResourceBean item) {
        helper.setText(R.id.tv_content,item.getResource_name());
        ImageView img_arrow=(ImageView)helper.findView(R.id.img_arrow);
        ImageView img_sign=(ImageView)helper.findView(R.id.img_sign);
        // Exactly one of the arrow and the mark is visible: hasCheck true hides the arrow and
        // shows the mark.
        img_arrow.setVisibility(hasCheck?View.GONE:View.VISIBLE);
        img_sign.setVisibility(hasCheck?View.VISIBLE:View.GONE);
        // The mark is set on every bind so a recycled row never keeps another resource's state.
        if(item.isChecked){
            img_sign.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_task_se));
        }else{
            img_sign.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_task_unse));
        }
    }
}
