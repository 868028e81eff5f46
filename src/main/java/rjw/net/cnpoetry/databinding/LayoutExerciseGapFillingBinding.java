/*
 * Gives typed access to the eight id views of the gap-filling exercise page: title, favourite
 * button, question, editable answer box, and two containers with their analysis and answer texts.
 * Static entry points inflate R.layout.layout_exercise_gap_filling or attach to a view already
 * built from it. Overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to those that take one, which delegate to inflateInternal or ViewDataBinding.bind. The
 * shown subclass maps views by id and passes them in name order to the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the eight views of R.layout.layout_exercise_gap_filling that have ids. No
 * variables are declared.
 */
public abstract class LayoutExerciseGapFillingBinding extends ViewDataBinding {
  /**
   * Slot 5 in layout order; the container that holds tvAnalysis (slot 6).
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

  @NonNull
  public final TextView tvAnalysis;

  /**
   * The only editable view here, so typed answers are read from it; it is slot 4, after the
   * question.
   */
  @NonNull
  public final EditText tvAnswer;

  @NonNull
  public final TextView tvAnswerjson;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Slot 1, first in layout order but last in the constructor, because parameters follow field
   * names.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public LayoutExerciseGapFillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAnalysis, LinearLayout layoutAnswerjson, ImageButton titleShoucang,
      TextView tvAnalysis, EditText tvAnswer, TextView tvAnswerjson, TextView tvQuestion,
      TextView tvTitle) {
    // The shown subclass passes a count of 0, so no observable fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnalysis = layoutAnalysis;
    this.layoutAnswerjson = layoutAnswerjson;
    this.titleShoucang = titleShoucang;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswer = tvAnswer;
    this.tvAnswerjson = tvAnswerjson;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutExerciseGapFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExerciseGapFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseGapFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutExerciseGapFillingBinding>inflateInternal(inflater, R.layout.layout_exercise_gap_filling, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseGapFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<LayoutExerciseGapFillingBinding>inflateInternal(inflater, R.layout.layout_exercise_gap_filling, null, false, component);
  }

  public static LayoutExerciseGapFillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExerciseGapFillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_exercise_gap_filling layout.
    return (LayoutExerciseGapFillingBinding)bind(component, view, R.layout.layout_exercise_gap_filling);
  }
}
