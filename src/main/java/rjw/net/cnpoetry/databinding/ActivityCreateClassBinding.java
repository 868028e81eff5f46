/*
 * Holds typed references to the create-class layout's views and creates instances of itself. The
 * static inflate and bind overloads are the entry points. The forms that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_create_class. A concrete subclass
 * finds the views through mapBindings and hands them to the constructor as final fields.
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
 * Typed holder for the six views of R.layout.activity_create_class that have ids. No variables are
 * declared.
 */
public abstract class ActivityCreateClassBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView classes;

  @NonNull
  public final SuperTextView classesname;

  @NonNull
  public final SuperTextView studentCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityCreateClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView classes, SuperTextView classesname, SuperTextView studentCount,
      TitleBar titleBar, TextView tvSubmit, View view) {
    // The base class gets the component, the root and the local field count before any view field
    // is assigned; the count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.classes = classes;
    this.classesname = classesname;
    this.studentCount = studentCount;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @NonNull
  public static ActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers never supply one; the root and attachToRoot
    // arguments go on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_create_class and returns its binding; when
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ActivityCreateClassBinding>inflateInternal(inflater, R.layout.activity_create_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a root view with no parent, for the caller to
    // place.
    return ViewDataBinding.<ActivityCreateClassBinding>inflateInternal(inflater, R.layout.activity_create_class, null, false, component);
  }

  public static ActivityCreateClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_create_class, because the result of the generic
    // bind is cast to this type.
    return (ActivityCreateClassBinding)bind(component, view, R.layout.activity_create_class);
  }
}
