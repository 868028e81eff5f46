/*
 * Preselects one class in the inherited picker. Before the parent builds its view, every entry's
 * checked flag is reset so that only the entry at selectedPosition is checked, and that entry
 * becomes the parent's current content.
 */
package rjw.net.cnpoetry.weight;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import rjw.net.cnpoetry.bean.ClassListBean;

/**
 * The class picker of TaskDialog with the current class checked when it opens.
 */
public class ClassDialog extends TaskDialog {

    private final int selectedPosition;

    public ClassDialog() {
        // -1 checks no entry and leaves content as the parent set it.
        selectedPosition = -1;
    }

    public ClassDialog(ClassOnClickListener classOnClickListener, List<ClassListBean.DataDTO.ListDTO> beans, int selectedPosition) {
        super(classOnClickListener, beans);
        this.selectedPosition = selectedPosition;
    }

    public interface ClassOnClickListener extends TaskDialog.ClassOnClickListener {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        for (int i = 0; i < classesList.size(); i++) {
            classesList.get(i).setChecked(i == selectedPosition);
        }
        // Out-of-range positions such as -1 leave content unchanged, though every flag has still
        // been cleared.
        if (selectedPosition >= 0 && selectedPosition < classesList.size()) {
            content = classesList.get(selectedPosition);
        }
        // Called last so that the parent works with the updated flags and content.
        super.onViewCreated(view, savedInstanceState);
    }
}
