/*
 * Presenter with no requests; it only fills the fragment's base class type.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import rjw.net.baselibrary.base.BasePresenter;

public class TaskRecordPresenter extends BasePresenter<TaskRecordFragment> {
}
