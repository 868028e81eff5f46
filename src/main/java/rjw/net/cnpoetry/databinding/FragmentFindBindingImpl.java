/*
 * Concrete binding for fragment_find that wires in a child binding for the included
 * view_message_white layout and keeps it in step. The constructor maps nine slots, passes them up,
 * registers msg as contained and calls invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on msg. A change
 * reported by msg sets bit 0x1 through onFieldChange. There are no layout expressions, so
 * executeBindings only clears the flags and runs the child's bindings.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class FragmentFindBindingImpl extends FragmentFindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the title area holding the include, 2 the included binding,
        // and 3 to 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1; its binding, built from view_message_white,
        // lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_message_white"},
            new int[] {2},
            new int[] {R.layout.view_message_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topIndicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.area_playcontrol, 5);
        sViewsWithIds.put(R.id.portrait, 6);
        sViewsWithIds.put(R.id.control, 7);
        sViewsWithIds.put(R.id.close, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (rjw.net.cnpoetry.databinding.ViewMessageWhiteBinding) bindings[2]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Views found through layout tags rather than ids get their tag cleared after mapping;
        // areaTitle is one, being the include's parent.
        this.areaTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.msg);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set alone, replacing earlier bits; the child is invalidated too, so
                // both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        msg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending here even when this binding's own flags are
        // zero.
        if (msg.hasPendingBindings()) {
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
        this.msg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsg((rjw.net.cnpoetry.databinding.ViewMessageWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsg(rjw.net.cnpoetry.databinding.ViewMessageWhiteBinding Msg, int fieldId) {
        // Only a whole-object change marks msg dirty; any specific field id is reported as
        // unhandled.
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
            // Flags are cleared under the lock before the child runs, so anything marked during
            // executeBindingsOn stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(msg);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
