/*
 * Declares the typed view handles and the presenter slot for the mine_fragment layout, plus static
 * factories that create a binding for it. The view fields are final and are assigned once in the
 * constructor. A concrete subclass calls that constructor with the views it found in the inflated
 * tree, and it supplies setMine. The no-component inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * mine_fragment through ViewDataBinding.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.ui.mine.MinePresenter;

public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addFriends;
    @NonNull
    public final android.widget.LinearLayout areaStudytime;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView guoxueNum;
    @NonNull
    public final android.widget.TextView guoxueText;
    @NonNull
    public final android.widget.ImageView imgMessage;
    @NonNull
    public final android.widget.RelativeLayout item1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item2;
    @NonNull
    public final android.widget.TextView langduNum;
    @NonNull
    public final android.widget.TextView langduText;
    @NonNull
    public final android.widget.ImageView level;
    @NonNull
    public final android.widget.TextView lianxiNum;
    @NonNull
    public final android.widget.TextView lianxiText;
    @NonNull
    public final android.widget.TextView messageNum;
    @NonNull
    public final android.widget.TextView myCollection;
    @NonNull
    public final android.widget.TextView myPoints;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final com.xuexiang.xui.widget.imageview.RadiusImageView portrait;
    @NonNull
    public final com.lihang.ShadowLayout portraitShadow;
    @NonNull
    public final android.widget.TextView readTime;
    @NonNull
    public final android.widget.TextView readTimeEnd;
    @NonNull
    public final android.widget.ImageView recommended;
    @NonNull
    public final android.widget.TextView seeMore;
    @NonNull
    public final android.widget.TextView service;
    @NonNull
    public final android.widget.TextView setting;
    @NonNull
    public final android.widget.ImageView sex;
    @NonNull
    public final android.widget.TextView studeyTime;
    @NonNull
    public final android.widget.TextView studyTimeEnd;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView todayStudy;

    /**
     * In this file the field is only read, by getMine; writes go through the subclass's setMine.
     * It stays null until a presenter is set.
     */
    @Bindable
    public MinePresenter mMine;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields.
     * Views are matched to fields by parameter position only, so the subclass must pass them in
     * exactly this order. Many neighbouring parameters share the TextView type, so a swap would
     * still compile and bind the wrong view.
     */
    public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView addFriends,
        android.widget.LinearLayout areaStudytime,
        android.widget.TextView content,
        android.widget.TextView guoxueNum,
        android.widget.TextView guoxueText,
        android.widget.ImageView imgMessage,
        android.widget.RelativeLayout item1,
        androidx.constraintlayout.widget.ConstraintLayout item2,
        android.widget.TextView langduNum,
        android.widget.TextView langduText,
        android.widget.ImageView level,
        android.widget.TextView lianxiNum,
        android.widget.TextView lianxiText,
        android.widget.TextView messageNum,
        android.widget.TextView myCollection,
        android.widget.TextView myPoints,
        android.widget.TextView name,
        com.xuexiang.xui.widget.imageview.RadiusImageView portrait,
        com.lihang.ShadowLayout portraitShadow,
        android.widget.TextView readTime,
        android.widget.TextView readTimeEnd,
        android.widget.ImageView recommended,
        android.widget.TextView seeMore,
        android.widget.TextView service,
        android.widget.TextView setting,
        android.widget.ImageView sex,
        android.widget.TextView studeyTime,
        android.widget.TextView studyTimeEnd,
        com.xuexiang.xui.widget.actionbar.TitleBar titleBar,
        android.widget.TextView todayStudy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFriends = addFriends;
        this.areaStudytime = areaStudytime;
        this.content = content;
        this.guoxueNum = guoxueNum;
        this.guoxueText = guoxueText;
        this.imgMessage = imgMessage;
        this.item1 = item1;
        this.item2 = item2;
        this.langduNum = langduNum;
        this.langduText = langduText;
        this.level = level;
        this.lianxiNum = lianxiNum;
        this.lianxiText = lianxiText;
        this.messageNum = messageNum;
        this.myCollection = myCollection;
        this.myPoints = myPoints;
        this.name = name;
        this.portrait = portrait;
        this.portraitShadow = portraitShadow;
        this.readTime = readTime;
        this.readTimeEnd = readTimeEnd;
        this.recommended = recommended;
        this.seeMore = seeMore;
        this.service = service;
        this.setting = setting;
        this.sex = sex;
        this.studeyTime = studeyTime;
        this.studyTimeEnd = studyTimeEnd;
        this.titleBar = titleBar;
        this.todayStudy = todayStudy;
    }
    /**
     * Left abstract so the concrete binding decides how the presenter is stored. The subclass's
     * setVariable also routes here when given the mine id.
     */
    public abstract void setMine(@Nullable MinePresenter Mine);

    @Nullable
    public MinePresenter getMine() {
        return mMine;
    }


    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload; root and
        // attachToRoot are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from mine_fragment, using the default component; the view
        // is expected to be that layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so this factory only ever produces a binding for
        // mine_fragment. The component may be null.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, rjw.net.cnpoetry.R.layout.mine_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null root and no attach, reached through the
        // two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false creates the view detached, so the caller must add
        // the binding's root to a container itself.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, rjw.net.cnpoetry.R.layout.mine_fragment, null, false, component);
    }

    @Deprecated
    public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The argument order differs from this method's: the inherited bind takes the component
        // first, then the view and the layout id. Its result is cast to this type.
        return (MineFragmentBinding)bind(component, view, rjw.net.cnpoetry.R.layout.mine_fragment);
    }
}
