/*
 * Builds the setting screen's binding from an inflated activity_setting tree. mapBindings fills a
 * ten-slot array using sViewsWithIds. The private constructor passes those views to
 * ActivitySettingBinding in field-name order, then tags the root with this binding and marks it
 * dirty. mDirtyFlags, read and written under the instance lock, is the only state: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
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
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 9 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.account, 3);
    sViewsWithIds.put(R.id.accountSafe, 4);
    sViewsWithIds.put(R.id.pushSetting, 5);
    sViewsWithIds.put(R.id.clearCache, 6);
    sViewsWithIds.put(R.id.feedBack, 7);
    sViewsWithIds.put(R.id.aboutUs, 8);
    sViewsWithIds.put(R.id.loginOut, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot count 10 covers the root at slot 0 and the ids at slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Example: the first superclass parameter is aboutUs, which sits at slot 8, so bindings[8] comes
   * first; loginOut, sixth by name, is slot 9.
   */
  private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[8]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[3]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[4]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[6]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[7]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[9]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[5]
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Returns true for every id and stores nothing, since the layout has no variables to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (count 0 above), so no change notice leads to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
