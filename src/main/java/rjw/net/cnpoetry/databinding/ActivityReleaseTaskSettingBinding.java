/*
 * Holds typed references to the ten views with ids on the task-setting screen: six SuperTextViews,
 * a RecyclerView, a TextView, a title bar and a plain View. It declares no variables. Instances
 * come from the inflate overloads or from bind, which pass R.layout.activity_release_task_setting
 * to ViewDataBinding so that the concrete subclass is built with the matching views. The overloads
 * without a component fill in DataBindingUtil's default one.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the ten views of R.layout.activity_release_task_setting that have ids. No
 * variables are declared.
 */
public abstract class ActivityReleaseTaskSettingBinding extends ViewDataBinding {
  /**
   * Six fields share the SuperTextView type, so a swapped constructor argument would compile and
   * run but point a field at the wrong row.
   */
  @NonNull
  public final SuperTextView recite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final SuperTextView taskDueDate;

  @NonNull
  public final SuperTextView taskDueTime;

  @NonNull
  public final SuperTextView taskMinScore;

  @NonNull
  public final SuperTextView taskReleaseDate;

  @NonNull
  public final SuperTextView taskReleaseTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityReleaseTaskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView recite, RecyclerView recyclerView, TextView submit, SuperTextView taskDueDate,
      SuperTextView taskDueTime, SuperTextView taskMinScore, SuperTextView taskReleaseDate,
      SuperTextView taskReleaseTime, TitleBar titleBar, View view) {
    // The subclass passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recite = recite;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.taskDueDate = taskDueDate;
    this.taskDueTime = taskDueTime;
    this.taskMinScore = taskMinScore;
    this.taskReleaseDate = taskReleaseDate;
    this.taskReleaseTime = taskReleaseTime;
    this.titleBar = titleBar;
    // Every field is final, so a binding keeps the views of the tree it was built from.
    this.view = view;
  }

  @NonNull
  public static ActivityReleaseTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReleaseTaskSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for this layout, cast to this type.
    return ViewDataBinding.<ActivityReleaseTaskSettingBinding>inflateInternal(inflater, R.layout.activity_release_task_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the new root is not attached anywhere.
    return ViewDataBinding.<ActivityReleaseTaskSettingBinding>inflateInternal(inflater, R.layout.activity_release_task_setting, null, false, component);
  }

  public static ActivityReleaseTaskSettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_release_task_setting tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseTaskSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result.
    return (ActivityReleaseTaskSettingBinding)bind(component, view, R.layout.activity_release_task_setting);
  }
}
