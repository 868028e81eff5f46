/*
 * Holds the four typed view handles and the presenter slot for the read_fragment layout, with
 * static factories to inflate or bind it. A concrete subclass passes the found views to the
 * constructor in parameter order and supplies setRead. The no-component factories pass
 * DataBindingUtil's default component on to the deprecated overloads, which name the layout.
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

import rjw.net.cnpoetry.ui.read.ReadPresenter;

public abstract class ReadFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout areaIndicator;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator topIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Null until a presenter is set through setRead; getRead returns it as is.
     */
    @Bindable
    public ReadPresenter mRead;

    /**
     * Views bind to fields by position. The four parameter types differ and none extends another,
     * so passing them out of order does not compile.
     */
    public ReadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout areaIndicator,
        android.widget.ImageView imgBack,
        net.lucode.hackware.magicindicator.MagicIndicator topIndicator,
        androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaIndicator = areaIndicator;
        this.imgBack = imgBack;
        this.topIndicator = topIndicator;
        this.viewPager = viewPager;
    }
    public abstract void setRead(@Nullable ReadPresenter Read);

    @Nullable
    public ReadPresenter getRead() {
        return mRead;
    }


    @NonNull
    public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReadFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReadFragmentBinding>inflateInternal(inflater, rjw.net.cnpoetry.R.layout.read_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attach, so the caller must add the returned
        // binding's root to a container.
        return ViewDataBinding.<ReadFragmentBinding>inflateInternal(inflater, rjw.net.cnpoetry.R.layout.read_fragment, null, false, component);
    }

    @Deprecated
    public static ReadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind takes the component first, then the view and this layout's id.
        return (ReadFragmentBinding)bind(component, view, rjw.net.cnpoetry.R.layout.read_fragment);
    }
}
