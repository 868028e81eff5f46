/*
 * Concrete binding for activity_task_deatil: a RelativeLayout root with 21 views found by id, and
 * no includes or variables. The public constructor maps the view tree into a 22-slot array. The
 * private one hands slots 1 to 21 to the base class in its parameter order, keeps slot 0 as the
 * root, tags the root and invalidates. Because no expression is bound, the single dirty bit 0x1
 * only tracks whether a rebind was requested, and executeBindings just clears it.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.R;

public class ActivityTaskDeatilBindingImpl extends ActivityTaskDeatilBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 is reserved for the root, so
        // the numbers run 1 to 21. A new view id needs a new slot number, a larger size in the
        // constructor and a new cast in the argument list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.stickyNavigationLayout, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.area_score, 7);
        sViewsWithIds.put(R.id.progressView_circle_small, 8);
        sViewsWithIds.put(R.id.tv_avag_score, 9);
        sViewsWithIds.put(R.id.area_count, 10);
        sViewsWithIds.put(R.id.tv_excellent_count, 11);
        sViewsWithIds.put(R.id.tv_good_count, 12);
        sViewsWithIds.put(R.id.tv_generally_count, 13);
        sViewsWithIds.put(R.id.tv_undo_count, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.area_error, 16);
        sViewsWithIds.put(R.id.hint_error, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.indicator, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTaskDeatilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = the root plus the 21 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDeatilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // areaCount comes first but reads slot 10, which sViewsWithIds assigns to R.id.area_count.
        // The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (com.xuexiang.xui.widget.progress.CircleProgressView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (rjw.net.cnpoetry.weight.StickyNavigationLayoutForVp) bindings[3]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; once set, hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view needs updating, so clearing the flag is all it takes to mark the rebind as
            // done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
