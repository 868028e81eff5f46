/*
 * Concrete binding for fragment_followlist whose only content is the included layout_smartrefresh
 * binding, so every step also reaches that child. The constructor maps two slots, registers the
 * child as contained and calls invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this binding first and then the child. A whole-object change
 * reported by the child sets bit 0x1 through onFieldChange.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class FragmentFollowlistBindingImpl extends FragmentFollowlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include is a direct child of the root in slot 0, and its binding fills slot 1; no
        // views need lookup by id, so sViewsWithIds stays null.
        sIncludes.setIncludes(0, 
            new String[] {"layout_smartrefresh"},
            new int[] {1},
            new int[] {R.layout.layout_smartrefresh});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFollowlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFollowlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutSmart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Bit 0x2 replaces any earlier bits; invalidating the child as well makes both rebind on
        // the next pass.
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
        if (layoutSmart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist here; the argument is ignored and true is returned for every id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutSmart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmart((rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmart(rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding LayoutSmart, int fieldId) {
        // Only BR._all marks the child dirty; any other field id returns false.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change the child reports during its own pass
        // stays marked for the next one.
        executeBindingsOn(layoutSmart);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmart
        flag 1 (0x2L): null
    flag mapping end*/
}
