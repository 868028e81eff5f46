/*
 * Holds typed references to the five views with ids on the pay screen: a title bar, three
 * TextViews and a plain View. It declares no variables. Instances come from the inflate overloads
 * or from bind, each of which passes R.layout.activity_pay to ViewDataBinding; the overloads
 * without a component fill in DataBindingUtil's default one.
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

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the five views of R.layout.activity_pay that have ids. No variables are
 * declared.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * tvMoney, tvPayNow and tvTypeVip share a type, so a swapped constructor argument would still
   * compile but point a field at the wrong view.
   */
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvTypeVip;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvMoney, TextView tvPayNow, TextView tvTypeVip, View view) {
    // The subclass passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvPayNow = tvPayNow;
    this.tvTypeVip = tvTypeVip;
    this.view = view;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for activity_pay, cast to this type.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root is not attached anywhere.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pay tree.
   */
  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
