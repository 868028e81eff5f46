/*
 * Gives typed access to the progress circle and title text of the history exercise list item, and
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() and then
 * delegate to the overload that takes one. Inflation ends in inflateInternal with
 * R.layout.history_exercise_item_recycler, and binding ends in ViewDataBinding.bind with the same
 * id. The shown subclass maps the views by id and hands them to the constructor, which stores them
 * in final fields that callers only read.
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

import com.xuexiang.xui.widget.progress.CircleProgressView;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the two views of R.layout.history_exercise_item_recycler that have ids. No
 * variables are declared.
 */
public abstract class HistoryExerciseItemRecyclerBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's mapped views; being final, it points at the same view for
   * the whole life of this binding.
   */
  @NonNull
  public final CircleProgressView progressCircle;

  @NonNull
  public final TextView titleContent;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public HistoryExerciseItemRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView progressCircle, TextView titleContent) {
    // The local field count is the number of observables the binding may track; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircle = progressCircle;
    this.titleContent = titleContent;
  }

  @NonNull
  public static HistoryExerciseItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryExerciseItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryExerciseItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryExerciseItemRecyclerBinding>inflateInternal(inflater, R.layout.history_exercise_item_recycler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryExerciseItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and no parent-derived layout
    // parameters, so the caller must add it to a view group.
    return ViewDataBinding.<HistoryExerciseItemRecyclerBinding>inflateInternal(inflater, R.layout.history_exercise_item_recycler, null, false, component);
  }

  public static HistoryExerciseItemRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryExerciseItemRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a
    // history_exercise_item_recycler layout.
    return (HistoryExerciseItemRecyclerBinding)bind(component, view, R.layout.history_exercise_item_recycler);
  }
}
