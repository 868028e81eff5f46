/*
 * Exposes the activity_release_task layout as a binding type with nine public view fields, which
 * its implementation fills through the constructor. The static inflate and bind overloads all
 * resolve through ViewDataBinding with R.layout.activity_release_task. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

public abstract class ActivityReleaseTaskBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout areaBtm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a field of its own, apart from recyclerView above. The two names differ only in letter
   * case, so choosing the wrong one still compiles.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVersionSclection;

  @NonNull
  public final View view;

  /**
   * Stores each argument in the field of the same name. The two RecyclerView parameters go to
   * recyclerView and recyclerview in the order given, so swapping them at the call site would swap
   * the fields.
   */
  public ActivityReleaseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout areaBtm, RecyclerView recyclerView, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, TitleBar titleBar, TextView tvNext, TextView tvNum,
      TextView tvVersionSclection, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaBtm = areaBtm;
    this.recyclerView = recyclerView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvVersionSclection = tvVersionSclection;
    this.view = view;
  }

  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseTaskBinding>inflateInternal(inflater, R.layout.activity_release_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not attached to any
    // parent.
    return ViewDataBinding.<ActivityReleaseTaskBinding>inflateInternal(inflater, R.layout.activity_release_task, null, false, component);
  }

  public static ActivityReleaseTaskBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the given view through ViewDataBinding and casts the result to this
    // type.
    return (ActivityReleaseTaskBinding)bind(component, view, R.layout.activity_release_task);
  }
}
