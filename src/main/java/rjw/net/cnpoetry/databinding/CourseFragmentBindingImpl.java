/*
 * Binds the course fragment and wires a single click on the textbook area to the bound
 * CourseFragment. The constructor maps the root and four views that have ids into a five-slot
 * array, builds mCallback1 with this and id 1, and calls invalidateAll, which sets bit 0x4. On the
 * resulting pass, executeBindings installs mCallback1 on areaVersionSele. A click comes back
 * through _internalCallbackOnClick, which reads the fragment field at that moment and calls
 * intentGradeSelection. Both setters only store their values, so setting them never causes a
 * rebind.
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
public class CourseFragmentBindingImpl extends CourseFragmentBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 4 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.area_version_sele, 1);
    sViewsWithIds.put(R.id.tv_version_sclection, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public CourseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are the root at 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * For example, areaVersionSele sorts first and takes slot 1, and tvVersionSclection sorts last
   * with slot 2. recyclerview (slot 4) precedes refreshLayout (slot 3) by name.
   */
  private CourseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
    // Comes after mCallback1 is built, so the rebind it requests installs a non-null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the flag named null. Bits 0x1 and 0x2 belong to course and courseFragment,
        // but their setters never raise them.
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
    // Dispatches on the two BR ids. Any other id returns false, and a value of the wrong class
    // throws ClassCastException at the cast.
    if (BR.course == variableId) {
      setCourse((rjw.net.cnpoetry.ui.read.course.CoursePresenter) variable);
    }
    else if (BR.courseFragment == variableId) {
      setCourseFragment((rjw.net.cnpoetry.ui.read.course.CourseFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCourse(@Nullable rjw.net.cnpoetry.ui.read.course.CoursePresenter Course) {
    // Only stores the value: no bit is set and no rebind is requested, since no view reads course.
    this.mCourse = Course;
  }

  @Override
  public void setCourseFragment(@Nullable rjw.net.cnpoetry.ui.read.course.CourseFragment CourseFragment) {
    // No rebind is needed because the click handler reads mCourseFragment when the click happens,
    // so a fragment set after the listener is installed is still used.
    this.mCourseFragment = CourseFragment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, then does the view work outside it, so an
      // invalidateAll during that work leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True only after invalidateAll or while the all-ones start value is still in place, so the
    // listener is reinstalled once per invalidation, not on every pass.
    if ((dirtyFlags & 0x4L) != 0) {
      this.areaVersionSele.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is not checked because 1 is the only callback id created here. With no fragment
    // bound, a click does nothing.
    rjw.net.cnpoetry.ui.read.course.CourseFragment fragment = mCourseFragment;
    if (fragment != null) {
      fragment.intentGradeSelection();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): course
      flag 1 (0x2L): courseFragment
      flag 2 (0x4L): null
  flag mapping end*/
}
