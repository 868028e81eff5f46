package rjw.net.cnpoetry.ui.classes.teacher;

import rjw.net.baselibrary.base.BaseIView;

public interface TeacherClassIFace extends BaseIView {

    /**
     * Called after the server accepts the teacher registration.
     */
    void intentCreateClass();
}
