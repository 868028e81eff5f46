/*
 * Adds no behaviour of its own; it only binds BasePresenter to GradeSelectionActivity as its view
 * type.
 */
package rjw.net.cnpoetry.ui.read.course.grade;

import rjw.net.baselibrary.base.BasePresenter;

public class GradePresenter extends BasePresenter<GradeSelectionActivity> {
}
