/*
 * Empty presenter for CollectionActivity; all of its behaviour comes from BasePresenter.
 */
package rjw.net.cnpoetry.ui.mine.collection;

import rjw.net.baselibrary.base.BasePresenter;

/**
 * 我的收藏页面
 */
public class CollectionPresenter extends BasePresenter<CollectionActivity> {
    public CollectionPresenter() {
        super();
    }
}
