/*
 * Declares typed fields for the six views of the text-appreciation screen and one bindable
 * variable that holds the TextAppreciationActivity. The subclass supplies the views through the
 * constructor and implements the abstract setter, while the getter reads the variable field back
 * directly. The inflate overloads all reach inflateInternal with
 * R.layout.activity_text_appreciation, and bind wraps an existing root of that layout. The shorter
 * overloads supply DataBindingUtil's default component.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * Typed holder for the six views of R.layout.activity_text_appreciation that have ids, and the
 * bindable TextAppreciationActivity.
 */
public abstract class ActivityTextAppreciationBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final TextView tvResourceContent;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a caller sets it. The subclass setter writes it, and getTextAppreciationActivity
   * returns it unchanged.
   */
  @Bindable
  public TextAppreciationActivity mTextAppreciationActivity;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityTextAppreciationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titlebar, MagicIndicator topIndicator, TextView tvResourceContent,
      TextView tvResourceName, View view, ViewPager viewPager) {
    // The superclass is constructed before the views are stored. The subclass passes 0 because no
    // observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.topIndicator = topIndicator;
    this.tvResourceContent = tvResourceContent;
    this.tvResourceName = tvResourceName;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides whether a new value marks anything dirty. The capitalised
   * parameter name follows the variable's name as used with BR.TextAppreciationActivity.
   */
  public abstract void setTextAppreciationActivity(@Nullable TextAppreciationActivity TextAppreciationActivity);

  @Nullable
  public TextAppreciationActivity getTextAppreciationActivity() {
    return mTextAppreciationActivity;
  }

  @NonNull
  public static ActivityTextAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextAppreciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextAppreciationBinding>inflateInternal(inflater, R.layout.activity_text_appreciation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTextAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, which the caller must attach or set as content.
    return ViewDataBinding.<ActivityTextAppreciationBinding>inflateInternal(inflater, R.layout.activity_text_appreciation, null, false, component);
  }

  public static ActivityTextAppreciationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextAppreciationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from activity_text_appreciation, the layout id used
    // for the lookup.
    return (ActivityTextAppreciationBinding)bind(component, view, R.layout.activity_text_appreciation);
  }
}
