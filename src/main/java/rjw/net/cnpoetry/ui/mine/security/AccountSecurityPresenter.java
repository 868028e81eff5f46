/*
 * Presenter for the account-security screen; it has no members.
 */
package rjw.net.cnpoetry.ui.mine.security;

import rjw.net.baselibrary.base.BasePresenter;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityActivity> {
}
