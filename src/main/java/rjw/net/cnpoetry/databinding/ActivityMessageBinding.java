/*
 * Gives typed access to the four views with ids on the message screen and to two bindable
 * references, an activity and a presenter. A concrete subclass stores the references through the
 * abstract setters, and the getters read the same public fields. Instances come from the inflate
 * overloads or from bind, which pass R.layout.activity_message to ViewDataBinding so that the
 * concrete binding is found and built. The overloads without a component use DataBindingUtil's
 * default component.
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

import com.xuexiang.xui.widget.actionbar.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.read.message.MessagePresenter;

/**
 * Typed holder for the four views of R.layout.activity_message that have ids, and the bindable
 * messageActivity and messagePresenter.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setMessageActivity; it stays null until a value is set.
   */
  @Bindable
  public MessageActivity mMessageActivity;

  /**
   * Written by the subclass's setMessagePresenter; it stays null until a value is set.
   */
  @Bindable
  public MessagePresenter mMessagePresenter;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, MagicIndicator topIndicator, View view, ViewPager viewPager) {
    // The subclass passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.topIndicator = topIndicator;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete binding decides how a new value is recorded. setVariable with
   * BR.messageActivity also routes here.
   */
  public abstract void setMessageActivity(@Nullable MessageActivity messageActivity);

  @Nullable
  public MessageActivity getMessageActivity() {
    // Returns the last value set, or null.
    return mMessageActivity;
  }

  /**
   * setVariable with BR.messagePresenter routes here too.
   */
  public abstract void setMessagePresenter(@Nullable MessagePresenter messagePresenter);

  @Nullable
  public MessagePresenter getMessagePresenter() {
    return mMessagePresenter;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates; attachToRoot decides whether the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_message and returns the binding the library creates for it.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_message tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
