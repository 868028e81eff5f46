/*
 * Gives typed access to the views of the personal-center layout and the static ways to obtain it.
 * A caller either inflates the layout through one of the inflate overloads or wraps a tree that is
 * already inflated through bind. Every route ends in a ViewDataBinding helper keyed by
 * R.layout.activity_personal_center, whose result is cast to this type with each field filled in
 * by the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.DrawableTextView;

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView account;

  @NonNull
  public final LinearLayout areaFans;

  @NonNull
  public final LinearLayout areaFollow;

  @NonNull
  public final LinearLayout areaPlaycontrol;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView control;

  @NonNull
  public final TextView fanscount;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadiusImageView portrait;

  @NonNull
  public final RadiusImageView portraitPlay;

  @NonNull
  public final DrawableTextView school;

  @NonNull
  public final TextView sign;

  @NonNull
  public final DrawableTextView subscirbe;

  @NonNull
  public final TextView subscirbeCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view arrives already looked up and cast by the subclass and is stored once in a final
   * field, so the reference cannot be swapped later, even if that view leaves the tree.
   */
  public ActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView account, LinearLayout areaFans, LinearLayout areaFollow,
                                          LinearLayout areaPlaycontrol, ImageView close, FrameLayout container,
                                          ImageView control, TextView fanscount, TextView level, TextView name,
                                          RadiusImageView portrait, RadiusImageView portraitPlay,
                                          DrawableTextView school, TextView sign, DrawableTextView subscirbe,
                                          TextView subscirbeCount, TitleBar titleBar, MagicIndicator topIndicator,
                                          View view, ViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass in this
    // document passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.areaFans = areaFans;
    this.areaFollow = areaFollow;
    this.areaPlaycontrol = areaPlaycontrol;
    this.close = close;
    this.container = container;
    this.control = control;
    this.fanscount = fanscount;
    this.level = level;
    this.name = name;
    this.portrait = portrait;
    this.portraitPlay = portraitPlay;
    this.school = school;
    this.sign = sign;
    this.subscirbe = subscirbe;
    this.subscirbeCount = subscirbeCount;
    this.titleBar = titleBar;
    this.topIndicator = topIndicator;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Wraps a tree already inflated from this layout, using the process-wide default component from
   * DataBindingUtil.
   */
  public static ActivityPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout parameters for the new tree, and the tree is
   * added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalCenterBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
    // The layout id tells the helper which binding to build; the cast assumes the view tree came
    // from that same layout.
    return (ActivityPersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, with the same root and
    // attachToRoot rules as LayoutInflater.
    return (ActivityPersonalCenterBinding)inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes a null root and false, so the caller must
    // place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    return (ActivityPersonalCenterBinding)inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
  }
}
