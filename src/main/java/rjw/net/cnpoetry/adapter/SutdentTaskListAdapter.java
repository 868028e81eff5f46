/*
 * Renders a student's reading tasks in item_student_task rows. The task's status code chooses the
 * subtitle, status line, score, action label and action icon. ctime is parsed into a timestamp
 * once per bind and shown as month-day for statuses 1 and 3. Status 2 shows the class name, the
 * student's score and the class best score instead. A section label is shown only on items flagged
 * isShowHint.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.StudentTaskBean;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.DisplayUtil;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class SutdentTaskListAdapter extends BaseQuickAdapter<StudentTaskBean.DataDTO.TodayDTO, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public SutdentTaskListAdapter() {
        super(R.layout.item_student_task);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StudentTaskBean.DataDTO.TodayDTO item) {
        //设置名字
        holder.setText(R.id.tv_name, "朗读《" + item.resource_name + "》");

        TextView mTvTask = holder.findView(R.id.tv_action);
        // Parsed for every status, but only statuses 1 and 3 use the result.
        long mTimeStamp = DateTimeUtil.convertStamp_ymdhms(item.ctime);
        String sub = "";
        String timeStr = "";
        String scoreStr = "";
        // Defaults to the to-do label; status 2 replaces it with the detail label and an unknown
        // status clears it.
        String actionStr = "去完成";
        switch (item.status) {
            case 1:
                sub = DateTimeUtil.convertStamp_md(mTimeStamp);
                scoreStr="";
                timeStr = item.finish_total + "人已完成";
                // Each branch uses the same 10dp icon size, converted to pixels for the current
                // screen density.
                TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_task_todo, mTvTask, 1, DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
                break;
            case 2:
                sub = item.class_name;
                scoreStr=""+item.score;
                timeStr = "班级最高得分" + item.student_max_score + "分";
                actionStr = "查看详情";
                TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_task_detail, mTvTask, 1, DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
                break;
            case 3:
                sub = DateTimeUtil.convertStamp_md(mTimeStamp);
                timeStr = item.finish_total + "人已完成";
                // Status 3 fills scoreStr, but tv_score is made visible only for status 2, so this
                // score stays hidden.
                scoreStr=""+item.score;
                TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_task_todo, mTvTask, 1, DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
                break;
            // Any other status leaves the subtitle, status line, score and action text empty.
            default:
                actionStr = "";
                break;
        }
        TextView mTvTaskTime =holder.findView(R.id.tv_hint);
        // isToday chooses between the daily and weekly label text, while isShowHint alone decides
        // whether the label is visible.
        holder.setText(R.id.tv_hint,  item.isToday ? "今日任务" : "本周任务");
        mTvTaskTime.setVisibility(item.isShowHint ? View.VISIBLE : View.GONE);

        TextView tv_score =holder.findView(R.id.tv_score);
        tv_score.setVisibility(item.status==2?View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_sub, sub);
        holder.setText(R.id.tv_status, timeStr);
        holder.setText(R.id.tv_score, scoreStr);
        mTvTask.setText(actionStr);
    }

    public interface OnViewClickListener {
        void onViewClick();
    }


}
