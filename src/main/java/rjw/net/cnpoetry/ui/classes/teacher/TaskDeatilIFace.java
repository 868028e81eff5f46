/*
 * Single callback through which the task-detail presenter delivers a successful response.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.TaskDetailBean;

public interface TaskDeatilIFace extends BaseIView {

    //获取任务信息
    void initData(TaskDetailBean bean);

}
