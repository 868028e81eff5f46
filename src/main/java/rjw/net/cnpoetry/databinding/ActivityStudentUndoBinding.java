package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
public abstract class ActivityStudentUndoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * These four views are the only ones in activity_student_undo that get a field. The Impl passes
   * 0 observed fields.
   */
  public ActivityStudentUndoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TitleBar titleBar,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is final, so one binding is tied to one inflated tree for its whole
    // life.
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.view = view;
  }

  @NonNull
  public static ActivityStudentUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so these overloads behave the same as the deprecated
    // ones given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* parameters are ignored, and the view must be attached by
    // the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_undo, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStudentUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_undo, root, attachToRoot, component);
  }

  public static ActivityStudentUndoBinding bind(@NonNull View view) {
    // view should be the root of an activity_student_undo tree, because the layout id used for the
    // lookup is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentUndoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, which matches only activity_student_undo.
    return (ActivityStudentUndoBinding)bind(component, view, R.layout.activity_student_undo);
  }
}
