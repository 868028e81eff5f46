/*
 * Shows a bottom sheet where the user types a number and submits it through a ClassNumberOnClick
 * callback. onCreate sets the frameless dimmed style, onCreateDialog sets up the window for the
 * keyboard and the animation, and onCreateView inflates the layout. onViewCreated wires the field
 * and the button, and onStart fixes the sheet's height once it has been measured. A text watcher
 * strips a leading zero and keeps the submit button in step with whether any text is present.
 * Submitting passes the text to the callback and closes the sheet.
 */
package rjw.net.cnpoetry.ui.read.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.utils.ViewUtils;

public class ClassNumberDialog extends BottomSheetDialogFragment {

    private Dialog dialog;
    public Window window;
    public TextView sure;
    public EditText edit_num;

    public ClassNumberOnClick classNumberOnClick;

    public ClassNumberDialog() {
    }

    /**
     * Only this constructor sets the callback. With the no-argument one it stays null, so
     * submitting neither reports the number nor dismisses the sheet.
     */
    public ClassNumberDialog(ClassNumberOnClick classNumberOnClick) {
        this.classNumberOnClick = classNumberOnClick;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        window = dialog.getWindow();
        window.getAttributes();
        // Keeps the keyboard shown while the sheet is up and resizes the window to fit around it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_classnum, container, false);
        // Full width and content height; the height measured from this is what onStart uses as the
        // peek height.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
        final View view = getView();
        // Posted so it runs after layout, when the sheet's parent exists and the measured height
        // is known.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                // The view's parent is the bottom-sheet container, whose CoordinatorLayout params
                // carry the BottomSheetBehavior; the casts fail if the view is hosted anywhere
                // else.
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
                behavior.setHideable(false);
                // A peek height equal to the whole content opens the sheet fully, and with hiding
                // off it cannot be dragged away; a touch outside still cancels it.
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    /**
     * 提交学号
     */
    @SensorsDataInstrumented
    private void submitStudentNum(View view) {
        if (classNumberOnClick != null) {
            // Passes the text after the watcher has stripped any leading zero.
            classNumberOnClick.intentStudentNum(edit_num.getText().toString());
            dismiss();
        }
        // The click is recorded whether or not a callback is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        edit_num = view.findViewById(R.id.edit_num);
        sure = view.findViewById(R.id.sure);
        // The button gets false before any text is typed; afterTextChanged updates it on each
        // edit.
        ViewUtils.changeSubmit(sure, false);
        sure.setOnClickListener(view1 -> {
            submitStudentNum(view1);
        });
        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (s.toString().length() > 1) {
                    // 如果字段长度大于1  并且开头为0则将0删除
                    if (str.startsWith("0")) {
                        // Replacing the text re-enters afterTextChanged with the shortened value.
                        // For "05" the nested call sees "5"; for "00" it sees "0", which stays
                        // because it is only one character long.
                        s.replace(0, 1, "");
                    }

                }
                // str still holds the text from before any strip, so for "05" this passes true,
                // the same as the nested call.
                ViewUtils.changeSubmit(sure, !TextUtils.isEmpty(str));
            }
        });

    }


    public interface ClassNumberOnClick {
        void intentStudentNum(String num);
    }


}
