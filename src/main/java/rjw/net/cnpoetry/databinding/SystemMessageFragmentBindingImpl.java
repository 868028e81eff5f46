/*
 * Builds the system_message_fragment binding by scanning the inflated view tree once into an
 * 8-slot array and handing the typed views to the parent constructor. No view has a binding
 * expression, so the dirty-flag cycle only sets and clears the flags. setVariable routes the
 * system id to setSystem, which just stores the fragment.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.message.system.SystemMessageFragment;

public class SystemMessageFragmentBindingImpl extends SystemMessageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_mess, 1);
        sViewsWithIds.put(R.id.img_mess, 2);
        sViewsWithIds.put(R.id.tv_ClearUnread, 3);
        sViewsWithIds.put(R.id.img_ClearUnread, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.lin_imgTips, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SystemMessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots means the root plus the seven views with ids; no included layouts are bound, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SystemMessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast uses the slot of that view's id: tv_ClearUnread was put at
        // 3, so tvClearUnread comes from bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's view tag; setRootTag then stores this binding on the root so it can be
        // looked up from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, which leaves the flags at 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is nonzero, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // Any other id returns false with nothing stored; a non-null object of the wrong type
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        // 33 is the generated variable id of system
        if (BR.system == variableId) {
            setSystem((SystemMessageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystem(@Nullable SystemMessageFragment System) {
        // No dirty bit or rebind request follows, and executeBindings does not read the value.
        this.mSystem = System;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means no case can arrive, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
