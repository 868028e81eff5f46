/*
 * Holds typed references to the seventeen id-bearing views of the activity_integral layout, which
 * has no binding variables, and offers static factories for it. Inflate overloads fill in
 * DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal with this layout id. Bind overloads end in ViewDataBinding.bind
 * with the same id. The concrete subclass supplies the views through the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;

public abstract class ActivityIntegralBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accumulativeCheckin;

  @NonNull
  public final TextView accumulativedays;

  /**
   * Typed as plain View, so the subclass's cast accepts any view class here; the same holds for
   * the view field below.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView hintNextday;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Here level is a TextView, while the history binding declares a field of the same name as an
   * ImageView, so code shared between the two screens cannot treat them alike.
   */
  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadiusImageView portraitImg;

  @NonNull
  public final RecyclerView recyclerViewIntegral;

  @NonNull
  public final RecyclerView recyclerViewWeek;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Despite its name this is a NestedScrollView, unlike the history binding's
   * StickyNavigationLayout field of the same name.
   */
  @NonNull
  public final NestedScrollView stickyNavigationLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are taken in alphabetical field order. The two RecyclerView parameters are adjacent and
   * share a type, so swapping them would compile yet bind the wrong list.
   */
  public ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accumulativeCheckin, TextView accumulativedays, View bg, TextView hintNextday,
      MagicIndicator indicator, TextView level, TextView name, RadiusImageView portraitImg,
      RecyclerView recyclerViewIntegral, RecyclerView recyclerViewWeek, TextView schedule,
      SeekBar seekbar, NestedScrollView stickyNavigationLayout, TitleBar titleBar, TextView tvLevel,
      View view, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accumulativeCheckin = accumulativeCheckin;
    this.accumulativedays = accumulativedays;
    this.bg = bg;
    this.hintNextday = hintNextday;
    this.indicator = indicator;
    this.level = level;
    this.name = name;
    this.portraitImg = portraitImg;
    this.recyclerViewIntegral = recyclerViewIntegral;
    this.recyclerViewWeek = recyclerViewWeek;
    this.schedule = schedule;
    this.seekbar = seekbar;
    this.stickyNavigationLayout = stickyNavigationLayout;
    this.titleBar = titleBar;
    this.tvLevel = tvLevel;
    this.view = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; otherwise root, if given, only
    // passes through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_integral, null, false, component);
  }

  public static ActivityIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view; the cast relies on the view having been inflated from
    // activity_integral.
    return (ActivityIntegralBinding)bind(component, view, R.layout.activity_integral);
  }
}
