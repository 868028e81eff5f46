/*
 * Concrete binding for the activity_audio layout: it locates the layout's views, hands them to the
 * parent's fields and wires one click listener that forwards to
 * AudioActivity.intentBGMAcForSelected. Construction runs mapBindings over the view tree, clears
 * the tags on the two views without fields, creates the callback and calls invalidateAll, which
 * schedules the first executeBindings. Bits in mDirtyFlags record what must be rebound;
 * executeBindings takes and clears them under the object's lock and attaches the listener only
 * when the invalidate-all bit is set.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class ActivityAudioBindingImpl extends ActivityAudioBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slots 0 and 1 hold the root and the
        // LinearLayout found by tag, so ID views start at 2, for example R.id.seekbar in slot 7,
        // which the constructor casts to SeekBar for the seekbar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.area_contorl, 4);
        sViewsWithIds.put(R.id.img_author, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.seekbar, 7);
        sViewsWithIds.put(R.id.tv_pro, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.media_control, 10);
        sViewsWithIds.put(R.id.area_data, 11);
        sViewsWithIds.put(R.id.tv_record_curr, 12);
        sViewsWithIds.put(R.id.tv_bgmname, 13);
        sViewsWithIds.put(R.id.area_read, 14);
        sViewsWithIds.put(R.id.resource_name, 15);
        sViewsWithIds.put(R.id.resource_content, 16);
        sViewsWithIds.put(R.id.area_btm, 17);
        sViewsWithIds.put(R.id.tv_template, 18);
        sViewsWithIds.put(R.id.tv_recite, 19);
        sViewsWithIds.put(R.id.btn_record, 20);
        sViewsWithIds.put(R.id.tv_re_record, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Clickable container with no public field; executeBindings gives it mCallback1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root, the tag-found LinearLayout and the 21 views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor and each index must match
        // sViewsWithIds; changing one without the other puts views in wrong fields or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.SeekBar) bindings[7]
            , (rjw.net.cnpoetry.weight.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; this is the only bit that makes
                // executeBindings set the listener.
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
        // Any other id returns false; a value that is not an AudioActivity fails with
        // ClassCastException at this cast.
        if (BR.audioActivity == variableId) {
            setAudioActivity((rjw.net.cnpoetry.ui.read.audio.AudioActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioActivity(@Nullable rjw.net.cnpoetry.ui.read.audio.AudioActivity AudioActivity) {
        this.mAudioActivity = AudioActivity;
        synchronized(this) {
            // Worked case: after invalidateAll the flags go from 0x2 to 0x3 and the listener is
            // still set, since 0x3 & 0x2 is nonzero; a later call alone leaves 0x1, which
            // executeBindings just clears because the activity is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps bits set by another thread after this point
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // audioActivity != null
        boolean audioActivityJavaLangObjectNull = false;
        // audioActivity
        rjw.net.cnpoetry.ui.read.audio.AudioActivity audioActivity = mAudioActivity;



        // The activity is read once into a local, so a null value, for example before
        // setAudioActivity runs, makes the click do nothing instead of throwing.
        audioActivityJavaLangObjectNull = (audioActivity) != (null);
        if (audioActivityJavaLangObjectNull) {




            audioActivity.intentBGMAcForSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
