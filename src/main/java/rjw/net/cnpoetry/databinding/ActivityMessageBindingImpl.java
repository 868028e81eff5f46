/*
 * Builds the message-screen binding from an inflated tree and routes the two variables by id.
 * setVariable picks a setter by BR id, and each setter only stores the reference. The flag mapping
 * reserves bits 0 and 1 for the variables and bit 2 for full invalidation. The constructor maps
 * five slots, passes them to the superclass and invalidates once, so a binding pass is scheduled.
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
 * No view of this layout reads the variables, so executing bindings only clears the dirty flag.
 */
public class ActivityMessageBindingImpl extends ActivityMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; only the id map is used.
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 4 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.topIndicator, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view after the root's own layout tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is flag 2, the bit after the variable bits 0x1 and 0x2. invalidateAll sets only
        // that bit, which is enough to make hasPendingBindings true.
        mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings and does not run it here.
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
    // The result starts true and turns false only when the id matches neither variable. For
    // example, BR.messagePresenter takes the second branch and returns true, while any other id
    // returns false.
    boolean variableSet = true;
    if (BR.messageActivity == variableId) {
      // A non-null object of the wrong type makes this cast throw ClassCastException.
      setMessageActivity((rjw.net.cnpoetry.ui.read.message.MessageActivity) variable);
    }
    else if (BR.messagePresenter == variableId) {
      setMessagePresenter((rjw.net.cnpoetry.ui.read.message.MessagePresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMessageActivity(@Nullable rjw.net.cnpoetry.ui.read.message.MessageActivity MessageActivity) {
    // Sets no dirty bit and requests no rebind, because no view reads this variable.
    this.mMessageActivity = MessageActivity;
  }

  @Override
  public void setMessagePresenter(@Nullable rjw.net.cnpoetry.ui.read.message.MessagePresenter MessagePresenter) {
    // Like the other setter, this only stores the reference.
    this.mMessagePresenter = MessagePresenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every bit, the variable bits included, because no view expression depends on them.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): messageActivity
      flag 1 (0x2L): messagePresenter
      flag 2 (0x4L): null
  flag mapping end*/
}
