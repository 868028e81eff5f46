/*
 * Presenter for ProfessorActivity that adds nothing to BasePresenter.
 */
package rjw.net.cnpoetry.ui.read.course.professor;

import rjw.net.baselibrary.base.BasePresenter;

public class ProfessorPresenter extends BasePresenter<ProfessorActivity> {
}
