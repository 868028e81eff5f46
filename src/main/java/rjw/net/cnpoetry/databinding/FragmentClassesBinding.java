/*
 * Exposes the thirteen views of the fragment_classes layout as final fields, and offers static
 * factories that either inflate that layout or bind a view tree already inflated from it. Every
 * factory ends in the ViewDataBinding helpers bind or inflateInternal with
 * R.layout.fragment_classes and casts the result to this type. The overloads without a component
 * argument fill in DataBindingUtil's default component, so callers normally pass only a view or an
 * inflater. The concrete subclass finds the actual views and passes them to the constructor, which
 * assigns each field exactly once.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;

/**
 * Abstract so that the layout-specific subclass can turn the inflated tree into constructor
 * arguments, while holders of this type see only the view references.
 */
public abstract class FragmentClassesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout areaChoose;
    @NonNull
    public final RelativeLayout areaReleaseSuccessed;
    @NonNull
    public final RelativeLayout areaTitlebar;
    @NonNull
    public final ImageView imgCreateclass;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final LinearLayout student;
    @NonNull
    public final LinearLayout teacher;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final MagicIndicator topIndicator;
    @NonNull
    public final TextView tvHiden;
    @NonNull
    public final TextView tvTimehint;
    @NonNull
    public final ViewPager viewPager;
    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0 because this layout observes nothing, and the remaining arguments must arrive in the same
     * order as the fields they fill.
     */
    public FragmentClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout areaChoose, RelativeLayout areaReleaseSuccessed, RelativeLayout areaTitlebar,
        ImageView imgCreateclass, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
        LinearLayout student, LinearLayout teacher, TitleBar titleBar, MagicIndicator topIndicator,
        TextView tvHiden, TextView tvTimehint, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaChoose = areaChoose;
        this.areaReleaseSuccessed = areaReleaseSuccessed;
        this.areaTitlebar = areaTitlebar;
        this.imgCreateclass = imgCreateclass;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.student = student;
        this.teacher = teacher;
        this.titleBar = titleBar;
        this.topIndicator = topIndicator;
        this.tvHiden = tvHiden;
        this.tvTimehint = tvTimehint;
        this.viewPager = viewPager;
    }

    /**
     * Delegates to the two-argument overload with the default component; the view should be the
     * root of a tree inflated from fragment_classes.
     */
    public static FragmentClassesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater semantics: root supplies the layout params, and attachToRoot decides
     * whether the new view is also added to root.
     */
    @NonNull
    public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassesBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast is needed because the base helper returns a plain ViewDataBinding; passing the
        // layout id is what selects this binding class.
        return (FragmentClassesBinding)bind(bindingComponent, view, R.layout.fragment_classes);
    }

    @Deprecated
    @NonNull
    public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates and binds in one step, so the returned binding already holds references to the
        // fresh views.
        return (FragmentClassesBinding)inflateInternal(inflater, R.layout.fragment_classes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and attachToRoot false, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and false, the returned root gets no parent layout params, and the
        // caller must add it to a hierarchy itself.
        return (FragmentClassesBinding)inflateInternal(inflater, R.layout.fragment_classes, null, false, bindingComponent);
    }

}
