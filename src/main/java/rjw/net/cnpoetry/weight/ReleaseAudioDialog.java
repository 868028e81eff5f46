/*
 * Shows a bottom sheet listing three upload-visibility choices and reports the confirmed choice's
 * numeric id to a ReleaseAudioOnClickListener. onViewCreated builds the rows with the first one
 * marked selected. selectItem moves the single selection by flipping the flag on the old and new
 * rows, redrawing both, and recording the new row in lastpos and selectedData. The class-circle
 * row can be chosen only when the class list given at construction is non-empty. The confirm
 * button sends selectedData's id and dismisses, while onStart posts the peek-height setup until
 * after layout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ReleaseAudioAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.ReleaseAudioBean;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class ReleaseAudioDialog extends BottomSheetDialogFragment {
    private Dialog dialog;
    public Window window;
    public TextView sure;
    public RecyclerView recyclerView;
    public List<ReleaseAudioBean> releaseAudioBeans;
    public ReleaseAudioAdapter releaseAudioAdapter;
    /**
     * The row whose id confirm sends; it starts as the first row, with id 3.
     */
    public ReleaseAudioBean selectedData;
    /**
     * Adapter position of the selected row. It starts at 0 to match the row built with its
     * selected flag set, and selectItem uses it to clear the old flag.
     */
    public int lastpos = 0;
    public ReleaseAudioOnClickListener releaseAudioOnClickListener;
    /**
     * Classes passed in at construction; only the size of this list is read, to set hasClass.
     */
    public List<ClassListBean.DataDTO.ListDTO> classListBean;
    /**
     * Whether the class-circle row at position 1 may be selected.
     */
    public boolean hasClass;

    /**
     * Used when the framework recreates the fragment. The empty list makes hasClass false and no
     * listener is set, so confirm does not dismiss.
     */
    public ReleaseAudioDialog() {
        classListBean = new ArrayList<>();
    }

    public ReleaseAudioDialog(ReleaseAudioOnClickListener releaseAudioOnClickListener, List<ClassListBean.DataDTO.ListDTO> classListBean) {
        this.releaseAudioOnClickListener = releaseAudioOnClickListener;
        this.classListBean = classListBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled); //设置主题style
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true); //点击对话框外部，取消对话框
        window = dialog.getWindow();  //获取dialog的window
        window.getAttributes(); //获取LayoutParams
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);   //设置弹出/收回动画
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_releaseaudio, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));  //设置布局大小
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        final View view = getView();
        // Posted so the measured height is available after layout. The parent container's
        // CoordinatorLayout params hold the BottomSheetBehavior, and a peek height equal to the
        // full height opens the sheet fully expanded with drag-to-hide turned off.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                ((BottomSheetBehavior) behavior).setHideable(false);  //设置dialog不可能下拉取消
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        sure = view.findViewById(R.id.sure);
        recyclerView = view.findViewById(R.id.recyclerView);
        releaseAudioAdapter = new ReleaseAudioAdapter();
        recyclerView.setAdapter(releaseAudioAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.recy_divider)));
        // Turning off change animations stops the crossfade that notifyItemChanged would otherwise
        // play on both rows at each selection change; the cast holds for the default item
        // animator.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        releaseAudioBeans = new ArrayList<>();
        // The ids 3, 2 and 1 are what the listener receives. List order fixes them at positions 0,
        // 1 and 2, and position 1 is the row that selectItem guards with hasClass.
        releaseAudioBeans.add(new ReleaseAudioBean(3, "公开上传", "所有人都可以听到",true));
        releaseAudioBeans.add(new ReleaseAudioBean(2, "班级圈", "仅班级内同学和老师可以听到",false));
        releaseAudioBeans.add(new ReleaseAudioBean(1, "私密上传", "仅自己可见，也可分享给好友听",false));
        // Computed here from the list passed in at construction; an empty list blocks the
        // class-circle row.
        hasClass = classListBean.size() > 0;
        releaseAudioAdapter.setList(releaseAudioBeans);
        selectedData = releaseAudioBeans.get(0);
        //列表选中响应
        releaseAudioAdapter.setOnItemClickListener((adapter, view1, position) -> selectItem(adapter, view1, position));
        sure.setOnClickListener(v -> onSureClicked(v));

    }

    /**
     * Keeps exactly one row flagged. For example, from lastpos 0, tapping position 2 clears row 0,
     * flags row 2, sets selectedData to the row with id 1 and sets lastpos to 2. Tapping position
     * 1 without a class shows a toast and changes nothing.
     */
    private void selectItem(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the current row again would clear and then reset the same flag, so it is
        // skipped.
        if (lastpos == position) {
            return;
        }
        if (!hasClass&&position==1) {
            ToastUtils.showShort("您暂未加入班级，无法发布班级圈");
            return;
        }
        ((ReleaseAudioBean) adapter.getData().get(lastpos)).setSeclected(false);
        adapter.notifyItemChanged(lastpos);
        ReleaseAudioBean clickItem = (ReleaseAudioBean) adapter.getData().get(position);
        clickItem.setSeclected(true);
        selectedData=clickItem;
        lastpos = position;
        adapter.notifyItemChanged(position);
    }

    @SensorsDataInstrumented
    private void onSureClicked(View v) {
        // Dismissal happens only when a listener exists; the id sent is 3, 2 or 1, depending on
        // the chosen row.
        if (this.releaseAudioOnClickListener != null) {
            this.releaseAudioOnClickListener.releaseAudioClick(selectedData.getId());
            ReleaseAudioDialog.this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ReleaseAudioOnClickListener {
        /**
         * Receives the id of the confirmed row.
         */
        void releaseAudioClick(int id);
    }

}
