/*
 * Holds the two views of the view_message_white layout, an ImageView and a TextView, with no
 * bindable variable. The inflate overloads inflate R.layout.view_message_white through
 * ViewDataBinding, and bind wraps a view already inflated from that layout. Both paths reach the
 * subclass, which passes the two views into the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public abstract class ViewMessageWhiteBinding extends ViewDataBinding {
  /**
   * Both fields are final and assigned once in the constructor.
   */
  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView messageNum;

  public ViewMessageWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMessage, TextView messageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMessage = imgMessage;
    this.messageNum = messageNum;
  }

  @NonNull
  public static ViewMessageWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMessageWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; attachToRoot decides whether the layout is added to root
    // or root only supplies layout params.
    return ViewDataBinding.<ViewMessageWhiteBinding>inflateInternal(inflater, R.layout.view_message_white, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMessageWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMessageWhiteBinding>inflateInternal(inflater, R.layout.view_message_white, null, false, component);
  }

  /**
   * Expects the root view of an already inflated view_message_white layout.
   */
  public static ViewMessageWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMessageWhiteBinding)bind(component, view, R.layout.view_message_white);
  }
}
