/*
 * Gives typed access to a layout that holds a SmartRefreshLayout and a RecyclerView, and inflates
 * or binds that layout. Each overload without a component passes DataBindingUtil's default
 * component to the matching deprecated overload. Those overloads hand R.layout.layout_smartrefresh
 * to ViewDataBinding.inflateInternal, or to the superclass bind, and return the typed binding. The
 * concrete subclass fills the two final fields through the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the two views of R.layout.layout_smartrefresh that have ids. No variables are
 * declared.
 */
public abstract class LayoutSmartrefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public LayoutSmartrefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // The superclass must be set up before the view fields are stored. The local field count is
    // the number of observed fields it tracks; the implementation for this layout passes 0 because
    // it watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static LayoutSmartrefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSmartrefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSmartrefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated root view, and attachToRoot
    // true also adds that view to root.
    return ViewDataBinding.<LayoutSmartrefreshBinding>inflateInternal(inflater, R.layout.layout_smartrefresh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSmartrefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the layout's root view are not resolved against a
    // container; the caller adds the view itself.
    return ViewDataBinding.<LayoutSmartrefreshBinding>inflateInternal(inflater, R.layout.layout_smartrefresh, null, false, component);
  }

  public static LayoutSmartrefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmartrefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.layout_smartrefresh, because the
    // superclass bind looks up the binding class by that layout id.
    return (LayoutSmartrefreshBinding)bind(component, view, R.layout.layout_smartrefresh);
  }
}
