/*
 * Binds the courses fragment and wires the textbook area's click to the bound CoursesFragment. The
 * public constructor maps the root and five views that have ids into a six-slot array. The private
 * constructor passes them in field order, builds mCallback1 with this and id 1, and calls
 * invalidateAll to set bit 0x4. The pass that follows makes executeBindings install the listener
 * on areaVersionSele. A click calls _internalCallbackOnClick, which uses whatever fragment the
 * field holds at that time. Setting either variable only stores it and never requests a rebind.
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
 * The textbook area opens the grade selection of the bound fragment; no view reads the other variable.
 */
public class CoursesFragmentBindingImpl extends CoursesFragmentBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 5 in layout order.
    sViewsWithIds = new SparseIntArray();
    // img_back takes slot 1, so imgBack receives a view, but this class sets no listener on it.
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.area_version_sele, 2);
    sViewsWithIds.put(R.id.tv_version_sclection, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.recyclerview, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public CoursesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are the root at 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * For example, areaVersionSele sorts first and takes slot 2, then imgBack takes slot 1,
   * recyclerview slot 5, refreshLayout slot 4 and tvVersionSclection slot 3.
   */
  private CoursesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback1 exists, so the first pass installs a real listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the flag named null. The variable bits 0x1 and 0x2 are never raised by the
        // setters.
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
    boolean variableSet = true;
    // Dispatches on BR.courses and BR.coursesFragment. Any other id returns false, and a value of
    // the wrong class throws ClassCastException.
    if (BR.courses == variableId) {
      setCourses((rjw.net.cnpoetry.ui.read.course.courses.CoursesPresenter) variable);
    }
    else if (BR.coursesFragment == variableId) {
      setCoursesFragment((rjw.net.cnpoetry.ui.read.course.courses.CoursesFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCourses(@Nullable rjw.net.cnpoetry.ui.read.course.courses.CoursesPresenter Courses) {
    // Only stores the presenter, with no dirty bit and no rebind, since no view reads it.
    this.mCourses = Courses;
  }

  @Override
  public void setCoursesFragment(@Nullable rjw.net.cnpoetry.ui.read.course.courses.CoursesFragment CoursesFragment) {
    // Needs no rebind because the click handler reads mCoursesFragment at click time, so a
    // late-set fragment is still reached.
    this.mCoursesFragment = CoursesFragment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy and clears the flags under the lock, so an invalidateAll that races with this
      // pass keeps its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set only after invalidateAll or from the all-ones start value, so the listener is installed
    // once per invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.areaVersionSele.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is ignored because id 1 is the only callback here. A null fragment makes the click
    // a no-op.
    rjw.net.cnpoetry.ui.read.course.courses.CoursesFragment fragment = mCoursesFragment;
    if (fragment != null) {
      fragment.intentGradeSelection();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): courses
      flag 1 (0x2L): coursesFragment
      flag 2 (0x4L): null
  flag mapping end*/
}
