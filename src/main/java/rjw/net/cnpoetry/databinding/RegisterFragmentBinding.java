/*
 * Gives typed access to the views of the register_fragment layout and holds one bindable
 * RegisterPresenter reference. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which builds the concrete binding for it. That binding's constructor hands each
 * located view to this class, which stores it in a final field, so the fields are set once and
 * never reassigned. Callers then read views such as phoneNum or pwdFirst directly and supply the
 * presenter through setRegister, whose body the concrete class provides.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import rjw.net.cnpoetry.ui.userinfo.register.RegisterPresenter;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final TextView existLoginNow;

  @NonNull
  public final RoundButton getSMSCode;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShadowLayout loginLayout;

  @NonNull
  public final TextView loginText1;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final PasswordEditText pwdFirst;

  @NonNull
  public final TextView pwdHint;

  @NonNull
  public final ConstraintLayout pwdLayout;

  @NonNull
  public final PasswordEditText pwdSecond;

  @NonNull
  public final TextView registerNow;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final View view2;

  /**
   * Backing field for the bindable register variable, read by getRegister; it stays null until a
   * setter assigns it.
   */
  @Bindable
  public RegisterPresenter mRegister;

  /**
   * Takes the binding component, root view and local observable field count for the superclass,
   * then one view per field in a fixed order. The subclass must pass the views in exactly this
   * sequence: several share a type (two PasswordEditText, two EditText, two ConstraintLayout, six
   * TextView), so a swap would still compile but bind the wrong widget.
   */
  public RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreement, TextView existLoginNow, RoundButton getSMSCode, TextView hint,
      ImageView imageView, ShadowLayout loginLayout, TextView loginText1,
      ConstraintLayout phoneLayout, EditText phoneNum, PasswordEditText pwdFirst,
      TextView pwdHint, ConstraintLayout pwdLayout, PasswordEditText pwdSecond,
      TextView registerNow, EditText smsCode, TitleBar titleBar, TextView userAgreement,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.existLoginNow = existLoginNow;
    this.getSMSCode = getSMSCode;
    this.hint = hint;
    this.imageView = imageView;
    this.loginLayout = loginLayout;
    this.loginText1 = loginText1;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.pwdFirst = pwdFirst;
    this.pwdHint = pwdHint;
    this.pwdLayout = pwdLayout;
    this.pwdSecond = pwdSecond;
    this.registerNow = registerNow;
    this.smsCode = smsCode;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
    this.view2 = view2;
  }

  /**
   * Declared here so callers holding this abstract type can set the presenter; the concrete class
   * supplies the body.
   */
  public abstract void setRegister(@Nullable RegisterPresenter register);

  @Nullable
  public RegisterPresenter getRegister() {
    return mRegister;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this form behaves like the four-argument
    // one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.register_fragment and builds the binding for it; when
    // attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  public static RegisterFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; the view must come from register_fragment, since
    // the layout id decides which binding is built.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
