/*
 * Exposes seven views of fragment_collectioncourse as final fields, together with two bindable
 * variables, a CollectionVideoPresenter and a CollectionVideoFragment, that the layout can
 * reference. The views are fixed in the constructor. The variables start null and are assigned
 * only through the abstract setters, which the concrete subclass implements, while the getters
 * return the fields directly. The static bind and inflate overloads all reach ViewDataBinding.bind
 * or inflateInternal with R.layout.fragment_collectioncourse, and the short ones pass
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.mine.collection.collectionvideofragment.CollectionVideoFragment;
import rjw.net.cnpoetry.ui.mine.collection.collectionvideofragment.CollectionVideoPresenter;

/**
 * Abstract so that the layout-specific subclass supplies the views and implements the variable
 * setters.
 */
public abstract class FragmentCollectioncourseBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelAll;
    @NonNull
    public final ImageView imgSelectTaskManagement;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final LinearLayout linImgTips;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Bindable
    public CollectionVideoPresenter mCollectionCourse;
    @Bindable
    public CollectionVideoFragment mCollectionCourseFragment;
    /**
     * The view arguments must arrive in the same order as the fields they fill.
     */
    public FragmentCollectioncourseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cancelAll, ImageView imgSelectTaskManagement,
        LinearLayout layoutSelect, LinearLayout linImgTips, RecyclerView recyclerView,
        RelativeLayout rlAll, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAll = cancelAll;
        this.imgSelectTaskManagement = imgSelectTaskManagement;
        this.layoutSelect = layoutSelect;
        this.linImgTips = linImgTips;
        this.recyclerView = recyclerView;
        this.rlAll = rlAll;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * The subclass implements this; the getter below returns whatever that implementation stores
     * in mCollectionCourse.
     */
    public abstract void setCollectionCourse(@Nullable CollectionVideoPresenter collectionCourse);

    /**
     * Returns null if no presenter has been set.
     */
    @Nullable
    public CollectionVideoPresenter getCollectionCourse() {
        return mCollectionCourse;
    }

    /**
     * The subclass implements this; the getter reads mCollectionCourseFragment as the setter left
     * it.
     */
    public abstract void setCollectionCourseFragment(
        @Nullable CollectionVideoFragment collectionCourseFragment);

    /**
     * Returns null if no fragment has been set.
     */
    @Nullable
    public CollectionVideoFragment getCollectionCourseFragment() {
        return mCollectionCourseFragment;
    }

    /**
     * The view should be the root of a tree inflated from fragment_collectioncourse; both
     * variables start unset.
     */
    public static FragmentCollectioncourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollectioncourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectioncourseBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base helper's ViewDataBinding result to this type.
        return (FragmentCollectioncourseBinding)bind(bindingComponent, view, R.layout.fragment_collectioncourse);
    }

    @Deprecated
    @NonNull
    public static FragmentCollectioncourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates and binds in one step; the variables still need their setters called
        // afterwards.
        return (FragmentCollectioncourseBinding)inflateInternal(inflater, R.layout.fragment_collectioncourse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCollectioncourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCollectioncourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with false returns a detached root without parent layout params.
        return (FragmentCollectioncourseBinding)inflateInternal(inflater, R.layout.fragment_collectioncourse, null, false, bindingComponent);
    }

}
