/*
 * Holds the typed views of the student exit-class layout and the static entry points that inflate
 * or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_student_exit_class. Each bind overload goes through the base bind with that
 * same layout id. Overloads that take no component fill one in from
 * DataBindingUtil.getDefaultComponent().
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

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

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
public abstract class ActivityStudentExitClassBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView classCode;

  @NonNull
  public final SuperTextView classname;

  @NonNull
  public final SuperTextView headTeacher;

  @NonNull
  public final SuperTextView schoolname;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final View view;

  /**
   * Subclasses call this with views they have already found; _localFieldCount tells the base how
   * many observable fields it must track, and the concrete binding in this package passes 0.
   */
  public ActivityStudentExitClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView classCode, SuperTextView classname, SuperTextView headTeacher,
      SuperTextView schoolname, TitleBar titleBar, TextView tvExit, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCode = classCode;
    this.classname = classname;
    this.headTeacher = headTeacher;
    this.schoolname = schoolname;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
    this.view = view;
  }

  @NonNull
  public static ActivityStudentExitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentExitClassBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it goes through the overload that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentExitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_exit_class, null,
        false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStudentExitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_exit_class, root, attachToRoot, component);
  }

  public static ActivityStudentExitClassBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentExitClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of an inflated
    // activity_student_exit_class layout.
    return (ActivityStudentExitClassBinding)bind(component, view, R.layout.activity_student_exit_class);
  }
}
