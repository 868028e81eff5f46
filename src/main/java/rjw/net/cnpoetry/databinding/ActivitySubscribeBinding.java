package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * This class holds all {@link View}s, given ids, based on the analysis of the root
 * {@link View}, recursively traversing the tree and noting any binding expressions or
 * {@code <include>} tags.
 * <p>
 * This class should be kept away from leaking any {@link android.content.Context} inside this
 * binding class
 * </p>
 * This is used for Data Binding.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, so the refresh views are reached through
   * layoutSmart rather than as fields here.
   */
  @NonNull
  public final LayoutSmartrefreshBinding layoutSmart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * Only three references are kept. The included layout's views are owned by its own binding
   * object.
   */
  public ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSmartrefreshBinding layoutSmart, TitleBar titleBar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSmart = layoutSmart;
    this.titleBar = titleBar;
    this.view = view;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. It is handed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root has no parent yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_subscribe. Only the parent and the attach flag come from
    // the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  public static ActivitySubscribeBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an activity_subscribe tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast succeeds only for the activity_subscribe layout.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }
}
