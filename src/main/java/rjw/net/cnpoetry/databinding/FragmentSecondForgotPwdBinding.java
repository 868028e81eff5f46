/*
 * Declares the fragment_second_forgot_pwd binding: seventeen public final view references, one
 * bindable variable and static factories for inflating or binding the layout. The views include
 * third-party widgets: a ShadowLayout, two PasswordEditText fields and a TitleBar. The variable is
 * a SecondForgotPwdFragment stored in mFirstForgotPwd; the subclass writes it through
 * setFirstForgotPwd and getFirstForgotPwd reads it back. Each factory passes
 * R.layout.fragment_second_forgot_pwd to the data binding library, which picks the concrete class
 * for that layout.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.second.SecondForgotPwdFragment;

public abstract class FragmentSecondForgotPwdBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter because it keeps the view id Countdown unchanged.
   */
  @NonNull
  public final TextView Countdown;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final TextView login;

  /**
   * A ShadowLayout container from the com.lihang library that wraps the login text view.
   */
  @NonNull
  public final ShadowLayout loginLayout;

  @NonNull
  public final TextView numSecond;

  @NonNull
  public final TextView numThird;

  /**
   * pwdFirst and pwdSecond are separate PasswordEditText widgets, each with its own text.
   */
  @NonNull
  public final PasswordEditText pwdFirst;

  @NonNull
  public final TextView pwdHint;

  @NonNull
  public final PasswordEditText pwdSecond;

  @NonNull
  public final RelativeLayout raNext;

  /**
   * rlSetPwd and rlSetPwdSuccess are two sibling containers; showing one or the other is left to
   * the fragment.
   */
  @NonNull
  public final RelativeLayout rlSetPwd;

  @NonNull
  public final RelativeLayout rlSetPwdSuccess;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @Bindable
  public SecondForgotPwdFragment mFirstForgotPwd;

  /**
   * The subclass must pass the seventeen views in this parameter order, which is alphabetical by
   * field name with Countdown first.
   */
  public FragmentSecondForgotPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView Countdown, ImageView imgSuccess, LinearLayout linNum,
      TextView login, ShadowLayout loginLayout, TextView numSecond, TextView numThird,
      PasswordEditText pwdFirst, TextView pwdHint, PasswordEditText pwdSecond,
      RelativeLayout raNext, RelativeLayout rlSetPwd, RelativeLayout rlSetPwdSuccess,
      TitleBar titleBar, TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Countdown = Countdown;
    this.imgSuccess = imgSuccess;
    this.linNum = linNum;
    this.login = login;
    this.loginLayout = loginLayout;
    this.numSecond = numSecond;
    this.numThird = numThird;
    this.pwdFirst = pwdFirst;
    this.pwdHint = pwdHint;
    this.pwdSecond = pwdSecond;
    this.raNext = raNext;
    this.rlSetPwd = rlSetPwd;
    this.rlSetPwdSuccess = rlSetPwdSuccess;
    this.titleBar = titleBar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  /**
   * Implemented by the subclass, which decides whether setting the variable also schedules a
   * rebind.
   */
  public abstract void setFirstForgotPwd(@Nullable SecondForgotPwdFragment firstForgotPwd);

  @Nullable
  public SecondForgotPwdFragment getFirstForgotPwd() {
    // Returns the last value set, or null if none was set.
    return mFirstForgotPwd;
  }

  @NonNull
  public static FragmentSecondForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecondForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, the parent is used only for layout parameters
    // and the caller must add the view.
    return ViewDataBinding.<FragmentSecondForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_second_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecondForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the XML root are not applied until the view gets a
    // parent.
    return ViewDataBinding.<FragmentSecondForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_second_forgot_pwd, null, false, component);
  }

  /**
   * Use this when the view was already inflated from fragment_second_forgot_pwd.
   */
  public static FragmentSecondForgotPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondForgotPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_second_forgot_pwd.
    return (FragmentSecondForgotPwdBinding)bind(component, view, R.layout.fragment_second_forgot_pwd);
  }
}
