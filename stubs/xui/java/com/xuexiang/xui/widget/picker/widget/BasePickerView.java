package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

/**
 * Stand-in for XUI's BasePickerView (not served by Maven Central): what the two pickers share.
 * The picker's views sit in a dialog window, at the bottom of the screen across its width, or
 * centred when the options ask for a dialog.
 */
public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final FrameLayout contentContainer;
    /** The button that asked for the data, handed on to the listeners (null from custom layouts). */
    protected View clickView;
    private Dialog mDialog;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
    }

    protected void setWheelStyle(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelView.setTextColorOut(mPickerOptions.textColorOut);
        wheelView.setDividerColor(mPickerOptions.dividerColor);
        wheelView.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(contentContainer);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                if (mPickerOptions.isDialog) {
                    int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
