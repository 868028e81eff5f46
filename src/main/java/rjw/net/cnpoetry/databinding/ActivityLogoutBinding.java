/*
 * Abstract typed binding for the logout layout, exposing five views with ids: a title bar, a text
 * view, an agreement check box, a logout text view and a plain view. The layout declares no
 * variables, so callers read state such as the check box directly from these fields. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal with R.layout.activity_logout, and the
 * bind overloads funnel into bind(component, view, layout), with
 * DataBindingUtil.getDefaultComponent() used where no component is given.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the five views of R.layout.activity_logout that have ids. No variables are
 * declared.
 */
public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreement;

  /**
   * btLogout is declared as a TextView, not a Button, so any click handling has to be set by the
   * caller.
   */
  @NonNull
  public final TextView btLogout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreement, TextView btLogout, TitleBar titleBar, TextView tvLogout, View view) {
    // The shown subclass passes 0 local fields because nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.btLogout = btLogout;
    this.titleBar = titleBar;
    this.tvLogout = tvLogout;
    this.view = view;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  public static ActivityLogoutBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that the library builds for the view.
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
