/*
 * Gives typed access to the three id views of the great_message_fragment layout, and holds one
 * bindable variable, great, of type GreatMessageFragment. Each inflate overload ends in
 * inflateInternal with R.layout.great_message_fragment, and each bind overload ends in the
 * library's bind for that layout id. The subclass supplies the views through the constructor and
 * implements setGreat, which setVariable calls when it gets BR.great.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.message.great.GreatMessageFragment;

/**
 * Typed holder for the three views of R.layout.great_message_fragment that have ids, and the
 * bindable great.
 */
public abstract class GreatMessageFragmentBinding extends ViewDataBinding {
  /**
   * Set from R.id.lin_imgTips; it comes first because fields are ordered by name, not by layout
   * position.
   */
  @NonNull
  public final LinearLayout linImgTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds whatever was last passed to setGreat; it is null until then, and no view of the layout
   * reads it.
   */
  @Bindable
  public GreatMessageFragment mGreat;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public GreatMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linImgTips, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // The views are stored in parameter order, so an implementation must pass them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.linImgTips = linImgTips;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * The implementation only stores the value in mGreat; it does not set a dirty flag or request a
   * rebind.
   */
  public abstract void setGreat(@Nullable GreatMessageFragment great);

  @Nullable
  public GreatMessageFragment getGreat() {
    // Returns the stored field as is, so it may be null.
    return mGreat;
  }

  @NonNull
  public static GreatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GreatMessageFragmentBinding>inflateInternal(inflater, R.layout.great_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GreatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GreatMessageFragmentBinding>inflateInternal(inflater, R.layout.great_message_fragment, null, false, component);
  }

  /**
   * The view is matched against R.layout.great_message_fragment, so it should be the root of a
   * view inflated from that layout.
   */
  public static GreatMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreatMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GreatMessageFragmentBinding)bind(component, view, R.layout.great_message_fragment);
  }
}
