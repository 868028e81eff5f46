/*
 * Lists the students in a task result. Each row loads the student's avatar with Glide, falling
 * back to the default head image if the load fails, and shows the name on the left and the score
 * on the right of a SuperTextView.
 */
package rjw.net.cnpoetry.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import com.bumptech.glide.Glide;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TaskDetailBean;

public class TaskResultListAdapter extends BaseQuickAdapter<TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO.UndoneDTO, BaseViewHolder> {
    public TaskResultListAdapter() {
        super(R.layout.item_task_result);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO.UndoneDTO item) {
        RadiusImageView imgicon = holder.findView(R.id.portraitImg);
        Glide.with(getContext()).load(item.avatar).error(R.drawable.head).into(imgicon);
        SuperTextView baseinfo = holder.findView(R.id.baseinfo);
        baseinfo.setLeftString(item.student_name);
        // The score is shown with a "分" suffix, so a score of 85 appears as "85分".
        baseinfo.setRightString(item.score+"分");
    }

}
