/*
 * A bottom sheet that shows the message given to its constructor, with a confirm button and a
 * cancel button. Both go through onChoose, which dismisses the sheet and then reports true or
 * false to the listener. The sheet is not cancelable, so these two buttons are the only way for
 * the user to close it.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rjw.net.cnpoetry.R;

/**
 * 确认弹窗: shows a message with confirm and cancel, and tells the listener which was chosen.
 * It can only be closed with one of the two.
 */
public class FrimDialog extends BottomSheetDialogFragment {

    public FrimOnClickListener frimOnClickListener;
    public String message;
    public Window window;
    public TextView tvMessage;
    public TextView sure;
    public TextView cancel;

    public FrimDialog() {
    }

    public FrimDialog(FrimOnClickListener frimOnClickListener, String message) {
        this.frimOnClickListener = frimOnClickListener;
        this.message = message;
    }

    public interface FrimOnClickListener {
        void getFrimStatus(boolean isOk);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
        // Set in onCreate so the dialog built afterwards picks it up. It blocks both back presses
        // and outside touches.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        window = dialog.getWindow();
        // The window exists once super.onCreateDialog returns, so the slide animation can be set
        // here.
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_frim, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the transparent status bar is reapplied each time the sheet
        // becomes visible.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        tvMessage = view.findViewById(R.id.tv_message);
        sure = view.findViewById(R.id.sure);
        cancel = view.findViewById(R.id.cancel);
        tvMessage.setText(message);
        sure.setOnClickListener(v -> onChoose(v, true));
        cancel.setOnClickListener(v -> onChoose(v, false));
    }

    @SensorsDataInstrumented
    private void onChoose(View view, boolean isOk) {
        // Dismissal is requested before the listener runs, so the listener's own actions follow
        // the closing of this sheet.
        dismiss();
        if (frimOnClickListener != null) {
            frimOnClickListener.getFrimStatus(isOk);
        }
        // The click is reported to the analytics helper only after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
