/*
 * Binds each grade's name with a selected or unselected indicator drawable chosen from the item's
 * selected flag.
 */
package rjw.net.cnpoetry.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CreateGradeBean;

public class CreateGradeAdapter extends BaseQuickAdapter<CreateGradeBean.DataDTO.GradeDTO, BaseViewHolder> {
    public CreateGradeAdapter(){
        super(R.layout.item_create_grade);
    }


    @Override
    public void convert(BaseViewHolder helper, CreateGradeBean.DataDTO.GradeDTO item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView imageView=helper.findView(R.id.img_selector);
        imageView.setImageDrawable(item.isSelected()?getContext().getResources().getDrawable(R.drawable.ic_grade_selected):getContext().getResources().getDrawable(R.drawable.ic_grade_unselected));
    }
}
