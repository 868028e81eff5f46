/*
 * Wires the views of the fragment_taskforteacher layout into the typed fields of its abstract
 * binding. The static id table gives each id view an array slot, mapBindings fills a 14-entry
 * array from the inflated tree, and the private constructor hands those slots to the superclass in
 * field order. The only mutable state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

/**
 * This layout declares no variables, so executing bindings only clears the dirty flag.
 */
public class FragmentTaskforteacherBindingImpl extends FragmentTaskforteacherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids take slots 1 to 13 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.area_title, 1);
    sViewsWithIds.put(R.id.img_lastyear, 2);
    sViewsWithIds.put(R.id.img_lastmonth, 3);
    // Example of the slot mapping: tv_month is slot 4, so the twelfth superclass argument, the
    // tvMonth field in sorted order, is cast from bindings[4].
    sViewsWithIds.put(R.id.tv_month, 4);
    sViewsWithIds.put(R.id.img_nextmonth, 5);
    sViewsWithIds.put(R.id.img_nextyear, 6);
    sViewsWithIds.put(R.id.tv_task_management, 7);
    sViewsWithIds.put(R.id.release_task, 8);
    sViewsWithIds.put(R.id.calendarLayout, 9);
    sViewsWithIds.put(R.id.calendarView, 10);
    sViewsWithIds.put(R.id.layout, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
    sViewsWithIds.put(R.id.loading, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTaskforteacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root slot plus the 13 id slots listed in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentTaskforteacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order (field names sorted), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.haibin.calendarview.CalendarLayout) bindings[9]
        , (com.haibin.calendarview.CalendarView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (com.xuexiang.xui.widget.progress.loading.MiniLoadingView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Slot 0 is the root; the cast throws ClassCastException if the layout's root is not a
    // LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After mapping, the root's plain tag is cleared and setRootTag ties this binding to the root
    // view, so the binding can later be found from that view.
    setRootTag(root);
    // Field initialisers have already set mDirtyFlags to all ones; this call narrows it to 0x1 and
    // asks for a first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass got 0 local fields, so no observable is registered and this callback never
    // marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions, clearing the flag is the whole binding pass; hasPendingBindings then
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
