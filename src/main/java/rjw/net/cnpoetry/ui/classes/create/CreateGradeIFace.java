/*
 * Single callback for a view that receives the grade list from a grade request.
 */
package rjw.net.cnpoetry.ui.classes.create;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.CreateGradeBean;

public interface CreateGradeIFace extends BaseIView {
    void initGradeListData(List<CreateGradeBean.DataDTO.GradeDTO> gradeList);
}
