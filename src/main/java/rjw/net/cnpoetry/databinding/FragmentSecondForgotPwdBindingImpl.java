/*
 * Fills FragmentSecondForgotPwdBinding for fragment_second_forgot_pwd: a static table gives
 * seventeen view ids slots from 1 to 17, and slot 0 is the root RelativeLayout. The constructor
 * casts each slot to its field and marks the binding dirty. setVariable sends the firstForgotPwd
 * id to setFirstForgotPwd, and that setter only stores the fragment reference. executeBindings
 * reads no variable and sets no view; it only clears the dirty flags under synchronized(this).
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.second.SecondForgotPwdFragment;

public class FragmentSecondForgotPwdBindingImpl extends FragmentSecondForgotPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the slot mapBindings writes that view into; the casts in the private
        // constructor read the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.raNext, 2);
        sViewsWithIds.put(R.id.lin_num, 3);
        sViewsWithIds.put(R.id.tvFirst, 4);
        sViewsWithIds.put(R.id.numSecond, 5);
        sViewsWithIds.put(R.id.numThird, 6);
        sViewsWithIds.put(R.id.tvSecond, 7);
        sViewsWithIds.put(R.id.tvThird, 8);
        sViewsWithIds.put(R.id.rlSetPwd, 9);
        sViewsWithIds.put(R.id.pwdFirst, 10);
        sViewsWithIds.put(R.id.pwdHint, 11);
        sViewsWithIds.put(R.id.pwdSecond, 12);
        sViewsWithIds.put(R.id.loginLayout, 13);
        sViewsWithIds.put(R.id.login, 14);
        sViewsWithIds.put(R.id.rlSetPwdSuccess, 15);
        sViewsWithIds.put(R.id.imgSuccess, 16);
        sViewsWithIds.put(R.id.Countdown, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSecondForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are the root plus the seventeen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSecondForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: Countdown comes first
        // and gets slot 17, because the table mapped Countdown to 17.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.lihang.ShadowLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 (firstForgotPwd) in the mapping; any nonzero value makes
                // hasPendingBindings return true.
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
        // 18 is the variable id of firstForgotPwd
        if (BR.firstForgotPwd == variableId) {
            // A null value passes the cast; a value of another type throws ClassCastException.
            setFirstForgotPwd((SecondForgotPwdFragment) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no variable with
            // that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstForgotPwd(@Nullable SecondForgotPwdFragment FirstForgotPwd) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, so views
        // update only when some other cause triggers a pass.
        this.mFirstForgotPwd = FirstForgotPwd;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags; no view is written from mFirstForgotPwd.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): firstForgotPwd
    flag mapping end*/
}
