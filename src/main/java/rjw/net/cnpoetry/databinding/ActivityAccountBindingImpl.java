/*
 * Concrete binding for the account layout: it finds the layout's views once, passes them to the
 * parent constructor, and stores the AccountPresenter it receives without applying it to any view.
 * setVariable routes BR.account to setAccount and returns false for any other id. invalidateAll
 * sets a single dirty bit and requests a rebind, executeBindings clears every bit, and
 * hasPendingBindings reads them. All three take the instance lock, so a flag write and a flag read
 * do not interleave.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.account.AccountPresenter;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Twelve ids fill slots 1 to 12 and the root takes slot 0, which gives the array size of 13
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.portrait, 3);
    sViewsWithIds.put(R.id.portraitImg, 4);
    sViewsWithIds.put(R.id.nickname, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.sex, 7);
    sViewsWithIds.put(R.id.birthday, 8);
    sViewsWithIds.put(R.id.place, 9);
    sViewsWithIds.put(R.id.grade, 10);
    sViewsWithIds.put(R.id.school, 11);
    sViewsWithIds.put(R.id.mClass, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the id table in the parent's parameter order. Birthday is slot 8, so
    // bindings[8] is the first view argument. mClass, the third argument, is slot 12.
    super(bindingComponent, root, 0
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[8]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[10]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[12]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[6]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[5]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[9]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[3]
        , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[4]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[11]
        , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[7]
        , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending from construction onward.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag word starts with all bits set and is narrowed to one bit by invalidateAll, so
      // this stays true until executeBindings zeroes it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stays true only when the id belongs to this layout, so a caller can tell whether the
    // variable was accepted here.
    boolean variableSet = true;
    // 3 is the generated id of the "account" variable
    if (BR.account == variableId) {
      // The cast throws ClassCastException for a non-null object of another type; null passes
      // through and clears the stored presenter.
      setAccount((AccountPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccount(@Nullable AccountPresenter Account) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
    // changes when the presenter changes.
    this.mAccount = Account;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the local field count of 0 registers no observable field whose change
    // could arrive here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flags without touching any view, since nothing here reads the stored presenter.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
