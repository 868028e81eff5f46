/*
 * Gives typed access to the row container, marker text, content text and plain view of one
 * exercise choice row. It also offers static entry points that inflate
 * R.layout.item_exercise_selector or attach to an existing view of it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, which call
 * inflateInternal or ViewDataBinding.bind. The shown subclass maps the four views by id and passes
 * them in name order to the constructor, which stores them once.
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

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the four views of R.layout.item_exercise_selector that have ids. No variables
 * are declared.
 */
public abstract class ItemExerciseSelectorBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, the first id view inside the root LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Slot 3 in layout order, after tvSelector, though it comes second among the constructor
   * arguments.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Slot 2, placed before tvContent in the layout.
   */
  @NonNull
  public final TextView tvSelector;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; it is slot 4, the last
   * id view.
   */
  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ItemExerciseSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView tvContent, TextView tvSelector, View view) {
    // The shown subclass passes a local field count of 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvSelector = tvSelector;
    this.view = view;
  }

  @NonNull
  public static ItemExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemExerciseSelectorBinding>inflateInternal(inflater, R.layout.item_exercise_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExerciseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row has no parent until the caller, such as
    // a list adapter, attaches it.
    return ViewDataBinding.<ItemExerciseSelectorBinding>inflateInternal(inflater, R.layout.item_exercise_selector, null, false, component);
  }

  public static ItemExerciseSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExerciseSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding, so view should be the root of an item_exercise_selector layout.
    return (ItemExerciseSelectorBinding)bind(component, view, R.layout.item_exercise_selector);
  }
}
