/*
 * Concrete binding for the account-security layout: it finds the layout's views once, hands them
 * to the parent constructor, and stores the activity and presenter it receives without applying
 * either to a view. setVariable checks the accountSecurity id first, then the
 * accountSecurityPresenter id, and returns false for anything else. invalidateAll sets one dirty
 * bit and requests a rebind, executeBindings clears the flags, and hasPendingBindings reads them.
 * All three do this under the instance's own lock.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityActivity;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityPresenter;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Nine ids fill slots 1 to 9 and the root takes slot 0, so mapBindings is asked for an array
    // of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.phoneNum, 3);
    sViewsWithIds.put(R.id.weixin, 4);
    sViewsWithIds.put(R.id.qq, 5);
    sViewsWithIds.put(R.id.email, 6);
    sViewsWithIds.put(R.id.weibo, 7);
    sViewsWithIds.put(R.id.modifyPwd, 8);
    sViewsWithIds.put(R.id.Logout, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts take slots from the id table in the parent's field-name order. Logout is slot 9,
    // so bindings[9] goes first, and weixin, slot 4, goes last.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[9]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[6]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[8]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[3]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[5]
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (android.view.View) bindings[1]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[7]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a rebind as pending, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag word starts with every bit set before invalidateAll narrows it, so this is true
      // until executeBindings writes 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Falls to false only when the id matches neither variable, which lets a caller tell whether
    // this layout accepted the value.
    boolean variableSet = true;
    // 4 and 5 are the generated ids of "accountSecurity" and "accountSecurityPresenter"
    if (BR.accountSecurity == variableId) {
      // Only the id chooses the branch. The cast throws ClassCastException for a non-null object
      // of the wrong type, and null is stored as given.
      setAccountSecurity((AccountSecurityActivity) variable);
    }
    else if (BR.accountSecurityPresenter == variableId) {
      setAccountSecurityPresenter((AccountSecurityPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccountSecurity(@Nullable AccountSecurityActivity AccountSecurity) {
    // Stores the reference only; no dirty bit is set and no rebind follows, so the views stay as
    // they are.
    this.mAccountSecurity = AccountSecurity;
  }
  @Override
  public void setAccountSecurityPresenter(@Nullable AccountSecurityPresenter AccountSecurityPresenter) {
    // Same as the activity setter: the presenter is stored, but nothing is marked dirty or
    // rebound.
    this.mAccountSecurityPresenter = AccountSecurityPresenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with a local field count of 0 no observable field is registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flags to 0 without touching any view, since nothing here reads either stored
      // variable.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
