/*
 * Gives typed access to the three views of reply_message_fragment (a refresh layout, a recycler
 * view and a tips container) plus a bindable ReplyMessageFragment reference. The static inflate
 * and bind methods pass this layout id to ViewDataBinding, which builds the concrete binding. That
 * binding's constructor hands each located view to this class, which stores it in a final field.
 * The fragment is passed in through setReply and read back with getReply.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.message.reply.ReplyMessageFragment;

public abstract class ReplyMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linImgTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the fragment itself as the layout variable; it stays null until setReply assigns it.
   */
  @Bindable
  public ReplyMessageFragment mReply;

  /**
   * The three views arrive in a fixed order, and the subclass matches that order to its slot
   * array.
   */
  public ReplyMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linImgTips, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linImgTips = linImgTips;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setReply(@Nullable ReplyMessageFragment reply);

  @Nullable
  public ReplyMessageFragment getReply() {
    return mReply;
  }

  @NonNull
  public static ReplyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms end here with R.layout.reply_message_fragment; when
    // attachToRoot is true the view is also added to root.
    return ViewDataBinding.<ReplyMessageFragmentBinding>inflateInternal(inflater, R.layout.reply_message_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReplyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReplyMessageFragmentBinding>inflateInternal(inflater, R.layout.reply_message_fragment, null, false, component);
  }

  public static ReplyMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplyMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from reply_message_fragment; the cast assumes the binding built for that
    // layout id.
    return (ReplyMessageFragmentBinding)bind(component, view, R.layout.reply_message_fragment);
  }
}
