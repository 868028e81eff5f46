package rjw.net.cnpoetry.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import d.f.a.b;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TaskDetailBean;

/**
 * One student row in a task result, showing avatar, name and score.
 */
public class TaskResultListAdapter extends BaseQuickAdapter<TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO.UndoneDTO, BaseViewHolder> {
    public TaskResultListAdapter() {
        super(R.layout.item_task_result);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO.UndoneDTO item) {
        RadiusImageView imgicon = holder.findView(R.id.portraitImg);
        b.u(getContext()).u(item.avatar).k(R.drawable.head).B0(imgicon);
        SuperTextView baseinfo = holder.findView(R.id.baseinfo);
        baseinfo.N(item.student_name);
        rjw.net.cnpoetry.R(item.score+"分");
    }

}
