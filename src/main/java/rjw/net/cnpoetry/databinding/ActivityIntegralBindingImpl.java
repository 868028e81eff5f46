/*
 * Concrete binding for activity_integral. View ids map to slots 1 to 17, and slot 0 holds the root
 * RelativeLayout. mapBindings fills an 18-entry array, which the private constructor casts and
 * passes to the superclass in its parameter order. With no variables and no observables, the dirty
 * flag only records that invalidateAll ran, and executeBindings clears it without touching any
 * view.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public class ActivityIntegralBindingImpl extends ActivityIntegralBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order listed here, not the field order. The 17 ids plus root
        // slot 0 make the 18 entries requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.stickyNavigationLayout, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.portraitImg, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.schedule, 7);
        sViewsWithIds.put(R.id.level, 8);
        sViewsWithIds.put(R.id.seekbar, 9);
        sViewsWithIds.put(R.id.tv_level, 10);
        sViewsWithIds.put(R.id.accumulative_checkin, 11);
        sViewsWithIds.put(R.id.accumulativedays, 12);
        sViewsWithIds.put(R.id.hint_nextday, 13);
        sViewsWithIds.put(R.id.recyclerView_integral, 14);
        sViewsWithIds.put(R.id.recyclerView_week, 15);
        sViewsWithIds.put(R.id.indicator, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type: slot 11 goes first as accumulativeCheckin and
        // slot 17 last as viewPager. A slot holding a view of another class throws
        // ClassCastException. The local field count of 0 matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag set, and it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
