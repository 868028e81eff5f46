/*
 * Concrete binding for fragment_first_forgot_pwd: it locates sixteen views, fifteen of them by id,
 * and stores the FirstForgotPwdFragment variable. There are no layout expressions to evaluate. The
 * constructor maps the views into the bindings array, hands them to the superclass, clears the
 * root's tag and calls invalidateAll to schedule a first pass. Setting the variable through
 * setVariable or setFirstForgotPwd only updates the field; the dirty flag changes only in
 * invalidateAll and executeBindings.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.first.FirstForgotPwdFragment;

public class FragmentFirstForgotPwdBindingImpl extends FragmentFirstForgotPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the sixteen-entry bindings array; slot 0 is the
        // root RelativeLayout, found by its tag.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.raNext, 2);
        sViewsWithIds.put(R.id.lin_num, 3);
        sViewsWithIds.put(R.id.tvFirst, 4);
        sViewsWithIds.put(R.id.numSecond, 5);
        sViewsWithIds.put(R.id.numThird, 6);
        sViewsWithIds.put(R.id.tvSecond, 7);
        sViewsWithIds.put(R.id.tvThird, 8);
        sViewsWithIds.put(R.id.rlPhoneNum, 9);
        sViewsWithIds.put(R.id.phoneNum, 10);
        sViewsWithIds.put(R.id.raCode, 11);
        sViewsWithIds.put(R.id.smsCode, 12);
        sViewsWithIds.put(R.id.getSMSCode, 13);
        sViewsWithIds.put(R.id.loginLayout, 14);
        sViewsWithIds.put(R.id.login, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFirstForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFirstForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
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
                // Set alone, replacing the all-ones start value; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        if (BR.firstForgotPwd == variableId) {
            // The cast throws ClassCastException for a value that is not a FirstForgotPwdFragment;
            // null passes through and clears the variable.
            setFirstForgotPwd((FirstForgotPwdFragment) variable);
        }
        else {
            // Any other id leaves state untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstForgotPwd(@Nullable FirstForgotPwdFragment FirstForgotPwd) {
        // Only the field changes; no dirty bit or rebind follows, and executeBindings reads
        // nothing from it.
        this.mFirstForgotPwd = FirstForgotPwd;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
