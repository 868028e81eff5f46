/*
 * Exposes the activity_professor layout as a binding type with one view field. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed by R.layout.activity_professor, and that call
 * returns the concrete binding. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;

public abstract class ActivityProfessorBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  public ActivityProfessorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the view with id view, which the implementation takes from slot 1.
    this.view = view;
  }

  @NonNull
  public static ActivityProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfessorBinding>inflateInternal(inflater, R.layout.activity_professor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<ActivityProfessorBinding>inflateInternal(inflater, R.layout.activity_professor, null, false, component);
  }

  public static ActivityProfessorBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfessorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfessorBinding)bind(component, view, R.layout.activity_professor);
  }
}
