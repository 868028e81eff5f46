/*
 * Shows a paged list of the accounts a user follows or of that user's fans, and lets the viewer
 * follow or unfollow entries in place. initView reads the user, list kind and name from the
 * launching Intent and builds the adapter; getData, pull-to-refresh and load-more all ask
 * SubscribePresenter for a page of results. The presenter hands rows back through initData, and
 * the shared page field tracks which page was last requested. Follow taps send a request through
 * the presenter and update the row's state straight away, without waiting for the reply.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.SubscribeAdapter;
import rjw.net.cnpoetry.bean.SubscribeBean;
import rjw.net.cnpoetry.databinding.ActivitySubscribeBinding;

public class SubscribeActivity extends BaseMvpActivity<SubscribePresenter, ActivitySubscribeBinding> {
    public SubscribeAdapter subscribeAdapter;
    public boolean isFollow;
    /**
     * Id of the user whose list is shown; it is 0 when the Intent carries no "user_id" extra.
     */
    public int user_id;
    /**
     * Last page requested, starting at 1: refresh resets it, load-more increments it first, and
     * loadFail steps it back.
     */
    public int page = 1;
    public Intent intent;
    public String name;
    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public SubscribePresenter getPresenter() {
        return new SubscribePresenter();
    }

    @Override
    public void getData() {
        // Stays on page 1 for the first load, with loadmore false, so the reply replaces the list;
        // initData hides the loading view.
        showLoading();
        //关注 isFollow true
        mPresenter.getSubscirbe(token,user_id,isFollow,false,page);
    }

    /**
     * Called by the presenter after a successful reply; loadmore tells it whether to append a
     * further page or replace the list after a refresh.
     */
    public void initData(List<SubscribeBean.DataDTO.ListDTO> data,boolean loadmore) {
        hideLoading();
        // Stops the spinner that matches the request kind, so a refresh does not end a pending
        // load-more or the other way round.
        initRefresh(loadmore);
        if (loadmore){
            subscribeAdapter.addData(data);
        }else {
            subscribeAdapter.setList(data);
        }
        // Set again on every reply, so the "no content" image and hint appear whenever the adapter
        // ends up with no rows.
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
        empty_hint.setText("无内容");
        subscribeAdapter.setUseEmpty(true);
        subscribeAdapter.setEmptyView(emptyGroup);

    }

    @Override
    public void initView() {
        intent = getIntent();
        // The default of true means a launch without the extra shows the followed list, and the
        // title gets the 关注 suffix.
        isFollow = intent.getBooleanExtra("isFollow",true);
        user_id= intent.getIntExtra("user_id",0);
        name = intent.getStringExtra("name");
        String type = isFollow?"关注":"粉丝";
        binding.titleBar.setTitle(name+"的"+type);
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));
        subscribeAdapter = new SubscribeAdapter();
        subscribeAdapter.setIsFollow(isFollow);
        binding.layoutSmart.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutSmart.recyclerView.setAdapter(subscribeAdapter);
    }

    @Override
    public void setListener() {
        binding.layoutSmart.smartRefreshLayout.setEnableRefresh(true);
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        binding.layoutSmart.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.layoutSmart.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));


        subscribeAdapter.setItemClickListener(new SubscribeAdapter.onItemClickListener() {
            @Override
            public void onSubscribeORunClick(boolean isSuccess, int user_id, int type, int position) {
                // Clicks on the logged-in user's own row only show a toast, so no request is sent
                // and no state changes.
                if (user_id == UserUtils.getInstance().getUser(SubscribeActivity.this).getData().getUserinfo().getUser_id()){
                    ToastUtils.showShort("不能关注自己哟");
                }else if (isSuccess){
                    // Types 2 and 3 send an unfollow request and every other type sends a follow
                    // request; for example, type 0 follows and type 3 unfollows.
                    mPresenter.subscribeORun(token, user_id,type !=2 && type !=3);
                    SubscribeBean.DataDTO.ListDTO listDTO = subscribeAdapter.getData().get(position);
                    // Maps the tapped state to the new one: type 0 becomes 2, type 1 becomes 3,
                    // and 2, 3 or any other value becomes 0.
                    switch (type){
                        case 0:
                            listDTO.setState(2);
                            break;
                        case 1:
                            listDTO.setState(3);
                            break;
                        case 2:
                        case 3:
                        default:
                            listDTO.setState(0);
                            break;
                    }

                    // The row object is changed in place and then redrawn, so the list shows the
                    // new state before the server replies.
                    subscribeAdapter.setData(position,listDTO);
                    subscribeAdapter.notifyItemChanged(position);
                }else {
                   com.blankj.utilcode.util.ToastUtils.showShort("该用户已注销");
                }
            }

            @Override
            public void onUserInfoClick(boolean isSuccess, int user_id) {
                if (isSuccess){
                    Intent intent = new Intent();
                    intent.putExtra("user_id",user_id);
                    intent.setClass(SubscribeActivity.this, PersonalCenterActivity.class);
                    startActivity(intent);
                }else {
                    com.blankj.utilcode.util.ToastUtils.showShort("该用户已注销");
                }
            }
        });

    }

    public void initRefresh(boolean loadmore) {
        if (loadmore){
            binding.layoutSmart.smartRefreshLayout.finishLoadMore();
        }else {
            binding.layoutSmart.smartRefreshLayout.finishRefresh();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always fetches page 1, so any later load-more continues from page 2.
        page = 1;
        mPresenter.getSubscirbe(token,user_id,isFollow,false,1);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The counter goes up before the request, so a failed load-more has to undo it through
        // loadFail.
        mPresenter.getSubscirbe(token,user_id,isFollow,true,++page);

    }
    public void loadFail(boolean loadmore) {
        // 加载更多失败时回退页码
        if (loadmore){
            // Once it is undone, the next load-more asks for the same page again instead of
            // skipping it.
            page--;
        }
        initRefresh(loadmore);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
