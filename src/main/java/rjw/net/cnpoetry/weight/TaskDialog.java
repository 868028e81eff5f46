/*
 * Shows a bottom sheet with a list of class entries, lets the user pick one, and hands that pick
 * to the caller. The caller passes a listener and the list through the two-argument constructor.
 * onCreate sets the sheet style, onCreateDialog sets up the window and its animation, onCreateView
 * inflates the layout, and onViewCreated binds the list to an adapter. Tapping a row checks that
 * row alone and stores it in content. The confirm button then passes content to the listener and
 * closes the sheet.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.TaskDialogAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class TaskDialog extends BottomSheetDialogFragment {

    /**
     * Receives the chosen entry on confirm; when it is null, the confirm button neither reports a
     * pick nor closes the sheet.
     */
    public ClassOnClickListener classOnClickListener;
    /**
     * The no-argument constructor leaves this empty, so the sheet then shows no rows.
     */
    public   List<ClassListBean.DataDTO.ListDTO> classesList;

    private Dialog dialog;
    public RecyclerView rc_task;
    public TextView sure;
    public TextView cancel;
    //点击选中的实体
    public ClassListBean.DataDTO.ListDTO  content;
    public Window window;
    public TaskDialog() {
        classesList = new ArrayList<>();
    }

    public TaskDialog(ClassOnClickListener classOnClickListener, List<ClassListBean.DataDTO.ListDTO> beans) {
        this.classOnClickListener =  classOnClickListener;
        this.classesList = beans;
    }

    public interface ClassOnClickListener {
        public void getClass(ClassListBean.DataDTO.ListDTO content);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //在这里设置dialog的样式
        dialog = super.onCreateDialog(savedInstanceState);
        // A tap on the dimmed area outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);
        //修改弹框的部分属性
        window = dialog.getWindow();
        window.getAttributes();
        //动画效果
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //布局放这里
        View view = inflater.inflate(R.layout.dialog_task, container, false);
        // Set here so the sheet spans the full width and is only as tall as its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 初始化基本栏配置
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        sure = view.findViewById(R.id.sure);
        cancel = view.findViewById(R.id.cancel);
        rc_task = view.findViewById(R.id.rc_task);

        // TaskDialogAdapter takes an ArrayList, so the list given to the constructor must be one,
        // or this cast throws ClassCastException.
        TaskDialogAdapter taskDialogAdapter = new TaskDialogAdapter((ArrayList<ClassListBean.DataDTO.ListDTO>) classesList, getContext());
        rc_task.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rc_task.getItemAnimator()).setSupportsChangeAnimations(false);//防止闪屏
        // Adds a vertical-list divider between rows in the recy_divider color.
        rc_task.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));
        rc_task.setAdapter(taskDialogAdapter);

        taskDialogAdapter.setOnItemClickListener(new TaskDialogAdapter.OnActionItemClickListener() {
            @Override
            public void onSelectClick(int position) {
                // Keeps a single selection. With four rows and position 2, rows 0, 1 and 3 are
                // unchecked and row 2 is checked, then the whole list is redrawn.
                for (int i = 0; i < taskDialogAdapter.listBeans.size(); i++) {
                    if (i == position) {
                        taskDialogAdapter.listBeans.get(i).setChecked(true);
                    } else {
                        taskDialogAdapter.listBeans.get(i).setChecked(false);
                    }
                }
                taskDialogAdapter.notifyDataSetChanged();
                // Kept until confirm. It stays null if no row was tapped, and that null is what
                // the listener then receives.
                content = taskDialogAdapter.listBeans.get(position);
            }
        });

        sure.setOnClickListener(v -> onSureClick(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
    }


    @SensorsDataInstrumented
    private void onSureClick(View view) {
        // Reporting and closing both depend on a listener; without one, only the cancel button or
        // an outside tap closes the sheet.
        if (classOnClickListener != null) {
            classOnClickListener.getClass(content);
            dismiss();
        }
        // Tracking runs after the click is handled, whether or not a listener was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
