/*
 * Concrete binding for activity_task_management: a RelativeLayout root with 13 views found by id,
 * no includes, and the task presenter as its only variable. The public constructor maps the tree
 * into a 14-slot array. The private one passes slots 1 to 13 to the base class in its parameter
 * order, keeps slot 0 as root, tags it and invalidates. The presenter reaches the binding through
 * setTask, or through setVariable keyed by BR.task. No view reads the presenter, so
 * executeBindings only clears the dirty flags.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class ActivityTaskManagementBindingImpl extends ActivityTaskManagementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 13, which gives the array size of 14
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.grade_task_management, 3);
        sViewsWithIds.put(R.id.layout_select, 4);
        sViewsWithIds.put(R.id.img_select_task_management, 5);
        sViewsWithIds.put(R.id.refresh_task_management, 6);
        sViewsWithIds.put(R.id.rc_task_management, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
        sViewsWithIds.put(R.id.tv_select, 10);
        sViewsWithIds.put(R.id.layout_empty, 11);
        sViewsWithIds.put(R.id.img_content, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTaskManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTaskManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: gradeTaskManagement comes first but
        // reads slot 3, which is R.id.grade_task_management. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; requestRebind then schedules executeBindings.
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
        // Only BR.task is accepted. Any other id leaves the binding untouched and returns false,
        // telling the caller the variable does not belong to this layout.
        if (BR.task == variableId) {
            setTask((rjw.net.cnpoetry.ui.classes.teacher.TaskManagementPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable rjw.net.cnpoetry.ui.classes.teacher.TaskManagementPresenter Task) {
        // Only stores the presenter; no dirty bit is set and no rebind is requested, so this call
        // does not refresh any view.
        this.mTask = Task;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads mTask, so a rebind does nothing but clear the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
