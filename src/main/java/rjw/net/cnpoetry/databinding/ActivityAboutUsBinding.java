/*
 * Exposes the views of the activity_about_us layout as typed final fields, and provides static
 * methods that either inflate that layout or attach to a view that was already inflated. Each
 * inflate and bind overload ends in a ViewDataBinding helper keyed by R.layout.activity_about_us.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. The implementing binding finds the views once and passes them
 * to this constructor, which only stores them.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import rjw.net.cnpoetry.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView AboutShanDongUniversity;

  @NonNull
  public final SuperTextView Feedback;

  @NonNull
  public final SuperTextView PrivacyPolicy;

  @NonNull
  public final SuperTextView ServiceAgreement;

  @NonNull
  public final TextView appname;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SuperTextView updates;

  @NonNull
  public final View view;

  /**
   * The view parameters after the first three are ordered by field name, not by layout position,
   * with upper-case names sorting first. Five of them share the SuperTextView type, so the
   * compiler cannot catch a swap, and a caller must pass each view in its exact position.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView AboutShanDongUniversity, SuperTextView Feedback, SuperTextView PrivacyPolicy,
      SuperTextView ServiceAgreement, TextView appname, TextView appversion, LinearLayout lin,
      TitleBar titleBar, SuperTextView updates, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AboutShanDongUniversity = AboutShanDongUniversity;
    this.Feedback = Feedback;
    this.PrivacyPolicy = PrivacyPolicy;
    this.ServiceAgreement = ServiceAgreement;
    this.appname = appname;
    this.appversion = appversion;
    this.lin = lin;
    this.titleBar = titleBar;
    this.updates = updates;
    this.view = view;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag go straight to inflation; with attachToParent false, the parent only
    // supplies layout parameters and the root is not added to it.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // carries no container layout parameters.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // the view came from activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
