/*
 * Builds the true-or-false exercise binding from an inflated tree and keeps one dirty flag for it.
 * The public constructor calls mapBindings to gather the root and eight id views into a nine-slot
 * array. The private constructor casts the slots into the base class's argument order, tags the
 * root and calls invalidateAll. invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears the flags afterwards, so hasPendingBindings is true only between the two.
 * Each method touches mDirtyFlags only while holding this instance's lock.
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
public class LayoutExerciseTrueOrFalseBindingImpl extends LayoutExerciseTrueOrFalseBinding {

  /**
   * Null since the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only the root and the ids put below are kept in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 8 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.title_shoucang, 2);
    sViewsWithIds.put(R.id.tv_correct, 3);
    sViewsWithIds.put(R.id.tv_error, 4);
    sViewsWithIds.put(R.id.layout_analysis, 5);
    sViewsWithIds.put(R.id.tv_analysis, 6);
    sViewsWithIds.put(R.id.layout_answerjson, 7);
    sViewsWithIds.put(R.id.tv_answerjson, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutExerciseTrueOrFalseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is slot 0 for the root plus the eight ids listed above, so index 8 is the highest used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Example: tvCorrect and tvError are the sixth and seventh parameters but slots 3 and 4, so
   * their casts read bindings[3] and bindings[4].
   */
  private LayoutExerciseTrueOrFalseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root view; its plain tag is cleared once mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root so a later bind call on that view finds it.
    setRootTag(root);
    // Starts dirty so one pass is scheduled even though nothing is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag and replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; it schedules the pass rather than running executeBindings
    // directly.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero after construction or invalidateAll until executeBindings stores 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are read, so nothing is stored for any argument.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered with 0 local fields, so no change is reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
