/*
 * Callbacks the exit-class presenter uses to report the server's answer.
 */
package rjw.net.cnpoetry.ui.classes.student;

import rjw.net.baselibrary.base.BaseIView;

public interface StudentExitClassIFace extends BaseIView {
    void exitSuccessed();

    void exitFailed(String msg);
}
