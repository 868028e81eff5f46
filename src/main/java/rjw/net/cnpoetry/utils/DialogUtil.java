/*
 * Builds and shows modal dialogs on SimPleDialog: a class picker, a text input, a VIP offer, and
 * confirmation prompts with plain or linked text. All of them share static state: the last dialog
 * shown, its context, the input field, and one listener per kind. Callers register listeners
 * through the setters before opening a dialog, and a listener stays in place for later dialogs
 * until it is replaced. Button handlers call these listeners and dismiss through the static dialog
 * field. Every button click is also reported to the Sensors Data analytics helper.
 */
package rjw.net.cnpoetry.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ReleaseClassAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.weight.SimPleDialog;

public class DialogUtil {
    /**
     * Replaced by every show method; click handlers read it only when clicked, so they act on the
     * dialog created most recently.
     */
    public static SimPleDialog dialog;
    /**
     * The input field of the last text dialog; each showIntroDialog replaces it.
     */
    public static EditText editText;
    /**
     * These listeners are shared by all dialogs. Confirm is used by the VIP and confirmation
     * dialogs, item by the text dialog, cancel by the class, VIP and confirmation dialogs, and
     * release-class by the class picker.
     */
    private static onConfirmClickListener onConfirmClickListener;
    private static onItemClickListener onItemClickListener;
    private static onCancelClickListener onCancelClickListener;

    private static onReleaseClassClickListener onReleaseClassClickListener;
    public static void setOnCancelClickListener(DialogUtil.onCancelClickListener onCancelClickListener) {
        DialogUtil.onCancelClickListener = onCancelClickListener;
    }

    public static void setOnConfirmClickListener(DialogUtil.onConfirmClickListener onConfirmClickListener) {
        DialogUtil.onConfirmClickListener = onConfirmClickListener;
    }

    public static void setOnItemClickListener(DialogUtil.onItemClickListener onItemClickListener) {
        DialogUtil.onItemClickListener = onItemClickListener;
    }

    public static void setOnReleaseClassClickListener(DialogUtil.onReleaseClassClickListener onReleaseClassClickListener) {
        DialogUtil.onReleaseClassClickListener = onReleaseClassClickListener;
    }

    /**
     * Context of the dialog opened last, set by each show method that takes one.
     */
    public static Context mContext;
    /**
     * Reset to 0 by each showClassesDialog; the click handler relies on it naming the row that is
     * currently checked.
     */
    public static int lastpos;
    /**
     * The row passed to the release-class listener; it starts as the first entry and follows each
     * tap.
     */
    public static ClassListBean.DataDTO.ListDTO selectedData;
    /**
     * Shows a single-choice list of classes that only its own buttons can close; the back key and
     * outside taps are ignored.
     */
    public static void showClassesDialog(Context context, List<ClassListBean.DataDTO.ListDTO> classesDataList){
        mContext = context;
        dialog = new SimPleDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_release_class, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The list must not be empty; its first entry is checked and preselected every time the
        // dialog opens, and a row checked in an earlier dialog is unchecked.
        for (ClassListBean.DataDTO.ListDTO dto : classesDataList) {
            dto.setChecked(false);
        }
        classesDataList.get(0).setChecked(true);
        selectedData = classesDataList.get(0);
        lastpos = 0;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView dialog_ok = view.findViewById(R.id.dialog_ok);
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        // The adapter renders the checked flags set above, and the click handler below flips them.
        ReleaseClassAdapter adapter = new ReleaseClassAdapter();
        adapter.setList(classesDataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //防止Item刷新闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Moves the check mark. With lastpos 0 and a tap on row 2, row 0 is unchecked, row 2
        // becomes checked and selected, lastpos becomes 2, and only those two rows are redrawn.
        // Tapping the row that is already checked does nothing.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {

            if (lastpos == position)
                return;
            ClassListBean.DataDTO.ListDTO dto = (ClassListBean.DataDTO.ListDTO) adapter1.getData().get(lastpos);
            dto.setChecked(false);
            adapter1.notifyItemChanged(lastpos);
            dto = (ClassListBean.DataDTO.ListDTO) adapter1.getData().get(position);
            dto.setChecked(true);
            selectedData = dto;
            lastpos = position;
            adapter1.notifyItemChanged(position);
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a registered release-class listener, the OK button leaves the dialog
                // open.
                if (onReleaseClassClickListener != null) {
                    onReleaseClassClickListener.onReleaseClassClick(selectedData);
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog_cancel.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
            // Cancel closes the dialog whether or not a listener is registered.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
    }

    public interface onReleaseClassClickListener {
        public void onReleaseClassClick(ClassListBean.DataDTO.ListDTO dataDTO);
    }

    /**
     * 确认弹窗
     */
    public static void showConfirmDialog(Context mContext, String title, String content) {
        // Uses the standard confirm layout; cancel dismisses the dialog, and the back key and
        // outside taps also close it.
        showConfirmDialog(R.layout.dialog_confirm, mContext, title, content, true, true);
    }

    /**
     * 输入弹窗
     */
    public static void showIntroDialog(Context mContext, String title, String content) {
        DialogUtil.mContext = mContext;
        dialog = new SimPleDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_name, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        final TextView textView_ok = view.findViewById(R.id.dialog_ok);
        editText = view.findViewById(R.id.edit_name);

        // Only the 昵称 title gets a length filter of 14 through EdittextUtils; other titles accept
        // any length.
        if (title.equals("昵称"))
            editText.setFilters(new InputFilter[]{new EdittextUtils.LengthFilterUtil(14)});
        // The OK button starts disabled for empty content, and the watcher below keeps it enabled
        // only while the field has text.
        if (content.length()==0)
            textView_ok.setEnabled(false);

        textView_ok.setTag(dialog);
        dialog_title.setText(title);
        editText.setHint("请输入" + title);
        editText.setText(content);
        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String et = editText.getText().toString();
                if (onItemClickListener != null) {
                    // The item listener receives the text before the empty check, so it can also
                    // see an empty string. When the text is empty, the dialog stays open and shows
                    // a toast.
                    onItemClickListener.onItemClick(et);
                }
                if (et.equals("")) {
                    ToastUtils.showLong("输入不能为空");
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==0)
                    textView_ok.setEnabled(false);
                else
                    textView_ok.setEnabled(true);
            }
        });

