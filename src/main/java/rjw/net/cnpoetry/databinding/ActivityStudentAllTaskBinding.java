/*
 * Holds typed references to the six views of R.layout.activity_student_all_task that have ids: a
 * RelativeLayout, a RecyclerView, a SmartRefreshLayout, an XUI TitleBar, a TextView and a plain
 * View. The subclass passes them to the constructor in field-name order, and each is kept in a
 * final field for the binding's life. The static inflate overloads resolve through inflateInternal
 * and the bind overloads through ViewDataBinding.bind, all with this layout id. Forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the six views of R.layout.activity_student_all_task that have ids. No variables
 * are declared.
 */
public abstract class ActivityStudentAllTaskBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout areaTitlebar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvUndoTask;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityStudentAllTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout areaTitlebar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TitleBar titleBar, TextView tvUndoTask, View view) {
    // The local field count is passed straight to ViewDataBinding; nothing in this class registers
    // an observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTitlebar = areaTitlebar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvUndoTask = tvUndoTask;
    this.view = view;
  }

  @NonNull
  public static ActivityStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the returned binding still
    // describes the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentAllTaskBinding>inflateInternal(inflater, R.layout.activity_student_all_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller places the returned root view.
    return ViewDataBinding.<ActivityStudentAllTaskBinding>inflateInternal(inflater, R.layout.activity_student_all_task, null, false, component);
  }

  public static ActivityStudentAllTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentAllTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result to this type; the view must be the root of an
    // activity_student_all_task layout.
    return (ActivityStudentAllTaskBinding)bind(component, view, R.layout.activity_student_all_task);
  }
}
