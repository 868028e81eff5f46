/*
 * Holds the views of the system_message_fragment layout and one bindable SystemMessageFragment
 * slot. Instances come from the inflate overloads, which inflate R.layout.system_message_fragment
 * through ViewDataBinding, or from bind, which wraps a view already inflated from that layout.
 * Either way the subclass passes every view into the constructor. The fragment reference is
 * written through setSystem, which the subclass implements, and read through getSystem.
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
import rjw.net.cnpoetry.ui.read.message.system.SystemMessageFragment;

public abstract class SystemMessageFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor.
   */
  @NonNull
  public final ImageView imgClearUnread;

  @NonNull
  public final ImageView imgMess;

  @NonNull
  public final LinearLayout linImgTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relMess;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvClearUnread;

  /**
   * Fragment slot: null until setSystem stores a value.
   */
  @Bindable
  public SystemMessageFragment mSystem;

  /**
   * The parameter order must match the subclass's casts from its bindings array; for example,
   * imgClearUnread comes from slot 4.
   */
  public SystemMessageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClearUnread, ImageView imgMess, LinearLayout linImgTips,
      RecyclerView recyclerView, RelativeLayout relMess, SmartRefreshLayout smartRefreshLayout,
      TextView tvClearUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClearUnread = imgClearUnread;
    this.imgMess = imgMess;
    this.linImgTips = linImgTips;
    this.recyclerView = recyclerView;
    this.relMess = relMess;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvClearUnread = tvClearUnread;
  }

  /**
   * The subclass implements this by only storing the reference.
   */
  public abstract void setSystem(@Nullable SystemMessageFragment System);

  @Nullable
  public SystemMessageFragment getSystem() {
    return mSystem;
  }

  @NonNull
  public static SystemMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload lands here; attachToRoot true adds the layout to root, while false
    // uses root only for layout params.
    return ViewDataBinding.<SystemMessageFragmentBinding>inflateInternal(inflater, R.layout.system_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SystemMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SystemMessageFragmentBinding>inflateInternal(inflater, R.layout.system_message_fragment, null, false, component);
  }

  /**
   * Expects the root view of an already inflated system_message_fragment layout.
   */
  public static SystemMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout-id lookup returning this binding type.
    return (SystemMessageFragmentBinding)bind(component, view, R.layout.system_message_fragment);
  }
}
