/*
 * Holds typed references to the five views of R.layout.activity_splash that have ids: a
 * LinearLayout, a ViewPager, two TextViews and a plain View. The subclass hands them to the
 * constructor in field-name order, and each is kept in a final field. The static inflate overloads
 * go through inflateInternal and the bind overloads through ViewDataBinding.bind with this layout
 * id. Where no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the five views of R.layout.activity_splash that have ids. No variables are
 * declared.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaAgreement;

  @NonNull
  public final ViewPager firshVp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaAgreement, ViewPager firshVp, TextView tvHint, TextView tvSkip, View view) {
    // The subclass passes 0 as the local field count, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaAgreement = areaAgreement;
    this.firshVp = firshVp;
    this.tvHint = tvHint;
    this.tvSkip = tvSkip;
    this.view = view;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the two-argument form below, so all of them use
    // the same layout id.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result; the view has to be the root of an activity_splash layout.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
