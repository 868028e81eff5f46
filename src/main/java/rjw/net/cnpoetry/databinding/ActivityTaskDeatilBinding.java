/*
 * Declares the typed view holder for the activity_task_deatil layout, with one final, non-null
 * field per view that has an id there. These include a title bar, a sticky navigation container,
 * score and count text views, a circular progress view, a recycler view, a magic indicator and a
 * view pager. It has no bindable variables, so callers use it only for view access. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_task_deatil, and the concrete subclass supplies the views through the
 * constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.CircleProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.StickyNavigationLayoutForVp;

/**
 * Abstract; the instance returned by inflate or bind is a subclass that maps the layout's views
 * and handles rebinding.
 */
public abstract class ActivityTaskDeatilBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaCount;

  @NonNull
  public final LinearLayout areaError;

  @NonNull
  public final RelativeLayout areaScore;

  @NonNull
  public final TextView hintError;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CircleProgressView progressViewCircleSmall;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickyNavigationLayoutForVp stickyNavigationLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAvagScore;

  @NonNull
  public final TextView tvExcellentCount;

  @NonNull
  public final TextView tvGenerallyCount;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUndoCount;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only the concrete binding calls this, passing views already found in the inflated tree. The
   * argument order must match the subclass's call: there are eight TextViews and three Views, so a
   * swap would still compile but point fields at the wrong views.
   */
  public ActivityTaskDeatilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaCount, LinearLayout areaError, RelativeLayout areaScore, TextView hintError,
      MagicIndicator indicator, CircleProgressView progressViewCircleSmall,
      RecyclerView recyclerView, StickyNavigationLayoutForVp stickyNavigationLayout,
      TitleBar titleBar, ConstraintLayout topView, TextView tvAvagScore, TextView tvExcellentCount,
      TextView tvGenerallyCount, TextView tvGoodCount, TextView tvName, TextView tvTime,
      TextView tvUndoCount, View view, View view1, View view2, ViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCount = areaCount;
    this.areaError = areaError;
    this.areaScore = areaScore;
    this.hintError = hintError;
    this.indicator = indicator;
    this.progressViewCircleSmall = progressViewCircleSmall;
    this.recyclerView = recyclerView;
    this.stickyNavigationLayout = stickyNavigationLayout;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvAvagScore = tvAvagScore;
    this.tvExcellentCount = tvExcellentCount;
    this.tvGenerallyCount = tvGenerallyCount;
    this.tvGoodCount = tvGoodCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUndoCount = tvUndoCount;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTaskDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and falls through to the deprecated overload, which
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding attached to it; component is
    // passed through unchanged.
    return ViewDataBinding.<ActivityTaskDeatilBinding>inflateInternal(inflater, R.layout.activity_task_deatil, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDeatilBinding>inflateInternal(inflater, R.layout.activity_task_deatil, null, false, component);
  }

  public static ActivityTaskDeatilBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, which must be the root of an activity_task_deatil
    // layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDeatilBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast applies to the result of ViewDataBinding.bind for this layout id.
    return (ActivityTaskDeatilBinding)ViewDataBinding.<ActivityTaskDeatilBinding>bind(component, view, R.layout.activity_task_deatil);
  }
}
