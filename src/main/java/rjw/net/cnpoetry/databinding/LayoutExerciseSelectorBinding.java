/*
 * Gives typed access to the seven id views of the multiple-choice exercise page: title, favourite
 * button, the list of choices, and two containers with their analysis and answer texts. Static
 * entry points inflate R.layout.layout_exercise_selector or attach to an existing view built from
 * it. Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * component-taking ones, which call inflateInternal or ViewDataBinding.bind. The shown subclass
 * maps the views by id and passes them in field-name order to the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the seven views of R.layout.layout_exercise_selector that have ids. No variables
 * are declared.
 */
public abstract class LayoutExerciseSelectorBinding extends ViewDataBinding {
  /**
   * Slot 4 in layout order; the container that holds tvAnalysis (slot 5).
   */
  @NonNull
  public final LinearLayout layoutAnalysis;

  /**
   * Slot 6, the container of tvAnswerjson (slot 7), the last view in the layout.
   */
  @NonNull
  public final LinearLayout layoutAnswerjson;

  /**
   * Slot 3, after the title row; no adapter or layout manager is set in this class, so the owner
   * must provide both before items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An ImageButton at slot 2, next to the title.
   */
  @NonNull
  public final ImageButton titleShoucang;

  /**
   * Slot 5, inside layoutAnalysis.
   */
  @NonNull
  public final TextView tvAnalysis;

  /**
   * Slot 7, inside layoutAnswerjson.
   */
  @NonNull
  public final TextView tvAnswerjson;

  /**
   * Slot 1, first in the layout but last among the constructor arguments because parameters follow
   * field names.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public LayoutExerciseSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAnalysis, LinearLayout layoutAnswerjson, RecyclerView recyclerView,
      ImageButton titleShoucang, TextView tvAnalysis, TextView tvAnswerjson, TextView tvTitle) {
    // The shown subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnalysis = layoutAnalysis;
    this.layoutAnswerjson = layoutAnswerjson;
    this.recyclerView = recyclerView;
    this.titleShoucang = titleShoucang;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswerjson = tvAnswerjson;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; attachToRoot true adds the view to root, false uses root only for
    // layout parameters.
    return ViewDataBinding.<LayoutExerciseSelectorBinding>inflateInternal(inflater, R.layout.layout_exercise_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is unattached and lacks parent layout
    // parameters.
    return ViewDataBinding.<LayoutExerciseSelectorBinding>inflateInternal(inflater, R.layout.layout_exercise_selector, null, false, component);
  }

  public static LayoutExerciseSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExerciseSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_exercise_selector layout.
    return (LayoutExerciseSelectorBinding)bind(component, view, R.layout.layout_exercise_selector);
  }
}
