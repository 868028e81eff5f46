/*
 * Holds typed references to the views of the activity_exercise_result layout and the
 * ExerciseResultActivity variable it binds, and offers static factories that inflate or bind that
 * layout. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that call ViewDataBinding
 * with R.layout.activity_exercise_result. The constructor only stores the views it is handed.
 * Setting the activity variable is left to the abstract setter, which a subclass implements and
 * which decides when the views are rebound.
 */
package rjw.net.cnpoetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.CircleProgressView;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseResultActivity;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * Abstract because setExerciseResultActivity has no body here; ActivityExerciseResultBindingImpl
 * supplies it along with the rebinding logic.
 */
public abstract class ActivityExerciseResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btAgain;

  @NonNull
  public final Button btAnalysis;

  @NonNull
  public final Button btBack;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RadiusImageView portrait;

  @NonNull
  public final ShadowLayout portraitShadow;

  @NonNull
  public final CircleProgressView progressViewCircle;

  @NonNull
  public final RecyclerView rcExerciseResult;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tv1Green;

  @NonNull
  public final TextView tv1Red;

  @NonNull
  public final TextView tvAncientName;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerDetails;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicNum;

  @NonNull
  public final View view;

  /**
   * Read by getExerciseResultActivity and written by the subclass setter; stays null until a
   * setter or setVariable call stores an activity.
   */
  @Bindable
  public ExerciseResultActivity mExerciseResultActivity;

  public ActivityExerciseResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAgain, Button btAnalysis, Button btBack, RelativeLayout layout,
      LinearLayout layoutBottom, RelativeLayout layoutProgress, RadiusImageView portrait,
      ShadowLayout portraitShadow, CircleProgressView progressViewCircle,
      RecyclerView rcExerciseResult, TitleBar titlebar, TextView tv1Green, TextView tv1Red,
      TextView tvAncientName, TextView tvAnswer, TextView tvAnswerDetails, TextView tvGreen,
      TextView tvProgress, TextView tvRed, TextView tvTime, TextView tvTopicNum, View view) {
    // _localFieldCount goes to ViewDataBinding untouched; ActivityExerciseResultBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAgain = btAgain;
    this.btAnalysis = btAnalysis;
    this.btBack = btBack;
    this.layout = layout;
    this.layoutBottom = layoutBottom;
    this.layoutProgress = layoutProgress;
    this.portrait = portrait;
    this.portraitShadow = portraitShadow;
    this.progressViewCircle = progressViewCircle;
    this.rcExerciseResult = rcExerciseResult;
    this.titlebar = titlebar;
    this.tv1Green = tv1Green;
    this.tv1Red = tv1Red;
    this.tvAncientName = tvAncientName;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDetails = tvAnswerDetails;
    this.tvGreen = tvGreen;
    this.tvProgress = tvProgress;
    this.tvRed = tvRed;
    this.tvTime = tvTime;
    this.tvTopicNum = tvTopicNum;
    this.view = view;
  }

  /**
   * The implementation stores the activity, raises dirty bit 0x1, notifies
   * BR.exerciseResultActivity and requests a rebind.
   */
  public abstract void setExerciseResultActivity(@Nullable ExerciseResultActivity exerciseResultActivity);

  @Nullable
  public ExerciseResultActivity getExerciseResultActivity() {
    return mExerciseResultActivity;
  }

  @NonNull
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_exercise_result and returns it typed as this
    // binding, optionally attached to root.
    return ViewDataBinding.<ActivityExerciseResultBinding>inflateInternal(inflater, R.layout.activity_exercise_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with the parent fixed to null and attachToRoot false.
    return ViewDataBinding.<ActivityExerciseResultBinding>inflateInternal(inflater, R.layout.activity_exercise_result, null, false, component);
  }

  public static ActivityExerciseResultBinding bind(@NonNull View view) {
    // Wraps an existing view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind returns for
    // R.layout.activity_exercise_result is of this type.
    return (ActivityExerciseResultBinding)bind(component, view, R.layout.activity_exercise_result);
  }
}
