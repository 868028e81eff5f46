/*
 * Abstract typed binding for the main layout, exposing a view pager, a bottom navigation bar and a
 * plain view, plus one bindable MainPresenter property. The concrete subclass implements setMain,
 * and getMain reads the field that setMain is expected to fill. The static inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.activity_main, and the bind overloads end in
 * bind(component, view, layout), with DataBindingUtil.getDefaultComponent() used where no
 * component is given.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.view.EasyNavigationBar;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.MainPresenter;

/**
 * Typed holder for the three views of R.layout.activity_main that have ids, and the bindable main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final EasyNavigationBar navigationbar;

  @NonNull
  public final View view;

  @Bindable
  public MainPresenter mMain;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager mainViewPager, EasyNavigationBar navigationbar, View view) {
    // The view fields are final and set once, while mMain stays mutable so the presenter can be
    // replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainViewPager = mainViewPager;
    this.navigationbar = navigationbar;
    this.view = view;
  }

  /**
   * Left abstract so that the concrete binding decides how a new presenter reaches the views. The
   * parameter accepts null.
   */
  public abstract void setMain(@Nullable MainPresenter main);

  @Nullable
  public MainPresenter getMain() {
    // Returns the field as it stands, which is null before setMain.
    return mMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root for the caller to attach.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that the library builds for the view.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
