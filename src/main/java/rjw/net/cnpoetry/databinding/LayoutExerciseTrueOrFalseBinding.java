/*
 * Gives typed access to the eight id views of the true-or-false exercise page: title, favourite
 * button, the two answer texts, and two containers with their analysis and answer texts. Static
 * entry points inflate R.layout.layout_exercise_true_or_false or attach to an existing view built
 * from it. Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to those that take one, which call inflateInternal or ViewDataBinding.bind. The shown subclass
 * maps views by id and passes them in field-name order to the constructor.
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

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the eight views of R.layout.layout_exercise_true_or_false that have ids. No
 * variables are declared.
 */
public abstract class LayoutExerciseTrueOrFalseBinding extends ViewDataBinding {
  /**
   * Slot 5 in layout order; the container holding tvAnalysis (slot 6).
   */
  @NonNull
  public final LinearLayout layoutAnalysis;

  /**
   * Slot 7, the container of tvAnswerjson (slot 8), the last views in the layout.
   */
  @NonNull
  public final LinearLayout layoutAnswerjson;

  /**
   * An ImageButton at slot 2, right after the title.
   */
  @NonNull
  public final ImageButton titleShoucang;

  /**
   * Slot 6, inside layoutAnalysis.
   */
  @NonNull
  public final TextView tvAnalysis;

  /**
   * Slot 8, inside layoutAnswerjson.
   */
  @NonNull
  public final TextView tvAnswerjson;

  /**
   * Slot 3, the first of the two answer texts, directly before tvError.
   */
  @NonNull
  public final TextView tvCorrect;

  /**
   * Slot 4, after tvCorrect in the layout.
   */
  @NonNull
  public final TextView tvError;

  /**
   * Slot 1, first in the layout yet last among the constructor arguments, because they follow
   * field names.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public LayoutExerciseTrueOrFalseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAnalysis, LinearLayout layoutAnswerjson, ImageButton titleShoucang,
      TextView tvAnalysis, TextView tvAnswerjson, TextView tvCorrect, TextView tvError,
      TextView tvTitle) {
    // The shown subclass passes 0, so no observable fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnalysis = layoutAnalysis;
    this.layoutAnswerjson = layoutAnswerjson;
    this.titleShoucang = titleShoucang;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswerjson = tvAnswerjson;
    this.tvCorrect = tvCorrect;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutExerciseTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExerciseTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutExerciseTrueOrFalseBinding>inflateInternal(inflater, R.layout.layout_exercise_true_or_false, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutExerciseTrueOrFalseBinding>inflateInternal(inflater, R.layout.layout_exercise_true_or_false, null, false, component);
  }

  public static LayoutExerciseTrueOrFalseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExerciseTrueOrFalseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_exercise_true_or_false layout.
    return (LayoutExerciseTrueOrFalseBinding)bind(component, view, R.layout.layout_exercise_true_or_false);
  }
}
