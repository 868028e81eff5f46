/*
 * Declares typed fields for the five views of the courses layout and two bindable variables, a
 * CoursesPresenter and a CoursesFragment. The subclass supplies the views once through the
 * constructor and implements both abstract setters, and the getters read the variable fields back
 * directly. Every inflate overload reaches inflateInternal with R.layout.courses_fragment, and
 * bind wraps an existing root of that layout. The shorter overloads supply DataBindingUtil's
 * default component, which may be null.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.course.courses.CoursesFragment;
import rjw.net.cnpoetry.ui.read.course.courses.CoursesPresenter;

/**
 * Typed holder for the five views of R.layout.courses_fragment that have ids, and the bindable
 * courses and coursesFragment.
 */
public abstract class CoursesFragmentBinding extends ViewDataBinding {
  /**
   * This is the view that receives the click listener in the subclass.
   */
  @NonNull
  public final LinearLayout areaVersionSele;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvVersionSclection;

  /**
   * Null until setCourses is called. The getter returns whatever the subclass setter last stored.
   */
  @Bindable
  public CoursesPresenter mCourses;

  /**
   * Null until setCoursesFragment is called. A click on areaVersionSele reaches this fragment only
   * when it is non-null.
   */
  @Bindable
  public CoursesFragment mCoursesFragment;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public CoursesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaVersionSele, ImageView imgBack, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, TextView tvVersionSclection) {
    // The base class is initialised first, and 0 local fields are passed since nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaVersionSele = areaVersionSele;
    this.imgBack = imgBack;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvVersionSclection = tvVersionSclection;
  }

  /**
   * Abstract so the subclass controls what a new value triggers. In CoursesFragmentBindingImpl, it
   * only stores the value.
   */
  public abstract void setCourses(@Nullable CoursesPresenter courses);

  @Nullable
  public CoursesPresenter getCourses() {
    return mCourses;
  }

  public abstract void setCoursesFragment(@Nullable CoursesFragment coursesFragment);

  @Nullable
  public CoursesFragment getCoursesFragment() {
    return mCoursesFragment;
  }

  @NonNull
  public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoursesFragmentBinding>inflateInternal(inflater, R.layout.courses_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with no attachment, so the returned root is detached until the caller
    // places it.
    return ViewDataBinding.<CoursesFragmentBinding>inflateInternal(inflater, R.layout.courses_fragment, null, false, component);
  }

  public static CoursesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of courses_fragment, the layout id used for the
    // lookup.
    return (CoursesFragmentBinding)bind(component, view, R.layout.courses_fragment);
  }
}
