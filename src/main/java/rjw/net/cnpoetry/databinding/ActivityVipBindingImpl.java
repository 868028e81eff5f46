/*
 * Binds the activity_vip layout by locating its thirteen views through mapBindings and casting
 * them into the parent constructor. sViewsWithIds fixes each id's slot, from bg_yellow at 1 to
 * titleBar at 12, and slot 0 holds the ConstraintLayout root. There are no variables, so
 * setVariable stores nothing and executeBindings only clears the dirty flags that invalidateAll
 * set.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import rjw.net.cnpoetry.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // maps each view id to its index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_yellow, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.iv_vip_status, 3);
    sViewsWithIds.put(R.id.tv_nickname, 4);
    sViewsWithIds.put(R.id.vip_desc, 5);
    sViewsWithIds.put(R.id.tv_activation, 6);
    sViewsWithIds.put(R.id.recyclerview, 7);
    sViewsWithIds.put(R.id.checkbox, 8);
    sViewsWithIds.put(R.id.tv_user_service_agreement, 9);
    sViewsWithIds.put(R.id.tv_open, 10);
    sViewsWithIds.put(R.id.tv_get, 11);
    sViewsWithIds.put(R.id.titleBar, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, is overwritten with 0x1 by the constructor's invalidateAll, and
   * becomes 0 once executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses thirteen slots, the root at index 0 and ids 1 to 12. This size must grow if
    // sViewsWithIds gains an entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the parent's parameters, not slot order. For example, avatar
    // comes from bindings[2] and titleBar from bindings[12].
    super(bindingComponent, root, 0
        , (RadiusImageView) bindings[2]
        , (View) bindings[1]
        , (CheckBox) bindings[8]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[7]
        , (TitleBar) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id without storing anything, because the layout has no variables to
      // assign.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Writes nothing to the views, and clearing the flags makes hasPendingBindings return false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
