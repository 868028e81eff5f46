/*
 * Abstract typed binding for the level explanation layout, exposing seven views with ids: a title
 * bar, a portrait image, name and progress text views, a seek bar and a list. The layout declares
 * no variables, so the only way to use this class is through these fields. The static inflate
 * overloads funnel into ViewDataBinding.inflateInternal with R.layout.activity_level_explanation,
 * and the bind overloads funnel into bind(component, view, layout). The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the seven views of R.layout.activity_level_explanation that have ids. No
 * variables are declared.
 */
public abstract class ActivityLevelExplanationBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RadiusImageView portraitImg;

  /**
   * The binding sets no values on recyclerView or seekbar, so callers configure the adapter and
   * progress themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityLevelExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RadiusImageView portraitImg, RecyclerView recyclerView, TextView schedule,
      SeekBar seekbar, TitleBar titleBar, View view) {
    // The shown subclass passes 0 local fields because nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.portraitImg = portraitImg;
    this.recyclerView = recyclerView;
    this.schedule = schedule;
    this.seekbar = seekbar;
    this.titleBar = titleBar;
    // All seven references are final and set once, straight from the mapped slots.
    this.view = view;
  }

  @NonNull
  public static ActivityLevelExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLevelExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLevelExplanationBinding>inflateInternal(inflater, R.layout.activity_level_explanation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLevelExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to place.
    return ViewDataBinding.<ActivityLevelExplanationBinding>inflateInternal(inflater, R.layout.activity_level_explanation, null, false, component);
  }

  public static ActivityLevelExplanationBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevelExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view.
    return (ActivityLevelExplanationBinding)bind(component, view, R.layout.activity_level_explanation);
  }
}
