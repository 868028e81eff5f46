/*
 * Binds the public-work fragment layout, whose root RelativeLayout holds one included
 * layout_smartrefresh layout as a nested binding. The constructor maps the views into a two-slot
 * array, wraps slot 1 as the nested binding and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to that nested
 * binding, so it refreshes together with this one. One dirty-flag long, always read or written
 * under synchronized(this), tracks pending work: bit 0 is set when the nested binding reports a
 * change, and bit 1 is set by invalidateAll.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class FragmentPublicworkBindingImpl extends FragmentPublicworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the binding array length; setIncludes(0, ...) says the view in slot 0
        // holds the include, which is stored in slot 1 and inflated from layout_smartrefresh.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_smartrefresh"},
            new int[] {1},
            new int[] {R.layout.layout_smartrefresh});
        // No other view in this layout needs a reference, so there is no id-to-slot table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPublicworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must equal the array size the private constructor reads: index 0 is the root
        // RelativeLayout and index 1 is the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPublicworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the nested binding be observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) bindings[1]
            );
        // Registers layoutSmart as a child binding of this one.
        setContainedBinding(this.layoutSmart);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is dropped; executeBindings
                // clears every bit anyway and still runs the nested binding.
                mDirtyFlags = 0x2L;
        }
        // Without this the included views would keep their old values after a full invalidation.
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
        // Work is still pending when the nested binding has any, even if this binding's own flags
        // are 0.
        if (layoutSmart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down, so lifecycle-aware values in the nested binding
        // follow this fragment's lifecycle.
        layoutSmart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layoutSmart (flag 0 in the mapping); any other id falls through
                // to false, which requests no rebind.
                return onChangeLayoutSmart((rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmart(rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding LayoutSmart, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; a change to a single
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested work runs, so a change that arrives
            // meanwhile sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSmart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmart
        flag 1 (0x2L): null
    flag mapping end*/
}
