/*
 * Concrete binding for fragment_popularworks. The constructor maps five slots: slot 1 is the
 * included layout_smartrefresh binding and slots 2 to 4 are views with ids. It registers that
 * binding as contained and watches it as local field 0, then marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * layoutSmart, so the included layout is refreshed together with this one. A whole-object change
 * reported by layoutSmart sets bit 0x1 and leads to another pass.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class FragmentPopularworksBindingImpl extends FragmentPopularworksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots hold the root at 0, the included binding at 1 and the views with ids at 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits under the root view at index 0; its binding lands in slot 1 and is inflated
    // from R.layout.layout_smartrefresh.
    sIncludes.setIncludes(0
        , new String[] {"layout_smartrefresh"}
        , new int[] {1}
        , new int[] {R.layout.layout_smartrefresh});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_ranking, 2);
    sViewsWithIds.put(R.id.img_fire, 3);
    sViewsWithIds.put(R.id.tv_ranking, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentPopularworksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPopularworksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for layoutSmart, which matches case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Links layoutSmart to this binding so that its rebind requests go through this one instead of
    // being scheduled on their own.
    setContainedBinding(this.layoutSmart);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets this binding's bit 0x2 and then also invalidates the child, so one pass refreshes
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
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are 0.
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
            // Only local field 0 exists; any other id falls through and returns false.
            return onChangeLayoutSmart((rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSmart(rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding LayoutSmart, int fieldId) {
    switch (fieldId) {
      // Only the whole-object notification BR._all marks layoutSmart dirty; returning true makes
      // the caller request a rebind, and any other field id returns false.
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
    // Forwarded so the included binding observes with the same lifecycle owner as this one.
    layoutSmart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the child runs. For example, after invalidateAll mDirtyFlags is 0x2
    // and drops to 0, and then executeBindingsOn runs layoutSmart's pending pass.
    executeBindingsOn(layoutSmart);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutSmart
      flag 1 (0x2L): null
    flag mapping end*/
}
