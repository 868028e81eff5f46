/*
 * Shows a user's collected items as RecyclerView rows with an icon, a type label, a name and three
 * counts, plus a checkbox that appears only in management mode. Row taps go to
 * OnItemClickListener. Checkbox taps and confirmed cancellations go to OnViewClickListener.
 * Tapping a row's collection button stores that row's relevance id and type in adapter fields,
 * then opens a bottom popup. The adapter handles the popup's clicks itself in onClick, and a
 * confirm there passes those stored values to the listener. setData, setChecked and setMenagel
 * change the list or the flags that the next bind reads.
 */
package rjw.net.cnpoetry.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.UserCollectionBean;

public class CollectionVideoAdapter extends RecyclerView.Adapter<CollectionVideoAdapter.CourseHolder>
        implements View.OnClickListener {



    /**
     * Shared by reference with the caller. setData and setChecked change it in place, and every
     * bind reads rows from it by adapter position.
     */
    public List<UserCollectionBean.DataDTO.ListDTO> dataBeanList;
    public Context context;
    /**
     * Points at the popup most recently built by pop(); onClick dismisses whichever popup this
     * currently holds.
     */
    public PopupWindow popupWindow;
    /**
     * Management-mode flag, read only while binding, so rows bound earlier keep their old look
     * until they are rebound.
     */
    private boolean isMenage;
    /**
     * Last select-all state. setChecked keeps it unchanged when given any value other than 1 or 2.
     */
    private boolean isChecked;
    private OnItemClickListener onItemClickListener;
    private OnViewClickListener onViewClickListener;
    /**
     * Together with rId, this records the row whose collection button was tapped last. Both are
     * written just before pop() so the popup's confirm click can report that row.
     */
    public int type;
    private int rId;

    public CollectionVideoAdapter(Context context, List<UserCollectionBean.DataDTO.ListDTO> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionVideoAdapter.CourseHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Teacher id 1 gets one icon; every other id, including 0, gets the other.
        if (dataBeanList.get(position).getTeacher_id()==1){
            holder.imageView.setImageResource(R.mipmap.ic_colleation_tao);
        }else {
            holder.imageView.setImageResource(R.mipmap.ic_colleation_meng);
        }

        // Types 1 to 3 each get a fixed label. Any other type leaves the text the recycled view
        // showed last.
        switch (dataBeanList.get(position).getType()){
            case 1:
                holder.tvType.setText("课程");
                break;
            case 2:
                holder.tvType.setText("技巧");
                break;
            case 3:
                holder.tvType.setText("作品");
                break;
        }

        holder.poetryName.setText("《"+dataBeanList.get(position).getResource_name()+"》");
        // The counts are joined with empty strings so setText gets a String. An int would be taken
        // as a string resource id.
        holder.praiseNum.setText(""+dataBeanList.get(position).getLike_total()+"");
        holder.messageNum.setText(""+dataBeanList.get(position).getDiss_total()+"");
        holder.collectNum.setText(""+dataBeanList.get(position).getCollect_total()+"");
        // The checkbox mirrors the item's own flag, so a select-all done through setChecked shows
        // up on the next bind.
        holder.imgCheck.setChecked(dataBeanList.get(position).isChecked());
        holder.imgCheck.setOnClickListener(this);

        // In management mode the checkbox shows and the row and collection button are disabled, so
        // their click listeners do not fire; leaving the mode reverses all three.
        if (isMenage){
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.isCollection.setEnabled(false);
            holder.itemView.setEnabled(false);
        }else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.isCollection.setEnabled(true);
            holder.itemView.setEnabled(true);
        }

        holder.isCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // The target is saved before the popup opens, because the confirm handler in
                // onClick has no other way to know the row.
                rId = dataBeanList.get(position).getRelevance_id();
                type=dataBeanList.get(position).getType();
                pop();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the position is passed on; the adapter never changes the item's checked
                // flag here.
                if (onViewClickListener != null) {
                    onViewClickListener.onViewCheck(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes the row's relevance id, teacher id and type; the listener is optional
                    // and a null one makes the tap do nothing beyond tracking.
                    onItemClickListener.onViewClick(dataBeanList.get(position).getRelevance_id(),
                            dataBeanList.get(position).getTeacher_id(),
                            dataBeanList.get(position).getType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @NonNull
    @Override
    public CollectionVideoAdapter.CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_courseholder, parent, false);
        return new CollectionVideoAdapter.CourseHolder(view);
    }

    public class CourseHolder extends RecyclerView.ViewHolder {
        public View isCollection;
        public View isPraise;
        public View isMessage;
        public ImageView imageView;
        public TextView poetryName;
        public TextView praiseNum;
        public ImageView imgPraise;
        public TextView messageNum;
        public TextView collectNum;
        public TextView tvType;
        public CheckBox imgCheck;

        public CourseHolder(@NonNull View itemView) {
            super(itemView);
            isCollection = itemView.findViewById(R.id.isCollection);
            isPraise = itemView.findViewById(R.id.isPraise);
            isMessage = itemView.findViewById(R.id.isMessage);
            imageView = itemView.findViewById(R.id.imgIcon);
            poetryName = itemView.findViewById(R.id.poetryName);
            praiseNum = itemView.findViewById(R.id.praiseNum);
            messageNum = itemView.findViewById(R.id.messageNum);
            collectNum = itemView.findViewById(R.id.collectNum);
            tvType = itemView.findViewById(R.id.tvType);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            imgPraise=itemView.findViewById(R.id.imgPraise);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Shared click handler for the popup's three views: the backdrop and the cancel text only
        // close it, while the confirm area reports the saved row first.
        switch (v.getId()) {
            case R.id.view1:
                popupWindow.dismiss();
                break;
            case R.id.tvCancel:
                popupWindow.dismiss();
                break;
            case R.id.lin_cancel:
                if (onViewClickListener != null) {
                    // The relevance id goes out as a String built from the int, along with the
                    // type saved from the same tap.
                    onViewClickListener.onCancleCollection(rId+"",type);
                }
                popupWindow.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnItemClickListener {
        void onViewClick(int relevance_id, int teacher_id, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public interface OnViewClickListener {
        void onViewCheck(int position);
        void onCancleCollection(String relevance_id,int type);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Builds a fresh popup view and window on each call and replaces the field, then routes every
     * clickable part of it to this adapter's onClick.
     */
    public void pop() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_cancel_collection, null, false);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        LinearLayout linCancel = view.findViewById(R.id.lin_cancel);
        View view1 = view.findViewById(R.id.view1);
        // The last constructor argument makes the window focusable; with outside touch enabled, a
        // tap outside it closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        tvCancel.setOnClickListener(this);
        linCancel.setOnClickListener(this);
        view1.setOnClickListener(this);
    }



    /**
     * Only stores the flag and requests no refresh, so the caller must refresh the list for
     * visible rows to change.
     */
    public void setMenagel(boolean menagel) {
        isMenage = menagel;
    }

    /**
     * For example, 1 checks every item and 2 unchecks every item. A value such as 3 reapplies the
     * previous state to all items before the full refresh.
     */
    public void setChecked(int checked) {
        if (checked == 1) {
            isChecked = true;
        } else if (checked == 2) {
            isChecked = false;
        }
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * With refresh 1 the held list is emptied first and then refilled, as for a first page; any
     * other value appends, as for a later page. Either way the whole list is redrawn.
     */
    public void setData(List<UserCollectionBean.DataDTO.ListDTO> dataBeanList,int refresh){
        if (refresh==1){
            this.dataBeanList.clear();
        }
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }



}
