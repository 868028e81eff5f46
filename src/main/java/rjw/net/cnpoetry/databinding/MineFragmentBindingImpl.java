/*
 * Concrete binding for the mine_fragment layout. A static table gives thirty view ids their array
 * slots, mapBindings fills a 31-slot array from the root, and the private constructor passes the
 * slots to MineFragmentBinding in its parameter order. State lives in one dirty-flag long guarded
 * by this object's lock: invalidateAll sets it and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it. The presenter reaches mMine through setVariable or setMine, and
 * no view is updated from it.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow table order, 1 through 30, with 0 kept for the root. For example,
        // messageNum is stored at bindings[30] and is passed as the fourteenth view argument
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.portraitShadow, 1);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.portrait, 2);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.sex, 3);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.name, 4);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.level, 5);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.item1, 6);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.todayStudy, 7);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.seeMore, 8);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.area_studytime, 9);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.guoxueNum, 10);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.guoxueText, 11);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.langduNum, 12);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.langduText, 13);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.lianxiNum, 14);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.lianxiText, 15);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.studey_time, 16);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.study_timeEnd, 17);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.content, 18);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.read_time, 19);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.read_timeEnd, 20);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.recommended, 21);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.item2, 22);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.myCollection, 23);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.myPoints, 24);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.addFriends, 25);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.service, 26);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.setting, 27);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.titleBar, 28);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.img_message, 29);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.messageNum, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the thirty table entries. It must grow with the table, since
        // each entry's slot indexes this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MineFragmentBinding's name-sorted parameter list, not slot order,
        // so addFriends' slot 25 comes first. The 0 says no local fields are observed, and
        // onFieldChange accordingly returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[28]
            , (android.widget.TextView) bindings[7]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag attaches this binding to the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // This is the last step, once every field is set, so the requested rebind never sees a
        // partly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites whatever was there; being nonzero, it marks a rebind as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts: both the initial all-ones value and the 0x2 from invalidateAll
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when variableId equals BR.mine. The cast then requires a MinePresenter
        // or null, or it throws ClassCastException.
        boolean variableSet = true;
        // 27 is the variable id of "mine"
        if (BR.mine == variableId) {
            setMine((rjw.net.cnpoetry.ui.mine.MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMine(@Nullable rjw.net.cnpoetry.ui.mine.MinePresenter Mine) {
        // Only the field changes; the dirty flags and rebind state are left as they are.
        this.mMine = Mine;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
