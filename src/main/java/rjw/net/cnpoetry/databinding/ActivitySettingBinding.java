/*
 * Holds typed references to the setting screen's views from R.layout.activity_setting: seven
 * SuperTextView rows, a TitleBar and a plain View. The subclass passes the views to the
 * constructor in field-name order, and they stay fixed for the binding's life. The static inflate
 * and bind overloads all resolve to the same layout id. They differ only in parent, attach flag
 * and binding component, with DataBindingUtil.getDefaultComponent() filled in when none is given.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the nine views of R.layout.activity_setting that have ids. No variables are
 * declared.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView aboutUs;

  @NonNull
  public final SuperTextView account;

  @NonNull
  public final SuperTextView accountSafe;

  @NonNull
  public final SuperTextView clearCache;

  @NonNull
  public final SuperTextView feedBack;

  @NonNull
  public final SuperTextView loginOut;

  @NonNull
  public final SuperTextView pushSetting;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView aboutUs, SuperTextView account, SuperTextView accountSafe,
      SuperTextView clearCache, SuperTextView feedBack, SuperTextView loginOut,
      SuperTextView pushSetting, TitleBar titleBar, View view) {
    // The subclass passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.account = account;
    this.accountSafe = accountSafe;
    this.clearCache = clearCache;
    this.feedBack = feedBack;
    this.loginOut = loginOut;
    this.pushSetting = pushSetting;
    this.titleBar = titleBar;
    this.view = view;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the returned binding still
    // refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so layout parameters on the layout's root are
    // not resolved against a parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind, passing the layout id so the view tree is mapped as
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
