/*
 * Builds a bottom sheet whose choice rows are created at show time from the added items, and
 * answers an optional pair of WebView file-chooser callbacks. Calls go in order: builder first,
 * because it creates the view and dialog that setCancelable, setCanceledOnTouchOutside and show
 * use, then addSheetItem, then show. A row click sets itemChosen before dismissing. Any other
 * dismissal leaves it false, so the shared dismiss listener answers the pending callbacks with
 * null.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.utils.DisplayUtil;

/**
 * Action sheet at the bottom of the screen: a column of choices and a cancel row. Closing it
 * without a choice answers the file-chooser callbacks given to builder with null.
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;
    private TextView txt_cancel;
    private final List<SheetItem> sheetItemList = new ArrayList<>();
    /**
     * Pending file-chooser callbacks. When the sheet is closed without a choice, each is answered
     * once with null and then cleared, so a second dismissal cannot answer it again.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Set only when a row is clicked and never reset, so after one choice any later dismissal of
     * this dialog leaves the callbacks alone.
     */
    private boolean itemChosen;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Either callback may be null; a null one is simply skipped on dismissal.
     */
    public ActionSheetDialog builder(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles) {
        this.uploadFile = uploadFile;
        this.uploadFiles = uploadFiles;
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // Makes the content at least as wide as the screen, so the sheet spans edge to edge.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        lLayout_content = view.findViewById(R.id.lLayout_content);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(v -> onCancelClick(v));

        dialog = new Dialog(context, R.style.DialogTheme_DimEnabled);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchors the window to the bottom-left with zero offset, full width and a height that
        // wraps the rows.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setOnDismissListener(d -> {
            if (!itemChosen) {
                if (this.uploadFile != null) {
                    // Answering null tells the WebView's file chooser that nothing was picked,
                    // which ends its pending request.
                    this.uploadFile.onReceiveValue(null);
                    this.uploadFile = null;
                }
                if (this.uploadFiles != null) {
                    this.uploadFiles.onReceiveValue(null);
                    this.uploadFiles = null;
                }
            }
        });
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds a choice; its listener gets the choice's number, counted from 1.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Rows are rebuilt from the list on each show, so showing again does not duplicate them,
        // and items added after a show appear the next time.
        lLayout_content.removeAllViews();
        int height = DisplayUtil.dip2px(context, 45);
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Numbering starts at 1: the first item added reports 1.
            final int which = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            // An item with no colour falls back to Blue, and the enum's hex string is parsed into
            // the text colour.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getName()));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setOnClickListener(v -> onItemClick(v, item, which));
            lLayout_content.addView(textView);
        }
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onItemClick(View view, SheetItem item, int which) {
        // Set before dismiss so that the dismiss listener skips the null answers; after a choice,
        // this class leaves the callbacks unanswered.
        itemChosen = true;
        if (item.itemClickListener != null) {
            item.itemClickListener.onClick(which);
        }
        dialog.dismiss();
        // Reports the click to the analytics helper after the item's action and the dismissal have
        // run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Each constant carries the hex colour string that getName hands to Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
