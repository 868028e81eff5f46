/*
 * Exposes the login screen's views as typed final fields and holds the LoginPresenter variable
 * that the layout can bind to. The static inflate and bind overloads lead to
 * ViewDataBinding.inflateInternal or to bind with R.layout.login_fragment. When no component is
 * given, they use DataBindingUtil's default component. The constructor only stores the views.
 * setLogin is left to the concrete subclass, while getLogin reads mLogin back as it was last
 * stored.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.LoginPresenter;

/**
 * Typed holder for the 20 views of R.layout.login_fragment that have ids, and the bindable login.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final RoundButton getSMSCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView login;

  @NonNull
  public final ShadowLayout loginLayout;

  @NonNull
  public final TextView loginText1;

  @NonNull
  public final ImageView newRegister;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final ConstraintLayout pwdLayout;

  @NonNull
  public final TextView pwdLogin;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final PasswordEditText smsCodePWd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userServiceAgreement;

  /**
   * view2 is typed as a plain View, so any widget-specific call on it needs a cast first.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ImageView xuexika;

  @Bindable
  public LoginPresenter mLogin;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreement, TextView forgetPwd, RoundButton getSMSCode, ImageView imageView,
      LinearLayout layout, TextView login, ShadowLayout loginLayout, TextView loginText1,
      ImageView newRegister, ConstraintLayout phoneLayout, EditText phoneNum,
      TextView privacyAgreement, ConstraintLayout pwdLayout, TextView pwdLogin, EditText smsCode,
      PasswordEditText smsCodePWd, TitleBar titleBar, TextView userServiceAgreement, View view2,
      ImageView xuexika) {
    // The superclass is set up before the twenty view fields are stored; the local field count
    // tells it how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.forgetPwd = forgetPwd;
    this.getSMSCode = getSMSCode;
    this.imageView = imageView;
    this.layout = layout;
    this.login = login;
    this.loginLayout = loginLayout;
    this.loginText1 = loginText1;
    this.newRegister = newRegister;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.privacyAgreement = privacyAgreement;
    this.pwdLayout = pwdLayout;
    this.pwdLogin = pwdLogin;
    this.smsCode = smsCode;
    this.smsCodePWd = smsCodePWd;
    this.titleBar = titleBar;
    this.userServiceAgreement = userServiceAgreement;
    this.view2 = view2;
    this.xuexika = xuexika;
  }

  /**
   * Abstract, so the concrete binding class decides how a new presenter is stored and applied to
   * the views; getLogin only returns the field.
   */
  public abstract void setLogin(@Nullable LoginPresenter login);

  @Nullable
  public LoginPresenter getLogin() {
    return mLogin;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument deprecated overload, so both share
    // the same layout id.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root view are not resolved
    // against a container.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from R.layout.login_fragment, because the
    // superclass bind picks the binding class by that layout id.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
