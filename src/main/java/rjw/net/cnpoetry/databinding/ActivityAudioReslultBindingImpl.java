/*
 * Concrete binding for the activity_audio_reslult layout: it finds the layout's views through
 * mapBindings and hands them to the parent's fields, with no variables or expressions to bind. The
 * dirty flag therefore only records that a pass is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports whether it is nonzero. The constructor calls
 * invalidateAll, so each new instance schedules one empty pass.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.R;

public class ActivityAudioReslultBindingImpl extends ActivityAudioReslultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot; slot 0 is the root, so ID views run from 1 to 27, for
        // example R.id.radarview in slot 4, which the constructor casts to RadarView for the
        // radarview field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.area_score, 3);
        sViewsWithIds.put(R.id.radarview, 4);
        sViewsWithIds.put(R.id.total_score, 5);
        sViewsWithIds.put(R.id.view_detail, 6);
        sViewsWithIds.put(R.id.tv_resource_name, 7);
        sViewsWithIds.put(R.id.tv_resource_content, 8);
        sViewsWithIds.put(R.id.layout_BGMAC, 9);
        sViewsWithIds.put(R.id.tv_bgmname, 10);
        sViewsWithIds.put(R.id.area_action, 11);
        sViewsWithIds.put(R.id.tv_read_again, 12);
        sViewsWithIds.put(R.id.tv_skill, 13);
        sViewsWithIds.put(R.id.area_submit, 14);
        sViewsWithIds.put(R.id.tv_submite, 15);
        sViewsWithIds.put(R.id.shareTomydysc, 16);
        sViewsWithIds.put(R.id.action_otheruser, 17);
        sViewsWithIds.put(R.id.like, 18);
        sViewsWithIds.put(R.id.comment, 19);
        sViewsWithIds.put(R.id.collect, 20);
        sViewsWithIds.put(R.id.dotoo, 21);
        sViewsWithIds.put(R.id.area_playmedia, 22);
        sViewsWithIds.put(R.id.area_contorl, 23);
        sViewsWithIds.put(R.id.audio_status, 24);
        sViewsWithIds.put(R.id.tv_current, 25);
        sViewsWithIds.put(R.id.seekbar, 26);
        sViewsWithIds.put(R.id.tv_total, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioReslultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root plus the 27 ID entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAudioReslultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor and each index must match
        // sViewsWithIds, or views land in wrong fields or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[20]
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[18]
            , (rjw.net.cnpoetry.weight.RadarView) bindings[4]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (rjw.net.cnpoetry.weight.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, since nothing else can be dirty.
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
        // Returns true for any id without storing the value; the layout has no variable to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags under the lock; there are no view properties to update, so a pass
        // just ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
