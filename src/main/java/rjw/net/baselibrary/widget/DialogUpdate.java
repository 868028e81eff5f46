package rjw.net.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Dialog that shows the given view as its whole content (the update notice, the avatar preview).
 * The window background is transparent, so only the view's own background shows.
 */
public class DialogUpdate extends Dialog {

    public DialogUpdate(@NonNull Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
