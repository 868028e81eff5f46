/*
 * Abstract typed binding for the join-class layout, exposing its five views with ids as final
 * fields and offering static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_join_class, and every bind overload ends
 * in bind(component, view, layout). In both cases the library builds the concrete subclass, which
 * passes the mapped views to this constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for the five views of R.layout.activity_join_class that have ids. No variables are
 * declared.
 */
public abstract class ActivityJoinClassBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityJoinClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, EditText editName, TitleBar titleBar, TextView tvSubmit, View view) {
    // The shown subclass passes 0 local fields because the layout has no observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.editName = editName;
    this.titleBar = titleBar;
    // The fields are final and set once here, so they keep the same view objects for the life of
    // the binding.
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinClassBinding>inflateInternal(inflater, R.layout.activity_join_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<ActivityJoinClassBinding>inflateInternal(inflater, R.layout.activity_join_class, null, false, component);
  }

  public static ActivityJoinClassBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ActivityJoinClassBinding)bind(component, view, R.layout.activity_join_class);
  }
}
