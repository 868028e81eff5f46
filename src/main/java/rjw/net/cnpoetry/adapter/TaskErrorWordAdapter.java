/*
 * Lists the words misread in a task, each row showing the word and the number of students who got
 * it wrong.
 */
package rjw.net.cnpoetry.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TaskDetailBean;

public class TaskErrorWordAdapter extends BaseQuickAdapter<TaskDetailBean.DataDTO.ListDTO.ErrorWordageDTO, BaseViewHolder> {
    public TaskErrorWordAdapter() {
        super(R.layout.item_error_word);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskDetailBean.DataDTO.ListDTO.ErrorWordageDTO item) {
        holder.setText(R.id.tv_word,item.word);
        // total is placed between the two characters, so total 5 is shown as "错5人".
        holder.setText(R.id.error_count,"错"+item.total+"人");
    }
}
