/*
 * Provides a typed binding for R.layout.fragment_daytask with two id'd views, a RecyclerView and a
 * TextView, and no variables. The inflate methods build the tree through
 * ViewDataBinding.inflateInternal, and the bind methods attach to one already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take it explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the two views of R.layout.fragment_daytask that have ids. No variables are
 * declared.
 */
public abstract class FragmentDaytaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rule;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public FragmentDaytaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView rule) {
    // The superclass stores the component and root; the field count sets how many observable
    // fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments come in field-name order, recyclerView before rule, whatever their order in the
    // layout.
    this.recyclerView = recyclerView;
    this.rule = rule;
  }

  @NonNull
  public static FragmentDaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true adds the inflated tree to root; false leaves it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDaytaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the top view's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDaytaskBinding>inflateInternal(inflater, R.layout.fragment_daytask, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDaytaskBinding>inflateInternal(inflater, R.layout.fragment_daytask, null, false, component);
  }

  public static FragmentDaytaskBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_daytask; the default component
    // may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDaytaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.fragment_daytask being of this type.
    return (FragmentDaytaskBinding)bind(component, view, R.layout.fragment_daytask);
  }
}
