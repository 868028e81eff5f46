/*
 * Typed binding for the R.layout.activity_audio layout: it exposes each ID-carrying view of that
 * layout as a final field and holds one bindable AudioActivity variable. The static inflate
 * methods all end in ViewDataBinding.inflateInternal with that layout, and the bind methods in
 * ViewDataBinding.bind, so callers get a subclass instance whose constructor fills the fields. The
 * variable is written only through the abstract setAudioActivity, which leaves the subclass to
 * store the value and schedule a rebind; getAudioActivity reads the stored field back.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.weight.TitleBar;

public abstract class ActivityAudioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaBtm;

  @NonNull
  public final LinearLayout areaContorl;

  @NonNull
  public final LinearLayout areaData;

  @NonNull
  public final LinearLayout areaRead;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ImageView mediaControl;

  @NonNull
  public final TextView resourceContent;

  @NonNull
  public final TextView resourceName;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvBgmname;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvReRecord;

  @NonNull
  public final TextView tvRecite;

  @NonNull
  public final TextView tvRecordCurr;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View view;

  /**
   * Current value of the layout's audioActivity variable, null until setAudioActivity runs; the
   * shown subclass reads it at click time rather than copying it during binding.
   */
  @Bindable
  public AudioActivity mAudioActivity;

  /**
   * Only stores views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields to track, and the shown subclass passes 0.
   */
  public ActivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaBtm, LinearLayout areaContorl, LinearLayout areaData, LinearLayout areaRead,
      ImageView btnRecord, TextView btnSubmit, ImageView imgAuthor, ImageView mediaControl,
      TextView resourceContent, TextView resourceName, SeekBar seekbar, TitleBar titlebar,
      TextView tvBgmname, TextView tvName, TextView tvPro, TextView tvReRecord, TextView tvRecite,
      TextView tvRecordCurr, TextView tvTemplate, TextView tvTotal, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaBtm = areaBtm;
    this.areaContorl = areaContorl;
    this.areaData = areaData;
    this.areaRead = areaRead;
    this.btnRecord = btnRecord;
    this.btnSubmit = btnSubmit;
    this.imgAuthor = imgAuthor;
    this.mediaControl = mediaControl;
    this.resourceContent = resourceContent;
    this.resourceName = resourceName;
    this.seekbar = seekbar;
    this.titlebar = titlebar;
    this.tvBgmname = tvBgmname;
    this.tvName = tvName;
    this.tvPro = tvPro;
    this.tvReRecord = tvReRecord;
    this.tvRecite = tvRecite;
    this.tvRecordCurr = tvRecordCurr;
    this.tvTemplate = tvTemplate;
    this.tvTotal = tvTotal;
    this.view = view;
  }

  /**
   * The shown implementation assigns mAudioActivity, marks its dirty bit, notifies property
   * listeners and requests a rebind; null is accepted and turns the bound click into a no-op.
   */
  public abstract void setAudioActivity(@Nullable AudioActivity audioActivity);

  @Nullable
  public AudioActivity getAudioActivity() {
    return mAudioActivity;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingComponent registered with DataBindingUtil, so the same binding
    // adapters apply as for every other default inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_audio and returns the binding created for it;
    // attachToRoot decides whether the root is added to root, and with false root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, R.layout.activity_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, R.layout.activity_audio, null, false, component);
  }

  public static ActivityAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_audio layout for the cast result to match
    // these fields.
    return (ActivityAudioBinding)bind(component, view, R.layout.activity_audio);
  }
}
