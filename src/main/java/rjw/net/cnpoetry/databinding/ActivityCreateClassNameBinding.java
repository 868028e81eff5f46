/*
 * Holds typed references to the four views of the create-class-name layout: an EditText, a
 * RecyclerView, a TitleBar and a TextView. Callers get an instance from a static inflate overload,
 * which inflates R.layout.activity_create_class_name via ViewDataBinding.inflateInternal, or from
 * bind on an existing view. The component-free overloads supply DataBindingUtil's default
 * component to the deprecated ones. The views reach the final fields through the constructor,
 * after a subclass has located them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the four views of R.layout.activity_create_class_name that have ids. No
 * variables are declared.
 */
public abstract class ActivityCreateClassNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityCreateClassNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, RecyclerView recyclerView, TitleBar titleBar, TextView tvSubmit) {
    // The base class is set up with the component, the root and the field count first; the view
    // fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityCreateClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateClassNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; with false, a non-null root only
    // shapes the layout parameters.
    return ViewDataBinding.<ActivityCreateClassNameBinding>inflateInternal(inflater, R.layout.activity_create_class_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root that the caller must attach itself.
    return ViewDataBinding.<ActivityCreateClassNameBinding>inflateInternal(inflater, R.layout.activity_create_class_name, null, false, component);
  }

  public static ActivityCreateClassNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from R.layout.activity_create_class_name fits this cast; the generic
    // bind picks the binding by that layout id.
    return (ActivityCreateClassNameBinding)bind(component, view, R.layout.activity_create_class_name);
  }
}
