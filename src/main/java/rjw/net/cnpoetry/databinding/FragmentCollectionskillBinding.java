/*
 * Binds R.layout.fragment_collectionskill, exposing its seven id'd views as final fields and two
 * bindable variables: a CollectionRecordPresenter and a CollectionRecordFragment. The setters are
 * abstract and are implemented in FragmentCollectionskillBindingImpl, which there only store the
 * value; the getters read the same public fields. The inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing tree. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordFragment;
import rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordPresenter;

/**
 * Typed holder for the seven views of R.layout.fragment_collectionskill that have ids, and the
 * bindable collectionSkill and collectionSkillFragment.
 */
public abstract class FragmentCollectionskillBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAll;

  @NonNull
  public final ImageView imgSelectTaskManagement;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout linImgTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Written by setCollectionSkill and read by getCollectionSkill; it is public, so code outside
   * the class can also change it without going through the setter.
   */
  @Bindable
  public CollectionRecordPresenter mCollectionSkill;

  @Bindable
  public CollectionRecordFragment mCollectionSkillFragment;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public FragmentCollectionskillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAll, ImageView imgSelectTaskManagement, LinearLayout layoutSelect,
      LinearLayout linImgTips, RecyclerView recyclerView, RelativeLayout rlAll,
      SmartRefreshLayout smartRefreshLayout) {
    // The views arrive in name order; FragmentCollectionskillBindingImpl casts them from slots 7,
    // 6, 5, 3, 2, 4 and 1 to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAll = cancelAll;
    this.imgSelectTaskManagement = imgSelectTaskManagement;
    this.layoutSelect = layoutSelect;
    this.linImgTips = linImgTips;
    this.recyclerView = recyclerView;
    this.rlAll = rlAll;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Implemented in FragmentCollectionskillBindingImpl, where it also runs when setVariable gets
   * BR.collectionSkill.
   */
  public abstract void setCollectionSkill(@Nullable CollectionRecordPresenter collectionSkill);

  @Nullable
  public CollectionRecordPresenter getCollectionSkill() {
    // Returns null until a presenter has been set, either through the setter or through
    // setVariable.
    return mCollectionSkill;
  }

  public abstract void setCollectionSkillFragment(@Nullable CollectionRecordFragment collectionSkillFragment);

  @Nullable
  public CollectionRecordFragment getCollectionSkillFragment() {
    return mCollectionSkillFragment;
  }

  @NonNull
  public static FragmentCollectionskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated tree to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectionskillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes produce no LayoutParams until
    // the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionskillBinding>inflateInternal(inflater, R.layout.fragment_collectionskill, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionskillBinding>inflateInternal(inflater, R.layout.fragment_collectionskill, null, false, component);
  }

  public static FragmentCollectionskillBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from fragment_collectionskill and uses DataBindingUtil's
    // default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionskillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view carrying this layout, because the binding is looked up by
    // R.layout.fragment_collectionskill.
    return (FragmentCollectionskillBinding)bind(component, view, R.layout.fragment_collectionskill);
  }
}
