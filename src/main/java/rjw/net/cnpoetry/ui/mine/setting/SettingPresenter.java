/*
 * Empty presenter for the settings screen; it adds nothing to BasePresenter.
 */
package rjw.net.cnpoetry.ui.mine.setting;

import rjw.net.baselibrary.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingActivity> {
}
