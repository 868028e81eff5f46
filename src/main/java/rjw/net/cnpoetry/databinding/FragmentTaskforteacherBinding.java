/*
 * Declares the fragment_taskforteacher binding: thirteen public final view references and static
 * factories to inflate or bind that layout. The views include a CalendarLayout and CalendarView
 * from the com.haibin.calendarview library, a MiniLoadingView, a RecyclerView and four image views
 * for month and year paging. The subclass constructor sets each field once. Every factory passes
 * R.layout.fragment_taskforteacher to the data binding library, which picks the concrete class for
 * that layout. There are no bindable variables, so callers use this type only for direct view
 * access.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

import rjw.net.cnpoetry.R;

public abstract class FragmentTaskforteacherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaTitle;

  /**
   * calendarLayout and calendarView are separate fields, each holding its own view.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imgLastmonth;

  @NonNull
  public final ImageView imgLastyear;

  @NonNull
  public final ImageView imgNextmonth;

  @NonNull
  public final ImageView imgNextyear;

  /**
   * The field is named layout after its view id and holds a LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Holds a MiniLoadingView; showing or hiding it is left to the fragment.
   */
  @NonNull
  public final MiniLoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView releaseTask;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTaskManagement;

  /**
   * The subclass must pass the thirteen views in this parameter order, which is alphabetical by
   * field name, or casts and field contents will not match.
   */
  public FragmentTaskforteacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout areaTitle, CalendarLayout calendarLayout,
      CalendarView calendarView, ImageView imgLastmonth, ImageView imgLastyear, ImageView imgNextmonth,
      ImageView imgNextyear, LinearLayout layout, MiniLoadingView loading, RecyclerView recyclerView,
      ImageView releaseTask, TextView tvMonth, TextView tvTaskManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTitle = areaTitle;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.imgLastmonth = imgLastmonth;
    this.imgLastyear = imgLastyear;
    this.imgNextmonth = imgNextmonth;
    this.imgNextyear = imgNextyear;
    this.layout = layout;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.releaseTask = releaseTask;
    this.tvMonth = tvMonth;
    this.tvTaskManagement = tvTaskManagement;
  }

  @NonNull
  public static FragmentTaskforteacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskforteacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, the parent is used only for layout parameters
    // and the caller must add the view.
    return ViewDataBinding.<FragmentTaskforteacherBinding>inflateInternal(inflater, R.layout.fragment_taskforteacher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskforteacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskforteacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the XML root are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<FragmentTaskforteacherBinding>inflateInternal(inflater, R.layout.fragment_taskforteacher, null, false, component);
  }

  public static FragmentTaskforteacherBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from fragment_taskforteacher.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskforteacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_taskforteacher.
    return (FragmentTaskforteacherBinding)bind(component, view, R.layout.fragment_taskforteacher);
  }
}
