/*
 * Shows one month's tasks as rows with a title, a start time and a selection image. Taps on the
 * image pass the item and its current adapter position to the listener. The adapter never changes
 * the selection flag itself; the listener has to flip it and refresh the row, as
 * TaskManamentAdapter does.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TaskBean;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    private OnActionItemClickListener onItemClickListener;

    public TaskAdapter() {
        super(R.layout.item_item_task_management);
    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskBean item) {
        holder.setText(R.id.tv_title_item, "朗读《" + item.getResource_name() + "》");
        holder.setText(R.id.tv_time_item, item.getStart_time());
        ImageView imgState =holder.findView(R.id.img_select_item);
        // The image only mirrors isSelect; a change becomes visible only after the row is rebound.
        if (item.isSelect()) {
            imgState.setImageResource(R.drawable.icon_select);
        } else {
            imgState.setImageResource(R.drawable.ic_task_unse);
        }
        // A new click listener is set on every bind. holder.getAdapterPosition() is evaluated when
        // the tap happens, so the index matches the row's current place.
        imgState.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    onItemClickListener.onSelectClick(item, holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * Receives the tapped TaskBean and its position inside this nested list.
     */
    public interface OnActionItemClickListener {
        void onSelectClick(TaskBean item, int position);
    }


}
