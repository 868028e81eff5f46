/*
 * Concrete binding for the about-us layout: it locates the layout's views once, passes them to the
 * parent constructor, and then runs only a dirty-flag cycle, since the layout has no variables or
 * expressions to apply. The static table maps each view id to a slot in the array that mapBindings
 * fills, and slot 0 holds the root. invalidateAll marks the binding dirty and asks for a rebind,
 * executeBindings clears the mark, and hasPendingBindings reports whether a mark remains. All
 * three hold the instance's own lock while touching the flag word.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ten ids fill slots 1 to 10 and the root takes slot 0, which is why mapBindings is asked
    // for an array of 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.lin, 3);
    sViewsWithIds.put(R.id.appname, 4);
    sViewsWithIds.put(R.id.appversion, 5);
    sViewsWithIds.put(R.id.updates, 6);
    sViewsWithIds.put(R.id.AboutShanDongUniversity, 7);
    sViewsWithIds.put(R.id.ServiceAgreement, 8);
    sViewsWithIds.put(R.id.PrivacyPolicy, 9);
    sViewsWithIds.put(R.id.Feedback, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and places each view by the id table, so the private
    // constructor receives a finished array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable field is watched. Each cast reads the slot the
    // id table assigned, so R.id.AboutShanDongUniversity maps to 7 and bindings[7] becomes the
    // first view argument.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[7]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[10]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[9]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[6]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag so that setRootTag can store this binding on the root instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a rebind as pending from the start, so hasPendingBindings stays true until
    // executeBindings first runs.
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
    // The flag word starts with every bit set, so this returns true even before the constructor's
    // invalidateAll narrows it to one bit; it returns false only after executeBindings has zeroed
    // it.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flags without touching any view, because nothing in this layout is computed
      // from data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
