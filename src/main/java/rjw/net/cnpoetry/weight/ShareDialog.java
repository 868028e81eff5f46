/*
 * Bottom sheet that shows a work's cover image, title, author and student name and offers five
 * share targets. The full constructor stores the display strings and the ShareOnClickListener.
 * onViewCreated binds the strings to the inflated views, loads the image with Glide and wires each
 * share row to its own handler. Each handler calls the matching listener method and then closes
 * the sheet.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import rjw.net.cnpoetry.R;

/**
 * 分享弹窗
 */

public class ShareDialog extends BottomSheetDialogFragment {
  private Dialog dialog;
  public Window window;
  /**
   * May be null after the no-argument constructor, and then the share rows only record the click
   * and leave the sheet open.
   */
  public ShareOnClickListener mShareOnClickListener;
  private RadiusImageView mImgHead;
  private TextView mTvProductionName, mTvWriterName, mTvStudentName,mTitleSmall,mTitle;
  private LinearLayout mLayoutWeixin,mLayoutFriendwx,mLayoutWeibo,mLayoutQq,mLayoutQqzone;
  /**
   * Set only by the full constructor. After the no-argument constructor these stay null.
   */
  private String imgUrl,productionName,writerName,studengName,title,titleSmall;
  private Context context;

  public ShareDialog() {
  }

  public ShareDialog(ShareOnClickListener mShareOnClickListener, Context context,String imgUrl,String productionName,String writerName,String studengName,String title,String titleSmall) {
    this.mShareOnClickListener = mShareOnClickListener;
    this.context = context;
    this.imgUrl = imgUrl;
    this.productionName = productionName;
    this.writerName = writerName;
    this.studengName = studengName;
    this.title = title;
    this.titleSmall = titleSmall;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
  }
  /**
   * Taps outside cancel the sheet, and it uses the bottom slide animation. No soft-input mode is
   * set here.
   */
  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    window = dialog.getWindow();
    window.getAttributes();
    window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
    return dialog;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.dialog_share, container, false);
    inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return inflate;
  }



  @Override public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  /**
   * Only makes the status bar transparent. The sheet keeps its default peek behavior.
   */
  @Override public void onStart() {
    super.onStart();
    ImmersionBar bar = ImmersionBar.with(this);
    bar.transparentStatusBar();
    bar.init();
  }

  @Override
  public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
    mTitleSmall = v.findViewById(R.id.title_small);
    mTitle = v.findViewById(R.id.title);
    mImgHead = v.findViewById(R.id.img_head);
    mTvProductionName = v.findViewById(R.id.tv_production_name);
    mTvWriterName = v.findViewById(R.id.tv_writer_name);
    mTvStudentName = v.findViewById(R.id.tv_student_name);
    mLayoutWeixin = v.findViewById(R.id.layout_weixin);
    mLayoutFriendwx = v.findViewById(R.id.layout_friendwx);
    mLayoutWeibo = v.findViewById(R.id.layout_weibo);
    mLayoutQq = v.findViewById(R.id.layout_qq);
    mLayoutQqzone = v.findViewById(R.id.layout_qqzone);

    // The title is wrapped in book-title marks with a trailing space. A null productionName prints
    // as "《null》 " because string concatenation turns null into "null".
    mTvProductionName.setText("《" + productionName + "》 ");
    mTvWriterName.setText(writerName);
    mTvStudentName.setText(studengName);
    mTitleSmall.setText(titleSmall);
    mTitle.setText(title);

    ((com.bumptech.glide.RequestBuilder) Glide.with(getContext()).load(imgUrl).error(R.drawable.head)).into(mImgHead);
    // The image loaded above falls back to the head drawable when imgUrl fails to load. Each of
    // the five rows below maps to one listener method.
    mLayoutWeixin.setOnClickListener(v1 -> onWeixinClick(v1));
    mLayoutFriendwx.setOnClickListener(v1 -> onFriendwxClick(v1));
    mLayoutWeibo.setOnClickListener(v1 -> onWeiboClick(v1));
    mLayoutQq.setOnClickListener(v1 -> onQqClick(v1));
    mLayoutQqzone.setOnClickListener(v1 -> onQqzoneClick(v1));

  }

  @SensorsDataInstrumented
  private void onWeixinClick(View v) {
    // The listener is called before dismiss. The tracking call runs whether or not a listener is
    // set.
    if (mShareOnClickListener!=null){
      mShareOnClickListener.getToWeiXin();
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onFriendwxClick(View v) {
    if (mShareOnClickListener!=null){
      mShareOnClickListener.getToFriendwx();
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onWeiboClick(View v) {
    if (mShareOnClickListener!=null){
      mShareOnClickListener.getToWeibo();
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onQqClick(View v) {
    if (mShareOnClickListener!=null){
      mShareOnClickListener.getToQQ();
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onQqzoneClick(View v) {
    if (mShareOnClickListener!=null){
      mShareOnClickListener.getToQqzone();
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * One method per share row, each called with no arguments, so the dialog passes none of its
   * display data along.
   */
  public interface ShareOnClickListener {
    void getToWeiXin();
    void getToFriendwx();
    void getToWeibo();
    void getToQQ();
    void getToQqzone();
  }
}
