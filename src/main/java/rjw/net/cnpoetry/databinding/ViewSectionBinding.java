/*
 * Holds the four views of the view_section layout, three TextViews and an ImageView, with no
 * bindable variable. The inflate overloads inflate R.layout.view_section through ViewDataBinding,
 * and bind wraps a view already inflated from that layout. Either path builds the concrete
 * binding, which hands the views to the constructor once.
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

public abstract class ViewSectionBinding extends ViewDataBinding {
  /**
   * Final fields, each assigned once in the constructor and never replaced.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeEnd;

  public ViewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView icon, TextView time, TextView timeEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.time = time;
    this.timeEnd = timeEnd;
  }

  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here; attachToRoot decides whether root receives the inflated
    // layout or only supplies layout params.
    return ViewDataBinding.<ViewSectionBinding>inflateInternal(inflater, R.layout.view_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSectionBinding>inflateInternal(inflater, R.layout.view_section, null, false, component);
  }

  /**
   * Expects the root view of an already inflated view_section layout for the lookup to return this
   * type.
   */
  public static ViewSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSectionBinding)bind(component, view, R.layout.view_section);
  }
}
