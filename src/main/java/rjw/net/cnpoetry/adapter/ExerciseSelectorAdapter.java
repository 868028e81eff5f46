/*
 * Renders one question's answer options as tappable rows and reports taps to a single listener
 * without changing the selection itself. Each option string supplies a one-character label and the
 * text after its first two characters. The select flag on each SelectorDTO picks the highlighted
 * or plain style. The public list is shared with the caller, which flips the flags in its click
 * handler and calls notifyDataSetChanged, so this adapter only paints what the flags say.
 */
package rjw.net.cnpoetry.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ExerciseAnswerBean;

public class ExerciseSelectorAdapter extends RecyclerView.Adapter<ExerciseSelectorAdapter.ExerciseSelectorHolder> {
    private Context mContext;
    public List<ExerciseAnswerBean.SelectorDTO> list;
    /**
     * When true, option rows are disabled and taps no longer reach the listener.
     */
    private boolean isEnable;
    private ExerciseSelectorAdapter.onItemClickListener onItemClickListener;

    public ExerciseSelectorAdapter(Context mContext, ArrayList<ExerciseAnswerBean.SelectorDTO> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rebinds all rows so the new enabled state also reaches rows already on screen.
     */
    public void setEnable(boolean isEnable){
        this.isEnable=isEnable;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    /**
     * Option strings need at least two characters: for 'A.spring' the label is 'A' and the content
     * 'spring', while a one-character string makes substring(2) throw.
     */
    @Override
    public void onBindViewHolder(@NonNull ExerciseSelectorAdapter.ExerciseSelectorHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_selector.setText(String.valueOf(list.get(position).getQuestionSelector().charAt(0)));
        holder.tv_content.setText(list.get(position).getQuestionSelector().substring(2));
        // isEnable true disables the row and false enables it, so the flag marks the locked
        // analysis state.
        if (isEnable){
            holder.layout.setEnabled(false);
        }else {
            holder.layout.setEnabled(true);
        }

        if (list.get(position).isSelect()){
            holder.tv_selector.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_445595));
        }else {
            holder.tv_selector.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.gray_dddddd));
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_border1_dddddd));
        }
        // The listener gets the position captured at bind time, which matches the list as long as
        // options are not inserted or moved without a rebind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    @NonNull
    @Override
    public ExerciseSelectorAdapter.ExerciseSelectorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exercise_selector, parent, false);
        return new ExerciseSelectorHolder(view);
    }

    /**
     * Looks up the four child views once per inflated row so each bind reuses them instead of
     * searching the view tree.
     */
    public class ExerciseSelectorHolder extends RecyclerView.ViewHolder{
        public LinearLayout layout;
        public TextView tv_selector;
        public TextView tv_content;
        public View view;

        public ExerciseSelectorHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            tv_selector = itemView.findViewById(R.id.tv_selector);
            tv_content = itemView.findViewById(R.id.tv_content);
            view=itemView.findViewById(R.id.view);
        }
    }

    public interface  onItemClickListener{
        void onItemClick(int position);
    }
}
