/*
 * Builds the multiple-choice exercise binding from an inflated tree and keeps one dirty flag for
 * it. The public constructor has mapBindings collect the root and seven id views into an
 * eight-slot array. The private constructor casts those slots into the base class's name-ordered
 * arguments, tags the root and calls invalidateAll. invalidateAll sets bit 0 and requests a
 * rebind, and executeBindings later stores 0, so hasPendingBindings is true only in between. Every
 * access to mDirtyFlags inside a method is made under the lock on this instance.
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
public class LayoutExerciseSelectorBindingImpl extends LayoutExerciseSelectorBinding {

  /**
   * Null since the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only the root and the ids put below receive slots in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 7 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.title_shoucang, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.layout_analysis, 4);
    sViewsWithIds.put(R.id.tv_analysis, 5);
    sViewsWithIds.put(R.id.layout_answerjson, 6);
    sViewsWithIds.put(R.id.tv_answerjson, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutExerciseSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus the seven ids listed above, so the highest index, 7, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Example: layoutAnalysis is the first parameter but slot 4 in the layout, so the first cast
   * reads bindings[4].
   */
  private LayoutExerciseSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root view; its plain tag is cleared after mapping has used it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so a later bind call on that view returns this instance.
    setRootTag(root);
    // Starts the binding dirty so one pass is scheduled even with no expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; it replaces the all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    // Runs outside the lock and only schedules the pass that reaches executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero after construction or invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments, since the layout declares no variables to store.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, no observable is registered, so this reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire pass; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
