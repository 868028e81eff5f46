/*
 * View callbacks for the task-assignment screen: the edition list arrives first, and the chapter
 * list for the chosen edition follows it.
 */
package rjw.net.cnpoetry.ui.classes.task;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.CourseBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;

public interface ReleaseTaskIFace  extends BaseIView{

    void initGradeData(ArrayList<FilterGradeBean> gradeBeans);

    void initCourseListData(List<CourseBean.DataBean.ChapterBean> courseBean);
}
