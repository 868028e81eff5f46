/*
 * Holds typed references to the detail-comment layout's RecyclerView, SmartRefreshLayout, title
 * bar and plain View; the title bar is the app's own rjw.net.cnpoetry.weight.TitleBar. Instances
 * come from the static inflate overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.activity_detail_comment, or from bind on an already inflated view. The overloads
 * without a component fall back to DataBindingUtil's default component. A subclass finds the four
 * views and passes them to the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * Typed holder for the four views of R.layout.activity_detail_comment that have ids. No variables
 * are declared.
 */
public abstract class ActivityDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout, TitleBar titlebar,
      View view) {
    // The base class takes the component, the root and the field count first; the four view fields
    // are assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titlebar = titlebar;
    this.view = view;
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the other arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false with a non-null root only borrows
    // its layout parameters.
    return ViewDataBinding.<ActivityDetailCommentBinding>inflateInternal(inflater, R.layout.activity_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityDetailCommentBinding>inflateInternal(inflater, R.layout.activity_detail_comment, null, false, component);
  }

  public static ActivityDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.activity_detail_comment, because the result
    // is cast to this binding type.
    return (ActivityDetailCommentBinding)bind(component, view, R.layout.activity_detail_comment);
  }
}
