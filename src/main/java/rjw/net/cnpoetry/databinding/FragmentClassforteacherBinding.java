/*
 * Exposes the loading indicator, the list and the refresh container of fragment_classforteacher as
 * final fields, and offers static factories that bind an existing view tree or inflate the layout.
 * Every factory reaches ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_classforteacher and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil's default one.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

import rjw.net.cnpoetry.R;

/**
 * Abstract so that the layout-specific subclass can supply the three views through the
 * constructor.
 */
public abstract class FragmentClassforteacherBinding extends ViewDataBinding {
    @NonNull
    public final MiniLoadingView loading;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * The arguments must arrive in field order; the subclass passes 0 local fields, since nothing
     * is observed.
     */
    public FragmentClassforteacherBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MiniLoadingView loading, RecyclerView recyclerView,
        SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * The view should be the root of a tree inflated from fragment_classforteacher.
     */
    public static FragmentClassforteacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassforteacherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassforteacherBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base helper's ViewDataBinding result to this type.
        return (FragmentClassforteacherBinding)bind(bindingComponent, view, R.layout.fragment_classforteacher);
    }

    @Deprecated
    @NonNull
    public static FragmentClassforteacherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates and binds in one step.
        return (FragmentClassforteacherBinding)inflateInternal(inflater, R.layout.fragment_classforteacher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassforteacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClassforteacherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with false returns a detached root without parent layout params.
        return (FragmentClassforteacherBinding)inflateInternal(inflater, R.layout.fragment_classforteacher, null, false, bindingComponent);
    }

}
