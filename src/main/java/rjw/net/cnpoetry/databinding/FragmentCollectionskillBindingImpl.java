/*
 * Implements the collected-skill binding for a root LinearLayout with seven id'd views and two
 * variables, a CollectionRecordPresenter and a CollectionRecordFragment. The public constructor
 * collects the views into an eight-slot array through mapBindings, and the private one passes them
 * to the superclass in field-name order. setVariable sends BR ids to the two setters, which store
 * the value without marking anything dirty. invalidateAll and executeBindings share the dirty-flag
 * field under a lock.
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
public class FragmentCollectionskillBindingImpl extends FragmentCollectionskillBinding {

  /**
   * Stays null because the layout includes no other layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Tells mapBindings which array slot each id'd view fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 7 in layout order.
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order; for example, smart_refresh_layout comes first and takes slot 1.
    sViewsWithIds.put(R.id.smart_refresh_layout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.lin_imgTips, 3);
    sViewsWithIds.put(R.id.rlAll, 4);
    sViewsWithIds.put(R.id.layout_select, 5);
    sViewsWithIds.put(R.id.img_select_task_management, 6);
    sViewsWithIds.put(R.id.cancelAll, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCollectionskillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: slot 0 for the root and one slot for each of the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentCollectionskillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // Slot 0 holds the root, which has no id of its own, so it is kept in this private field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag that mapBindings reads, so the root can then carry this binding
    // instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit, and leaves only 0x4L set while
    // scheduling a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is flag 2 in the mapping below, the one not tied to a variable.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // The result is true after construction or invalidateAll, until executeBindings clears the
        // bits.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A matching id whose value has the wrong type throws ClassCastException in the cast.
    if (BR.collectionSkill == variableId) {
      setCollectionSkill((rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordPresenter) variable);
    }
    else if (BR.collectionSkillFragment == variableId) {
      setCollectionSkillFragment((rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordFragment) variable);
    }
    else {
      // Ids not listed return false and change nothing.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCollectionSkill(@Nullable rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordPresenter CollectionSkill) {
    // Only assigns the field; flag 0 is never set here and no rebind is requested.
    this.mCollectionSkill = CollectionSkill;
  }

  @Override
  public void setCollectionSkillFragment(@Nullable rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordFragment CollectionSkillFragment) {
    // Like setCollectionSkill, this stores the fragment and schedules nothing.
    this.mCollectionSkillFragment = CollectionSkillFragment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields registered, no change notice is handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is updated; clearing the bits is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collectionSkill
      flag 1 (0x2L): collectionSkillFragment
      flag 2 (0x4L): null
  flag mapping end*/
}
