/*
 * Holds typed references to the nine views of R.layout.activity_share that have ids: a TitleBar
 * from the app's own weight package, a LinearLayout, an ImageView, a SeekBar, four TextViews and a
 * plain View. The subclass hands the views to the constructor in field-name order, and each is
 * kept in a final field. The static inflate overloads go through inflateInternal and the bind
 * overloads through ViewDataBinding.bind, both keyed to the same layout id. Both use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * Typed holder for the nine views of R.layout.activity_share that have ids. No variables are
 * declared.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaContorl;

  @NonNull
  public final ImageView audioStatus;

  @NonNull
  public final SeekBar seekbar;

  /**
   * This TitleBar is the app's own rjw.net.cnpoetry.weight type, not the XUI TitleBar that the
   * service and setting bindings use.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvResourceContent;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaContorl, ImageView audioStatus, SeekBar seekbar, TitleBar titlebar,
      TextView tvCurrent, TextView tvResourceContent, TextView tvResourceName, TextView tvTotal,
      View view) {
    // Passes the component and root up; each view below is assigned once and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaContorl = areaContorl;
    this.audioStatus = audioStatus;
    this.seekbar = seekbar;
    this.titlebar = titlebar;
    this.tvCurrent = tvCurrent;
    this.tvResourceContent = tvResourceContent;
    this.tvResourceName = tvResourceName;
    this.tvTotal = tvTotal;
    this.view = view;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_share layout for the mapping by this layout id to
    // fit.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
