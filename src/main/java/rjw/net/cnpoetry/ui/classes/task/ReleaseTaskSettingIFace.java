/*
 * Callbacks the task-setting screen implements to receive its class list and the outcome of
 * releasing a task.
 */
package rjw.net.cnpoetry.ui.classes.task;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.ClassListBean;

public interface ReleaseTaskSettingIFace extends BaseIView {
    void initClassList(List<ClassListBean.DataDTO.ListDTO> teacherList);

    void releaseTaskSuccessed();

    void releaseTaskFailed();
}
