/*
 * View callbacks that deliver a page of unfinished tasks or a failed load, each flagged as
 * load-more or refresh.
 */
package rjw.net.cnpoetry.ui.classes.student;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.StudentTaskBean;

public interface StudentUndoIFace extends BaseIView {


    void loadfail( boolean isLoadMore);

    void initList(List<StudentTaskBean.DataDTO.TodayDTO> data, boolean isLoadMore);
}
