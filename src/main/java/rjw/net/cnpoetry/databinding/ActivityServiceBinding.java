/*
 * Declares the typed view fields for the activity_service layout and the static entry points that
 * produce them. Every inflate overload ends in inflateInternal with R.layout.activity_service, and
 * both bind overloads end in ViewDataBinding.bind with the same layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * the views through the constructor, which stores each one once in a final field.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the three views of R.layout.activity_service that have ids. No variables are
 * declared.
 */
public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webview;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, View view, WebView webview) {
    // The local field count is passed straight to ViewDataBinding, which sizes its tracking of
    // observed fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.view = view;
    this.webview = webview;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass's result to this type; the view passed in must be the root of an
    // activity_service layout.
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }
}
