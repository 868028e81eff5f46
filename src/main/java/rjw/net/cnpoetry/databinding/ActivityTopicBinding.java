/*
 * Holds typed references to the views of the activity_topic layout and one bindable TopicActivity
 * variable. Its static factories either inflate that layout or attach to a view tree already
 * inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to a deprecated overload. That overload calls
 * inflateInternal or bind with R.layout.activity_topic. A subclass must supply the variable setter
 * and pass the found views to the constructor.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.topic.TopicActivity;

public abstract class ActivityTopicBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView lin;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topbg;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView topictitle;

  /**
   * Stays null until setTopivactivity is called, and getTopivactivity returns it unchanged.
   */
  @Bindable
  public TopicActivity mTopivactivity;

  /**
   * Each view argument is stored as given, so a subclass must pass them in exactly this order:
   * lin, recycle, titleBar, topbg, topicName, topictitle.
   */
  public ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView lin, RecyclerView recycle, TitleBar titleBar, ImageView topbg, TextView topicName,
      TextView topictitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lin = lin;
    this.recycle = recycle;
    this.titleBar = titleBar;
    this.topbg = topbg;
    this.topicName = topicName;
    this.topictitle = topictitle;
  }

  /**
   * The subclass decides what assigning the variable does to the views.
   */
  public abstract void setTopivactivity(@Nullable TopicActivity topivactivity);

  @Nullable
  public TopicActivity getTopivactivity() {
    return mTopivactivity;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view comes back detached and the caller
    // must add it to a parent, for example with setContentView.
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
  }

  /**
   * Use this overload for a view tree that already exists, such as an activity's content view,
   * instead of inflating a second copy of the layout.
   */
  public static ActivityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
  }
}
