/*
 * Concrete binding for register_fragment. A static table maps each view id to a slot, mapBindings
 * fills a 19-slot array from the inflated root, and the private constructor passes those slots to
 * the superclass fields. A long dirty-flag word tracks pending work: invalidateAll sets a bit and
 * requests a rebind, hasPendingBindings reports whether any bit is set, and executeBindings clears
 * the word. The presenter reaches this class through setVariable or setRegister, which only store
 * the reference.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout; 18 ids plus the
        // root is why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.phoneLayout, 4);
        sViewsWithIds.put(R.id.loginText1, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.phoneNum, 7);
        sViewsWithIds.put(R.id.pwdLayout, 8);
        sViewsWithIds.put(R.id.smsCode, 9);
        sViewsWithIds.put(R.id.getSMSCode, 10);
        sViewsWithIds.put(R.id.pwdFirst, 11);
        sViewsWithIds.put(R.id.pwdHint, 12);
        sViewsWithIds.put(R.id.pwdSecond, 13);
        sViewsWithIds.put(R.id.agreement, 14);
        sViewsWithIds.put(R.id.userAgreement, 15);
        sViewsWithIds.put(R.id.loginLayout, 16);
        sViewsWithIds.put(R.id.registerNow, 17);
        sViewsWithIds.put(R.id.existLoginNow, 18);
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before delegation, so the views are looked up once and the filled array
        // is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot assigned in the static table. For example, R.id.agreement
        // was put at 14, so bindings[14] becomes the agreement CheckBox. The 0 tells the
        // superclass there are no observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[6]
            );
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written and read under this object's lock, as in hasPendingBindings and
        // executeBindings, so each sees a whole value.
        synchronized(this) {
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
        // Returns true only for BR.Register; any other id changes nothing and reports false. A
        // value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.Register == variableId) {
            setRegister((rjw.net.cnpoetry.ui.userinfo.register.RegisterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegister(@Nullable rjw.net.cnpoetry.ui.userinfo.register.RegisterPresenter Register) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so nothing in
        // the layout is refreshed by this call.
        this.mRegister = Register;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without writing to any view, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor body runs after this initializer
     * and replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
