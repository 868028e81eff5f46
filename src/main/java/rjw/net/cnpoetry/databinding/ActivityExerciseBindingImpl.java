/*
 * Binds the exercise screen layout: eleven views with ids are mapped into slots, and btPrevious
 * and btSubmit get click callbacks that forward to the ExerciseActivity variable. The constructor
 * maps the views, builds both callbacks and calls invalidateAll, which sets bit 0x2 and asks for a
 * rebind. executeBindings later copies and clears the flags under the lock and attaches the
 * listeners when that bit is set. setExerciseActivity only stores the activity, and the click
 * handler reads it when a click happens, so a click before it is set does nothing.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

/**
 * The buttons of this layout call the variable: btPrevious intentPrevious(), btSubmit intentSubmit().
 */
public class ActivityExerciseBindingImpl extends ActivityExerciseBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

  /**
   * Null because the layout has no included layouts, so mapBindings finds views only by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to the slot that mapBindings fills in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 11 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titlebar, 2);
    sViewsWithIds.put(R.id.layoutList, 3);
    sViewsWithIds.put(R.id.tvTopicType, 4);
    sViewsWithIds.put(R.id.tv_topic_num, 5);
    sViewsWithIds.put(R.id.tvTopicCount, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.layout_bottom, 8);
    // These two buttons, in slots 9 and 10, are the only views that executeBindings touches.
    sViewsWithIds.put(R.id.btPrevious, 9);
    sViewsWithIds.put(R.id.btSubmit, 10);
    sViewsWithIds.put(R.id.layoutEmptyGroup, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * The two listeners carry source ids 1 and 2, and _internalCallbackOnClick maps them to
   * intentPrevious and intentSubmit.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ActivityExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots are the root in slot 0 plus slots 1 to 11 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (rjw.net.cnpoetry.weight.TitleRightBar) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared once mapping is done, and setRootTag then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
    // Both listeners must exist before invalidateAll asks for the rebind that attaches them.
    mCallback2 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the bit that executeBindings checks. This replaces the all-ones
        // starting value as well as any earlier flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the exerciseActivity id is accepted, and any other id returns false. A value of another
    // type fails the cast, while null passes and clears the activity.
    if (BR.exerciseActivity == variableId) {
      setExerciseActivity((rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setExerciseActivity(@Nullable rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity ExerciseActivity) {
    // No dirty bit is set because the activity is read only at click time, so no rebind is needed
    // to pick it up.
    this.mExerciseActivity = ExerciseActivity;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a concurrent invalidateAll is not lost: its bit
      // waits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after construction the flags are 0x2, so the first pass attaches both
    // listeners, and a later pass with flags 0 skips this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btPrevious.setOnClickListener(mCallback1);
      this.btSubmit.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The field is read once into a local, so the null check and the call see the same activity.
    rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity exerciseActivity = mExerciseActivity;
    if (exerciseActivity == null) {
      return;
    }
    // Source ids other than 1 and 2 fall through and do nothing.
    switch (sourceId) {
      case 1:
        exerciseActivity.intentPrevious();
        break;
      case 2:
        exerciseActivity.intentSubmit();
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): exerciseActivity
      flag 1 (0x2L): null
  flag mapping end*/
}
