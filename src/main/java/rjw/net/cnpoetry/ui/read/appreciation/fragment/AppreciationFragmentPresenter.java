/*
 * Presenter for an analysis page; it holds no state and makes no requests.
 */
package rjw.net.cnpoetry.ui.read.appreciation.fragment;

import rjw.net.baselibrary.base.BasePresenter;

public class AppreciationFragmentPresenter extends BasePresenter<AppreciationFragment> {


    public AppreciationFragmentPresenter() {
    }
}
