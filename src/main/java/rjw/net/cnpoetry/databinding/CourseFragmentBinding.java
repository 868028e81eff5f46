/*
 * Holds the views of the course_fragment layout, which are a version-selection area with its text,
 * a RecyclerView and a SmartRefreshLayout. It also carries two bindable variables, a
 * CoursePresenter and a CourseFragment. Subclasses implement the two abstract setters and decide
 * how a new value reaches the views. The getters return whatever was last stored. The inflate and
 * bind overloads without a component forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads using R.layout.course_fragment.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import rjw.net.cnpoetry.ui.read.course.CourseFragment;
import rjw.net.cnpoetry.ui.read.course.CoursePresenter;

public abstract class CourseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaVersionSele;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvVersionSclection;

  /**
   * Stays null until setCourse is called, and getCourse returns the stored presenter as is.
   */
  @Bindable
  public CoursePresenter mCourse;

  /**
   * Stays null until setCourseFragment is called, and it is independent of mCourse, so either can
   * be set without the other.
   */
  @Bindable
  public CourseFragment mCourseFragment;

  /**
   * Views are stored in the order areaVersionSele, recyclerview, refreshLayout,
   * tvVersionSclection, and a subclass must pass them in that order.
   */
  public CourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaVersionSele, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      TextView tvVersionSclection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaVersionSele = areaVersionSele;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvVersionSclection = tvVersionSclection;
  }

  /**
   * A subclass supplies this setter and decides whether storing a presenter marks views for
   * rebinding.
   */
  public abstract void setCourse(@Nullable CoursePresenter course);

  @Nullable
  public CoursePresenter getCourse() {
    return mCourse;
  }

  public abstract void setCourseFragment(@Nullable CourseFragment courseFragment);

  @Nullable
  public CourseFragment getCourseFragment() {
    return mCourseFragment;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so that every inflation uses the course_fragment
    // layout id and the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentBinding>inflateInternal(inflater, R.layout.course_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller, for
    // example a fragment's onCreateView, must return or attach.
    return ViewDataBinding.<CourseFragmentBinding>inflateInternal(inflater, R.layout.course_fragment, null, false, component);
  }

  /**
   * Attaches to an existing course_fragment view tree rather than inflating a new one.
   */
  public static CourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseFragmentBinding)bind(component, view, R.layout.course_fragment);
  }
}
