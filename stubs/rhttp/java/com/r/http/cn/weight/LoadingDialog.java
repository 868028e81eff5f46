/*
 * Stand-in for the RHttp fork's LoadingDialog (com.r.http.cn, not served by Maven Central): only what this
 * app calls. A floating dialog with a spinner and a short text; show/hide/dismiss/isShowing are Dialog's.
 */
package com.r.http.cn.weight;

import android.app.Dialog;
import android.content.Context;

import com.r.http.cn.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.rhttp_loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}
