/*
 * Shows a bottom sheet where the user names a class in one of two ways: by tapping a preset name
 * from the "listdata" argument, laid out six per row, or by typing into edit_name. data holds the
 * preset pick and is set to null whenever the typed text takes over. Picking a preset greys the
 * field and passes it to ViewUtils.clearEdit; focusing the field drops the preset again. The
 * confirm button follows whichever source is active, and confirmSelection sends either the
 * preset's name or the typed text to the ClassNameOnClick callback. onDismiss and onStart work as
 * in the grade dialog: the pick's flag is cleared and the sheet opens at full height.
 */
package rjw.net.cnpoetry.ui.read.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.CreateClassNameAdapter;
import rjw.net.cnpoetry.bean.DefaultClassName;
import rjw.net.cnpoetry.utils.ViewUtils;
import rjw.net.cnpoetry.weight.decoration.GridItemDecoration;

/**
 * <p>
 * 班级名称
 */

public class ClassNameDialog extends BottomSheetDialogFragment {

    private Dialog dialog;
    public EditText edit_name;
    public TextView sure;
    public Window window;
    public RecyclerView recyclerView;
    public ClassNameOnClick classNameOnClick;
    public ArrayList<DefaultClassName.DataDTO.ListDTO> classNameDataList;
    public CreateClassNameAdapter createClassNameAdapter;
    public DefaultClassName.DataDTO.ListDTO data;
    /**
     * This is -1 until a preset is tapped. Focusing the text field unflags that row but leaves
     * this index set.
     */
    public int selPosition = -1;
    /**
     * The field's starting text colour, saved before any preset pick turns it grey, so that
     * focusing the field can restore it.
     */
    private int editTextColor;

    public interface ClassNameOnClick {
        void intentClassname(String string);
    }

    public ClassNameDialog() {
    }

    /**
     * Only this constructor sets the callback. Without it, confirming neither delivers a name nor
     * dismisses.
     */
    public ClassNameDialog(ClassNameOnClick classNameOnClick) {
        this.classNameOnClick = classNameOnClick;
    }


    @SensorsDataInstrumented
    private void confirmSelection(View view) {
        if (classNameOnClick != null) {
            // A non-null data means a preset is the active choice, and it wins over anything typed
            // in the field.
            if (data != null) {
                classNameOnClick.intentClassname(data.getName());
            } else {
                // The trimmed typed text gets "班" appended, so " 3 " becomes "3班".
                classNameOnClick.intentClassname(edit_name.getText().toString().trim() + "班");
            }

            // Dismissal happens only when a callback is set. Without one, the tap is only tracked.
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Besides moving the single-row highlight as the grade dialog does, this makes the preset the
     * active source: confirm is switched on, the field's text turns grey and the field goes to
     * ViewUtils.clearEdit.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        if (selPosition > -1) {
            // 先取消已经选择的item
            ((DefaultClassName.DataDTO.ListDTO) adapter.getData().get(selPosition)).setSelected(false);
            adapter.notifyItemChanged(selPosition);
        }
        //设置要改变之前记录选择索引
        selPosition = position;
        data = ((DefaultClassName.DataDTO.ListDTO) adapter.getData().get(selPosition));
        data.setSelected(true);
        //刷新要改变item
        adapter.notifyItemChanged(selPosition);
        ViewUtils.changeSubmit(sure, true);
        edit_name.setTextColor(Color.GRAY);
        ViewUtils.clearEdit(edit_name, getActivity());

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
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_classname, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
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
        edit_name = view.findViewById(R.id.edit_name);
        editTextColor = edit_name.getCurrentTextColor();
        sure = view.findViewById(R.id.sure);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The caller must put the preset list in the arguments under "listdata" before the
        // dialog's view is created.
        classNameDataList = (ArrayList<DefaultClassName.DataDTO.ListDTO>) getArguments().get("listdata");
        ViewUtils.changeSubmit(sure, false);
        createClassNameAdapter = new CreateClassNameAdapter();
        GridLayoutManager manager=new GridLayoutManager(getActivity(),6);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(createClassNameAdapter);
        createClassNameAdapter.setList(classNameDataList);
        recyclerView.addItemDecoration(new GridItemDecoration(15,15));
        sure.setOnClickListener(view1 -> confirmSelection(view1));
        edit_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This acts only when the field gains focus while a preset is highlighted. data
                // becomes null so that confirm uses the text, the saved colour returns, and the
                // preset's row is unflagged and redrawn. Confirm stays on only if the text is
                // non-empty once spaces are removed, so a field holding "  " turns it off.
                if (hasFocus) {if (selPosition > -1) {
                    String classname = edit_name.getText().toString().replace(" ", "");
                    ViewUtils.changeSubmit(sure, !TextUtils.isEmpty(classname));
                    data = null;
                    edit_name.setTextColor(editTextColor);
                    // selPosition still points at this row, so the next preset tap unflags it
                    // again before flagging the new row.
                    createClassNameAdapter.getData().get(selPosition).setSelected(false);
                    createClassNameAdapter.notifyItemChanged(selPosition);
                }
                }
            }
        });
        createClassNameAdapter.setOnItemClickListener((adapter, view2, position) -> onItemSelected(adapter, view2, position));
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text and then also drops inner spaces: "3 班" gives "3班" and turns
                // confirm on, while a field of only spaces turns it off. This runs on every edit,
                // whether or not a preset is highlighted.
                String classname = s.toString().trim().replace(" ", "");
                ViewUtils.changeSubmit(sure, !TextUtils.isEmpty(classname));


            }

        });

    }

}
