/*
 * Shows a plain list of strings, binding each one into the title view of item_layout.
 */
package rjw.net.cnpoetry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;

public class ExerciseResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExerciseResultAdapter() {
        super(R.layout.item_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.title,s);
    }
}
