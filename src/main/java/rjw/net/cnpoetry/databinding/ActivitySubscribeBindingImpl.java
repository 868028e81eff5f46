/*
 * Binds the subscribe screen, whose ConstraintLayout root holds an included layout_smartrefresh
 * layout, a title bar and a plain view found by id. The constructor maps the view tree into a
 * four-slot array and hands the slots to the base class. It then links the included binding as a
 * child and invalidates everything so the first frame rebinds. Dirty state lives in mDirtyFlags:
 * bit 0x1 marks a change reported by the included binding, and bit 0x2 marks a full invalidation.
 * executeBindings clears both and forwards to the included binding, while lifecycle owner and
 * invalidation are passed down so the two bindings stay in step.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class ActivitySubscribeBindingImpl extends ActivitySubscribeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: index 0 is the root, 1 the included layout, and 2 and 3 the views
        // looked up by id. The include is registered under the root (index 0) and takes binding
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_smartrefresh"},
            new int[] {1},
            new int[] {R.layout.layout_smartrefresh});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-element array using sIncludes and sViewsWithIds;
        // the private constructor then reads slots 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is watched as local field 0, which
        // is the case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (rjw.net.cnpoetry.databinding.LayoutSmartrefreshBinding) bindings[1]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Makes the included binding report to this one, so its changes arrive through
        // onFieldChange instead of being rebound on their own.
        setContainedBinding(this.layoutSmart);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker used while mapping; setRootTag then stores this
        // binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidation bit 0x2 instead of OR-ing it in.
                // The child is invalidated separately because its state is not kept in these
                // flags.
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
        // Pending work in the included layout counts as pending here, so callers see the pair as
        // one unit.
        if (layoutSmart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Any change from the child (BR._all) sets bit 0x1, and returning true tells
                    // the base class a rebind is needed. Other field ids fall through and return
                    // false.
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
        layoutSmart.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view in this layout reads the flags, so they are only cleared; the child's own
            // pending bindings then run through executeBindingsOn.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutSmart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmart
        flag 1 (0x2L): null
    flag mapping end*/
}
