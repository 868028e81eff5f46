/*
 * Lets the user pick one grade from a list loaded from the server, and hands it back to the
 * calling screen as an activity result. getData shows a loading indicator and asks
 * CreateGradelistPresenter for the list, using the user's token. The presenter answers through
 * initGradeListData, which fills CreateGradeAdapter. Row taps go through onItemSelected, which
 * keeps a single selected row and enables the submit button. Submit returns the grade's name and
 * id with CreateClassActivity.RESULTCODE_CLASS.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.CreateGradeAdapter;
import rjw.net.cnpoetry.bean.CreateGradeBean;
import rjw.net.cnpoetry.databinding.ActivityCreateGradelistBinding;
import rjw.net.cnpoetry.utils.ViewUtils;

public class CreateGradelistActivity extends BaseMvpActivity<CreateGradelistPresenter, ActivityCreateGradelistBinding> implements CreateGradeIFace, View.OnClickListener {
    public String token;
    public CreateGradeAdapter createGradeAdapter;
    /**
     * The grade currently chosen. It stays null until a row is tapped, and while it is null submit
     * does nothing.
     */
    public CreateGradeBean.DataDTO.GradeDTO data;
    /**
     * Adapter index of the selected row, or -1 when no row is selected.
     */
    public int selPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_gradelist;
    }

    @Override
    public void getData() {
        showLoading();
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
        mPresenter.getGradelistData(this, token);
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));
        createGradeAdapter = new CreateGradeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(createGradeAdapter);
        createGradeAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemSelected(adapter, position));
    }

    /**
     * Keeps a single selection by clearing and redrawing the previous row before marking the new
     * one. For example, with selPosition 2, tapping row 5 unselects row 2, selects row 5 and sets
     * data to it. Tapping the same row again unselects it and then reselects it, so it stays
     * chosen.
     */
    private void onItemSelected(BaseQuickAdapter adapter, int position) {
        if(selPosition > -1){
            CreateGradeBean.DataDTO.GradeDTO gradeDTO = (CreateGradeBean.DataDTO.GradeDTO) adapter.getData().get(selPosition);
            gradeDTO.setSelected(false);
            adapter.notifyItemChanged(selPosition);
        }
        selPosition = position;
        CreateGradeBean.DataDTO.GradeDTO gradeDTO = (CreateGradeBean.DataDTO.GradeDTO) adapter.getData().get(selPosition);
        gradeDTO.setSelected(true);
        data = gradeDTO;
        adapter.notifyItemChanged(selPosition);
        ViewUtils.changeSubmit(binding.tvSubmit, true);
    }

    @Override
    public void setListener() {
        //点击事件
        binding.tvSubmit.setOnClickListener(this);
        // Submit starts disabled and is only enabled once onItemSelected runs.
        ViewUtils.changeSubmit(binding.tvSubmit, false);
    }

    @Override
    public CreateGradelistPresenter getPresenter() {
        return new CreateGradelistPresenter();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initGradeListData(List<CreateGradeBean.DataDTO.GradeDTO> gradeList) {
        hideLoading();
        createGradeAdapter.setList(gradeList);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Nothing is chosen yet, so only the click is recorded and the screen stays open
            // without a result.
            if (data == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("grade_name", data.getName());
            intent.putExtra("grade_id", data.getGrade_id());
            setResult(CreateClassActivity.RESULTCODE_CLASS, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
