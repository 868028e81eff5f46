/*
 * Shows the user's level progress and an expandable list of level rules. getData starts two
 * independent requests: the level list goes through initLevelListDat into a two-level node tree,
 * and the score info goes through initBaseInfo into a text line and a progress bar. The loading
 * shown in getData is hidden in initBaseInfo or by the presenter's error callbacks for that
 * request. The avatar and nickname come from the locally stored user rather than from either
 * request.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.LevelExplanationAdapter;
import rjw.net.cnpoetry.bean.LevelExplanationBean;
import rjw.net.cnpoetry.bean.UserIntegralBaseinfo;
import rjw.net.cnpoetry.databinding.ActivityLevelExplanationBinding;

public class LevelExplanationActivity extends BaseMvpActivity<LevelExplanationPresenter, ActivityLevelExplanationBinding> {

    public LevelExplanationAdapter levelExplanationAdapter;
    /**
     * Node tree built by the presenter from the last level-list response and handed to the
     * adapter.
     */
    public List<BaseNode> data;

    public Register.DataBean.UserinfoBean userinfoBean;
    @Override
    public void getData() {
        // Two requests start together; their callbacks may arrive in either order, and only the
        // score-info path hides the loading.
        showLoading();
        mPresenter.getLevelExData(token);
        mPresenter.getUserIntegralBaseInfo(token);
    }


    public void initBaseInfo(UserIntegralBaseinfo baseinfo) {
        hideLoading();
        // Score fields are read from data.list, which this response uses as a single object rather
        // than a list.
        int user_score=baseinfo.data.list.getUser_score();
        int max_score=baseinfo.data.list.getMax_score();
        // Remaining points are max minus current, for example 30 of 120 shows 90 still needed.
        binding.schedule.setText("当前积分"+user_score+",升级还需"+(max_score-user_score)+"积分");
        // The float cast avoids integer division; 30/120 gives 0.25, times 100 is 25, and 1/3
        // gives 33.33, truncated to 33.
        binding.seekbar.setProgress((int) ((float)user_score/max_score*100f));


    }

    public void initLevelListDat(List<LevelExplanationBean.DataDTO.ListDTO> listData) {
        // The presenter turns the flat response into FirstNode parents with SecondNode children
        // for the adapter.
        data=mPresenter.getEntity(listData);
        levelExplanationAdapter.setList(data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Colours the status bar and pads binding.view below it so the header is not hidden under
        // the status bar.
        com.gyf.immersionbar.ImmersionBar immersionBar=com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.red_4546);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public void initView() {
        levelExplanationAdapter = new LevelExplanationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        binding.recyclerView.setAdapter(levelExplanationAdapter);

        // Takes avatar and nickname from the user stored by UserUtils, so the header shows without
        // waiting for the network.
        userinfoBean=UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();
        // Falls back to R.drawable.head when the avatar fails to load.
        Glide.with(this).load(userinfoBean.getAvatar()).error(R.drawable.head).into(binding.portraitImg);
        binding.name.setText(userinfoBean.getNickname());

        // Returning true consumes every touch, so the seek bar shows progress but the user cannot
        // drag it.
        binding.seekbar.setOnTouchListener((v,event)->{return true;});

    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener((view)->{onBackButtonClick(view);});
    }

    @Override
    public LevelExplanationPresenter getPresenter() {
        return new LevelExplanationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_level_explanation;
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view){
        // Finishes first, then reports the click to the Sensors Data auto-track helper as the
        // annotation expects.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
