/*
 * Gives typed access to the title, time and score texts of the reading history list item, and
 * offers static entry points that inflate that layout or attach to a view already built from it.
 * The overloads that omit a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the ones that take it. Those end in inflateInternal or ViewDataBinding.bind with
 * R.layout.history_read_item_recycler. The shown subclass maps the three views by id and passes
 * them to the constructor, which keeps them in final fields.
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

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the three views of R.layout.history_read_item_recycler that have ids. No
 * variables are declared.
 */
public abstract class HistoryReadItemRecyclerBinding extends ViewDataBinding {
  /**
   * Slot 3 of the subclass's mapped views, the last view in layout order but the first constructor
   * argument.
   */
  @NonNull
  public final TextView score;

  /**
   * Slot 2 in layout order, between titleContent and score.
   */
  @NonNull
  public final TextView time;

  /**
   * Slot 1, the first id view after the root, yet the last constructor argument because fields are
   * ordered by name.
   */
  @NonNull
  public final TextView titleContent;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public HistoryReadItemRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView score, TextView time, TextView titleContent) {
    // The shown subclass passes 0 here, since no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.score = score;
    this.time = time;
    this.titleContent = titleContent;
  }

  @NonNull
  public static HistoryReadItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryReadItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryReadItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, possibly null, is handed to inflateInternal unchanged; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<HistoryReadItemRecyclerBinding>inflateInternal(inflater, R.layout.history_read_item_recycler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryReadItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached, so the caller must place it.
    return ViewDataBinding.<HistoryReadItemRecyclerBinding>inflateInternal(inflater, R.layout.history_read_item_recycler, null, false, component);
  }

  public static HistoryReadItemRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryReadItemRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a history_read_item_recycler layout.
    return (HistoryReadItemRecyclerBinding)bind(component, view, R.layout.history_read_item_recycler);
  }
}
