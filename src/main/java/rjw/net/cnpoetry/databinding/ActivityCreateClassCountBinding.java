/*
 * Holds typed references to the create-class-count layout's EditText, TitleBar and TextView. The
 * static inflate overloads inflate R.layout.activity_create_class_count through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
 * The forms without a component pass DataBindingUtil's default component on to the deprecated
 * forms, and a subclass built from mapBindings supplies the three views to the constructor.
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
 * Typed holder for the three views of R.layout.activity_create_class_count that have ids. No
 * variables are declared.
 */
public abstract class ActivityCreateClassCountBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityCreateClassCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCount, TitleBar titleBar, TextView tvSubmit) {
    // The local field count goes to the base class unchanged; the three views are stored only
    // after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.editCount = editCount;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityCreateClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateClassCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout becomes a child of root; otherwise root only
    // supplies layout parameters, if it is non-null.
    return ViewDataBinding.<ActivityCreateClassCountBinding>inflateInternal(inflater, R.layout.activity_create_class_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned view is detached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivityCreateClassCountBinding>inflateInternal(inflater, R.layout.activity_create_class_count, null, false, component);
  }

  public static ActivityCreateClassCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_create_class_count; a view from
    // another layout yields a binding of some other type.
    return (ActivityCreateClassCountBinding)bind(component, view, R.layout.activity_create_class_count);
  }
}
