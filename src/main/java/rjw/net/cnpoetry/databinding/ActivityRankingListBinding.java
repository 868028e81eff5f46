/*
 * Exposes the activity_ranking_list layout as a binding type with eight public view fields, typed
 * as the layout's widgets: a TitleBar, a MagicIndicator, a ViewPager, a RadiusImageView and plain
 * views. The implementation fills them through the constructor. The static inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.activity_ranking_list. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaPlaycontrol;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView control;

  @NonNull
  public final RadiusImageView portrait;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view in the field of the same name. The implementation passes them in field-name
   * order, not slot order; for example, areaPlaycontrol comes from slot 5.
   */
  public ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaPlaycontrol, ImageView close, ImageView control, RadiusImageView portrait,
      TitleBar titleBar, MagicIndicator topIndicator, View view, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaPlaycontrol = areaPlaycontrol;
    this.close = close;
    this.control = control;
    this.portrait = portrait;
    this.titleBar = titleBar;
    this.topIndicator = topIndicator;
    this.view = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, null, false, component);
  }

  public static ActivityRankingListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankingListBinding)bind(component, view, R.layout.activity_ranking_list);
  }
}
