/*
 * Wraps the activity_words layout, exposing its title bar, content text and one plain view as
 * final fields. Overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * deprecated overloads. Those overloads inflate R.layout.activity_words through inflateInternal or
 * bind an already-inflated view tree. A subclass finds the three views and passes them in the
 * constructor's order.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

public abstract class ActivityWordsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View because the field is declared that way, so any specific widget type
   * needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * The order is titleBar, tvContent, view, and each argument is stored unchanged.
   */
  public ActivityWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvContent, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.view = view;
  }

  @NonNull
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsBinding>inflateInternal(inflater, R.layout.activity_words, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hierarchy is inflated without a parent and not attached, so the caller must place the
    // returned root.
    return ViewDataBinding.<ActivityWordsBinding>inflateInternal(inflater, R.layout.activity_words, null, false, component);
  }

  /**
   * Attaches to an existing activity_words hierarchy instead of inflating a new one.
   */
  public static ActivityWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordsBinding)bind(component, view, R.layout.activity_words);
  }
}
