/*
 * Builds the skills_fragment binding by scanning the inflated view tree once, placing each view
 * found by id into a slot of an array, and passing the typed slots to the parent constructor. No
 * view in this layout has a binding expression, so the dirty-flag cycle has nothing to write.
 * invalidateAll marks work and requestRebind schedules it, then executeBindings only clears the
 * flags. setVariable routes the skillPresenter id to setSkillPresenter, which stores the presenter
 * without scheduling a rebind.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.skills.SkillsPresenter;

public class SkillsFragmentBindingImpl extends SkillsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.tv_grade, 2);
        sViewsWithIds.put(R.id.img_downArrow, 3);
        sViewsWithIds.put(R.id.area_search, 4);
        sViewsWithIds.put(R.id.img_message, 5);
        sViewsWithIds.put(R.id.messageNum, 6);
        sViewsWithIds.put(R.id.banner_view, 7);
        sViewsWithIds.put(R.id.tv_mingshi, 8);
        sViewsWithIds.put(R.id.img_teacher1, 9);
        sViewsWithIds.put(R.id.img_teacher2, 10);
        sViewsWithIds.put(R.id.tv_topic, 11);
        sViewsWithIds.put(R.id.img_topic1, 12);
        sViewsWithIds.put(R.id.tv_topic1, 13);
        sViewsWithIds.put(R.id.subtitle, 14);
        sViewsWithIds.put(R.id.img_topic2, 15);
        sViewsWithIds.put(R.id.tv_topic2, 16);
        sViewsWithIds.put(R.id.img_topic3, 17);
        sViewsWithIds.put(R.id.tv_topic3, 18);
        sViewsWithIds.put(R.id.img_topic4, 19);
        sViewsWithIds.put(R.id.tv_topic4, 20);
        sViewsWithIds.put(R.id.refreshLayout, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SkillsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots means the root plus the 22 ids above; mapBindings fills each slot with the view
        // that carries that id, and sIncludes is null because no bound sub-layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SkillsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched. Each cast pulls the slot
        // registered for that view's id: area_search was put at 4, so areaSearch comes from
        // bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // The root's view tag is cleared, and setRootTag then stores this binding on the root so
        // it can later be looked up from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; 0x2 replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because invalidateAll
            // leaves the flags at 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For any id other than skillPresenter this returns false and changes nothing; a non-null
        // object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 32 is the generated variable id of skillPresenter
        if (BR.skillPresenter == variableId) {
            setSkillPresenter((SkillsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkillPresenter(@Nullable SkillsPresenter SkillPresenter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mSkillPresenter = SkillPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (count 0) there is no case to handle, so the answer
        // is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flags to 0 is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
