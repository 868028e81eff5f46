/*
 * Binds teacher task rows to the item_teacher_task layout and forwards their delete and detail
 * taps to one listener set from outside. convert fills in the task title, the grade plus class
 * name and the finished-over-total count, and puts a 10 dp icon on each of the two buttons. It
 * then attaches click lambdas that call the two handlers. Each handler passes the task id to the
 * listener when one is set, plus the current adapter position for delete, and then reports the
 * click to analytics.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TeacherTaskListBean;
import rjw.net.cnpoetry.utils.DisplayUtil;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherTaskListBean.DataDTO.ListDTO, BaseViewHolder> {

    /**
     * Can be called before or after rows bind, because the handlers read the field only when a tap
     * happens.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private OnViewClickListener onViewClickListener;
    public TeacherListAdapter() {
        super(R.layout.item_teacher_task);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherTaskListBean.DataDTO.ListDTO listDTO) {
       helper.setText(R.id.tv_name, "朗读《"+listDTO.resource_name+"》");
        helper.setText(R.id.tv_class_name, TextViewUtils.getGrade(listDTO.grade_id)+listDTO.class_name);
        helper.setText(R.id.tv_total, "完成人数："+listDTO.finish_total+"/"+listDTO.student_total);
       TextView del = (TextView) helper.findView(R.id.tv_del);
        TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_del_gray,del,1, DisplayUtil.dip2px(getContext(),10), DisplayUtil.dip2px(getContext(),10));
       TextView detail = (TextView) helper.findView(R.id.tv_detail);
        TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_task_detail,detail,1, DisplayUtil.dip2px(getContext(),10), DisplayUtil.dip2px(getContext(),10));
        // Listeners are attached again on every bind because a recycled view would otherwise keep
        // the lambda of the row it last showed.
        del.setOnClickListener(v -> handleDelClick(listDTO, helper, v));
        detail.setOnClickListener(v -> handleDetailClick(listDTO, v));
    }

    @SensorsDataInstrumented
    private void handleDetailClick(TeacherTaskListBean.DataDTO.ListDTO listDTO, View v) {
        // With no listener set, a tap does nothing except the analytics report.
        if(onViewClickListener!=null)
        {
            onViewClickListener.onDetailClick(listDTO.id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void handleDelClick(TeacherTaskListBean.DataDTO.ListDTO listDTO, BaseViewHolder helper, View v) {
        if(onViewClickListener!=null)
        {
            // The position is read when the row is tapped, not when it was bound, so it reflects
            // where the row sits at that moment.
            onViewClickListener.onDelClick(listDTO.id,helper.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * The host implements this interface; task_id is the row's id field.
     */
    public interface OnViewClickListener{
        void onDetailClick(int task_id);
        void onDelClick(int task_id,int position);
    }
}
