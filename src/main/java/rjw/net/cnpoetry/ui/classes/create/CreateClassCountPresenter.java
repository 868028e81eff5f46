/*
 * Presenter for the count screen; it makes no requests and adds nothing to BasePresenter.
 */
package rjw.net.cnpoetry.ui.classes.create;

import rjw.net.baselibrary.base.BasePresenter;

public class CreateClassCountPresenter extends BasePresenter<CreateClassCountActivity> {
}
