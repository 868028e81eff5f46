/*
 * Lists the classes a student belongs to, one card per ClassListBean list entry, showing grade
 * plus class name and the teacher. The only interactive part is the "enter class circle" button,
 * which hands that row's entry to a listener registered through the static setter. Every tap is
 * reported to Sensors analytics, whether or not a listener is set.
 */
package rjw.net.cnpoetry.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class ClassStudentListAdapter extends BaseQuickAdapter<ClassListBean.DataDTO.ListDTO, BaseViewHolder> {

    public ClassStudentListAdapter() {
        super(R.layout.item_class_student);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClassListBean.DataDTO.ListDTO listDTO) {
        // The grade label from TextViewUtils is put directly in front of the class name with no
        // separator.
        baseViewHolder.setText(R.id.tv_class_name,TextViewUtils.getGrade(listDTO.grade_id)+listDTO.getName());
        baseViewHolder.setText(R.id.tv_teachername,"教师:"+listDTO.getTeacher());
        TextView enterClassCircle = baseViewHolder.findView(R.id.enter_class_circle);
        // The lambda captures this bind's listDTO, so after recycling the button reports whichever
        // entry was bound last.
        enterClassCircle.setOnClickListener(view -> {
            if (onEnterClassCircleClickListener != null) {
                onEnterClassCircleClickListener.onEnterClassCircleClick(listDTO);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    public interface onEnterClassCircleClickListener {
        void onEnterClassCircleClick(ClassListBean.DataDTO.ListDTO data);
    }

    /**
     * Static, so one listener serves every instance of this adapter. It stays registered until
     * replaced, and the most recent setter call wins.
     */
    private static onEnterClassCircleClickListener onEnterClassCircleClickListener;

    public static void setOnEnterClassCircleClickListener(ClassStudentListAdapter.onEnterClassCircleClickListener onEnterClassCircleClickListener) {
        ClassStudentListAdapter.onEnterClassCircleClickListener = onEnterClassCircleClickListener;
    }
}
