/*
 * Holds typed references to the six id-bearing views of the activity_ic_cardactive layout, which
 * has no binding variables, and offers static factories for it. The inflate overloads add the
 * default DataBindingUtil component when none is given and end in ViewDataBinding.inflateInternal
 * with this layout id. The bind overloads end in ViewDataBinding.bind with the same id.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import rjw.net.cnpoetry.R;

public abstract class ActivityIcCardactiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCardnum;

  @NonNull
  public final PasswordEditText editPassword;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final View view;

  /**
   * Views are taken in alphabetical order of field name, and the concrete subclass must pass them
   * in this order. The view parameter is typed as plain View, so any view class fits that slot.
   */
  public ActivityIcCardactiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCardnum, PasswordEditText editPassword, LinearLayout lin, TitleBar titleBar,
      TextView tvActive, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCardnum = editCardnum;
    this.editPassword = editPassword;
    this.lin = lin;
    this.titleBar = titleBar;
    this.tvActive = tvActive;
    this.view = view;
  }

  @NonNull
  public static ActivityIcCardactiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIcCardactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; otherwise root, if given,
    // is only passed through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ic_cardactive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ic_cardactive, null, false, component);
  }

  public static ActivityIcCardactiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIcCardactiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for the view; the cast relies on the view having been inflated
    // from activity_ic_cardactive.
    return (ActivityIcCardactiveBinding)bind(component, view, R.layout.activity_ic_cardactive);
  }
}
