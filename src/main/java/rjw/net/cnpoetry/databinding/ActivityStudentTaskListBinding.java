/*
 * Declares the typed views of the student task-list layout, such as the title bar, its two icons
 * and the RecyclerView. Its static methods are the only way to create one. Each inflate path
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_student_task_list, and the bind
 * paths look up a binding for an existing tree with the same layout id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * This class holds all {@link View}s, given ids, based on the analysis of the root
 * {@link View}, recursively traversing the tree and noting any binding expressions or
 * {@code <include>} tags.
 * <p>
 * This class should be kept away from leaking any {@link android.content.Context} inside this
 * binding class
 * </p>
 * This is used for Data Binding.
 */
public abstract class ActivityStudentTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout areaTitlebar;

  @NonNull
  public final ImageView icJoinclass;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * The views arrive already located and are stored once in final fields. The int is passed to the
   * base as the number of observable local fields.
   */
  public ActivityStudentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout areaTitlebar, ImageView icJoinclass, ImageView icSetting,
      RecyclerView recyclerView, TitleBar titleBar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTitlebar = areaTitlebar;
    this.icJoinclass = icJoinclass;
    this.icSetting = icSetting;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.view = view;
  }

  @NonNull
  public static ActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form for a screen that sets the returned root as its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attaching is always off here, so the result carries no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_task_list, null,
        false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged, and a null value is allowed by the
    // annotation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_task_list, root, attachToRoot, component);
  }

  public static ActivityStudentTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of this layout, or the cast to
    // ActivityStudentTaskListBinding cannot hold.
    return (ActivityStudentTaskListBinding)bind(component, view, R.layout.activity_student_task_list);
  }
}
