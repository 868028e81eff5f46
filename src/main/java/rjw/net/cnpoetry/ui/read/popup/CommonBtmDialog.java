/*
 * Shows a bottom sheet that lists grade entries passed in the arguments under "gradelistdata" and
 * lets the user pick at most one. onCreateDialog and onStart set up the window and the sheet's
 * height. onViewCreated binds the list and the confirm view, and routes row taps to selectGrade,
 * which keeps selPosition and data pointing at the single flagged entry. Tapping the confirm view
 * calls SubmitOnClick.intentData when a listener was given. Dismissal clears the chosen entry's
 * flag again.
 */
package rjw.net.cnpoetry.ui.read.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.CreateGradeAdapter;
import rjw.net.cnpoetry.bean.CreateGradeBean;
import rjw.net.cnpoetry.utils.ViewUtils;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class CommonBtmDialog extends BottomSheetDialogFragment {
    private Dialog dialog;
    public RecyclerView recyclerView;
    public TextView sure;
    public Window window;
    public SubmitOnClick submitOnClick;
    /**
     * -1 means nothing has been picked yet; selectGrade checks it to know whether an earlier row
     * must be unflagged first.
     */
    public int selPosition = -1;
    /**
     * The entry currently flagged as selected, shared between selectGrade, which sets it, and
     * onDismiss, which clears its flag.
     */
    public CreateGradeBean.DataDTO.GradeDTO data;
    public ArrayList<CreateGradeBean.DataDTO.GradeDTO> classgradeDataList;
    public CreateGradeAdapter createGradeAdapter;

    /**
     * With this constructor submitOnClick stays null, so tapping the confirm view does nothing.
     */
    public CommonBtmDialog() {
    }

    public CommonBtmDialog(SubmitOnClick submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Asks for the keyboard to be shown whenever the window gains focus, with the window
        // resized to sit above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_classgrade, container, false);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return contentView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Unflags the chosen entry so it is not left marked selected; selPosition keeps its old
        // value.
        if (data != null) {
            data.setSelected(false);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
        final View view = getView();
        // Deferred until after layout so that the sheet's parent container exists and the content
        // has a measured height. The peek height then equals the whole content height, and
        // setHideable(false) stops the sheet from being dragged away.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setHideable(false);
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(v -> {
            if (submitOnClick != null) {
                submitOnClick.intentData();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);

        // Requires arguments holding an ArrayList under "gradelistdata"; if no arguments were set,
        // getArguments() returns null and this line throws.
        classgradeDataList = (ArrayList<CreateGradeBean.DataDTO.GradeDTO>) getArguments().get("gradelistdata");
        // Submit styling starts in its false state and changes only when selectGrade passes true.
        ViewUtils.changeSubmit(sure, false);
        createGradeAdapter = new CreateGradeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(createGradeAdapter);
        createGradeAdapter.setList(classgradeDataList);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                1, getContext().getResources().getColor(R.color.recy_divider)));

        createGradeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectGrade(adapter, view1, position);
        });

    }

    /**
     * Keeps the choice single. For example, with row 2 selected, tapping row 5 unflags and
     * refreshes row 2, then flags row 5, stores it in selPosition and data, and refreshes it.
     * Tapping the already selected row unflags it and flags it again, so it stays selected.
     */
    private void selectGrade(@NonNull BaseQuickAdapter adapter, View view1, int position) {
        if (selPosition > -1) {
            ((CreateGradeBean.DataDTO.GradeDTO) adapter.getData().get(selPosition)).setSelected(false);
            adapter.notifyItemChanged(selPosition);
        }
        this.selPosition = position;
        CreateGradeBean.DataDTO.GradeDTO gradeDTO = (CreateGradeBean.DataDTO.GradeDTO) adapter.getData().get(selPosition);
        gradeDTO.setSelected(true);
        data = gradeDTO;
        adapter.notifyItemChanged(selPosition);
        ViewUtils.changeSubmit(sure, true);
    }

    public interface SubmitOnClick {
        void intentData();
    }
}
