/*
 * A bottom sheet that lists typeList as a five-column grid of question cells. Tapping a cell calls
 * the listener with that cell's position and dismisses the sheet; the cancel button only
 * dismisses. The list and listener come in through the constructor and are used in onViewCreated,
 * which finds the views from dialog_exercise_type and binds the adapter. Unlike the confirm sheet,
 * a touch outside also closes it.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ReleaseAudioBean;

/**
 * 答题卡: one cell per question (number and type); a tap moves the exercise to that question.
 */
public class ExerciseTypeDialog extends BottomSheetDialogFragment {

    public ExerciseTypeOnClickListener exerciseTypeOnClickListener;
    /**
     * id is the question number (from 1), title the question type.
     */
    public ArrayList<ReleaseAudioBean> typeList;
    public Window window;
    public RecyclerView recyclerView;
    public TextView cancel;

    public ExerciseTypeDialog() {
    }

    public ExerciseTypeDialog(ExerciseTypeOnClickListener exerciseTypeOnClickListener, ArrayList<ReleaseAudioBean> typeList) {
        this.exerciseTypeOnClickListener = exerciseTypeOnClickListener;
        this.typeList = typeList;
    }

    public interface ExerciseTypeOnClickListener {
        /**
         * position is the 0-based index into typeList, not the id shown in the cell.
         */
        void exerciseAudioClick(int position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Closing by an outside touch does not call the listener.
        dialog.setCanceledOnTouchOutside(true);
        window = dialog.getWindow();
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exercise_type, container, false);
        // Full width and content height, so the sheet is only as tall as its inflated content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        cancel = view.findViewById(R.id.cancel);
        TypeAdapter adapter = new TypeAdapter();
        // Five cells per row: 12 questions fill two full rows and two cells of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(adapter);
        adapter.setList(typeList);
        // The lambda drops the adapter argument and passes on the tapped view and its position.
        adapter.setOnItemClickListener((a, v, position) -> onTypeClick(v, position));
        cancel.setOnClickListener(v -> onCancelClick(v));
    }

    @SensorsDataInstrumented
    private void onTypeClick(View view, int position) {
        // The listener is told before dismiss; with no listener, the tap only closes the sheet.
        if (exerciseTypeOnClickListener != null) {
            exerciseTypeOnClickListener.exerciseAudioClick(position);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Being static, the adapter holds no reference to the fragment.
     */
    static class TypeAdapter extends BaseQuickAdapter<ReleaseAudioBean, BaseViewHolder> {

        TypeAdapter() {
            super(R.layout.item_exercise_type);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ReleaseAudioBean item) {
            // The id is shown as the question number and the title as its type.
            helper.setText(R.id.tv_num, String.valueOf(item.getId()));
            helper.setText(R.id.tv_type, item.getTitle());
        }
    }
}
