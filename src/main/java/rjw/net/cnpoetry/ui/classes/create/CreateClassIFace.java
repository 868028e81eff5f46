/*
 * View callbacks that CreateClassPresenter calls: a successful create or update, the grade list,
 * and the default class names.
 */
package rjw.net.cnpoetry.ui.classes.create;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.CreateGradeBean;
import rjw.net.cnpoetry.bean.DefaultClassName;

public interface CreateClassIFace extends BaseIView {
    void postUrlResult();

    void initGradeListData(List<CreateGradeBean.DataDTO.GradeDTO> gradeList);

    void initClassNameData(List<DefaultClassName.DataDTO.ListDTO> classNameList);
}
