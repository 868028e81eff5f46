/*
 * Implements the exercise-result binding. It fills a 23-slot array from the inflated view tree and
 * routes clicks on the three buttons in slots 1–3 through one callback method to the bound
 * ExerciseResultActivity. A long dirty-flag word records pending work: bit 0x1 when the activity
 * is set, bit 0x2 on a full invalidate. executeBindings clears the word and attaches the three
 * click listeners only when 0x2 was set. The constructor ends with invalidateAll, so the first
 * binding pass attaches the listeners. Click handlers read mExerciseResultActivity when the click
 * happens, so an activity set later takes effect without reattaching anything.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseResultActivity;

/**
 * Implementing Listener lets each callback OnClickListener, built with an integer id, call back
 * into _internalCallbackOnClick with that id and the clicked view.
 */
public class ActivityExerciseResultBindingImpl extends ActivityExerciseResultBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: slots 4–22 are views found by id.
        // Slots 0–3 (the root and the three buttons) are not in this map, and the constructor
        // clears the tags on exactly those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.tv_ancient_name, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_topic_num, 9);
        sViewsWithIds.put(R.id.layout_progress, 10);
        sViewsWithIds.put(R.id.progressView_circle, 11);
        sViewsWithIds.put(R.id.portraitShadow, 12);
        sViewsWithIds.put(R.id.portrait, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
        sViewsWithIds.put(R.id.tv_answer_details, 15);
        sViewsWithIds.put(R.id.tv_answer, 16);
        sViewsWithIds.put(R.id.tv_red, 17);
        sViewsWithIds.put(R.id.tv1_red, 18);
        sViewsWithIds.put(R.id.tv_green, 19);
        sViewsWithIds.put(R.id.tv1_green, 20);
        sViewsWithIds.put(R.id.rc_exercise_result, 21);
        sViewsWithIds.put(R.id.layout_bottom, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityExerciseResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the highest slot used (22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field mapping here has to agree with the superclass parameter order. For
        // example, btAgain comes from bindings[3], btAnalysis from bindings[1] and btBack from
        // bindings[2]. Local field count 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[12]
            , (com.xuexiang.xui.widget.progress.CircleProgressView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (rjw.net.cnpoetry.weight.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            );
        // Tags are cleared only on the views in slots 0–3, the ones not located through
        // sViewsWithIds.
        this.btAgain.setTag(null);
        this.btAnalysis.setTag(null);
        this.btBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view with this binding so that a later bind call on the same root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback4 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 3);
        mCallback2 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
        mCallback3 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 2);
        // The listeners are created before this call, so the pass it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. No work is lost, because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.exerciseResultActivity is accepted; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (BR.exerciseResultActivity == variableId) {
            setExerciseResultActivity((ExerciseResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExerciseResultActivity(@Nullable ExerciseResultActivity ExerciseResultActivity) {
        // The field is written before the dirty bit is raised, so a binding pass triggered by the
        // bit sees the new activity.
        this.mExerciseResultActivity = ExerciseResultActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.exerciseResultActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass raises
            // fresh bits and schedules another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting the activity alone (0x1) does no view work here, because the click callbacks
        // look up the activity at click time. Only a full invalidate (0x2) reattaches the
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btAgain.setOnClickListener(mCallback4);
            this.btAnalysis.setOnClickListener(mCallback2);
            this.btBack.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback OnClickListener in the constructor; an unknown
        // id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // exerciseResultActivity
                ExerciseResultActivity exerciseResultActivity = mExerciseResultActivity;
                // exerciseResultActivity != null
                boolean exerciseResultActivityJavaLangObjectNull = false;

                // If no activity has been set, the click is silently ignored.
                exerciseResultActivityJavaLangObjectNull = (exerciseResultActivity) != (null);
                if (exerciseResultActivityJavaLangObjectNull) {

                    exerciseResultActivity.intentAnalysis();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // exerciseResultActivity
                ExerciseResultActivity exerciseResultActivity = mExerciseResultActivity;
                // exerciseResultActivity != null
                boolean exerciseResultActivityJavaLangObjectNull = false;

                // A click on btBack before an activity is set does nothing.
                exerciseResultActivityJavaLangObjectNull = (exerciseResultActivity) != (null);
                if (exerciseResultActivityJavaLangObjectNull) {

                    exerciseResultActivity.intentBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // exerciseResultActivity
                ExerciseResultActivity exerciseResultActivity = mExerciseResultActivity;
                // exerciseResultActivity != null
                boolean exerciseResultActivityJavaLangObjectNull = false;

                // A click on btAgain before an activity is set does nothing.
                exerciseResultActivityJavaLangObjectNull = (exerciseResultActivity) != (null);
                if (exerciseResultActivityJavaLangObjectNull) {

                    exerciseResultActivity.intentAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseResultActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
