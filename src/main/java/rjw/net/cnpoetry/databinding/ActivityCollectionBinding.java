/*
 * Abstract binding for the collection screen. A subclass builds it and passes the five views with
 * ids up to this constructor. The static inflate and bind methods route every request through
 * ViewDataBinding, which picks the subclass by the layout id. The one variable, the collection
 * presenter, sits in a @Bindable field that the subclass's setter fills and the getter reads back.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.collection.CollectionPresenter;

/**
 * Typed holder for the five views of R.layout.activity_collection that have ids, and the bindable
 * collection.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled by setCollection, which the subclass implements. getCollection returns whatever was set
   * last, or null before that.
   */
  @Bindable
  public CollectionPresenter mCollection;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, MagicIndicator topIndicator, TextView tvManagement, View view,
      ViewPager viewPager) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the base class
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.topIndicator = topIndicator;
    this.tvManagement = tvManagement;
    this.view = view;
    this.viewPager = viewPager;
  }

  public abstract void setCollection(@Nullable CollectionPresenter collection);

  @Nullable
  public CollectionPresenter getCollection() {
    return mCollection;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These shortcuts pass DataBindingUtil's default component, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_collection and hands the view to the registered
    // mapper, which returns the subclass. With attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from activity_collection, because
    // the layout id decides which binding class the mapper returns.
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
