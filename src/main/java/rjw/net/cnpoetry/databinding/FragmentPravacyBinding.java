/*
 * Abstract binding for fragment_pravacy whose only exposed member is the binding of an included
 * layout_smartrefresh layout; it has no data variables. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the layout id, and bind attaches to an existing root of
 * that layout. The concrete subclass watches the nested binding and forwards its rebind work.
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

public abstract class FragmentPravacyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSmartrefreshBinding layoutSmart;

  public FragmentPravacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSmartrefreshBinding layoutSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSmart = layoutSmart;
  }

  @NonNull
  public static FragmentPravacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component instead of taking one
    // from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPravacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPravacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPravacyBinding>inflateInternal(inflater, R.layout.fragment_pravacy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPravacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentPravacyBinding>inflateInternal(inflater, R.layout.fragment_pravacy, null, false, component);
  }

  public static FragmentPravacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPravacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by the fragment_pravacy layout id, so the cast holds only for a
    // root of that layout.
    return (FragmentPravacyBinding)bind(component, view, R.layout.fragment_pravacy);
  }
}
