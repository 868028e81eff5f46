/*
 * Abstract binding for the fragment_forgot_pwd layout. It holds the one view that has an id and a
 * bindable ForgotPwdActivity variable. Every inflate overload ends in the four-argument form,
 * which passes the layout id to ViewDataBinding.inflateInternal. Both bind overloads end in the
 * form that takes a component. The concrete subclass supplies setForgotPwd and the rebinding
 * logic.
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

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.ForgotPwdActivity;

public abstract class FragmentForgotPwdBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  /**
   * Only setForgotPwd writes this field; getForgotPwd returns the last value set, or null before
   * the first call.
   */
  @Bindable
  public ForgotPwdActivity mForgotPwd;

  public FragmentForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setForgotPwd(@Nullable ForgotPwdActivity forgotPwd);

  @Nullable
  public ForgotPwdActivity getForgotPwd() {
    return mForgotPwd;
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component instead of taking one
    // from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached, and its XML
    // layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd, null, false, component);
  }

  public static FragmentForgotPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by the fragment_forgot_pwd layout id, so the cast relies on the
    // view being the root of that layout.
    return (FragmentForgotPwdBinding)bind(component, view, R.layout.fragment_forgot_pwd);
  }
}
