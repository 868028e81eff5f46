/*
 * Holds typed references to the views of the activity_grade_selection layout and a bindable
 * GradeSelectionActivity, stored as mGradeFragment and reached through setGradeFragment and
 * getGradeFragment. Static factories inflate or bind the layout. The overloads without a component
 * pass DataBindingUtil's default component on to those that call ViewDataBinding with
 * R.layout.activity_grade_selection. The subclass implements the abstract setter and decides when
 * the views are rebound.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;

/**
 * Abstract because setGradeFragment has no body here; ActivityGradeSelectionBindingImpl supplies
 * it.
 */
public abstract class ActivityGradeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gradeRecyclerview;

  @NonNull
  public final RadioButton rbBtm;

  @NonNull
  public final RadioButton rbTop;

  @NonNull
  public final RadioGroup rgVersion;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View view;

  /**
   * Holds the GradeSelectionActivity despite its name; null until set through setGradeFragment or
   * setVariable(BR.gradeFragment, ...).
   */
  @Bindable
  public GradeSelectionActivity mGradeFragment;

  /**
   * Stored in the order the subclass casts them from its bindings array; the views are not
   * null-checked.
   */
  public ActivityGradeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView gradeRecyclerview, RadioButton rbBtm, RadioButton rbTop,
      RadioGroup rgVersion, TitleBar titleBar, TextView tvSure, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeRecyclerview = gradeRecyclerview;
    this.rbBtm = rbBtm;
    this.rbTop = rbTop;
    this.rgVersion = rgVersion;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
    this.view = view;
  }

  /**
   * The implementation stores the activity, raises dirty bit 0x1, notifies BR.gradeFragment and
   * requests a rebind.
   */
  public abstract void setGradeFragment(@Nullable GradeSelectionActivity gradeSelectionActivity);

  @Nullable
  public GradeSelectionActivity getGradeFragment() {
    return mGradeFragment;
  }

  @NonNull
  public static ActivityGradeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so inflation uses a null parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGradeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_grade_selection and returns it typed as this
    // binding.
    return ViewDataBinding.<ActivityGradeSelectionBinding>inflateInternal(inflater, R.layout.activity_grade_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGradeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGradeSelectionBinding>inflateInternal(inflater, R.layout.activity_grade_selection, null, false, component);
  }

  public static ActivityGradeSelectionBinding bind(@NonNull View view) {
    // Binds an existing, already inflated grade-selection view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGradeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.activity_grade_selection is of this type.
    return (ActivityGradeSelectionBinding)bind(component, view, R.layout.activity_grade_selection);
  }
}
