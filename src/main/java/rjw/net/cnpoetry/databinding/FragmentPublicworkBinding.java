/*
 * Abstract binding for fragment_publicwork whose only exposed member is the binding of an included
 * layout_smartrefresh layout, with no data variables. Every inflate overload ends at
 * ViewDataBinding.inflateInternal with the fragment_publicwork layout id. The bind overloads
 * attach to a root that is already inflated. A concrete subclass maps the views and fills
 * layoutSmart.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public abstract class FragmentPublicworkBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included layout, not a view; it is final and set once in the
   * constructor.
   */
  @NonNull
  public final LayoutSmartrefreshBinding layoutSmart;

  public FragmentPublicworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSmartrefreshBinding layoutSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSmart = layoutSmart;
  }

  @NonNull
  public static FragmentPublicworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component instead of taking one
    // from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublicworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublicworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublicworkBinding>inflateInternal(inflater, R.layout.fragment_publicwork, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPublicworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root, whose XML layout params
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentPublicworkBinding>inflateInternal(inflater, R.layout.fragment_publicwork, null, false, component);
  }

  public static FragmentPublicworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublicworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by the fragment_publicwork layout id, so the cast holds only when the view is that
    // layout's root.
    return (FragmentPublicworkBinding)bind(component, view, R.layout.fragment_publicwork);
  }
}
