/*
 * Gives typed access to the seven id views of the fragment_week_ranking layout, and inflates or
 * attaches that layout through the data binding library. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_week_ranking, and each bind overload ends in the
 * library's bind for that layout id. The result is cast to this type. The field set matches the
 * today ranking binding, except that the list is recyclerviewWeek.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the seven views of R.layout.fragment_week_ranking that have ids. No variables
 * are declared.
 */
public abstract class FragmentWeekRankingBinding extends ViewDataBinding {
  /**
   * Set from R.id.layout_bottom; like the other fields it is final and fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmptyGroup;

  /**
   * The list view of this layout, set from R.id.recyclerviewWeek.
   */
  @NonNull
  public final RecyclerView recyclerviewWeek;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRecourceName;

  /**
   * tvRanking, tvRecourceName and tvRelease are all TextView, so their relative order in the
   * constructor decides which view each one holds.
   */
  @NonNull
  public final TextView tvRelease;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public FragmentWeekRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, LinearLayout layoutEmptyGroup, RecyclerView recyclerviewWeek,
      SmartRefreshLayout refreshLayout, TextView tvRanking, TextView tvRecourceName,
      TextView tvRelease) {
    // Each view is stored in parameter order. Passing two same-typed views, such as layoutBottom
    // and layoutEmptyGroup, in swapped order raises no error but mixes up the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutEmptyGroup = layoutEmptyGroup;
    this.recyclerviewWeek = recyclerviewWeek;
    this.refreshLayout = refreshLayout;
    this.tvRanking = tvRanking;
    this.tvRecourceName = tvRecourceName;
    this.tvRelease = tvRelease;
  }

  @NonNull
  public static FragmentWeekRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one; with attachToRoot true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeekRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekRankingBinding>inflateInternal(inflater, R.layout.fragment_week_ranking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWeekRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekRankingBinding>inflateInternal(inflater, R.layout.fragment_week_ranking, null, false, component);
  }

  /**
   * The view is matched against R.layout.fragment_week_ranking, so it should be the root of a view
   * inflated from that layout.
   */
  public static FragmentWeekRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeekRankingBinding)bind(component, view, R.layout.fragment_week_ranking);
  }
}
