/*
 * Declares the view handles and one bindable variable for the fragment_first_forgot_pwd layout,
 * plus static factories that inflate or bind it. The constructor stores the views that the
 * subclass takes from its bindings array. The variable mFirstForgotPwd starts null and is written
 * through the abstract setter, which the subclass's setVariable also reaches by its BR id. The
 * short factory overloads supply DataBindingUtil's default component and forward to the deprecated
 * ones. Those pass this layout's id to the base class's bind or inflateInternal and cast the
 * result.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.first.FirstForgotPwdFragment;

public abstract class FragmentFirstForgotPwdBinding extends ViewDataBinding {
 
    @NonNull
    public final RoundButton getSMSCode;

    @NonNull
    public final LinearLayout linNum;

    @NonNull
    public final TextView login;

    @NonNull
    public final ShadowLayout loginLayout;

    @NonNull
    public final TextView numSecond;

    @NonNull
    public final TextView numThird;

    @NonNull
    public final EditText phoneNum;

    @NonNull
    public final RelativeLayout raCode;

    @NonNull
    public final RelativeLayout raNext;

    @NonNull
    public final RelativeLayout rlPhoneNum;

    @NonNull
    public final EditText smsCode;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    @Bindable
    public FirstForgotPwdFragment mFirstForgotPwd;
    
    /**
     * The fifteen views arrive in field order, each picked by the subclass from a fixed slot of
     * its bindings array. The subclass passes 0 local fields because it watches nothing
     * observable.
     */
    public FragmentFirstForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundButton getSMSCode
        , LinearLayout linNum
        , TextView login
        , ShadowLayout loginLayout
        , TextView numSecond
        , TextView numThird
        , EditText phoneNum
        , RelativeLayout raCode
        , RelativeLayout raNext
        , RelativeLayout rlPhoneNum
        , EditText smsCode
        , TitleBar titleBar
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getSMSCode = getSMSCode;
        this.linNum = linNum;
        this.login = login;
        this.loginLayout = loginLayout;
        this.numSecond = numSecond;
        this.numThird = numThird;
        this.phoneNum = phoneNum;
        this.raCode = raCode;
        this.raNext = raNext;
        this.rlPhoneNum = rlPhoneNum;
        this.smsCode = smsCode;
        this.titleBar = titleBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    /**
     * Implemented by the subclass; setVariable calls it when given the firstForgotPwd id.
     */
    public abstract void setFirstForgotPwd(@Nullable FirstForgotPwdFragment FirstForgotPwd);

    /**
     * Returns whatever was last stored, or null before any set.
     */
    @Nullable
    public FirstForgotPwdFragment getFirstForgotPwd() {
        return mFirstForgotPwd;
    }

    public static FragmentFirstForgotPwdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFirstForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFirstForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned binding's root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFirstForgotPwdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build for this view tree.
        return (FragmentFirstForgotPwdBinding)bind(bindingComponent, view, R.layout.fragment_first_forgot_pwd);
    }

    @NonNull
    @Deprecated
    public static FragmentFirstForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFirstForgotPwdBinding)inflateInternal(inflater, R.layout.fragment_first_forgot_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFirstForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFirstForgotPwdBinding)inflateInternal(inflater, R.layout.fragment_first_forgot_pwd, null, false, bindingComponent);
    }

}
