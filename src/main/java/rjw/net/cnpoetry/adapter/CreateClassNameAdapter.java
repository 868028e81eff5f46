/*
 * Binds each default class name into a row. A selected item shows one background drawable with
 * white text, and an unselected one shows another background with gray text.
 */
package rjw.net.cnpoetry.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.DefaultClassName;

public class CreateClassNameAdapter extends BaseQuickAdapter<DefaultClassName.DataDTO.ListDTO, BaseViewHolder> {

    public CreateClassNameAdapter(){
        super(R.layout.item_defaultclass_name);
    }

    @Override
    public void convert(BaseViewHolder helper, DefaultClassName.DataDTO.ListDTO item) {
        helper.setText(R.id.tv_name,item.getName());
        LinearLayout linearLayout=helper.findView(R.id.area_defaultname);
        linearLayout.setBackground(item.isSelected()?getContext().getResources().getDrawable(R.drawable.bg_cor5_445595):getContext().getResources().getDrawable(R.drawable.bg_cor5_dce0ee));
        helper.setTextColor(R.id.tv_name,item.isSelected()?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.gray_666666));
    }
}
