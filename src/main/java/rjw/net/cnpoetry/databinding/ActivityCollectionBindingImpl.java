/*
 * Binds the collection screen's layout to its views and to one variable. The public constructor
 * has mapBindings walk the inflated tree into an array; the private constructor casts its slots
 * into the superclass fields and keeps the root LinearLayout. mDirtyFlags is the only shared
 * state, and every access synchronizes on this: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. setVariable
 * sends only the collection id on to setCollection.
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
public class ActivityCollectionBindingImpl extends ActivityCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 5 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.tvManagement, 3);
    sViewsWithIds.put(R.id.topIndicator, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: slot 0 for the root plus slots 1 to 5 from sViewsWithIds, so viewPager
    // at slot 5 is the last index that fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root view before setRootTag records this binding on it, so
    // looking the binding up from the root view finds this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1 in the mapping below, so a full invalidate marks only the catch-all bit
        // and leaves the collection bit, 0x1L, clear.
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
    // Any other id leaves variableSet false, which tells the caller that this layout has no such
    // variable.
    if (BR.collection == variableId) {
      setCollection((rjw.net.cnpoetry.ui.mine.collection.CollectionPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCollection(@Nullable rjw.net.cnpoetry.ui.mine.collection.CollectionPresenter Collection) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so assigning a
    // presenter changes nothing on screen.
    this.mCollection = Collection;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collection
      flag 1 (0x2L): null
  flag mapping end*/
}
