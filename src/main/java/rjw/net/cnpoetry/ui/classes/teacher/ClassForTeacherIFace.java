/*
 * Callbacks through which the presenter hands the fragment a page of classes or a failure, each
 * tagged with whether it was a load-more.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.ClassListBean;

public interface ClassForTeacherIFace extends BaseIView {
    //获取班级列表
    void initClassList(List<ClassListBean.DataDTO.ListDTO> list, boolean loadMore);

    //获取班级列表失败
    void loadFail(boolean loadMore);
}
