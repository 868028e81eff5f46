/*
 * Gives typed access to the twelve id-bearing views of the activity_vip layout, which holds an
 * avatar, nickname and status views, a checkbox, a list and several text actions under a title
 * bar. The layout has no bindable variables, so the class only holds views and creates bindings.
 * Each inflate overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that calls inflateInternal with
 * R.layout.activity_vip. The bind pair attaches to a view tree already inflated from the same
 * layout, and a subclass must locate the views and pass them to the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import rjw.net.cnpoetry.R;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView avatar;

  /**
   * Typed as a plain View, so only View methods such as setVisibility or setBackground are
   * available without a cast.
   */
  @NonNull
  public final View bgYellow;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvUserServiceAgreement;

  @NonNull
  public final TextView vipDesc;

  /**
   * All twelve views are stored as given, in alphabetical field order from avatar to vipDesc. A
   * subclass must pass them in exactly this order, or the fields will point at the wrong views or
   * fail the casts.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView avatar, View bgYellow, CheckBox checkbox, ImageView ivVipStatus,
      RecyclerView recyclerview, TitleBar titleBar, TextView tvActivation, TextView tvGet,
      TextView tvNickname, TextView tvOpen, TextView tvUserServiceAgreement, TextView vipDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bgYellow = bgYellow;
    this.checkbox = checkbox;
    this.ivVipStatus = ivVipStatus;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.tvActivation = tvActivation;
    this.tvGet = tvGet;
    this.tvNickname = tvNickname;
    this.tvOpen = tvOpen;
    this.tvUserServiceAgreement = tvUserServiceAgreement;
    this.vipDesc = vipDesc;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, so inflation always goes through inflateInternal
    // with the activity_vip layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned view hierarchy is unattached
    // and needs a parent before it shows.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  /**
   * Use this overload when the activity_vip hierarchy already exists and only a binding object is
   * needed.
   */
  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
