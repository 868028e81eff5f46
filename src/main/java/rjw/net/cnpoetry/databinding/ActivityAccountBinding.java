/*
 * Exposes the activity_account layout's views as typed final fields and carries one bindable
 * variable, an AccountPresenter, for the layout to use. The implementing binding supplies the
 * abstract setter, and the getter returns the field that setter writes. Every static inflate and
 * bind overload resolves against R.layout.activity_account. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the ViewDataBinding
 * helpers.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.account.AccountPresenter;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView birthday;

  @NonNull
  public final SuperTextView grade;

  @NonNull
  public final SuperTextView mClass;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final SuperTextView nickname;

  @NonNull
  public final SuperTextView place;

  @NonNull
  public final SuperTextView portrait;

  @NonNull
  public final RadiusImageView portraitImg;

  @NonNull
  public final SuperTextView school;

  @NonNull
  public final SuperTextView sex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * Holds the presenter last passed to setAccount, or to setVariable with the account id; it stays
   * null until one of them runs.
   */
  @Bindable
  public AccountPresenter mAccount;

  /**
   * The twelve view parameters follow field-name order, so mClass comes right after grade and
   * portraitImg right after portrait. The implementing binding must pass its views slot by slot in
   * this order, because ten of them share the SuperTextView type and a swap would not fail to
   * compile.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView birthday, SuperTextView grade, SuperTextView mClass, SuperTextView name,
      SuperTextView nickname, SuperTextView place, SuperTextView portrait,
      RadiusImageView portraitImg, SuperTextView school, SuperTextView sex, TitleBar titleBar,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.grade = grade;
    this.mClass = mClass;
    this.name = name;
    this.nickname = nickname;
    this.place = place;
    this.portrait = portrait;
    this.portraitImg = portraitImg;
    this.school = school;
    this.sex = sex;
    this.titleBar = titleBar;
    this.view = view;
  }

  /**
   * Left abstract so the implementing binding decides what happens when a presenter is supplied.
   */
  public abstract void setAccount(@Nullable AccountPresenter account);

  @Nullable
  public AccountPresenter getAccount() {
    // Returns null until a presenter has been set.
    return mAccount;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view, and the cast assumes
    // the view was inflated from activity_account.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
