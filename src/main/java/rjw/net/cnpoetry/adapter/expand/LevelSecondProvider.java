/*
 * Renders the leaf rows of the level tree, splitting each child's name into a name and a level
 * label and showing its score range; taps on these rows do nothing.
 */
package rjw.net.cnpoetry.adapter.expand;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;

public class LevelSecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_level_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode item) {
        SecondNode entity = (SecondNode) item;
        // Expects name to contain a '-': "X-Y" shows "X" as the name and "Y" as the level.
        String[] s=entity.getListDTO().name.split("-");
        helper.setText(R.id.name, s[0]);
        helper.setText(R.id.level, s[1]);
        // A max_score of 0 gives an open range such as "300+"; otherwise the row shows a span such
        // as "300-599".
        if(entity.getListDTO().max_score==0){
            helper.setText(R.id.detail, entity.getListDTO().min_score+"+");
        }else{
            helper.setText(R.id.detail, entity.getListDTO().min_score+"-"+entity.getListDTO().max_score);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {

    }
}
