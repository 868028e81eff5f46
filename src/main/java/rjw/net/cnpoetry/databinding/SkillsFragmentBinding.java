/*
 * Holds direct references to the views of the skills_fragment layout and one bindable
 * SkillsPresenter slot, for use with the data binding library. Callers get an instance from an
 * inflate overload, which inflates R.layout.skills_fragment, or from bind, which wraps a view
 * already inflated from that layout. Both paths go through ViewDataBinding, which creates the
 * concrete subclass; that subclass fills every view field through the constructor. The presenter
 * is written through setSkillPresenter, which the subclass implements, and read back through
 * getSkillPresenter.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.skills.SkillsPresenter;

public abstract class SkillsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaSearch;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgTeacher1;

  @NonNull
  public final ImageView imgTeacher2;

  @NonNull
  public final ImageView imgTopic1;

  @NonNull
  public final ImageView imgTopic2;

  @NonNull
  public final ImageView imgTopic3;

  @NonNull
  public final ImageView imgTopic4;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMingshi;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopic1;

  @NonNull
  public final TextView tvTopic2;

  @NonNull
  public final TextView tvTopic3;

  @NonNull
  public final TextView tvTopic4;

  /**
   * Presenter slot: it stays null until setSkillPresenter stores a value, and getSkillPresenter
   * returns whatever was stored last.
   */
  @Bindable
  public SkillsPresenter mSkillPresenter;

  /**
   * Takes the views in field order; the subclass casts each argument from its bindings array, so
   * reordering these parameters means reordering those casts to match.
   */
  public SkillsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaSearch, BannerViewPager bannerView, ImageView imgDownArrow,
      ImageView imgMessage, ImageView imgTeacher1, ImageView imgTeacher2, ImageView imgTopic1,
      ImageView imgTopic2, ImageView imgTopic3, ImageView imgTopic4, TextView messageNum,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, RelativeLayout rlSearch,
      TextView subtitle, TextView tvGrade, TextView tvMingshi, TextView tvTopic, TextView tvTopic1,
      TextView tvTopic2, TextView tvTopic3, TextView tvTopic4) {
    // Hands the component, root and count of observed fields to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSearch = areaSearch;
    this.bannerView = bannerView;
    this.imgDownArrow = imgDownArrow;
    this.imgMessage = imgMessage;
    this.imgTeacher1 = imgTeacher1;
    this.imgTeacher2 = imgTeacher2;
    this.imgTopic1 = imgTopic1;
    this.imgTopic2 = imgTopic2;
    this.imgTopic3 = imgTopic3;
    this.imgTopic4 = imgTopic4;
    this.messageNum = messageNum;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.subtitle = subtitle;
    this.tvGrade = tvGrade;
    this.tvMingshi = tvMingshi;
    this.tvTopic = tvTopic;
    this.tvTopic1 = tvTopic1;
    this.tvTopic2 = tvTopic2;
    this.tvTopic3 = tvTopic3;
    this.tvTopic4 = tvTopic4;
  }

  /**
   * The subclass implements this by only storing the reference.
   */
  public abstract void setSkillPresenter(@Nullable SkillsPresenter SkillPresenter);

  @Nullable
  public SkillsPresenter getSkillPresenter() {
    return mSkillPresenter;
  }

  @NonNull
  public static SkillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkillsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and the caller must
    // add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; with attachToRoot true the layout is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<SkillsFragmentBinding>inflateInternal(inflater, R.layout.skills_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkillsFragmentBinding>inflateInternal(inflater, R.layout.skills_fragment, null, false, component);
  }

  /**
   * Expects the root view of an already inflated skills_fragment layout.
   */
  public static SkillsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkillsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by layout id returning this binding type.
    return (SkillsFragmentBinding)bind(component, view, R.layout.skills_fragment);
  }
}