        // This dialog closes on an outside tap and on back, and neither path calls a listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Creates a non-cancelable dialog with the last-confirm layout but neither shows it nor wires
     * its buttons; the caller does both with the returned dialog.
     */
    public static SimPleDialog showLastConfirmDialog(Context mContext, String title, String content){
        DialogUtil.mContext = mContext;
        dialog = new SimPleDialog(mContext);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_lastconfirm, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showOpenVIPDialog(Context mContext,boolean cancelable){

        // Logs the simple class name of the opening context.
        Log.d("simpleName",mContext.getClass().getSimpleName());
        DialogUtil.mContext = mContext;

        dialog = new SimPleDialog(mContext);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));


        ImageView close = view.findViewById(R.id.close);
        ImageView open_vip = view.findViewById(R.id.open_vip);
        close.setOnClickListener(v -> {
            // The cancel listener runs only when it is an object of the same class as the context
            // that opened this dialog, so a listener left by another screen is skipped. Close
            // dismisses the dialog either way.
            if (onCancelClickListener != null && onCancelClickListener.getClass() == mContext.getClass()) {
                onCancelClickListener.onCancelClick();
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The VIP button dismisses the dialog only when a confirm listener is registered.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // cancelable governs both the back key and outside taps.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * key decides whether cancel dismisses after its listener runs, and flag decides whether the
     * back key and outside taps close the dialog. The layout must contain dialog_title,
     * hint_confirm, dialog_ok and dialog_cancel.
     */
    public static void showConfirmDialog(int contentId,Context mContext, String title, String content, boolean key, boolean flag) {

        DialogUtil.mContext = mContext;
        dialog = new SimPleDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(contentId, null, false);
        dialog.setContentView(view);
        //把DecorView的默认背景取消
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));

        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView hint_confirm = view.findViewById(R.id.hint_confirm);
        TextView textView_ok = view.findViewById(R.id.dialog_ok);
        TextView textView_cancel = view.findViewById(R.id.dialog_cancel);

        // A null or empty title or content keeps the layout's own text.
        if (!TextUtils.isEmpty(title))
            dialog_title.setText(title);
        if (!TextUtils.isEmpty(content))
            hint_confirm.setText(content);

        textView_ok.setTag(dialog);
        textView_cancel.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
            if (key) dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // OK dismisses only when a confirm listener is registered; with none, OK only
                // records the click.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        dialog.show();
    }

    /**
     * Linked-text variant: the OK label becomes 阅读并同意, and the content is set even when it is
     * empty.
     */
    public static void showConfirmDialog(int contentId,Context mContext, String title, SpannableStringBuilder content, boolean key, boolean flag) {

        DialogUtil.mContext = mContext;
        dialog = new SimPleDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(contentId, null, false);
        dialog.setContentView(view);
        //把DecorView的默认背景取消
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));

        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView hint_confirm = view.findViewById(R.id.hint_confirm);
        TextView textView_ok = view.findViewById(R.id.dialog_ok);
        TextView textView_cancel = view.findViewById(R.id.dialog_cancel);
        textView_ok.setText("阅读并同意");
        if (!TextUtils.isEmpty(title))
            dialog_title.setText(title);
        hint_confirm.setText(content);
        // LinkMovementMethod lets clickable spans in the content respond to taps.
        hint_confirm.setMovementMethod(LinkMovementMethod.getInstance());

        textView_ok.setTag(dialog);
        textView_cancel.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
            if (key) dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        dialog.show();
    }


    /**
     * Shared handler whose only effect is reporting the click to the analytics helper.
     */
    public static View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            v.getId();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Called by the OK button of the confirmation dialogs and by the VIP button.
     */
    public interface onConfirmClickListener {
        void onConfirmClick();
    }

    public interface onCancelClickListener {
        public void onCancelClick();
    }

    /**
     * Receives the text dialog's current input when OK is pressed, empty text included.
     */
    public interface onItemClickListener {
        public void onItemClick(String s);
    }
}
