/*
 * Shows a bottom sheet listing the grades passed in under the "gradelistdata" argument and lets
 * the user highlight one. onItemSelected keeps selPosition and data pointing at the current pick
 * and toggles each bean's selected flag; the confirm button starts off and is switched on at the
 * first pick. confirmSelection hands the chosen name and grade_id to the ClassGradeOnClick given
 * at construction, then dismisses, and onDismiss clears the chosen bean's flag. onStart stretches
 * the sheet to its full measured height once layout has run.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.CreateGradeAdapter;
import rjw.net.cnpoetry.bean.CreateGradeBean;
import rjw.net.cnpoetry.utils.ViewUtils;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

/**
 * <p>
 * 班级年级
 */

public class ClassGradeDialog extends BottomSheetDialogFragment {
    
    private Dialog dialog;
    public TextView sure;
    public Window window;
    public RecyclerView recyclerView;
    public ClassGradeOnClick classGradeOnClick;
    public ArrayList<CreateGradeBean.DataDTO.GradeDTO> classgradeDataList;
    public CreateGradeAdapter createGradeAdapter;
    public CreateGradeBean.DataDTO.GradeDTO data;
    /**
     * Index of the highlighted row. It is -1 until the first pick and is not reset on dismiss.
     */
    public int selPosition = -1;

    public interface ClassGradeOnClick {
        void intentClassgrade(String string,int num);
    }
    
    public ClassGradeDialog() {
    }

    /**
     * Only this constructor sets the callback. With the no-argument constructor, confirming never
     * delivers a result and never dismisses.
     */
    public ClassGradeDialog(ClassGradeOnClick classgradeOnClick) {
        this.classGradeOnClick = classgradeOnClick;
    }


    @SensorsDataInstrumented
    private void confirmSelection(View view) {
        // With no callback the sheet stays open. With a callback but no pick yet, the tap is only
        // tracked and otherwise ignored.
        if (classGradeOnClick != null) {
            if (data == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            classGradeOnClick.intentClassgrade(data.name,data.grade_id);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Example: picking row 2 and then row 4 first clears row 2's flag and redraws that row. It
     * then sets selPosition to 4 and data to row 4's bean, flags that bean and redraws row 4, so
     * row 2 no longer shows as picked.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
          if (selPosition > -1) {
            // 先取消已经选择的item
            ((CreateGradeBean.DataDTO.GradeDTO) adapter.getData().get(selPosition)).setSelected(false);
            adapter.notifyItemChanged(selPosition);
        }
        //设置要改变之前记录选择索引
        selPosition = position;
        data = ((CreateGradeBean.DataDTO.GradeDTO) adapter.getData().get(selPosition));
        data.setSelected(true);
        //刷新要改变item
        adapter.notifyItemChanged(selPosition);
        ViewUtils.changeSubmit(sure, true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        window = dialog.getWindow();
        window.getAttributes();
        // Keeps the soft keyboard visible and resizes the window around it. The bottom animation
        // style replaces the default window animation.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_classgrade, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only the picked bean's flag is reset; selPosition and data keep their values after
        // dismissal.
        if (data != null) {
            data.setSelected(false);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.transparentStatusBar();
        barHelper.init();
        final View view = getView();
        //测量，是为了拿到bottomsheet的高度，否则bottomsheet高度只有 peekHeight
        view.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, when the measured height is known. The sheet's parent
                // holds CoordinatorLayout params whose behavior is the BottomSheetBehavior. A peek
                // height equal to the content height opens the sheet fully, and hideable false
                // stops a drag from hiding it.
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setHideable(false);
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        sure = view.findViewById(R.id.sure);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The caller must put the grade list in the arguments under "gradelistdata" before the
        // dialog's view is created.
        classgradeDataList = (ArrayList<CreateGradeBean.DataDTO.GradeDTO>) getArguments().get("gradelistdata");
        // Confirm starts switched off, and only onItemSelected turns it on.
        ViewUtils.changeSubmit(sure, false);
        createGradeAdapter = new CreateGradeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(createGradeAdapter);
        createGradeAdapter.setList(classgradeDataList);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                1, getContext().getResources().getColor(R.color.recy_divider)));
        sure.setOnClickListener(view1 -> confirmSelection(view1));
        createGradeAdapter.setOnItemClickListener((adapter, view2, position) -> onItemSelected(adapter, view2, position));
    }

}
