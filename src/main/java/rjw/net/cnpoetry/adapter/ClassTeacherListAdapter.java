/*
 * Lists the classes a teacher manages as cards showing grade and name, school, class code and
 * student count. Student management, class management and class circle taps are forwarded to the
 * instance's OnViewClickListener. The invite button works without any listener: it copies the
 * class code to the clipboard and shows a toast. Each handler ends by reporting the click to
 * Sensors analytics, so taps are tracked even when no listener is set.
 */
package rjw.net.cnpoetry.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class ClassTeacherListAdapter extends BaseQuickAdapter<ClassListBean.DataDTO.ListDTO, BaseViewHolder> {

    public ClassTeacherListAdapter() {
        super(R.layout.item_class_teacher);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClassListBean.DataDTO.ListDTO listDTO) {

        // Grade text from grade_id goes directly before the class name, as in the student list.
        baseViewHolder.setText(R.id.classname, TextViewUtils.getGrade(listDTO.grade_id)+listDTO.name);
        baseViewHolder.setText(R.id.schoolname, listDTO.school);
        baseViewHolder.setText(R.id.classcode, "班级号：" + listDTO.code);
        baseViewHolder.setText(R.id.studentcount, "班级人数：" + listDTO.student_number + "人");
        TextView tvStudentManage = baseViewHolder.findView(R.id.tv_student_manage);
        TextView tvClassManage = baseViewHolder.findView(R.id.tv_class_manage);
        TextView tvInvite = baseViewHolder.findView(R.id.tv_invite);
        TextView enterClassCircle = baseViewHolder.findView(R.id.enter_class_circle);

        // Handlers are reattached on every bind so that recycled views act on the entry currently
        // shown.
        tvStudentManage.setOnClickListener(v -> onStudentManageClick(listDTO, v));
        tvClassManage.setOnClickListener(v -> onClassManageClick(listDTO, v));
        tvInvite.setOnClickListener(v -> onInviteClick(listDTO, v));
        enterClassCircle.setOnClickListener(v -> onEnterClassCircleClick(listDTO, v));

    }

    /**
     * 功能:班级圈
     */
    @SensorsDataInstrumented
    private void onEnterClassCircleClick(ClassListBean.DataDTO.ListDTO listDTO, View v) {
        if (onViewClickListener != null) {
            onViewClickListener.onEnterClassCircleClick(listDTO);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 复制板班级号
     */
    @SensorsDataInstrumented
    private void onInviteClick(ClassListBean.DataDTO.ListDTO listDTO, View v) {
        // Copies only the raw class code, without the "班级号：" prefix shown on the card.
        CopyToClipboard(getContext(), listDTO.code);
        ToastUtils.showShort("复制班级号成功");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 班级管理
     */
    @SensorsDataInstrumented
    private void onClassManageClick(ClassListBean.DataDTO.ListDTO listDTO, View v) {
        if (onViewClickListener != null) {
            onViewClickListener.onViewClick_change(listDTO);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 班级中的学生
     */
    @SensorsDataInstrumented
    private void onStudentManageClick(ClassListBean.DataDTO.ListDTO listDTO, View v) {
        if (onViewClickListener != null) {
            // Student management receives only the class id, while class management and class
            // circle receive the whole entry.
            onViewClickListener.onViewClick(listDTO.class_id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set one implementation before the list is tapped. Without it, taps other than invite only
     * record analytics.
     */
    public interface OnViewClickListener {
        void onViewClick(int class_id);

        void onViewClick_change(ClassListBean.DataDTO.ListDTO data);

        void onEnterClassCircleClick(ClassListBean.DataDTO.ListDTO data);

    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Static, so other screens can reuse it. It needs a Context that can supply CLIPBOARD_SERVICE
     * and overwrites the current clipboard text with index.
     */
    public static void CopyToClipboard(Context context, String index) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(index);
    }
}
