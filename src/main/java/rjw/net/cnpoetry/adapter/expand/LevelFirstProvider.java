/*
 * Renders the group rows of the level tree and toggles them open or closed on tap. A full bind
 * fills in the name and score range and snaps the arrow to the node's expansion state. A bind that
 * carries the expand/collapse payload only animates the arrow. onClick asks the owning node
 * adapter to expand or collapse the group and passes that same payload, so the toggle comes back
 * through the payload overload rather than a full rebind.
 */
package rjw.net.cnpoetry.adapter.expand;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.LevelExplanationAdapter;

public class LevelFirstProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_level_group;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode item) {
        FirstNode entity = (FirstNode) item;
        helper.setText(R.id.name, entity.getListDTO().getName());
        helper.setImageResource(R.id.indicator, R.drawable.ic_arrow_top);
        // A max_score of 0 marks an open-ended range: min 500 with max 0 shows "500+积分", while min
        // 100 with max 499 shows "100-499积分".
        if(entity.getListDTO().getMax_score()==0){
            helper.setText(R.id.detail, entity.getListDTO().getMin_score()+"+积分");
        }else{
            helper.setText(R.id.detail, entity.getListDTO().getMin_score()+"-"+entity.getListDTO().getMax_score()+"积分");
        }

        // Rotation is set without animation because a recycled holder may still carry the rotation
        // of another group.
        setArrowSpin(helper, item, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        // payload 110 is sent by onClick when the group expands or collapses
        for(Object i:payloads){
            // Payloads other than the toggle value are ignored, so nothing else in the row is
            // rebound here.
            if(i instanceof Integer && ((Integer) i).intValue()== LevelExplanationAdapter.EXPAND_COLLAPSE_PAYLOAD){
                setArrowSpin(helper, item, true);
            }
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Groups with an empty name do not toggle.
        if (!TextUtils.isEmpty(((FirstNode)data).getListDTO().getName())) {
            getAdapter().expandOrCollapse(position, true, true, LevelExplanationAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
    }

    /**
     * The arrow sits at 180 degrees when expanded and 0 when collapsed; animated changes take 200
     * ms and decelerate.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean animate) {
        FirstNode entity = (FirstNode) data;
        ImageView imageView = helper.getView(R.id.indicator);
        if (entity.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180f);
            }
        } else {
            if (animate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        }
    }

}
