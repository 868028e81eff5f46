/*
 * Fills the exit-class binding's seven view fields from an inflated tree whose root is a
 * ConstraintLayout. mapBindings collects the views into an eight-slot array by the ids in
 * sViewsWithIds. The private constructor hands the slots to the base in its parameter order, tags
 * the root, and then calls invalidateAll to mark one rebind as pending. No variables are bound, so
 * executeBindings has no views to update.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.R;

public class ActivityStudentExitClassBindingImpl extends ActivityStudentExitClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and these seven ids fill slots 1 to 7, which is why 8 is passed to
        // mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.classname, 3);
        sViewsWithIds.put(R.id.schoolname, 4);
        sViewsWithIds.put(R.id.head_teacher, 5);
        sViewsWithIds.put(R.id.class_code, 6);
        sViewsWithIds.put(R.id.tv_exit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set so the first pass rebinds everything
    private long mDirtyFlags = -1L;

    public ActivityStudentExitClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStudentExitClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go out of order to match the base parameters: classCode is slot 6, classname
        // 3, headTeacher 5, schoolname 4, titleBar 2, tvExit 7 and view 1.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[6]
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[3]
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[5]
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[4]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one dirty bit is enough because there are no expressions; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true until executeBindings runs after construction or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since nothing in the layout depends on data.
            mDirtyFlags = 0L;
        }
    }
}
