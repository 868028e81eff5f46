/*
 * Dialog built on BaseDialog that holds a right_score string and calls the initiView hook from
 * every constructor.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.baselibrary.widget.BaseDialog;

public class SimPleDialog extends BaseDialog {

    public String right_score;

    public SimPleDialog(@NonNull Context context) {
        super(context);
        initiView();

    }

    /**
     * Null reads back as an empty string. The public field can still be set to null directly, and
     * this getter covers that too.
     */
    public String getRight_score() {
        return right_score == null ? "" : right_score;
    }

    public void setRight_score(String right_score) {
        this.right_score = right_score == null ? "" : right_score;
    }

    public SimPleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initiView();

    }

    /**
     * Runs at the end of each constructor, before any subclass field initializers, so an override
     * must not rely on subclass fields being set.
     */
    public void initiView() {
    }

    public SimPleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initiView();
    }



}
