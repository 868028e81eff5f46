/*
 * Gives typed access to the RecyclerView of the fragment_exercise layout, and inflates or attaches
 * that layout through the data binding library. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_exercise, and every bind overload ends in the library's bind for the same
 * layout id. What comes back is the concrete binding the library maps to that layout, cast to this
 * type. The shorter overloads only add DataBindingUtil.getDefaultComponent() and, where missing, a
 * null parent with attachToRoot false.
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

import rjw.net.cnpoetry.R;

/**
 * Typed holder for the one view of R.layout.fragment_exercise that has an id. No variables are
 * declared.
 */
public abstract class FragmentExerciseBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that carries R.id.recyclerView; being final, it
   * cannot be pointed at another view later.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views come in the order of the fields above (sorted by name), not in layout order.
   */
  public FragmentExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent, and it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, null, false, component);
  }

  /**
   * The view is matched against R.layout.fragment_exercise, so it should be the root of a
   * hierarchy inflated from that layout.
   */
  public static FragmentExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExerciseBinding)bind(component, view, R.layout.fragment_exercise);
  }
}
