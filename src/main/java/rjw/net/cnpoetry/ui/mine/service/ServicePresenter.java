/*
 * Presenter for the service web-view screen; it has no members.
 */
package rjw.net.cnpoetry.ui.mine.service;

import rjw.net.baselibrary.base.BasePresenter;

public class ServicePresenter extends BasePresenter<ServiceActivity> {
}
