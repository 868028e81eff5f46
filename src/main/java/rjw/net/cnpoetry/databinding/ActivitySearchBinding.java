/*
 * Holds typed references to the nine views with ids on the search screen: an EditText, three
 * ImageViews, a LinearLayout, a RecyclerView, a plain View and two widgets from the app's own
 * weight package, DropDownMenu and ZFlowLayout. It declares no variables. Instances come from the
 * inflate overloads or from bind, which pass R.layout.activity_search to ViewDataBinding; the
 * overloads without a component fill in DataBindingUtil's default one.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.DropDownMenu;
import rjw.net.cnpoetry.weight.ZFlowLayout;

/**
 * Typed holder for the nine views of R.layout.activity_search that have ids. No variables are
 * declared.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaHis;

  /**
   * The DropDownMenu type comes from the app's weight package, so the view inflated for this id
   * must be that class or a subclass.
   */
  @NonNull
  public final DropDownMenu areaResult;

  @NonNull
  public final ImageView backBtn;

  /**
   * backBtn, clearInput and delete share the ImageView type, so a swapped constructor argument
   * would compile but point a field at the wrong icon.
   */
  @NonNull
  public final ImageView clearInput;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ZFlowLayout flowlayout;

  @NonNull
  public final RecyclerView hotsearchRecyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaHis, DropDownMenu areaResult, ImageView backBtn, ImageView clearInput,
      ImageView delete, ZFlowLayout flowlayout, RecyclerView hotsearchRecyclerView,
      EditText searchInput, View view) {
    // The subclass supplies the count of observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaHis = areaHis;
    this.areaResult = areaResult;
    this.backBtn = backBtn;
    this.clearInput = clearInput;
    this.delete = delete;
    this.flowlayout = flowlayout;
    this.hotsearchRecyclerView = hotsearchRecyclerView;
    this.searchInput = searchInput;
    this.view = view;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for activity_search, cast to this type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_search tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
