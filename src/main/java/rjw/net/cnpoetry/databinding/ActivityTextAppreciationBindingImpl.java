/*
 * Binds the text-appreciation screen. mapBindings collects the root and six views that have ids
 * into a seven-slot array, and the private constructor passes them to the superclass in field
 * order. setVariable routes BR.TextAppreciationActivity to a setter that only stores the
 * reference. The dirty flags have two bits, but only bit 0x2 is ever raised, by invalidateAll, and
 * executeBindings clears all bits without touching any view.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

/**
 * No view of this layout reads the variable, so executing bindings only clears the dirty flag.
 */
public class ActivityTextAppreciationBindingImpl extends ActivityTextAppreciationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 6 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titlebar, 2);
    sViewsWithIds.put(R.id.tv_resource_name, 3);
    sViewsWithIds.put(R.id.tv_resource_content, 4);
    sViewsWithIds.put(R.id.topIndicator, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTextAppreciationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are the root at 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * For example, titlebar sorts first and takes slot 2, and viewPager sorts last with slot 6.
   * tvResourceContent (slot 4) comes before tvResourceName (slot 3) because Content sorts before
   * Name.
   */
  private ActivityTextAppreciationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (rjw.net.cnpoetry.weight.TitleBar) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, the flag named null below. Bit 0x1, which belongs to the variable, is
        // never raised by the setter.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // An unknown id returns false so the caller can tell that it was ignored. A value of the wrong
    // class throws ClassCastException at the cast.
    if (BR.TextAppreciationActivity == variableId) {
      setTextAppreciationActivity((rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTextAppreciationActivity(@Nullable rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity TextAppreciationActivity) {
    // Stores the reference only, with no dirty bit and no rebind request, so the views are left as
    // they are.
    this.mTextAppreciationActivity = TextAppreciationActivity;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flags under the lock, which turns hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TextAppreciationActivity
      flag 1 (0x2L): null
  flag mapping end*/
}
