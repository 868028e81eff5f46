/*
 * Connects the login layout's views to typed fields. A static id table drives mapBindings, which
 * fills a 21-slot array from the root, and the private constructor passes each slot to the
 * superclass. A dirty-flag long is the shared state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. The login presenter can be set by
 * variable id or directly, but no view is written from it here.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot mapBindings stores that view in. Slot 0 is the root,
        // so these run 1 to 20. For example, titleBar goes to bindings[1] and is cast to TitleBar
        // in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.titleBar, 1);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.imageView, 2);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.phoneLayout, 3);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.loginText1, 4);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.view2, 5);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.phoneNum, 6);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.pwdLayout, 7);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.smsCode, 8);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.smsCodePWd, 9);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.getSMSCode, 10);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.pwdLogin, 11);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.forgetPwd, 12);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.layout, 13);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.agreement, 14);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.userServiceAgreement, 15);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.privacyAgreement, 16);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.loginLayout, 17);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.login, 18);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.xuexika, 19);
        sViewsWithIds.put(rjw.net.cnpoetry.R.id.newRegister, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root in slot 0 plus the twenty ids above. Adding an id to the
        // table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no local fields are observed, which matches onFieldChange always returning
        // false. The casts follow the superclass's parameter order, not slot order, so
        // bindings[14] comes first. A mismatched slot throws ClassCastException or binds the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[9]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[19]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests sees no unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Only the presenter id is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        // 23 is the variable id of "login"
        if (BR.login == variableId) {
            setLogin((rjw.net.cnpoetry.ui.userinfo.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable rjw.net.cnpoetry.ui.userinfo.LoginPresenter Login) {
        this.mLogin = Login;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view is written, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
