/*
 * Shows a bottom sheet with a two-entry wheel picker and hands the chosen entry's text to a
 * ReciteOnClickListener. onViewCreated fills the wheel, seeds content and keeps content updated
 * from the wheel's selection callback. The confirm button passes content to the listener and then
 * dismisses; cancel only dismisses. onStart waits for layout with a posted Runnable before fixing
 * the sheet's peek height, because the view's measured height is only known after that pass.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class ReciteDialog extends BottomSheetDialogFragment {
    private Dialog dialog;
    public Window window;
    public WheelView wheelView;
    public TextView title, sure, cancel;
    /**
     * Text of the currently chosen wheel entry, which is the value handed to the listener on
     * confirm.
     */
    public String content;
    /**
     * Receiver of the confirmed choice; stays null when the fragment is built through the
     * no-argument constructor.
     */
    public ReciteOnClickListener reciteOnClickListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so after recreation
     * there is no listener and confirming does not close the dialog.
     */
    public ReciteDialog() {
    }

    public ReciteDialog(ReciteOnClickListener reciteOnClickListener) {
        this.reciteOnClickListener = reciteOnClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled); //设置主题style
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true); //点击对话框外部，取消对话框
        window = dialog.getWindow();  //获取dialog的window
        window.getAttributes(); //获取LayoutParams
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);   //设置弹出/收回动画
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_score, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));  //设置布局大小
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        final View view = getView();
        // Deferred until after layout so that getMeasuredHeight below returns the laid-out height
        // rather than zero.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The inflated view sits inside the bottom-sheet container, whose
                // CoordinatorLayout params carry the BottomSheetBehavior; the casts depend on that
                // structure.
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                ((BottomSheetBehavior) behavior).setHideable(false);  //设置dialog不可能下拉取消
                // Using the full content height as the peek height opens the sheet completely
                // expanded instead of partly collapsed.
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        title = view.findViewById(R.id.title);
        title.setText("选择");
        sure = view.findViewById(R.id.sure);
        cancel = view.findViewById(R.id.cancel);
        wheelView = view.findViewById(R.id.score);
        wheelView.setCyclic(false);
        wheelView.setTextColorOut(getResources().getColor(R.color.gray_999999));
        wheelView.setTextColorCenter(getResources().getColor(R.color.tv_theme_445595));
        wheelView.setDividerColor(getResources().getColor(R.color.translucent));
        wheelView.setLineSpacingMultiplier(1.5f);
        wheelView.setTextSize(17f);
        // This is set before any adapter exists. For example, if the wheel then reports 7, content
        // below takes min(7, 1) = 1, which is the second entry.
        wheelView.setCurrentItem(7);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("朗读");
        mOptionsItems.add("背诵");
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        // content starts at the item the wheel shows first and follows each selection the wheel
        // reports.
        content = mOptionsItems.get(Math.min(wheelView.getCurrentItem(), mOptionsItems.size() - 1));
        // The index goes straight from the wheel into mOptionsItems, so the adapter and this list
        // must hold the same entries in the same order.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                content = mOptionsItems.get(index);
            }
        });
        sure.setOnClickListener(v -> onSureClicked(v));
        cancel.setOnClickListener(v -> onCancelClicked(v));

    }

    @SensorsDataInstrumented
    private void onSureClicked(View v) {

        // Dismissal happens only inside this check, so with no listener the tap is still tracked
        // but the sheet stays open.
        if (this.reciteOnClickListener != null) {
            this.reciteOnClickListener.getRecite(content);
            ReciteDialog.this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View v) {
        ReciteDialog.this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ReciteOnClickListener {
        /**
         * Receives the text of the selected entry, which is one of the two strings added in
         * onViewCreated.
         */
        void getRecite(String type);
    }
}
