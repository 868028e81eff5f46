package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import rjw.net.cnpoetry.R;

/**
 * A toast in the middle of the screen with the given layout, whose TextView tv_toast shows the
 * text.
 */
public class ToastMid {

    private final Toast toast;

    public ToastMid(Context context, int layoutId, String msg) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(msg);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
    }

    /**
     * Shows the toast for duration milliseconds (at most as long as Toast.LENGTH_LONG).
     */
    public void show(int duration) {
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, duration);
    }
}
