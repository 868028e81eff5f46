/*
 * Binds one reading-history entry to a data-bound row that shows the resource name, time and score
 * from the list bean. onCreateViewHolder inflates the row layout once per holder. convert refills
 * the three text views each time the host adapter rebinds a position.
 */
package rjw.net.cnpoetry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.WeekReadBean;
import rjw.net.cnpoetry.databinding.HistoryReadItemRecyclerBinding;

/**
 * 历史阅读列表项的绑定ViewBinder
 */
public class HistoryReadBinder extends BaseItemBinder<WeekReadBean.DataBean.ListBean, BaseDataBindingHolder<HistoryReadItemRecyclerBinding>> {


    @Override
    public void convert(BaseDataBindingHolder<HistoryReadItemRecyclerBinding> holder, WeekReadBean.DataBean.ListBean historyExerciseBean) {

        HistoryReadItemRecyclerBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            // Runs pending binding updates at once, before the three text views are filled by
            // hand.
            dataBinding.executePendingBindings();
        }
        // The parameter holds a reading entry, despite its name, and each getter maps to one text
        // view.
        holder.setText(R.id.titleContent, historyExerciseBean.getResource_name());
        holder.setText(R.id.time, historyExerciseBean.getCtime());
        holder.setText(R.id.score, historyExerciseBean.getScore());

    }


    @Override
    public BaseDataBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.history_read_item_recycler, parent, false);
        // Passed false so the layout is not attached to the parent, which the RecyclerView does
        // itself.
        return new BaseDataBindingHolder(view);
    }
}
