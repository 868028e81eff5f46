/*
 * Declares the fragment_readaloud binding: eleven public final view references and static
 * factories that inflate or bind that layout. The subclass constructor fills each field once.
 * Every factory passes R.layout.fragment_readaloud to the data binding library, which picks the
 * concrete class for that layout id. The layout has no bindable variables, so callers use this
 * type only to reach views without findViewById.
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

import rjw.net.cnpoetry.R;

public abstract class FragmentReadaloudBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaSearch;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final TextView read;

  @NonNull
  public final ImageView recentReadaloud;

  /**
   * Holds the view with id recyclerView_accent; recyclerview below is a separate list with id
   * recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerViewAccent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvGrade;

  /**
   * This is a plain View, not a container, so it has only the base View API.
   */
  @NonNull
  public final View viewCover;

  /**
   * The parameters are in alphabetical field order rather than layout order, so a subclass must
   * pass each view in this exact order or a cast will fail or the fields will be swapped.
   */
  public FragmentReadaloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaSearch, ImageView imgDownArrow, ImageView imgMessage, TextView messageNum,
      TextView read, ImageView recentReadaloud, RecyclerView recyclerViewAccent,
      RecyclerView recyclerview, RelativeLayout rlSearch, TextView tvGrade, View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSearch = areaSearch;
    this.imgDownArrow = imgDownArrow;
    this.imgMessage = imgMessage;
    this.messageNum = messageNum;
    this.read = read;
    this.recentReadaloud = recentReadaloud;
    this.recyclerViewAccent = recyclerViewAccent;
    this.recyclerview = recyclerview;
    this.rlSearch = rlSearch;
    this.tvGrade = tvGrade;
    this.viewCover = viewCover;
  }

  @NonNull
  public static FragmentReadaloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReadaloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, the parent is used only to resolve layout
    // parameters and the caller must add the view.
    return ViewDataBinding.<FragmentReadaloudBinding>inflateInternal(inflater, R.layout.fragment_readaloud, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadaloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReadaloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, layout parameters on the XML root are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<FragmentReadaloudBinding>inflateInternal(inflater, R.layout.fragment_readaloud, null, false, component);
  }

  /**
   * Use this when the view was already inflated from fragment_readaloud, for example by the
   * fragment itself.
   */
  public static FragmentReadaloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadaloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_readaloud.
    return (FragmentReadaloudBinding)bind(component, view, R.layout.fragment_readaloud);
  }
}
