/*
 * Callback the join-class presenter uses to report outcome and message.
 */
package rjw.net.cnpoetry.ui.classes.student;

import rjw.net.baselibrary.base.BaseIView;

public interface JoinClassIFace extends BaseIView {

    void actionJoin(boolean result, String message);

}
