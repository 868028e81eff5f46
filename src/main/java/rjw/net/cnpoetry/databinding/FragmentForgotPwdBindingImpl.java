/*
 * Concrete binding for fragment_forgot_pwd. The constructor maps the inflated tree into a two-slot
 * array, hands the view with an id to the base class, tags the root and marks the binding dirty so
 * a first pass is requested. No expression reads any state, so executeBindings only clears
 * mDirtyFlags, and setForgotPwd just stores the activity reference. Flag reads and writes happen
 * under the instance lock.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.ForgotPwdActivity;

public class FragmentForgotPwdBindingImpl extends FragmentForgotPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 of the bindings array receives R.id.view; slot 0 is always the root layout.
    sViewsWithIds.put(R.id.view, 1);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 2 covers the root at index 0 and the view with an id at index 1; sIncludes
    // is null because nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, before setRootTag stores this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2; the value is still non-zero, so
        // hasPendingBindings returns true until executeBindings runs.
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
    // Only the forgotPwd id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.forgotPwd == variableId) {
      setForgotPwd((ForgotPwdActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setForgotPwd(@Nullable ForgotPwdActivity ForgotPwd) {
    // No dirty bit is set and no rebind is requested, because executeBindings reads nothing from
    // this field.
    this.mForgotPwd = ForgotPwd;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
