/*
 * Shows a bottom sheet with a comment box, the current user's avatar and a send button.
 * onViewCreated reads type, id, discuss_id and share_id from the arguments, binds the views and
 * raises the keyboard once the dialog is shown. onStart runs after it, fixes the sheet's height
 * and loads the avatar into the view bound there. Sending checks the network and that the text is
 * non-empty, posts a CommentEvent on the default EventBus, then calls onDismiss. A layout listener
 * also calls onDismiss when the keyboard goes from shown to hidden.
 */
package rjw.net.cnpoetry.ui.read.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.event.CommentEvent;

public class SendCommentDialogFragment extends BottomSheetDialogFragment {
    public EditText editText;
    public TextView btn_send;
    public Bundle bundle;
    public ImageView img_useravatar;

    /**
     * These four are filled from the arguments in onViewCreated and are all copied into the
     * CommentEvent; each stays 0 when its key or the whole bundle is absent.
     */
    public int CommentType;
    public int id;
    public int disc_id;
    public int share_id;
    /**
     * Created by showKeyboard on its first use and reused after that.
     */
    public InputMethodManager inputManager;
    /**
     * Kept from onCreateDialog because onViewCreated runs later and attaches its show and layout
     * listeners to this dialog.
     */
    private Dialog dialog;
    public Window window;
    private int mLastDiff = 0; //上次键盘弹出情况的保存

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Resizing the window above the keyboard changes the visible frame that the layout
        // listener in onViewCreated measures.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_edit, container, false);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return contentView;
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
        // Runs after layout so that the parent sheet container and the measured content height are
        // both available; the peek height is set to the full content height and the sheet cannot
        // be hidden by dragging.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setHideable(false);
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });

        // Returning false leaves every editor action, such as the keyboard's done key, to default
        // handling, so nothing is sent from here.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        // Relies on img_useravatar having been bound in onViewCreated. Memory and disk caches are
        // both skipped, so the avatar is fetched again each time onStart runs. It is
        // circle-cropped, and R.drawable.head is shown if loading fails.
        Glide.with(getContext())
                .load(UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getAvatar())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.head)
                .into(img_useravatar);
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {

        bundle = getArguments();
        if (bundle != null) {
            CommentType = bundle.getInt("type");
            id = bundle.getInt("id");
            disc_id = bundle.getInt("discuss_id");
            share_id = bundle.getInt("share_id");
        }
        LinearLayout edit = view.findViewById(R.id.area_edit);
        // Each layout change of the edit area measures the keyboard again. For example, with a
        // root height of 2000 and a visible bottom of 1200, the difference is 800, meaning the
        // keyboard is shown, and 800 is stored. When the bottom returns to 2000 the difference is
        // 0, and because mLastDiff was 800, onDismiss is called. The first layout, before the
        // keyboard appears, compares 0 with 0 and does nothing.
        edit.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //判断窗口可见区域大小
                Rect r = new Rect();
                dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //根视图高度与可见区域底部的差值大于0，表示软键盘显示中
                int heightDifference = dialog.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                if (heightDifference <= 0) {
                    //如果之前软键盘状态为显示，则此时切换为隐藏
                    if (mLastDiff > 0) {
                        onDismiss(dialog);
                    }
                }
                mLastDiff = heightDifference;
            }
        });
        // The onShow listener below reads this field only when the dialog appears, by which point
        // it has been assigned.
        editText = view.findViewById(R.id.edit);
        img_useravatar = view.findViewById(R.id.img_useravatar);
        btn_send = view.findViewById(R.id.btn_send);
        //弹出框显示时弹出键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard(editText);
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every exit path reports the click to the analytics helper, including both early
                // returns.
                if (!NetUtil.isNetConnectionSuucess()) {
                    ToastUtils.showShort("当前网络状态异常，请检查网络");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only zero-length text is rejected; text made only of spaces passes and is posted
                // unchanged.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showShort("评论内容不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EventBus.getDefault().post(new CommentEvent(editText.getText().toString(), id, CommentType, disc_id, false, share_id));
                // Hands the dialog to onDismiss right after posting, the same call the keyboard
                // listener makes.
                onDismiss(dialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 显示键盘并设置焦点
     */
    public void showKeyboard(final EditText editText) {
        // A null argument makes this a no-op, so nothing happens if it is called before the view
        // is bound.
        if (editText != null) {
            // Focusability is switched on before requestFocus so that the focus request can take
            // effect.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获取焦点
            editText.requestFocus();

            if (inputManager == null) {
                inputManager = (InputMethodManager) editText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            //调用方法显示键盘
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
