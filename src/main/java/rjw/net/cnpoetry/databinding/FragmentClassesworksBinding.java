/*
 * Holds the views of fragment_classesworks: three plain views, plus layoutSmart, which is the
 * binding of an included layout, so callers reach the included views through that nested binding.
 * The static bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_classesworks, and they cast the result to this type. The short overloads
 * supply DataBindingUtil's default component.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.DrawableTextView;

/**
 * Abstract so that the layout-specific subclass can map the tree, including the nested binding,
 * into the constructor.
 */
public abstract class FragmentClassesworksBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout areaEmpty;
    @NonNull
    public final DrawableTextView grade;
    @NonNull
    public final TextView joinclass;
    /**
     * A full binding rather than a view, so its rebinds are driven through this binding by the
     * subclass.
     */
    @NonNull
    public final LayoutSmartrefreshBinding layoutSmart;
    /**
     * The subclass passes 1 as the local field count, because the included binding is the one
     * observed field.
     */
    public FragmentClassesworksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout areaEmpty, DrawableTextView grade, TextView joinclass,
        LayoutSmartrefreshBinding layoutSmart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaEmpty = areaEmpty;
        this.grade = grade;
        this.joinclass = joinclass;
        this.layoutSmart = layoutSmart;
    }

    /**
     * The view should be the root of a tree inflated from fragment_classesworks.
     */
    public static FragmentClassesworksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesworksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassesworksBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base helper's ViewDataBinding result to this type.
        return (FragmentClassesworksBinding)bind(bindingComponent, view, R.layout.fragment_classesworks);
    }

    @Deprecated
    @NonNull
    public static FragmentClassesworksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates and binds at once, including the nested layoutSmart binding.
        return (FragmentClassesworksBinding)inflateInternal(inflater, R.layout.fragment_classesworks, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassesworksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClassesworksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with false leaves the root detached and without parent layout params.
        return (FragmentClassesworksBinding)inflateInternal(inflater, R.layout.fragment_classesworks, null, false, bindingComponent);
    }

}
