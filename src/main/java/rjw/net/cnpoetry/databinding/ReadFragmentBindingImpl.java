/*
 * Concrete binding for read_fragment. Four view ids get slots 1 to 4, mapBindings fills a 5-slot
 * array with the root at slot 0, and the constructor passes the slots to ReadFragmentBinding. A
 * dirty-flag long, locked on this object, is set by invalidateAll, tested by hasPendingBindings
 * and cleared by executeBindings. The presenter is only stored.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;

public class ReadFragmentBindingImpl extends ReadFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.area_indicator, 1);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.img_back, 2);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.topIndicator, 3);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ReadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four table entries, and it must grow if the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching onFieldChange returning false. Here slot order and
        // parameter order coincide, bindings[1] to bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs once all fields are set, leaving a rebind pending with nonzero flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.read is ignored and reported with false.
        boolean variableSet = true;
        // 29 is the variable id of "read"
        if (BR.read == variableId) {
            setRead((rjw.net.cnpoetry.ui.read.ReadPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRead(@Nullable rjw.net.cnpoetry.ui.read.ReadPresenter Read) {
        // Stores the presenter without marking anything dirty or requesting a rebind.
        this.mRead = Read;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
