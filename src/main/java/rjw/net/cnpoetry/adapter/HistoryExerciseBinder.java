/*
 * Binds a history-exercise item to a data-bound row: onCreateViewHolder inflates the row layout
 * and wraps it in a BaseDataBindingHolder, then convert fills the title and animates a progress
 * circle. The binder is registered with a multi-type adapter from the same library. That adapter
 * calls these two methods in that order for each row.
 */
package rjw.net.cnpoetry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.HistoryExerciseBean;
import rjw.net.cnpoetry.databinding.HistoryExerciseItemRecyclerBinding;

/**
 * 历史练习列表项的绑定ViewBinder
 */
public class HistoryExerciseBinder extends BaseItemBinder<HistoryExerciseBean, BaseDataBindingHolder<HistoryExerciseItemRecyclerBinding>> {


    @Override
    public void convert(BaseDataBindingHolder<HistoryExerciseItemRecyclerBinding> holder, HistoryExerciseBean historyExerciseBean) {

        HistoryExerciseItemRecyclerBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            // Runs pending binding updates at once, before the text and progress views are set by
            // hand below.
            dataBinding.executePendingBindings();
        }
        holder.setText(R.id.titleContent,historyExerciseBean.title);

        // The progress end value comes from the row position, not from the bean, so position 0
        // ends at 5 and position 3 ends at 8.
        dataBinding.progressCircle.setEndProgress(holder.getLayoutPosition()+5);
        dataBinding.progressCircle.startProgressAnimation();


    }


    @Override
    public BaseDataBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflates without attaching to the parent, because the RecyclerView attaches the holder's
        // view itself.
        View view = layoutInflater.inflate(R.layout.history_exercise_item_recycler, parent, false);
        return new BaseDataBindingHolder(view);
    }
}
