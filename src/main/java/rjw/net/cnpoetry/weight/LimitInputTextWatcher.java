package rjw.net.cnpoetry.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters and letters in an EditText (a person's name).
 */
public class LimitInputTextWatcher implements TextWatcher {

    private static final String REGEX = "[^a-zA-Z\u4E00-\u9FA5]";

    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String inputStr = str.replaceAll(REGEX, "");
        if (!str.equals(inputStr)) {
            editText.removeTextChangedListener(this);
            // Replacing the Editable keeps the cursor handling of the EditText.
            editable.replace(0, editable.length(), inputStr);
            editText.setSelection(editable.length());
            editText.addTextChangedListener(this);
        }
    }
}
