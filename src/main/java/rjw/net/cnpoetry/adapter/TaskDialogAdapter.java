/*
 * Lists classes in a task dialog, each row showing a grade prefix with the class name and a check
 * image taken from isChecked. The adapter keeps the caller's list by reference, so the caller
 * changes listBeans and calls notify. Taps on the check image report only the row position; no
 * selection state changes inside this adapter.
 */
package rjw.net.cnpoetry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class TaskDialogAdapter  extends RecyclerView.Adapter<TaskDialogAdapter.TaskDialogHolder> {
    private Context context;
    /**
     * The same ArrayList the caller passed in. getItemCount reads its size on each call.
     */
    public ArrayList<ClassListBean.DataDTO.ListDTO> listBeans;
    private OnActionItemClickListener onItemClickListener;
    public TaskDialogAdapter(ArrayList<ClassListBean.DataDTO.ListDTO> taskBeans, Context context) {
        this.context = context;
        listBeans=taskBeans;
    }


    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setOnItemClickListener( OnActionItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskDialogHolder holder, int position) {
        // The grade text from TextViewUtils.getGrade is placed directly in front of the class
        // name, with no separator.
        holder.tv_class_name.setText(TextViewUtils.getGrade(listBeans.get(position).grade_id)+listBeans.get(position).getName());
        if (listBeans.get(position).isChecked()){
            holder.imgStatus.setImageResource(R.drawable.icon_select);
        }else {
            holder.imgStatus.setImageResource(R.drawable.ic_task_unse);
        }
        holder.imgStatus.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // Reports the position captured when this row was bound, so the caller should
                    // notify after reordering the list to keep these indices current.
                    onItemClickListener.onSelectClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @NonNull
    @Override
    public TaskDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params, with attachToRoot false, because
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_dialog, parent, false);
        return new TaskDialogHolder(inflate);
    }

    /**
     * Caches the check image and class-name views once per inflated row, so binding skips
     * findViewById.
     */
    public class TaskDialogHolder extends RecyclerView.ViewHolder{
        public ImageView imgStatus;//状态
        public TextView tv_class_name;
        public TaskDialogHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus=itemView.findViewById(R.id.img_select);
            tv_class_name=itemView.findViewById(R.id.tv_class_name);

        }
    }

    public interface OnActionItemClickListener{
        void onSelectClick(int position);
    }
}
