/*
 * View callbacks for the student list: a loaded page together with whether it was a load-more, or
 * a failed load.
 */
package rjw.net.cnpoetry.ui.classes.create;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.StudentsForTeacher;

public interface ManageStudentsIFace extends BaseIView {
    void initListData(List<StudentsForTeacher.DataDTO.ListDTO> list, boolean isLoadmore);

    void loadFail(boolean isLoadmore);
}
