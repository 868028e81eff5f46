/*
 * Binds the exercise layout: eleven views kept as final fields, plus one bindable variable,
 * mExerciseActivity. The variable is read through getExerciseActivity and written through
 * setExerciseActivity, which a subclass implements. Instances come from the static inflate
 * overloads, which inflate R.layout.activity_exercise via ViewDataBinding.inflateInternal, or from
 * bind on a view that already exists. The overloads without a component fill in DataBindingUtil's
 * default one before delegating.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity;
import rjw.net.cnpoetry.weight.TitleRightBar;

/**
 * Typed holder for the 11 views of R.layout.activity_exercise that have ids, and the bindable
 * exerciseActivity.
 */
public abstract class ActivityExerciseBinding extends ViewDataBinding {
  @NonNull
  public final Button btPrevious;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmptyGroup;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final TitleRightBar titlebar;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public final TextView tvTopicNum;

  @NonNull
  public final TextView tvTopicType;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  public ExerciseActivity mExerciseActivity;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPrevious, Button btSubmit, LinearLayout layoutBottom, LinearLayout layoutEmptyGroup,
      LinearLayout layoutList, TitleRightBar titlebar, TextView tvTopicCount, TextView tvTopicNum,
      TextView tvTopicType, View view, ViewPager viewpager) {
    // The base class takes the local field count as given; the views are stored only after this
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.btPrevious = btPrevious;
    this.btSubmit = btSubmit;
    this.layoutBottom = layoutBottom;
    this.layoutEmptyGroup = layoutEmptyGroup;
    this.layoutList = layoutList;
    this.titlebar = titlebar;
    this.tvTopicCount = tvTopicCount;
    this.tvTopicNum = tvTopicNum;
    this.tvTopicType = tvTopicType;
    this.view = view;
    this.viewpager = viewpager;
  }

  /**
   * Left abstract: the concrete subclass decides what storing the activity sets off.
   */
  public abstract void setExerciseActivity(@Nullable ExerciseActivity exerciseActivity);

  @Nullable
  public ExerciseActivity getExerciseActivity() {
    // Returns the last stored activity, or null if none has been set.
    return mExerciseActivity;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the parent and the attach choice as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout becomes a child of root; otherwise a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityExerciseBinding>inflateInternal(inflater, R.layout.activity_exercise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view for the caller to place.
    return ViewDataBinding.<ActivityExerciseBinding>inflateInternal(inflater, R.layout.activity_exercise, null, false, component);
  }

  public static ActivityExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_exercise; bind picks the
    // binding by that layout id.
    return (ActivityExerciseBinding)bind(component, view, R.layout.activity_exercise);
  }
}
