/*
 * Callbacks through which the presenter hands the fragment a fetched task list or reports a reply
 * without data.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.TeacherTaskListBean;

public interface TaskForTeacherIFace extends BaseIView {
    //刷新任务列表
    void inittaskList(List<TeacherTaskListBean.DataDTO.ListDTO> data);
    //加载数据成功 但是结果不正确
    void loadlistFail();
}
