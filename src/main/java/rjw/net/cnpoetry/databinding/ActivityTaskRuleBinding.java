/*
 * Declares the typed view holder for activity_task_rule, exposing a title bar, a plain view, and
 * two rule areas, each with a text view, as final non-null fields. It has no bindable variables.
 * The inflate and bind overloads chain down to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_task_rule. A concrete subclass maps the views and
 * passes them to the constructor.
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

import rjw.net.cnpoetry.R;

public abstract class ActivityTaskRuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaRule1;

  @NonNull
  public final LinearLayout areaRule2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTule1;

  @NonNull
  public final TextView tvTule2;

  @NonNull
  public final View view;

  /**
   * Views are passed already found in the inflated layout. The two LinearLayouts and two TextViews
   * share types, so swapped arguments would still compile but bind the wrong rule area.
   */
  public ActivityTaskRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaRule1, LinearLayout areaRule2, TitleBar titleBar, TextView tvTule1,
      TextView tvTule2, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaRule1 = areaRule1;
    this.areaRule2 = areaRule2;
    this.titleBar = titleBar;
    this.tvTule1 = tvTule1;
    this.tvTule2 = tvTule2;
    this.view = view;
  }

  @NonNull
  public static ActivityTaskRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded to inflateInternal together with this layout id.
    return ViewDataBinding.<ActivityTaskRuleBinding>inflateInternal(inflater, R.layout.activity_task_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskRuleBinding>inflateInternal(inflater, R.layout.activity_task_rule, null, false, component);
  }

  public static ActivityTaskRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_task_rule layout.
    return (ActivityTaskRuleBinding)ViewDataBinding.<ActivityTaskRuleBinding>bind(component, view, R.layout.activity_task_rule);
  }
}
