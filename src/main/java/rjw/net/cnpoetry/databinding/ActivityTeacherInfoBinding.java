/*
 * Declares typed fields for the eight views of the teacher-info layout and the static factories
 * that produce a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_teacher_info. The shorter overloads fill in the default component, and
 * inflate(inflater) also passes a null parent without attaching. The bind overloads wrap a view
 * already inflated from that layout. The concrete subclass hands the views to the constructor,
 * after which the fields never change.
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

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * Typed holder for the eight views of R.layout.activity_teacher_info that have ids. No variables
 * are declared.
 */
public abstract class ActivityTeacherInfoBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final LinearLayout jiaoshou;

  @NonNull
  public final TextView name;

  /**
   * This TitleBar is the app's own rjw.net.cnpoetry.weight class, unlike the xui TitleBar that
   * other bindings in this package hold.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvHornor;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView avatar, LinearLayout jiaoshou, TextView name, TitleBar titlebar,
      TextView tvExperience, TextView tvFeatures, TextView tvHornor, View view) {
    // The superclass is built first, and the subclass passes 0 local fields because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.jiaoshou = jiaoshou;
    this.name = name;
    this.titlebar = titlebar;
    this.tvExperience = tvExperience;
    this.tvFeatures = tvFeatures;
    this.tvHornor = tvHornor;
    this.view = view;
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds globally, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherInfoBinding>inflateInternal(inflater, R.layout.activity_teacher_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a container or set it as content.
    return ViewDataBinding.<ActivityTeacherInfoBinding>inflateInternal(inflater, R.layout.activity_teacher_info, null, false, component);
  }

  public static ActivityTeacherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_teacher_info, so view must be the root of that layout for
    // the cast to this type to hold.
    return (ActivityTeacherInfoBinding)bind(component, view, R.layout.activity_teacher_info);
  }
}
