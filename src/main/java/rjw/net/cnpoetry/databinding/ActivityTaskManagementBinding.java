/*
 * Declares the typed view holder for activity_task_management, with final, non-null fields for the
 * title bar, a DrawableTextView, select and delete controls, a SmartRefreshLayout wrapping a
 * RecyclerView, and an empty-state layout with image and hint. It also carries one bindable
 * variable, task, a TaskManagementPresenter held in mTask and set through the abstract setTask.
 * The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_task_management. The subclass provides the mapped
 * views and the setter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.classes.teacher.TaskManagementPresenter;
import rjw.net.cnpoetry.weight.DrawableTextView;

public abstract class ActivityTaskManagementBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView gradeTaskManagement;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgSelectTaskManagement;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RecyclerView rcTaskManagement;

  @NonNull
  public final SmartRefreshLayout refreshTaskManagement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View view;

  @Bindable
  public TaskManagementPresenter mTask;

  /**
   * Views arrive already found in the inflated layout. ImageViews, LinearLayouts and TextViews
   * each appear more than once, so the order must match the subclass's call: a swap would still
   * compile.
   */
  public ActivityTaskManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView gradeTaskManagement, ImageView imgContent,
      ImageView imgSelectTaskManagement, RelativeLayout layoutBottom, LinearLayout layoutEmpty,
      LinearLayout layoutSelect, RecyclerView rcTaskManagement,
      SmartRefreshLayout refreshTaskManagement, TitleBar titleBar, TextView tvDelete,
      TextView tvHint, TextView tvSelect, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeTaskManagement = gradeTaskManagement;
    this.imgContent = imgContent;
    this.imgSelectTaskManagement = imgSelectTaskManagement;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutSelect = layoutSelect;
    this.rcTaskManagement = rcTaskManagement;
    this.refreshTaskManagement = refreshTaskManagement;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvSelect = tvSelect;
    this.view = view;
  }

  /**
   * Implemented by the subclass; setVariable with BR.task routes here as well.
   */
  public abstract void setTask(@Nullable TaskManagementPresenter task);

  @Nullable
  public TaskManagementPresenter getTask() {
    return mTask;
  }

  @NonNull
  public static ActivityTaskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent view, and the inflated view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass component through to inflateInternal together with
    // this layout id.
    return ViewDataBinding.<ActivityTaskManagementBinding>inflateInternal(inflater, R.layout.activity_task_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTaskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskManagementBinding>inflateInternal(inflater, R.layout.activity_task_management, null, false, component);
  }

  public static ActivityTaskManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_task_management layout.
    return (ActivityTaskManagementBinding)ViewDataBinding.<ActivityTaskManagementBinding>bind(component, view, R.layout.activity_task_management);
  }
}
