/*
 * Concrete binding for skill_fragment. A static table puts the refresh layout in slot 1 and the
 * recycler view in slot 2, mapBindings fills a three-slot array from the root, and the constructor
 * passes those views on. setVariable routes each of two variable ids to its setter, which stores
 * the reference. invalidateAll sets bit 0x4 and requests a rebind, hasPendingBindings reports any
 * set bit, and executeBindings clears them all.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class SkillFragmentBindingImpl extends SkillFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three slots in all: the root RelativeLayout at 0, plus these two ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SkillFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkillFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes first because the superclass constructor takes the recycler view before
        // the refresh layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root comes from slot 0; its tag is cleared, and setRootTag then records this binding
        // on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set here, which is enough for hasPendingBindings to return
                // true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // BR.skillPresenter is checked first, then BR.skillFragment, and any other id returns
        // false. A value of the wrong class throws ClassCastException at the matching cast.
        boolean variableSet = true;
        if (BR.skillPresenter == variableId) {
            setSkillPresenter((rjw.net.cnpoetry.ui.read.skill.SkillPresenter) variable);
        }
        else if (BR.skillFragment == variableId) {
            setSkillFragment((rjw.net.cnpoetry.ui.read.skill.SkillFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkillFragment(@Nullable rjw.net.cnpoetry.ui.read.skill.SkillFragment SkillFragment) {
        // Stores the reference only; no dirty bit or rebind follows.
        this.mSkillFragment = SkillFragment;
    }
    @Override
    public void setSkillPresenter(@Nullable rjw.net.cnpoetry.ui.read.skill.SkillPresenter SkillPresenter) {
        // Stores the reference only, like setSkillFragment, so the layout is not refreshed.
        this.mSkillPresenter = SkillPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without writing to any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer sets every bit; invalidateAll in the constructor then replaces the value
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
