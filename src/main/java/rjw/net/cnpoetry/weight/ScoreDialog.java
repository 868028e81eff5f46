/*
 * Shows a bottom sheet with a non-cyclic wheel of ten score labels and hands the chosen label to a
 * callback. The wheel's selection listener keeps the content field current. The confirm button
 * passes that string to the ScoreOnClickListener given at construction and closes the sheet, and
 * cancel just closes it. onCreateDialog sets up the window, onCreateView inflates the layout,
 * onViewCreated wires the wheel and buttons, and onStart, after layout, pins the sheet fully open.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;

/**
 * 评分弹窗
 */

public class ScoreDialog extends BottomSheetDialogFragment {
  private Dialog dialog;
  public Window window;
  /**
   * Receives the chosen score. It is null after the no-argument constructor, and then confirm only
   * records the click.
   */
  public ScoreOnClickListener scoreOnClickListener;
  /**
   * Holds the label text of the selected wheel item, such as "80分", not a number.
   */
  public String content;
  public WheelView wheelView;
  public TextView sure,cancel;

  public ScoreDialog() {
  }

  public ScoreDialog(ScoreOnClickListener scoreOnClickListener) {
    this.scoreOnClickListener = scoreOnClickListener;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
  }

  /**
   * Taps outside the sheet cancel it. The window keeps the soft keyboard shown, resizes for it,
   * and slides in with the bottom animation style.
   */
  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    window = dialog.getWindow();
    window.getAttributes();
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
    return dialog;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.dialog_score, container, false);
    inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return inflate;
  }

  @Override public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override public void onStart() {
    super.onStart();
    ImmersionBar bar = ImmersionBar.with(this);
    bar.transparentStatusBar();
    bar.init();

    // The measured height is only known after layout, so the behavior is adjusted in a posted
    // runnable rather than directly in onStart.
    View view = getView();
    view.post(new Runnable() {
      @Override public void run() {
        // The parent is the bottom sheet container inside a CoordinatorLayout, and its layout
        // params carry the BottomSheetBehavior.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior =
            (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
        // Dragging down can no longer hide the sheet. A peek height equal to the whole content
        // height makes the sheet open fully instead of partly.
        behavior.setHideable(false);
        behavior.setPeekHeight(view.getMeasuredHeight());
      }
    });
  }

  @Override public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
    sure = v.findViewById(R.id.sure);
    cancel = v.findViewById(R.id.cancel);
    wheelView = v.findViewById(R.id.score);

    wheelView.setCyclic(false);//滚轮是否循环滚动
    wheelView.setTextColorOut(getResources().getColor(R.color.gray_999999));//设置非中间选中区域字体颜色
    wheelView.setTextColorCenter(getResources().getColor(R.color.tv_theme_445595));//设置中间选中行的字体颜色
    wheelView.setDividerColor(getResources().getColor(R.color.translucent));//设置分割线的颜色
    wheelView.setLineSpacingMultiplier(1.5f);//设置间距倍数
    wheelView.setTextSize(17);//设置选项的文字大小
    wheelView.setCurrentItem(7);//初始化默认选中项


    // Ten labels from 10分 to 100分 in steps of ten, so index i maps to (i+1)*10. The default index
    // 7 set above is 80分.
    final List<String> mOptionsItems = new ArrayList<>();
    mOptionsItems.add("10分");
    mOptionsItems.add("20分");
    mOptionsItems.add("30分");
    mOptionsItems.add("40分");
    mOptionsItems.add("50分");
    mOptionsItems.add("60分");
    mOptionsItems.add("70分");
    mOptionsItems.add("80分");
    mOptionsItems.add("90分");
    mOptionsItems.add("100分");

    ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(mOptionsItems);
    wheelView.setAdapter(adapter);
    // content starts at the shown default item and then follows the wheel's selection.
    content = mOptionsItems.get(wheelView.getCurrentItem());
    // Each selection replaces content with the label at the new index, so confirm sends what the
    // wheel last settled on.
    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override public void onItemSelected(int index) {
        content = mOptionsItems.get(index);
      }
    });

    sure.setOnClickListener(v1-> onSureClick(v1));
    cancel.setOnClickListener(v1->onCancelClick(v1));

  }

  @SensorsDataInstrumented
  private void onSureClick(View v) {
    // Without a listener the sheet stays open, and the click is still reported to the tracking
    // helper below.
    if (scoreOnClickListener!=null){
      scoreOnClickListener.getScore(content);
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onCancelClick(View v) {
    // Cancel dismisses without calling the listener, so no score is delivered.
    dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Callback for the confirm button. str is the selected label text, not a parsed number.
   */
  public interface ScoreOnClickListener{
    void getScore(String str);
  }
}
