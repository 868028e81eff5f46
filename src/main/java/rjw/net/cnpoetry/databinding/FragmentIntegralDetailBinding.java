/*
 * Abstract binding for fragment_integral_detail that exposes a SmartRefreshLayout and a
 * RecyclerView and has no data variables. Every inflate overload reaches the four-argument form,
 * which passes the layout id to ViewDataBinding.inflateInternal. The bind overloads attach to a
 * view already inflated from that layout. The concrete subclass fills both view fields from the
 * mapped view array at construction.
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

public abstract class FragmentIntegralDetailBinding extends ViewDataBinding {
  /**
   * This is resolved once at construction from the view's id and never reassigned, so callers can
   * hold it for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentIntegralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component instead of taking one
    // from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralDetailBinding>inflateInternal(inflater, R.layout.fragment_integral_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller decides where
    // the returned root goes.
    return ViewDataBinding.<FragmentIntegralDetailBinding>inflateInternal(inflater, R.layout.fragment_integral_detail, null, false, component);
  }

  public static FragmentIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup uses the fragment_integral_detail layout id, so the cast holds only when the view
    // passed in is the root of that layout.
    return (FragmentIntegralDetailBinding)bind(component, view, R.layout.fragment_integral_detail);
  }
}
