/*
 * A button click runs that button's callback, if one was set, and then always dismisses the
 * dialog. XUI's MaterialDialog builder also offers a title, a neutral button and a switch to stop
 * auto-dismissal, but this stub has none of these, so a callback here cannot keep the dialog open.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's MaterialDialog (not served by Maven Central): only what this app calls.
 * A dialog with a message and up to two buttons; a button runs its callback, then the dialog
 * closes.
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

    private final Builder mBuilder;
    private final TextView mPositiveButton;
    private final TextView mNegativeButton;

    protected MaterialDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(builder.mContext).inflate(R.layout.xui_layout_material_dialog, null);
        setContentView(view);
        TextView content = view.findViewById(R.id.md_content);
        content.setText(builder.mContent);
        content.setVisibility(TextUtils.isEmpty(builder.mContent) ? View.GONE : View.VISIBLE);
        mPositiveButton = view.findViewById(R.id.md_buttonDefaultPositive);
        mNegativeButton = view.findViewById(R.id.md_buttonDefaultNegative);
        setupButton(mPositiveButton, builder.mPositiveText);
        setupButton(mNegativeButton, builder.mNegativeText);
    }

    private void setupButton(TextView button, CharSequence text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mPositiveButton) {
            if (mBuilder.mOnPositiveCallback != null) {
                mBuilder.mOnPositiveCallback.onClick(this, DialogAction.POSITIVE);
            }
        } else if (v == mNegativeButton) {
            if (mBuilder.mOnNegativeCallback != null) {
                mBuilder.mOnNegativeCallback.onClick(this, DialogAction.NEGATIVE);
            }
        }
        dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {

        protected final Context mContext;
        protected CharSequence mContent;
        protected CharSequence mPositiveText;
        protected CharSequence mNegativeText;
        protected SingleButtonCallback mOnPositiveCallback;
        protected SingleButtonCallback mOnNegativeCallback;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder content(@NonNull CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence message) {
            mPositiveText = message;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            mOnPositiveCallback = callback;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence message) {
            mNegativeText = message;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            mOnNegativeCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
