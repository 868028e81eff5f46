/*
 * Implements the grade-selection binding. It fills an 8-slot array in which tvSure (slot 1) is the
 * only click target. One callback with id 1 routes its clicks to _internalCallbackOnClick, which
 * ignores the id and calls finishAc on the bound activity if one is set. The dirty flags work as
 * in the other bindings: 0x1 when the activity is set, 0x2 on a full invalidate. Only 0x2 makes
 * executeBindings attach the listener.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;

/**
 * Implementing Listener receives clicks from the callback OnClickListener created with id 1.
 */
public class ActivityGradeSelectionBindingImpl extends ActivityGradeSelectionBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2–7 are found by id; slot 0 (root) and slot 1 (tvSure) are absent here, and the
        // constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.rg_version, 4);
        sViewsWithIds.put(R.id.rb_top, 5);
        sViewsWithIds.put(R.id.rb_btm, 6);
        sViewsWithIds.put(R.id.grade_recyclerview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityGradeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one more than the highest slot used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGradeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order; for example, tvSure is bindings[1]
        // and view is bindings[2].
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvSure was found by its tag rather than its id, so its tag is cleared.
        this.tvSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is dropped harmlessly, since
                // executeBindings acts only on 0x2.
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
        boolean variableSet = true;
        // Only BR.gradeFragment is accepted; other ids return false, and a wrong value type fails
        // the cast.
        if (BR.gradeFragment == variableId) {
            setGradeFragment((GradeSelectionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGradeFragment(@Nullable GradeSelectionActivity GradeFragment) {
        // Written before the flag is raised, so the pass triggered next sees the new value.
        this.mGradeFragment = GradeFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gradeFragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (local count 0), so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during the pass schedules a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting the activity alone (0x1) changes no views, because the click handler reads
        // mGradeFragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSure.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // GradeFragment != null
        boolean gradeFragmentJavaLangObjectNull = false;
        // GradeFragment
        GradeSelectionActivity gradeFragment = mGradeFragment;



        // sourceId is ignored because only one callback exists. A click before any activity is set
        // does nothing.
        gradeFragmentJavaLangObjectNull = (gradeFragment) != (null);
        if (gradeFragmentJavaLangObjectNull) {




            gradeFragment.finishAc();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gradeFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
