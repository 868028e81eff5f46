/*
 * Gives typed access to the views of the poetry-detail layout, plus one bindable property that
 * holds a PoetryDetailActivity. Instances come from the same static routes as other bindings:
 * inflate builds the tree from R.layout.activity_poetry_detail, and bind wraps one that is already
 * inflated. Both cast the helper's result to this type, with every view field set by the
 * constructor. The property starts null; this class only reads it in the getter and leaves the
 * setter abstract, so writes go through a concrete subclass.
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
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.video.AGVideo;

public abstract class ActivityPoetryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionComment;

  @NonNull
  public final LinearLayout areaAction;

  @NonNull
  public final LinearLayout areaBasedata;

  @NonNull
  public final LinearLayout areaCollection;

  @NonNull
  public final RelativeLayout areaComment;

  @NonNull
  public final LinearLayout areaEdit;

  @NonNull
  public final LinearLayout areaRead;

  @NonNull
  public final LinearLayout areaResource;

  @NonNull
  public final LinearLayout areaTextappreciation;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPrac;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgUseravatar;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvResourceContent;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final AGVideo video;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public PoetryDetailActivity mPoetrydetailActivity;

  /**
   * Takes 38 views in the same alphabetical order as the fields. Many neighbours share a type
   * (imgAvatar through imgUseravatar are all ImageView), so swapping two arguments still compiles
   * but leaves a field pointing at the wrong view.
   */
  public ActivityPoetryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout actionComment, LinearLayout areaAction, LinearLayout areaBasedata,
                                        LinearLayout areaCollection, RelativeLayout areaComment, LinearLayout areaEdit,
                                        LinearLayout areaRead, LinearLayout areaResource,
                                        LinearLayout areaTextappreciation, ImageView back, TextView btnSend,
                                        ImageView image, ImageView imgAvatar, ImageView imgCollection,
                                        ImageView imgComment, ImageView imgContent, ImageView imgLike,
                                        ImageView imgPrac, ImageView imgRecord, ImageView imgUseravatar,
                                        RelativeLayout layout, LinearLayout layoutEmpty, RelativeLayout layoutImage,
                                        View line, TextView openVip, RecyclerView recyclerview,
                                        SmartRefreshLayout refreshLayout, TextView teacherName,
                                        MagicIndicator topIndicator, TextView tvCollection, TextView tvHint,
                                        TextView tvLike, TextView tvResourceContent, TextView tvResourceName,
                                        TextView tvVip, AGVideo video, View view, ViewPager viewPager) {
    // _localFieldCount is forwarded as given; it sizes the base class's observed-field table and
    // is chosen by whichever subclass calls this.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComment = actionComment;
    this.areaAction = areaAction;
    this.areaBasedata = areaBasedata;
    this.areaCollection = areaCollection;
    this.areaComment = areaComment;
    this.areaEdit = areaEdit;
    this.areaRead = areaRead;
    this.areaResource = areaResource;
    this.areaTextappreciation = areaTextappreciation;
    this.back = back;
    this.btnSend = btnSend;
    this.image = image;
    this.imgAvatar = imgAvatar;
    this.imgCollection = imgCollection;
    this.imgComment = imgComment;
    this.imgContent = imgContent;
    this.imgLike = imgLike;
    this.imgPrac = imgPrac;
    this.imgRecord = imgRecord;
    this.imgUseravatar = imgUseravatar;
    this.layout = layout;
    this.layoutEmpty = layoutEmpty;
    this.layoutImage = layoutImage;
    this.line = line;
    this.openVip = openVip;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.teacherName = teacherName;
    this.topIndicator = topIndicator;
    this.tvCollection = tvCollection;
    this.tvHint = tvHint;
    this.tvLike = tvLike;
    this.tvResourceContent = tvResourceContent;
    this.tvResourceName = tvResourceName;
    this.tvVip = tvVip;
    this.video = video;
    this.view = view;
    this.viewPager = viewPager;
  }

  public static ActivityPoetryDetailBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_poetry_detail, using DataBindingUtil's default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters and receives the tree only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public PoetryDetailActivity getPoetrydetailActivity() {
    // Reads the field directly, so it returns null while nothing has been written to it.
    return mPoetrydetailActivity;
  }

  /**
   * Left to the concrete subclass, so any work that goes with a new value is defined there;
   * nothing in this class writes mPoetrydetailActivity.
   */
  public abstract void setPoetrydetailActivity(@Nullable PoetryDetailActivity poetrydetailActivity);

  @Deprecated
  public static ActivityPoetryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build; the cast assumes the view tree came from that same
    // layout.
    return (ActivityPoetryDetailBinding)bind(component, view, R.layout.activity_poetry_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, passing root and attachToRoot through
    // unchanged.
    return (ActivityPoetryDetailBinding)inflateInternal(inflater, R.layout.activity_poetry_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload below passes a null root and false, so the caller
    // attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to resolve the layout root's own layout
    // parameters against.
    return (ActivityPoetryDetailBinding)inflateInternal(inflater, R.layout.activity_poetry_detail, null, false, component);
  }
}
