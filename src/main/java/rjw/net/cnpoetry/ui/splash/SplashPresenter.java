/*
 * Presenter for SplashActivity; it adds nothing to BasePresenter.
 */
package rjw.net.cnpoetry.ui.splash;

import rjw.net.baselibrary.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashActivity> {
}
