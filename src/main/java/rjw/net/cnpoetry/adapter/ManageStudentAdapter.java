/*
 * Lists a teacher's students with avatar, name and score. It offers a manage mode with checkboxes
 * for batch deletion, and a popup for removing a single student. setChecked must run before rows
 * bind, since it stores the delete-count TextView that onBindViewHolder writes to and pop anchors
 * on. setList fills or merges the list, and each bind recounts checked rows and rebuilds the
 * comma-joined id string that the delete view hands to OnViewClickListener. The single-remove
 * popup sends the tapped row's user_id through the same listener.
 */
package rjw.net.cnpoetry.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.StudentsForTeacher;

/**
 * describe: 管理学生
 */
public class ManageStudentAdapter extends RecyclerView.Adapter<ManageStudentAdapter.StudentHolder> implements View.OnClickListener {
    /**
     * Backing list shown by the adapter; setAdd replaces its contents in place, so this reference
     * stays the same.
     */
    private List<StudentsForTeacher.DataDTO.ListDTO> listBeans = new ArrayList<>();
    public Context context;
    /**
     * Comma-joined user_ids of the checked rows, rebuilt on every bind and sent when the delete
     * view is tapped.
     */
    public String id;
    /**
     * Delete-count view stored by setChecked; both binding and pop use it, so it has to be set
     * before either runs.
     */
    private TextView mTextView;
    private boolean isChecked;
    //多选 编辑状态能不能点击
    private boolean isMenage;
    /**
     * user_id of the last tapped row, sent when the popup's remove row is tapped.
     */
    private int rId;
    public ManageStudentAdapter( Context context ) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Merges fresh data into listDTOS while keeping check marks. An empty target simply takes all
     * of data. Otherwise each new item whose user_id matches an old one copies that old item's
     * checked flag, and then the target is replaced by data. Old {3 checked} with new {3, 4} gives
     * 3 checked and 4 unchecked, and checks on ids missing from data are dropped.
     */
    public void setAdd( List<StudentsForTeacher.DataDTO.ListDTO> data, List<StudentsForTeacher.DataDTO.ListDTO> listDTOS) {

        if (listDTOS.size()==0) {
            listDTOS.addAll(data);
        }else{
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < listDTOS.size(); j++) {
                    if (data.get(i).user_id== listDTOS.get(j).user_id){
                        data.get(i).setChecked(listDTOS.get(j).isChecked());
                    }
                }
            }
            listDTOS.clear();
            listDTOS.addAll(data);
        }
    }

    /**
     * Type 1 checks every row and type 2 unchecks every row; any other type only stores the text
     * view. The label shows the full list size or 0 without counting.
     */
    public void setChecked ( int type, TextView textView) {
        mTextView = textView;
        if (type == 1 || type == 2) {

            if (type == 1) {
                isChecked = true;
            }else {
                if (type == 2) {
                    isChecked = false;
                }
            }
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setChecked(isChecked);
            }
            if ( isChecked) {
                textView.setText("删除("+listBeans.size()+")");
            }else {

                textView.setText("删除(0)");
            }

            notifyDataSetChanged();
        }
    }

    /**
     * 设置学生列表
     */
    public void setList(List<StudentsForTeacher.DataDTO.ListDTO> list,boolean t) {
        // true merges through setAdd to keep check marks, and false appends to the current list.
        if (t) {
            setAdd(list,listBeans);
        }else {
            listBeans.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows change when they are next bound.
     */
    public void setMenagel(boolean menage) {
        isMenage=menage;
    }

    @Override
    public void onBindViewHolder( @NonNull StudentHolder holder, int position ) {
        holder.imgCheck.setOnClickListener(this);
        Glide.with(context).load(listBeans.get(position).avatar).placeholder(R.drawable.head).into(holder.portrait);

        holder.tv_name.setText(""+listBeans.get(position).student_name);
        holder.tv_score.setText(listBeans.get(position).score+"积分");
        holder.imgCheck.setChecked(listBeans.get(position).isChecked());
        if (this.isMenage) {
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.img_sign.setVisibility(View.GONE);
            // In manage mode the row is disabled, so tapping it does not open the popup, and only
            // the checkbox is shown; otherwise the checkbox is hidden and the sign image is shown.
            holder.itemView.setEnabled(false);
        }else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.img_sign.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(true);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                pop();
                // rId is read only later, when the popup's remove row is tapped.
                rId=listBeans.get(position).user_id;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                boolean checked = holder.imgCheck.isChecked();
                // Writes the new state back to the bean, then rebinds all rows so the count and id
                // string are recomputed.
                listBeans.get(position).setChecked(checked);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The id list and count are rebuilt from the whole list on every bind, not just this row.
        // Checked ids are joined with commas, so ids 5 and 9 give "5,9".
        id = "";
        int num =0;
        for (int i=0;i<listBeans.size();i++){
            if (listBeans.get(i).isChecked()) {
                num++;
                if (!id.isEmpty()){
                    id+=",";
                }
                id+=listBeans.get(i).user_id;
            }
        }
        // The label reflects the whole list's checked total at this bind, not this row alone.
        mTextView.setText("删除("+num+")");
        mTextView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onViewClickListener!=null){
                    // Hands over the id string as it stood at the most recent bind.
                    onViewClickListener.onViewClick(id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @NonNull
    @Override
    public StudentHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manage_student, parent, false);
        return new StudentHolder(view);
    }
    public PopupWindow popupWindow;
    public class StudentHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_score;
        public RadiusImageView portrait;
        public CheckBox imgCheck;
        public ImageView img_sign;
        public StudentHolder( @NonNull View itemView ) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_score=itemView.findViewById(R.id.tv_score);
            portrait=itemView.findViewById(R.id.portrait);
            imgCheck=itemView.findViewById(R.id.imgCheck);
            img_sign=itemView.findViewById(R.id.img_sign);
        }
    }

    /**
     * Shows a full-width popup at the bottom of the window, located through the delete view. Its
     * background and cancel views only dismiss it. Its remove row first reports rId, then
     * dismisses.
     */
    public void pop() {
        View popview = LayoutInflater.from(context).inflate(R.layout.pop_cancel_student, null, false);
        TextView tvCancel = popview.findViewById(R.id.tvCancel);
        LinearLayout linCancel = popview.findViewById(R.id.lin_cancel);
        View view1 = popview.findViewById(R.id.view1);

        // The true flag makes the popup focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        //可以在PopupWindow外部点击消除PopupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(mTextView, Gravity.BOTTOM, 0, 0);
        tvCancel.setOnClickListener(this);
        linCancel.setOnClickListener(this);
        view1.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            // view1 falls through to the tvCancel case, so both only dismiss.
            case R.id.view1:

            case R.id.tvCancel:
                popupWindow.dismiss();
                break;
            case R.id.lin_cancel:
                if (onViewClickListener!=null){
                    // The single id is sent as a string, so one callback serves both single and
                    // batch removal.
                    onViewClickListener.onViewClick(""+rId);
                }
                popupWindow.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the ids to remove: either one user_id, or several joined by commas.
     */
    public interface OnViewClickListener {
        void onViewClick(String id);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener( OnViewClickListener onViewClickListener ) {
        this.onViewClickListener = onViewClickListener;

    }
}
