/*
 * Empty view contract for an analysis page, adding nothing to BaseIView.
 */
package rjw.net.cnpoetry.ui.read.appreciation.fragment;

import rjw.net.baselibrary.base.BaseIView;

public interface AppreciationFragmentIFace extends BaseIView {
}
