/*
 * Builds the task-setting binding from an inflated tree. The id map gives ten views slots 1 to 10,
 * mapBindings fills an eleven-slot array, and the private constructor passes the slots to the
 * superclass in name order. No variables exist, so one dirty bit stands for the whole binding. It
 * is set at construction, a pass is scheduled, and executeBindings clears it.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

/**
 * This layout declares no variables, so executing bindings only clears the dirty flag.
 */
public class ActivityReleaseTaskSettingBindingImpl extends ActivityReleaseTaskSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; only the id map is used.
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 10 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    // The ids mix snake_case and camelCase, but each is a separate resource id, so each gets its
    // own slot.
    sViewsWithIds.put(R.id.task_release_date, 3);
    sViewsWithIds.put(R.id.taskReleaseTime, 4);
    sViewsWithIds.put(R.id.task_due_date, 5);
    sViewsWithIds.put(R.id.task_due_time, 6);
    sViewsWithIds.put(R.id.task_min_score, 7);
    sViewsWithIds.put(R.id.recite, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.submit, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityReleaseTaskSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root plus ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 3 to 8 all hold SuperTextViews, so a wrong slot in the super call passes the cast and
   * binds the wrong row. For example, slot 3 (task_release_date) goes in as the seventh view
   * argument, after taskMinScore in name order.
   */
  private ActivityReleaseTaskSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[5]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[6]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[7]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[3]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[4]
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is flag 0, the only bit defined.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings and does not run it here.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag under the lock that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
