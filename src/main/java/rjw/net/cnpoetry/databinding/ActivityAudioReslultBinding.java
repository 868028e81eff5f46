/*
 * Typed binding for the R.layout.activity_audio_reslult layout, exposing its ID-carrying views,
 * among them a RadarView, three DrawableTextView views and a SeekBar, as final fields. It declares
 * no layout variables, so it only gives callers direct access to the views and any data has to be
 * set on them by the caller. The inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout and the bind overloads in ViewDataBinding.bind, returning the subclass instance
 * whose constructor filled the fields.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.weight.DrawableTextView;
import rjw.net.cnpoetry.weight.RadarView;
import rjw.net.cnpoetry.weight.TitleBar;

public abstract class ActivityAudioReslultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionOtheruser;

  @NonNull
  public final LinearLayout areaAction;

  @NonNull
  public final RelativeLayout areaContorl;

  @NonNull
  public final LinearLayout areaPlaymedia;

  @NonNull
  public final LinearLayout areaScore;

  @NonNull
  public final LinearLayout areaSubmit;

  @NonNull
  public final ImageView audioStatus;

  @NonNull
  public final DrawableTextView collect;

  @NonNull
  public final DrawableTextView comment;

  @NonNull
  public final TextView dotoo;

  @NonNull
  public final LinearLayout layoutBGMAC;

  @NonNull
  public final DrawableTextView like;

  @NonNull
  public final RadarView radarview;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView shareTomydysc;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView tvBgmname;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvReadAgain;

  @NonNull
  public final TextView tvResourceContent;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSubmite;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View view;

  @NonNull
  public final TextView viewDetail;

  /**
   * Only stores the views the subclass located, in this fixed parameter order; _localFieldCount is
   * the number of observable fields for the base class, which the shown subclass passes as 0.
   */
  public ActivityAudioReslultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionOtheruser, LinearLayout areaAction, RelativeLayout areaContorl,
      LinearLayout areaPlaymedia, LinearLayout areaScore, LinearLayout areaSubmit,
      ImageView audioStatus, DrawableTextView collect, DrawableTextView comment, TextView dotoo,
      LinearLayout layoutBGMAC, DrawableTextView like, RadarView radarview, SeekBar seekbar,
      TextView shareTomydysc, TitleBar titlebar, TextView totalScore, TextView tvBgmname,
      TextView tvCurrent, TextView tvReadAgain, TextView tvResourceContent, TextView tvResourceName,
      TextView tvSkill, TextView tvSubmite, TextView tvTotal, View view, TextView viewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionOtheruser = actionOtheruser;
    this.areaAction = areaAction;
    this.areaContorl = areaContorl;
    this.areaPlaymedia = areaPlaymedia;
    this.areaScore = areaScore;
    this.areaSubmit = areaSubmit;
    this.audioStatus = audioStatus;
    this.collect = collect;
    this.comment = comment;
    this.dotoo = dotoo;
    this.layoutBGMAC = layoutBGMAC;
    this.like = like;
    this.radarview = radarview;
    this.seekbar = seekbar;
    this.shareTomydysc = shareTomydysc;
    this.titlebar = titlebar;
    this.totalScore = totalScore;
    this.tvBgmname = tvBgmname;
    this.tvCurrent = tvCurrent;
    this.tvReadAgain = tvReadAgain;
    this.tvResourceContent = tvResourceContent;
    this.tvResourceName = tvResourceName;
    this.tvSkill = tvSkill;
    this.tvSubmite = tvSubmite;
    this.tvTotal = tvTotal;
    this.view = view;
    this.viewDetail = viewDetail;
  }

  @NonNull
  public static ActivityAudioReslultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingComponent registered with DataBindingUtil, so the same binding
    // adapters apply as for other default inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioReslultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioReslultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout params for it.
    return ViewDataBinding.<ActivityAudioReslultBinding>inflateInternal(inflater, R.layout.activity_audio_reslult, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioReslultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityAudioReslultBinding>inflateInternal(inflater, R.layout.activity_audio_reslult, null, false, component);
  }

  public static ActivityAudioReslultBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioReslultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_audio_reslult layout for the cast result
    // to match these fields.
    return (ActivityAudioReslultBinding)bind(component, view, R.layout.activity_audio_reslult);
  }
}
