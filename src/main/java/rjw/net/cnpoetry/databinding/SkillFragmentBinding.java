/*
 * Gives typed access to the refresh layout and recycler view of skill_fragment and carries two
 * bindable references, a SkillFragment and a SkillPresenter. The static inflate and bind methods
 * pass R.layout.skill_fragment to ViewDataBinding, which builds the concrete binding. That
 * binding's constructor stores the two views in final fields. Each reference has its own abstract
 * setter and a getter that returns the field, which is null until set.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.skill.SkillFragment;
import rjw.net.cnpoetry.ui.read.skill.SkillPresenter;

public abstract class SkillFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The two bindable fields are independent; setting one leaves the other as it was.
   */
  @Bindable
  public SkillFragment mSkillFragment;

  @Bindable
  public SkillPresenter mSkillPresenter;

  /**
   * The recycler view comes before the refresh layout here, so the subclass passes slot 2 and then
   * slot 1.
   */
  public SkillFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setSkillFragment(@Nullable SkillFragment skillFragment);

  @Nullable
  public SkillFragment getSkillFragment() {
    return mSkillFragment;
  }

  public abstract void setSkillPresenter(@Nullable SkillPresenter skillPresenter);

  @Nullable
  public SkillPresenter getSkillPresenter() {
    return mSkillPresenter;
  }

  @NonNull
  public static SkillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.skill_fragment and builds its binding; when attachToRoot is true the view
    // is also added to root.
    return ViewDataBinding.<SkillFragmentBinding>inflateInternal(inflater, R.layout.skill_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SkillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkillFragmentBinding>inflateInternal(inflater, R.layout.skill_fragment, null, false, component);
  }

  public static SkillFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkillFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from skill_fragment, or the cast to this type can fail.
    return (SkillFragmentBinding)bind(component, view, R.layout.skill_fragment);
  }
}
