/*
 * Lists system messages from GreatMessageBean in a RecyclerView of item_system_message rows. Each
 * row shows the message's description, or a placeholder when the description is null, and its
 * time. setDataList only replaces the list reference, so the caller must notify the adapter before
 * new rows appear. A row click sends the holder's current adapter position to the registered
 * listener, then reports the click to the Sensors Data analytics SDK.
 */
package rjw.net.cnpoetry.adapter.read.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.GreatMessageBean;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.SystemHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setDataList supplies a list.
     */
    private List<GreatMessageBean.DataDTO> dataList = new ArrayList<>();
    private Context context;
    private onItemClickListener onItemClickListener;

    public SystemMessageAdapter(Context context) {

        this.context = context;
    }

    public interface onItemClickListener {
        /**
         * The position can be RecyclerView.NO_POSITION (-1) if the row has been removed and the
         * layout has not yet updated, so check it before indexing the list.
         */
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<GreatMessageBean.DataDTO> dataList) {
        // The caller's list is kept by reference, and the rows on screen stay the same until the
        // adapter is notified.
        this.dataList = dataList;
    }

    public void setOnItemClickListener(SystemMessageAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SystemMessageAdapter.SystemHolder holder, int position) {
        // A null description shows placeholder text; a non-null one is cast to String before
        // display.
        if (dataList.get(position).getDesc() == null) {
            holder.sys_context.setText("暂无内容介绍");
        } else {
            holder.sys_context.setText((String) dataList.get(position).getDesc());
        }
        // getCtime() is shown exactly as returned, with no formatting here.
        holder.sys_time.setText(dataList.get(position).getCtime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The listener receives the adapter position of the clicked row.
                if (onItemClickListener != null) {
                    // Read at click time, so the position reflects any moves since the row was
                    // bound.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @NonNull
    @Override
    public SystemMessageAdapter.SystemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        return new SystemMessageAdapter.SystemHolder(itemView);
    }

    public class SystemHolder extends RecyclerView.ViewHolder {
        public TextView sys_context, sys_title, sys_time;


        public SystemHolder(@NonNull View itemView) {

            super(itemView);
            sys_title = itemView.findViewById(R.id.sys_title);
            sys_context = itemView.findViewById(R.id.sys_context);
            sys_time = itemView.findViewById(R.id.sys_time);
        }
    }
}
