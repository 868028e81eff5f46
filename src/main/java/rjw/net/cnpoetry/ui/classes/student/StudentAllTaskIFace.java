/*
 * Callbacks for the student task list: a loaded page or a failed load, each with the load-more
 * flag.
 */
package rjw.net.cnpoetry.ui.classes.student;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.StudentTaskBean;

public interface StudentAllTaskIFace extends BaseIView {
    void initList(List<StudentTaskBean.DataDTO.TodayDTO> list, boolean islod);
    void loadfail(boolean islod);
}
