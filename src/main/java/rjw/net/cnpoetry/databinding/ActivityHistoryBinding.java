/*
 * Exposes typed references to the views of the activity_history layout and one presenter variable,
 * and offers static factories that produce such objects. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_history. Each bind overload ends in
 * ViewDataBinding.bind with the same layout id. When the caller gives no component,
 * DataBindingUtil's default component is filled in. The concrete subclass supplies the view
 * objects through the constructor and implements setHistory, while getHistory reads the field that
 * setter writes.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.history.HistoryPresenter;
import rjw.net.cnpoetry.weight.SectionItemView;
import rjw.net.cnpoetry.weight.StickyNavigationLayout;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned exactly once in the constructor, so the
   * references stay fixed for the life of the binding and callers can read them directly.
   */
  @NonNull
  public final TextView activeDay;

  @NonNull
  public final SectionItemView averageTime;

  @NonNull
  public final SectionItemView dailyTime;

  @NonNull
  public final TextView grade;

  @NonNull
  public final SectionItemView highestTime;

  @NonNull
  public final TextView historyText1;

  @NonNull
  public final ImageView historyTopImg;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView level;

  @NonNull
  public final SectionItemView lianxiTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadiusImageView portraitImg;

  @NonNull
  public final SectionItemView readTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView section;

  @NonNull
  public final ImageView sectionImg;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StickyNavigationLayout stickyNavigationLayout;

  @NonNull
  public final SectionItemView studyTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Presenter variable for the layout, written by the subclass's setHistory. getHistory returns it
   * as is, so it reads null until a presenter is set.
   */
  @Bindable
  public HistoryPresenter mHistory;

  /**
   * Parameters arrive in alphabetical order of the field names, not in layout order, and the
   * subclass must pass views in exactly this order. Swapping two of the same type, such as two of
   * the SectionItemView slots, would compile but wire the wrong view. _localFieldCount goes to the
   * superclass unchanged before any field is set.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeDay, SectionItemView averageTime, SectionItemView dailyTime, TextView grade,
      SectionItemView highestTime, TextView historyText1, ImageView historyTopImg,
      MagicIndicator indicator, ImageView level, SectionItemView lianxiTime, TextView name,
      RadiusImageView portraitImg, SectionItemView readTime, RecyclerView recyclerView,
      TextView section, ImageView sectionImg, TextView sectionTitle, ImageView sex,
      SmartRefreshLayout smartRefreshLayout, StickyNavigationLayout stickyNavigationLayout,
      SectionItemView studyTime, TitleBar titleBar, ConstraintLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDay = activeDay;
    this.averageTime = averageTime;
    this.dailyTime = dailyTime;
    this.grade = grade;
    this.highestTime = highestTime;
    this.historyText1 = historyText1;
    this.historyTopImg = historyTopImg;
    this.indicator = indicator;
    this.level = level;
    this.lianxiTime = lianxiTime;
    this.name = name;
    this.portraitImg = portraitImg;
    this.readTime = readTime;
    this.recyclerView = recyclerView;
    this.section = section;
    this.sectionImg = sectionImg;
    this.sectionTitle = sectionTitle;
    this.sex = sex;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stickyNavigationLayout = stickyNavigationLayout;
    this.studyTime = studyTime;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  /**
   * The concrete binding decides what storing a presenter involves; the argument may be null.
   */
  public abstract void setHistory(@Nullable HistoryPresenter History);

  @Nullable
  public HistoryPresenter getHistory() {
    return mHistory;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the four-argument
    // overload, so both routes end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_history through ViewDataBinding.inflateInternal. When
    // attachToRoot is true the new hierarchy is added to root; otherwise root, if given, is only
    // passed through. The return type comes from inflateInternal's generic signature.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching variant with root null and attachToRoot false, so the caller must
    // place the returned root view itself, for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view through the superclass's bind with this layout id, then
    // casts it; the cast relies on the view having been inflated from activity_history.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
