/*
 * Declares the view handles for the fragment_find layout and the static factories that produce
 * them. The constructor sets each field once, from views the concrete subclass pulls out of its
 * bindings array; msg is the binding of an included layout rather than a view. The short bind and
 * inflate overloads take DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass the fragment_find layout id to ViewDataBinding's bind or inflateInternal
 * and cast the result.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;

public abstract class FragmentFindBinding extends ViewDataBinding {
 
    @NonNull
    public final LinearLayout areaPlaycontrol;

    @NonNull
    public final RelativeLayout areaTitle;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView control;

    /**
     * Child binding for the included view_message_white layout; the subclass registers it as
     * contained, so its changes, invalidation and lifecycle owner follow this binding.
     */
    @NonNull
    public final ViewMessageWhiteBinding msg;

    @NonNull
    public final RadiusImageView portrait;

    @NonNull
    public final MagicIndicator topIndicator;

    @NonNull
    public final ViewPager viewPager;
    
    /**
     * _localFieldCount is the number of observable slots the base class tracks; the subclass
     * passes 1, for msg as local field 0.
     */
    public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout areaPlaycontrol
        , RelativeLayout areaTitle
        , ImageView close
        , ImageView control
        , ViewMessageWhiteBinding msg
        , RadiusImageView portrait
        , MagicIndicator topIndicator
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaPlaycontrol = areaPlaycontrol;
        this.areaTitle = areaTitle;
        this.close = close;
        this.control = control;
        this.msg = msg;
        this.portrait = portrait;
        this.topIndicator = topIndicator;
        this.viewPager = viewPager;
    }

    public static FragmentFindBinding bind(@NonNull View view) {
        
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The fragment_find layout id tells the base class which binding to build for the given
        // view tree.
        return (FragmentFindBinding)bind(bindingComponent, view, R.layout.fragment_find);
    }

    @NonNull
    @Deprecated
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFindBinding)inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFindBinding)inflateInternal(inflater, R.layout.fragment_find, null, false, bindingComponent);
    }

}
