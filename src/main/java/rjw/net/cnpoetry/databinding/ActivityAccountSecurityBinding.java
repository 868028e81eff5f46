/*
 * Exposes the activity_account_security layout's views as typed final fields and carries two
 * bindable variables, an AccountSecurityActivity and an AccountSecurityPresenter. Each variable
 * has an abstract setter for the implementing binding and a getter that returns the matching
 * field. Every inflate and bind overload resolves against R.layout.activity_account_security. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which call the ViewDataBinding helpers.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityActivity;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityPresenter;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView Logout;

  @NonNull
  public final SuperTextView email;

  @NonNull
  public final SuperTextView modifyPwd;

  @NonNull
  public final SuperTextView phoneNum;

  @NonNull
  public final SuperTextView qq;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  @NonNull
  public final SuperTextView weibo;

  @NonNull
  public final SuperTextView weixin;

  /**
   * Null until setAccountSecurity, or setVariable with the accountSecurity id, supplies the
   * activity.
   */
  @Bindable
  public AccountSecurityActivity mAccountSecurity;

  /**
   * Null until setAccountSecurityPresenter, or setVariable with the accountSecurityPresenter id,
   * supplies the presenter; it is set independently of the activity field above.
   */
  @Bindable
  public AccountSecurityPresenter mAccountSecurityPresenter;

  /**
   * The nine view parameters follow field-name order, so Logout comes first because upper-case
   * names sort before lower-case ones. The implementing binding must pass its views in exactly
   * this order, since seven of them are SuperTextViews that the compiler cannot tell apart.
   */
  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView Logout, SuperTextView email, SuperTextView modifyPwd,
      SuperTextView phoneNum, SuperTextView qq, TitleBar titleBar, View view, SuperTextView weibo,
      SuperTextView weixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Logout = Logout;
    this.email = email;
    this.modifyPwd = modifyPwd;
    this.phoneNum = phoneNum;
    this.qq = qq;
    this.titleBar = titleBar;
    this.view = view;
    this.weibo = weibo;
    this.weixin = weixin;
  }

  /**
   * Setting the activity leaves the presenter field unchanged, and the reverse holds for the
   * presenter setter.
   */
  public abstract void setAccountSecurity(@Nullable AccountSecurityActivity accountSecurity);

  @Nullable
  public AccountSecurityActivity getAccountSecurity() {
    return mAccountSecurity;
  }

  public abstract void setAccountSecurityPresenter(@Nullable AccountSecurityPresenter accountSecurityPresenter);

  @Nullable
  public AccountSecurityPresenter getAccountSecurityPresenter() {
    // Returns null until a presenter has been supplied.
    return mAccountSecurityPresenter;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the cast assumes the view was
    // inflated from activity_account_security.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
