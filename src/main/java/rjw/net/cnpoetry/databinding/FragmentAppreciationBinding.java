/*
 * Wraps R.layout.fragment_appreciation, whose only id'd view is a TextView, in a typed binding
 * with no variables. The inflate methods create the tree through ViewDataBinding.inflateInternal,
 * and the bind methods attach to a tree already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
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

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the one view of R.layout.fragment_appreciation that has an id. No variables are
 * declared.
 */
public abstract class FragmentAppreciationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public FragmentAppreciationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    // FragmentAppreciationBindingImpl passes 0 as the field count, so the superclass tracks no
    // observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree becomes a child of root; when false, root is used
    // only to build the top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppreciationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppreciationBinding>inflateInternal(inflater, R.layout.fragment_appreciation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppreciationBinding>inflateInternal(inflater, R.layout.fragment_appreciation, null, false, component);
  }

  public static FragmentAppreciationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppreciationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_appreciation, because the binding
    // is looked up for that layout id.
    return (FragmentAppreciationBinding)bind(component, view, R.layout.fragment_appreciation);
  }
}
