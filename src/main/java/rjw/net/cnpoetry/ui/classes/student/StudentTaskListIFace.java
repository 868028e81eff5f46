/*
 * The single view callback through which the task-list presenter delivers a class's task rows.
 */
package rjw.net.cnpoetry.ui.classes.student;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.StudentTaskBean;

public interface StudentTaskListIFace extends BaseIView {
    void initList(List<StudentTaskBean.DataDTO.TodayDTO> today);
}
