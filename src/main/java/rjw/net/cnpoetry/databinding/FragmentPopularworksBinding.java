/*
 * Abstract binding for fragment_popularworks. It exposes an ImageView, a LinearLayout and a
 * TextView plus the binding of the included layout_smartrefresh layout, and has no data variables.
 * All inflate overloads reach ViewDataBinding.inflateInternal with the layout id, and bind
 * attaches to a root that is already inflated. The concrete subclass fills these fields and
 * forwards rebind, lifecycle and pending-work checks into layoutSmart.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public abstract class FragmentPopularworksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFire;

  @NonNull
  public final LinearLayout layoutRanking;

  /**
   * This field is a nested binding rather than a view; the subclass watches it as local field 0
   * and runs its bindings in the same pass as this one.
   */
  @NonNull
  public final LayoutSmartrefreshBinding layoutSmart;

  @NonNull
  public final TextView tvRanking;

  public FragmentPopularworksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFire, LinearLayout layoutRanking, LayoutSmartrefreshBinding layoutSmart,
      TextView tvRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFire = imgFire;
    this.layoutRanking = layoutRanking;
    this.layoutSmart = layoutSmart;
    this.tvRanking = tvRanking;
  }

  @NonNull
  public static FragmentPopularworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component instead of taking one
    // from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPopularworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopularworksBinding>inflateInternal(inflater, R.layout.fragment_popularworks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPopularworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentPopularworksBinding>inflateInternal(inflater, R.layout.fragment_popularworks, null, false, component);
  }

  public static FragmentPopularworksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularworksBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is picked by the fragment_popularworks layout id, so the view must be that
    // layout's root for the cast to hold.
    return (FragmentPopularworksBinding)bind(component, view, R.layout.fragment_popularworks);
  }
}
