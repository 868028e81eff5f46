/*
 * Holds direct references to the eight views with ids on the student-management screen, so callers
 * need no findViewById. A caller gets an instance from an inflate overload, which builds a new
 * view tree, or from bind, which wraps a tree that is already inflated. Both routes pass
 * R.layout.activity_manage_students to ViewDataBinding, which creates the concrete subclass and
 * hands the matching views to the constructor below. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the eight views of R.layout.activity_manage_students that have ids. No variables
 * are declared.
 */
public abstract class ActivityManageStudentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAll;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final View view;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public ActivityManageStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAll, CheckBox cbAll, RecyclerView recyclerView, RelativeLayout rlAll,
      SmartRefreshLayout smartRefreshLayout, TitleBar titleBar, TextView tvManagement, View view) {
    // The subclass passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAll = cancelAll;
    this.cbAll = cbAll;
    this.recyclerView = recyclerView;
    this.rlAll = rlAll;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvManagement = tvManagement;
    // Each field is final and set once here, so a binding always points at the views of the tree
    // it was built from.
    this.view = view;
  }

  @NonNull
  public static ActivityManageStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is also added to root; otherwise root only
    // supplies layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed to this class.
    return ViewDataBinding.<ActivityManageStudentsBinding>inflateInternal(inflater, R.layout.activity_manage_students, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityManageStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageStudentsBinding>inflateInternal(inflater, R.layout.activity_manage_students, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_manage_students tree.
   */
  public static ActivityManageStudentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageStudentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding, which is cast to this type.
    return (ActivityManageStudentsBinding)bind(component, view, R.layout.activity_manage_students);
  }
}
