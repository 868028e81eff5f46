package rjw.net.cnpoetry.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import rjw.net.cnpoetry.R;

public class ViewUtils {

    /**
     * Enables or disables a submit button and gives it the matching background.
     */
    public static void changeSubmit(TextView submit, boolean enabled) {
        submit.setEnabled(enabled);
        submit.setBackgroundResource(enabled ? R.drawable.bg_cor5_445595 : R.drawable.bg_cor5_dce0ee);
    }

    /**
     * Takes the focus from the edit text and hides the soft keyboard.
     */
    public static void clearEdit(EditText editText, Context context) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
