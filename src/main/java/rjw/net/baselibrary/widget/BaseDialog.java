/*
 * Base dialog whose three constructors match those of Dialog, and each one drops the title bar
 * before any content is set.
 */
package rjw.net.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dialog without a title area; subclasses and callers set their own content view and window
 * background.
 */
public class BaseDialog extends Dialog {

    /**
     * requestWindowFeature has to run before setContentView. Calling it in the constructor keeps
     * it ahead of any content a subclass or caller adds.
     */
    public BaseDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
