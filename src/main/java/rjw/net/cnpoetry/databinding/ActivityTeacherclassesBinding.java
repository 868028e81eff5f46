/*
 * Declares typed fields for the five views of the teacher-classes form and the static factories
 * for that layout. Every inflate overload reaches inflateInternal with
 * R.layout.activity_teacherclasses, and the shorter ones supply the default component and, where
 * none is given, a null parent without attaching. bind wraps an existing root from the same
 * layout. A subclass fills the final fields once through the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the five views of R.layout.activity_teacherclasses that have ids. No variables
 * are declared.
 */
public abstract class ActivityTeacherclassesBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSchool;

  /**
   * This is the xui TitleBar class, not the app's own TitleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityTeacherclassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, EditText editSchool, TitleBar titleBar, TextView tvSubmit, View view) {
    // The base class is initialised before the views are stored. Callers pass 0 local fields
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.editSchool = editSchool;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @NonNull
  public static ActivityTeacherclassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherclassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherclassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherclassesBinding>inflateInternal(inflater, R.layout.activity_teacherclasses, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherclassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller owns placing the returned root in the view
    // hierarchy.
    return ViewDataBinding.<ActivityTeacherclassesBinding>inflateInternal(inflater, R.layout.activity_teacherclasses, null, false, component);
  }

  public static ActivityTeacherclassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherclassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses activity_teacherclasses, so view must be the root of that layout for the
    // cast to this type to succeed.
    return (ActivityTeacherclassesBinding)bind(component, view, R.layout.activity_teacherclasses);
  }
}
