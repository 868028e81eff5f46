/*
 * Gives callers typed, final references to the id'd views of R.layout.dialog_comment, so the list,
 * refresh container, empty-state layout, edit area and avatar are reached without findViewById.
 * The inflate methods build the view tree through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a view already inflated from that layout. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take it explicitly.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the five views of R.layout.dialog_comment that have ids. No variables are
 * declared.
 */
public abstract class DialogCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaEdit;

  @NonNull
  public final ImageView imgUseravatar;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaEdit, ImageView imgUseravatar, LinearLayout layoutEmpty,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    // The superclass keeps the component and root view, and the count sets how many observable
    // fields it can track; DialogCommentBindingImpl passes 0, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaEdit = areaEdit;
    this.imgUseravatar = imgUseravatar;
    this.layoutEmpty = layoutEmpty;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the top view's layout_ attributes get no
    // parent LayoutParams until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  public static DialogCommentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from dialog_comment; the component is whatever
    // DataBindingUtil holds as its default, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
