/*
 * Concrete binding for fragment_pravacy that wraps a single included layout_smartrefresh binding.
 * The constructor maps two slots: the RelativeLayout root at 0 and the included binding at 1. It
 * registers that binding as contained and watched as local field 0, then marks everything dirty.
 * Each of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also acts on
 * layoutSmart, and a whole-object change reported by it sets bit 0x1 so that another pass follows.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class FragmentPravacyBindingImpl extends FragmentPravacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots are needed: the root at index 0 and the include at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include hangs off the root view at index 0, and its binding is inflated from
    // R.layout.layout_smartrefresh into slot 1.
    sIncludes.setIncludes(0
        , new String[] {"layout_smartrefresh"}
        , new int[] {1}
        , new int[] {R.layout.layout_smartrefresh});
    // No view here has an id of its own, so only the root and the include are mapped.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentPravacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentPravacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for layoutSmart, which is what onFieldChange
    // switches on.
    super(bindingComponent, root, 1
        , (rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) bindings[1]
        );
    // Makes layoutSmart route its rebind requests through this binding instead of scheduling its
    // own.
    setContainedBinding(this.layoutSmart);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks this binding, and the child is invalidated right after, so one pass covers
        // both.
        mDirtyFlags = 0x2L;
    }
    layoutSmart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child keeps this binding pending even when mDirtyFlags is 0.
    if (layoutSmart.hasPendingBindings()) {
      return true;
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
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only one; any other id returns false.
            return onChangeLayoutSmart((rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSmart(rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding LayoutSmart, int fieldId) {
    switch (fieldId) {
      // Only BR._all sets bit 0x1 and returns true so that a rebind is requested; any other field
      // id is ignored.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner, so both observe under one owner.
    layoutSmart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Own flags are zeroed first, and then layoutSmart's pending bindings run; this binding itself
    // applies nothing.
    executeBindingsOn(layoutSmart);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutSmart
      flag 1 (0x2L): null
    flag mapping end*/
}
