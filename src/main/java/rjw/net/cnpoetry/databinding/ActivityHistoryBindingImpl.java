/*
 * Concrete binding for activity_history. It maps the layout's view ids to slots of a 24-entry
 * array and hands those slots to the superclass constructor in field order. Pending work is
 * tracked in a dirty-flag word guarded by synchronized blocks. The constructor ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later only
 * clears the flags, so no value is pushed into the views, and setHistory stores the presenter
 * without marking anything dirty.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 23, with slot 0 left for the root layout, which is why
        // mapBindings below is asked for 24 entries. Adding a view id means adding a slot and
        // raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stickyNavigationLayout, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.historyTopImg, 3);
        sViewsWithIds.put(R.id.portraitImg, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.sex, 6);
        sViewsWithIds.put(R.id.level, 7);
        sViewsWithIds.put(R.id.grade, 8);
        sViewsWithIds.put(R.id.activeDay, 9);
        sViewsWithIds.put(R.id.historyText1, 10);
        sViewsWithIds.put(R.id.sectionTitle, 11);
        sViewsWithIds.put(R.id.sectionImg, 12);
        sViewsWithIds.put(R.id.section, 13);
        sViewsWithIds.put(R.id.studyTime, 14);
        sViewsWithIds.put(R.id.dailyTime, 15);
        sViewsWithIds.put(R.id.lianxiTime, 16);
        sViewsWithIds.put(R.id.readTime, 17);
        sViewsWithIds.put(R.id.averageTime, 18);
        sViewsWithIds.put(R.id.highestTime, 19);
        sViewsWithIds.put(R.id.indicator, 20);
        sViewsWithIds.put(R.id.smart_refresh_layout, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.titleBar, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns the found views in an array indexed by
        // the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects, in that parameter's
        // alphabetical order: slot 9 (activeDay) comes first and slot 2 (topView) last. A slot
        // pointing at a view of another class would throw ClassCastException here. The 0 passed as
        // local field count means no observable fields are tracked, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (rjw.net.cnpoetry.weight.SectionItemView) bindings[18]
            , (rjw.net.cnpoetry.weight.SectionItemView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (rjw.net.cnpoetry.weight.SectionItemView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (rjw.net.cnpoetry.weight.SectionItemView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[4]
            , (rjw.net.cnpoetry.weight.SectionItemView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (rjw.net.cnpoetry.weight.StickyNavigationLayout) bindings[1]
            , (rjw.net.cnpoetry.weight.SectionItemView) bindings[14]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 holds the root FrameLayout. Its tag is cleared, and setRootTag then tags the root
        // with this binding.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2 only. This replaces the field's initial
                // all-ones value during construction, so the word holds 0x2 until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writers. Any non-zero bit, including the 0x2
        // set by invalidateAll, reports pending work.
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
        // Only the BR.history id is accepted. The value is cast to HistoryPresenter, so an object
        // of another type throws ClassCastException, and any other id returns false without
        // touching state.
        if (BR.history == variableId) {
            setHistory((rjw.net.cnpoetry.ui.mine.history.HistoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable rjw.net.cnpoetry.ui.mine.history.HistoryPresenter History) {
        // A plain store with no dirty bit and no requestRebind, so setting a presenter does not by
        // itself schedule a rebind.
        this.mHistory = History;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
