/*
 * Presenter for ShareActivity that adds nothing to BasePresenter.
 */
package rjw.net.cnpoetry.ui.read.share;

import rjw.net.baselibrary.base.BasePresenter;

public class SharePresenter extends BasePresenter<ShareActivity> {
}
