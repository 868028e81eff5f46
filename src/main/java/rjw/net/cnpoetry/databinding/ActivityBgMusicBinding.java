/*
 * Typed binding for the R.layout.activity_bg_music layout, exposing its RecyclerView, TitleBar and
 * a plain View as final fields, with no layout variables. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout and the bind overloads in ViewDataBinding.bind,
 * so callers always get an instance whose constructor filled the three fields.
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

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.TitleBar;

public abstract class ActivityBgMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final View view;

  /**
   * Only stores views already located by the concrete binding; _localFieldCount is how many
   * observable fields the base class will track.
   */
  public ActivityBgMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TitleBar titlebar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.titlebar = titlebar;
    this.view = view;
  }

  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityBgMusicBinding>inflateInternal(inflater, R.layout.activity_bg_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBgMusicBinding>inflateInternal(inflater, R.layout.activity_bg_music, null, false, component);
  }

  public static ActivityBgMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBgMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bg_music layout for the cast result to
    // match these fields.
    return (ActivityBgMusicBinding)bind(component, view, R.layout.activity_bg_music);
  }
}
