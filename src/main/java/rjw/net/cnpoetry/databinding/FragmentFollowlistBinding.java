/*
 * Declares the handle for the fragment_followlist layout, whose only exposed member is the binding
 * of an included layout_smartrefresh layout. Static factories build it. The short overloads use
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * fragment_followlist's id to the base class's bind or inflateInternal and cast the result.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public abstract class FragmentFollowlistBinding extends ViewDataBinding {
 
    /**
     * A child binding rather than a view; the subclass tracks it as local field 0, so its changes
     * and rebinds follow this binding's.
     */
    @NonNull
    public final LayoutSmartrefreshBinding layoutSmart;
    
    public FragmentFollowlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSmartrefreshBinding layoutSmart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSmart = layoutSmart;
    }

    public static FragmentFollowlistBinding bind(@NonNull View view) {
        
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowlistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree; the layout id chooses which binding the base class builds.
        return (FragmentFollowlistBinding)bind(bindingComponent, view, R.layout.fragment_followlist);
    }

    @NonNull
    @Deprecated
    public static FragmentFollowlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFollowlistBinding)inflateInternal(inflater, R.layout.fragment_followlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFollowlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFollowlistBinding)inflateInternal(inflater, R.layout.fragment_followlist, null, false, bindingComponent);
    }

}
