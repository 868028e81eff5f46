/*
 * Callback the presenter uses to hand the loaded analysis to the screen.
 */
package rjw.net.cnpoetry.ui.read.appreciation;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.AppreciationBean;

public interface TextAppreciationIFace extends BaseIView {
    void initData(AppreciationBean.DataBean dataBean);
}
