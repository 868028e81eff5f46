/*
 * Binds a list of collected recordings into rows showing an avatar, the title in 《》 quotes, the
 * nickname, play, like, comment and collect counts, and a checkbox. In manage mode the checkboxes
 * appear and the row click and delete icon are disabled. Tapping a delete icon stores that row's
 * share id in rId and opens a bottom popup built by pop(). onClick then handles the popup's views:
 * its confirm area passes rId to onCancleCollection, and every popup view closes the popup.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.weight.DrawableTextView;

public class RecordCollectionCourseAdapter extends RecyclerView.Adapter<RecordCollectionCourseAdapter.CourseHolder> implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    public Context context;
    /**
     * Last select-all state set by setChecked; flag values other than 1 and 2 leave it as it was.
     */
    private boolean isChecked;
    public PopupWindow popupWindow;
    public List<WorkCollectionBean.DataDTO.ListDTO> dataBeanList;
    private OnViewClickListener onViewClickListener;
    /**
     * Share id of the row whose delete icon was tapped last; it is read when the popup's confirm
     * area is tapped, so it must be set before pop() runs.
     */
    private int rId;
    /**
     * Read only while binding, so a change shows only after rows are rebound, for example through
     * notifyDataSetChanged.
     */
    private boolean isMenage;

    /**
     * The list is kept by reference, and setData and setChecked change it in place, so it must be
     * non-null and mutable.
     */
    public RecordCollectionCourseAdapter(Context context, List<WorkCollectionBean.DataDTO.ListDTO> dataBeansList) {
        this.context=context;
        this.dataBeanList=dataBeansList;
    }


    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View viewError = LayoutInflater.from(context).inflate(R.layout.item_collection_record, parent,false);
        CourseHolder holder = new CourseHolder(viewError);
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Reached from the popup views registered in pop(), which also assigns popupWindow before
        // any of them can be clicked.
        switch (v.getId()) {

            case R.id.tvCancel:
                popupWindow.dismiss();
                break;
            case R.id.lin_cancel:
                // The popup closes even when no listener is set, so the tap is dropped without any
                // callback.
                if(onViewClickListener!=null)
                onViewClickListener.onCancleCollection(rId);
                popupWindow.dismiss();
                break;
            case R.id.view1:
                popupWindow.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void pop(){
        View viewPop = LayoutInflater.from(context).inflate(R.layout.pop_cancel_collection, null, false);
        TextView tv_cancel = viewPop.findViewById(R.id.tvCancel);
        LinearLayout lin_cancel = viewPop.findViewById(R.id.lin_cancel);
        View view=viewPop.findViewById(R.id.view1);
        // A new popup is built on each delete tap and replaces the field, so onClick closes the
        // latest one. The final true makes it focusable.
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow是否能响应点击事件  
        popupWindow.setTouchable(true);
        //设置PopupWindow是否能响应外部点击事件，点击屏幕其他地方消失  
        popupWindow.setOutsideTouchable(true);
        //在屏幕底部显示  
        popupWindow.showAtLocation(viewPop, Gravity.BOTTOM, 0, 0);

        tv_cancel.setOnClickListener(this);

        lin_cancel.setOnClickListener(this);

        view.setOnClickListener(this);
    }
    /**
     * Example: setChecked(1) marks every bean checked, and setChecked(2) unchecks all of them.
     * setChecked(0) reapplies the previous state to every bean, which also covers rows added
     * since. Every row is then rebound.
     */
    public void setChecked(int flag){
        if(flag==1)
            isChecked=true;
        else if(flag==2)
            isChecked=false;
        for(int i=0;i<dataBeanList.size();i++){
            dataBeanList.get(i).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }
    /**
     * flag 1 replaces the contents, as on a refresh. Any other flag appends, as when loading
     * another page. Example: with 10 rows held, setData(page, 2) with 10 more gives 20.
     */
    public void setData(List<WorkCollectionBean.DataDTO.ListDTO> dataBeanList,int flag){
        if(flag==1)
            this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }
    public void setMenage(boolean menage) {
        isMenage = menage;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        ((RequestBuilder) Glide.with(context).load(dataBeanList.get(position).getAvatar()).error(R.mipmap.ic_launcher)).into(holder.portrait);
        holder.resource_name.setText("《"+dataBeanList.get(position).getResource_name()+"》");
        holder.username.setText(dataBeanList.get(position).getNickname());
        holder.listen_count.setText("收听"+dataBeanList.get(position).getPlay_total()+"次");
        // The counts are turned into Strings first, because TextView.setText(int) would treat the
        // number as a resource id.
        holder.like.setText(dataBeanList.get(position).getLike_total()+"");
        holder.comment.setText(dataBeanList.get(position).getDiscuss_total()+"");
        holder.collect.setText(dataBeanList.get(position).getCollect_total()+"");
        holder.imgCheck.setChecked(dataBeanList.get(position).isChecked());
        holder.imgCheck.setOnClickListener(this);
        // Manage mode shows the checkbox and disables both the delete icon and the whole row.
        // Normal mode reverses all three.
        if(isMenage){
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.delete.setEnabled(false);
            holder.itemView.setEnabled(false);
        }else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.delete.setEnabled(true);
            holder.itemView.setEnabled(true);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The clicked row's share id is saved before the popup opens, so a later confirm
                // cancels this row.
                rId=dataBeanList.get(position).getShare_id();
                pop();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reports the position captured when this row was bound; the host is expected to
                // toggle the bean and refresh.
                if(onViewClickListener!=null)
                    onViewClickListener.onViewCheck(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(onItemClickListener!=null)
                    onItemClickListener.onViewClick(dataBeanList.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public class CourseHolder extends RecyclerView.ViewHolder {
        public CheckBox imgCheck;
        public RadiusImageView portrait;
        public ImageView delete;
        public TextView resource_name;
        public DrawableTextView comment,username,listen_count;
        public DrawableTextView like;
        public DrawableTextView collect;
        public CourseHolder(@NonNull View itemView) {
            super(itemView);
            imgCheck=itemView.findViewById(R.id.imgCheck);
            portrait=itemView.findViewById(R.id.portrait);
            delete=itemView.findViewById(R.id.delete);
            resource_name=itemView.findViewById(R.id.resource_name);
            username=itemView.findViewById(R.id.username);
            listen_count=itemView.findViewById(R.id.listen_count);
            like=itemView.findViewById(R.id.like);
            comment=itemView.findViewById(R.id.comment);
            collect=itemView.findViewById(R.id.collect);
        }

    }
    /**
     * onViewCheck gets a row position, and onCancleCollection gets the share id chosen through the
     * popup.
     */
    public interface OnViewClickListener{
        void onViewCheck(int position);
        void onCancleCollection(int shareId);

    }
    public interface OnItemClickListener{
        void onViewClick(WorkCollectionBean.DataDTO.ListDTO dataBean);
    }

}
