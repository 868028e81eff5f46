/*
 * Binds the activity_words layout by collecting four views through mapBindings into an array. Slot
 * 0 is the ConstraintLayout root, and slots 1 to 3 are view, titleBar and tv_content as set in
 * sViewsWithIds. The slots are cast into the parent constructor, and the root is tagged with this
 * binding. Dirty flags set by invalidateAll are cleared by executeBindings, which changes no view
 * because the layout has no variables.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;

public class ActivityWordsBindingImpl extends ActivityWordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // maps each view id to its index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set and is replaced by 0x1 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots, the root plus the three ids above, and the views are found before any field
    // of this object is assigned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityWordsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts by slot: tv_content maps to 3, so bindings[3] becomes tvContent, and the plain view
    // comes from bindings[1].
    super(bindingComponent, root, 0
        , (TitleBar) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
      // Accepts any id and value, returns true and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 makes hasPendingBindings report false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

}
