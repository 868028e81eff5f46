/*
 * Callbacks through which the task list request hands a page of tasks, or a failure, back to the
 * screen.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.TaskManagementListBean;

public interface TaskManagementIFace extends BaseIView {
    void initTaskManagementList(List<TaskManagementListBean.DataBean.ListBean> list, boolean isLoadMore);

    void loadListFail(boolean isLoadMore);
}
