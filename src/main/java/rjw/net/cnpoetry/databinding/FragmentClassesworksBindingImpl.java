/*
 * Concrete binding for fragment_classesworks, which also owns the binding of an included
 * layout_smartrefresh layout. mapBindings fills a five-slot array, with the root at 0, the
 * included binding at 1 and three id'd views at 2 to 4, and the private constructor hands these to
 * the base class. Invalidation, pending-change checks, the lifecycle owner and the bind pass are
 * each forwarded to layoutSmart. A whole-binding change notification from layoutSmart sets flag
 * 0x1 in mDirtyFlags.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class FragmentClassesworksBindingImpl extends FragmentClassesworksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five-slot array; the entry for index 0, the root, records that the include
        // named layout_smartrefresh goes into slot 1 and is built from
        // R.layout.layout_smartrefresh.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_smartrefresh"},
            new int[] {1},
            new int[] {R.layout.layout_smartrefresh});
        // Slots 2 to 4 follow the included binding's slot 1, and each must match the index the
        // private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grade, 2);
        sViewsWithIds.put(R.id.area_empty, 3);
        sViewsWithIds.put(R.id.joinclass, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentClassesworksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the included binding and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClassesworksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed as local field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers layoutSmart as a contained binding, so that its own rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutSmart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), the full-invalidate bit; flag 0 is reserved for changes
                // coming from layoutSmart.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so that the whole tree rebinds in the next pass.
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
        // Work is pending if either this binding or the included one has dirty flags.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so that any lifecycle-aware values it uses
        // follow the same lifecycle.
        layoutSmart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmart((rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmart(rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding LayoutSmart, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps an existing 0x2L bit, so a pending full invalidation is not lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs as part of this pass, after this binding's
        // flags are cleared.
        executeBindingsOn(layoutSmart);
    }
    /**
     * Starts as all ones, so it reads as pending, and the constructor's invalidateAll then
     * replaces it with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmart
        flag 1 (0x2L): null
    flag mapping end*/
}
