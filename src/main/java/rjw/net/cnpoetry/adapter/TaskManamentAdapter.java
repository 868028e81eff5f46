/*
 * Shows task management grouped by month. Each row holds a year-month header, an expand/collapse
 * control and a nested RecyclerView that shows that month's tasks through TaskAdapter. The month
 * list is the caller's own ArrayList, and setData replaces it for page 1 and appends to it for
 * later pages. All taps go to one listener. Selecting a nested task flips that task's flag here,
 * then reports the month's position. Taps on the status area and on the whole row only report the
 * position.
 */
package rjw.net.cnpoetry.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TaskBean;
import rjw.net.cnpoetry.bean.TaskListBean;

public class TaskManamentAdapter extends RecyclerView.Adapter<TaskManamentAdapter.TaskManagementHolder> {
    private Context context;
    /**
     * Shared with the caller, who also reads it after setData and the callbacks.
     */
    public ArrayList<TaskListBean> listBeans;
    private OnActionItemClickListener onItemClickListener;

    public TaskManamentAdapter(ArrayList<TaskListBean> mUserResourceList, Context context) {
        this.context = context;
        listBeans = mUserResourceList;
    }


    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * notifyDataSetChanged runs only when page 1 clears the list, before the new months are added.
     * The caller must notify after appending, or the new rows will not appear.
     */
    public void setData(ArrayList<TaskListBean> taskListBeans, int page) {
        if (page == 1) {
            listBeans.clear();
            notifyDataSetChanged();
        }
        listBeans.addAll(taskListBeans);
    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskManagementHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvMonth.setText(listBeans.get(position).getYear() + "年" + listBeans.get(position).getMonth() + "月");
        // isOpen drives the arrow image, the label text and whether the nested list is shown.
        if (!listBeans.get(position).isOpen()) {
            holder.imgStatus.setImageResource(R.drawable.icon_blue_bottom);
            holder.tvStatus.setText("展开");
            holder.rcTask.setVisibility(View.GONE);
        } else {
            holder.imgStatus.setImageResource(R.drawable.icon_blue_top);
            holder.tvStatus.setText("收起");
            holder.rcTask.setVisibility(View.VISIBLE);
        }

        // Every bind builds a fresh TaskAdapter and LinearLayoutManager for this row's nested list
        // and loads the month's TaskBean list into it.
        TaskAdapter mTaskAdapter = new TaskAdapter();
        holder.rcTask.setLayoutManager(new LinearLayoutManager(context));
        holder.rcTask.setFocusableInTouchMode(false);
        holder.rcTask.setAdapter(mTaskAdapter);

        mTaskAdapter.setList(listBeans.get(position).getListBeans());
        mTaskAdapter.setOnItemClickListener(new TaskAdapter.OnActionItemClickListener() {
            @Override
            public void onSelectClick(TaskBean item, int positions) {
                if (onItemClickListener != null) {
                    // The toggle runs only when an outer listener is registered. It flips isSelect
                    // on the nested item, refreshes only that nested row, and then reports the
                    // outer month index.
                    mTaskAdapter.getData().get(positions).setSelect(!mTaskAdapter.getData().get(positions).isSelect());
                    mTaskAdapter.notifyItemChanged(positions);
                    // position is the outer row index captured at bind time, which is why the
                    // parameter carries @SuppressLint("RecyclerView"). The caller should notify
                    // after structural changes so these captured indices stay valid.
                    onItemClickListener.onSelectClick(position);
                }
            }
        });

        holder.layoutStatus.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only reports the tap; expanding or collapsing becomes visible once the
                    // caller changes isOpen and the row is rebound.
                    onItemClickListener.onStatusClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The whole row and the status area use separate callbacks, so the caller can
                    // tell the two taps apart.
                    onItemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public TaskManagementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_management, parent, false);
        return new TaskManagementHolder(inflate);

    }

    /**
     * Caches one month row's views: the status area, arrow, nested task list, month header and
     * expand/collapse label.
     */
    public class TaskManagementHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layoutStatus;//状态布局
        public ImageView imgStatus;//状态

        public RecyclerView rcTask;//任务列表

        public TextView tvMonth;//月份
        public TextView tvStatus;//收起展开文字

        public TaskManagementHolder(@NonNull View itemView) {
            super(itemView);
            layoutStatus = itemView.findViewById(R.id.layout_status_task_item);
            imgStatus = itemView.findViewById(R.id.img_status_item);
            rcTask = itemView.findViewById(R.id.rc_task_item);

            tvMonth = itemView.findViewById(R.id.tv_month_task_item);
            tvStatus = itemView.findViewById(R.id.tv_status_task_item);

        }

    }

    public interface OnActionItemClickListener {
        void onSelectClick(int position);

        void onStatusClick(int position);

        void onItemClick(int position);
    }
}
