/*
 * Lists reply messages from GreatMessageBean in a RecyclerView of item_reply_message rows. Each
 * row shows the sender name, the description or a placeholder, the bracketed resource name, the
 * time, a type label chosen from msgType and an avatar loaded by Glide, with the head drawable
 * shown on error. setDataList only swaps the list reference, so the caller must notify the adapter
 * before the new rows appear. A row click passes the row position, topic id, msgType and teacher
 * id to the listener, then reports the click to the Sensors Data analytics SDK.
 */
package rjw.net.cnpoetry.adapter.read.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.GreatMessageBean;

public class ReplyMessageAdapter extends RecyclerView.Adapter<ReplyMessageAdapter.ReplyHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setDataList supplies a list.
     */
    private List<GreatMessageBean.DataDTO> dataList = new ArrayList<>();
    private Context context;
    private onItemClickListener onItemClickListener;

    public ReplyMessageAdapter(Context context) {

        this.context = context;
    }

    public interface onItemClickListener {
        /**
         * position is the row's index in dataList when the row was bound; the other three values
         * come from that element.
         */
        void onItemClick(int position,int topicId, String msgType, int teacher_id);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<GreatMessageBean.DataDTO> dataList) {
        // Nothing is refreshed here, so the rows on screen stay the same until the caller notifies
        // the adapter of the change.
        this.dataList = dataList;
    }

    public void setOnItemClickListener(ReplyMessageAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyMessageAdapter.ReplyHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.sys_name.setText(dataList.get(position).getSourceUserName());
        // A null description shows placeholder text; a non-null one is cast to String before
        // display.
        if (dataList.get(position).getDesc() == null) {
            holder.sys_context.setText("暂无内容介绍");
        } else {
            holder.sys_context.setText((String) dataList.get(position).getDesc());
        }

        // Wraps the resource name in Chinese book-title marks, so a resource named X shows as 《X》.
        holder.poetryName.setText("《" + dataList.get(position).getResourceName() + "》");
        holder.sys_time.setText(dataList.get(position).getCtime());
        String type = dataList.get(position).getMsgType();
        // msgType must be non-null. Types 1 and 4 share one label, and any other value leaves
        // tvType with the recycled row's previous text.
        if (type.equals("1")) {
            holder.tvType.setText("朗读作品");
        } else if (type.equals("2")) {
            holder.tvType.setText("课程视频");
        } else if (type.equals("3")) {
            holder.tvType.setText("技巧视频");
        } else if (type.equals("4")) {
            holder.tvType.setText("朗读作品");
        }
        ((RequestBuilder) Glide.with(context).load(dataList.get(position).getSourceUserAvatar())
                .error(R.drawable.head))
                .into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Without a listener, the click is only reported to analytics.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,dataList.get(position).getTopicId(), dataList.get(position).getMsgType(), dataList.get(position).getTeacher_id());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ReplyMessageAdapter.ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row to the
        // parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_reply_message, parent, false);
        return new ReplyMessageAdapter.ReplyHolder(itemView);
    }

    public class ReplyHolder extends RecyclerView.ViewHolder {
        public TextView sys_name, greatComment, sys_context, poetryName, sys_time, tvType;
        public RadiusImageView imageView;

        public ReplyHolder(@NonNull View itemView) {
            super(itemView);
            sys_name = itemView.findViewById(R.id.sys_name);
            greatComment = itemView.findViewById(R.id.greatComment);
            sys_context = itemView.findViewById(R.id.sys_context);
            poetryName = itemView.findViewById(R.id.poetryName);
            sys_time = itemView.findViewById(R.id.sys_time);
            tvType = itemView.findViewById(R.id.tvType);
            imageView = itemView.findViewById(R.id.Avatar);
        }
    }
}
