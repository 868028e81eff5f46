package rjw.net.cnpoetry.ui.read.message.system;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.message.SystemMessageAdapter;
import rjw.net.cnpoetry.bean.GreatMessageBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.SystemMessageFragmentBinding;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

/**
 * Shows system messages (type 1) page by page. dataList builds up across load-more calls and is
 * replaced on refresh. Every item that arrives with state "1" is marked "2" locally and reported
 * through the presenter.
 */
public class SystemMessageFragment extends BaseMvpFragment<SystemMessagePresenter, SystemMessageFragmentBinding> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    public SystemMessageAdapter systemMessageAdapter;
    /**
     * The page number starts at 1. Refresh resets it to 1, and load-more increments it once its
     * reply arrives.
     */
    private int page = 1;
    /**
     * This is the one list handed to the adapter. Both result handlers change it in place rather
     * than swapping it out.
     */
    private List<GreatMessageBean.DataDTO> dataList = new ArrayList<>();

    @Override
    public SystemMessagePresenter getPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.system_message_fragment;
    }

    @Override
    public void getData() {
        // The first load goes through the refresh path (isRefresh true), so the list is replaced
        // and the empty placeholder can show.
        loadingDialog.show();
        //1为系统消息
        mPresenter.getMessageList(Constants.MESSAGE_TYPE1, page,true);
    }

    //获取数据列表数据
    @SuppressLint("NotifyDataSetChanged")
    public void getLoadGreatMessageList(GreatMessageBean greatMessageBean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.smartRefreshLayout.finishLoadMore();
        List<GreatMessageBean.DataDTO> gdataList = greatMessageBean.getData();
        page++;
        // The new page is appended to what is already held. The scan below then walks the whole
        // list, but rows already set to "2" are skipped, so only unread rows are collected. For
        // example, unread ids 7 and 9 give messageId "7,9," and num 2.
        dataList.addAll(gdataList);
        systemMessageAdapter.setDataList(dataList);
        String messageId="";
        int num=0;
        for (int i = 0; i < dataList.size(); i++) {
            String isRead= dataList.get(i).getState();
            // getState() must not return null here. "1" is flipped to "2" locally before the
            // server replies.
            if (isRead.equals("1")){
                messageId+=dataList.get(i).getId()+",";
                dataList.get(i).setState("2");
                num++;
            }
        }
        // Sends a request only if at least one unread row was found.
        if (!messageId.equals("")){
            mPresenter.getReadState(messageId,num);
        }

    }
    //获取数据列表数据
    @SuppressLint("NotifyDataSetChanged")
    public void getRefreshGreatMessageList(GreatMessageBean greatMessageBean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.smartRefreshLayout.finishRefresh();
        // The list is cleared first so a refresh replaces the items instead of duplicating them.
        dataList.clear();
        List<GreatMessageBean.DataDTO> gdataList = greatMessageBean.getData();
        dataList.addAll(gdataList);
        systemMessageAdapter.setDataList(dataList);
        //判断消息 是否为空  处理为空的情况
        if (gdataList.size() == 0) {
            //加载无数据使用加载占位图进行填充
            binding.linImgTips.setVisibility(View.VISIBLE);
        } else {
            binding.linImgTips.setVisibility(View.GONE);
            // The adapter is attached to the RecyclerView only here, on a non-empty refresh.
            binding.recyclerView.setAdapter(systemMessageAdapter);
            systemMessageAdapter.setOnItemClickListener(new SystemMessageAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ToastUtils.showLong("查看详情");
                }
            });
        }
    }

    @Override
    public void initView() {
        systemMessageAdapter = new SystemMessageAdapter(getMContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                2, getContext().getResources().getColor(R.color.recy_divider)));

    }


    @Override
    public void lazyLoad() {
        LogUtil.d("TAG", "SystemMessageFragment" + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
    }

    @Override
    public void stopLoad() {
        LogUtil.d("TAG", "SystemMessageFragment已经对用户不可见，可以停止加载数据");
    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.tvClearUnread.setOnClickListener(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新的时候重置页数为1
        page = 1;
        // Page 1 is passed explicitly, matching the reset above.
        mPresenter.getMessageList(Constants.MESSAGE_TYPE1, 1,true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is requested; the page advances once it arrives.
        mPresenter.getMessageList(Constants.MESSAGE_TYPE1, page + 1,false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ClearUnread:
                //一次性全部已读
                String messageId="";
                int num=0;
                // This is the same scan used after load-more. It collects every unread row
                // currently held, marks each "2" locally, and sends all the ids in one request.
                for (int i = 0; i < dataList.size(); i++) {
                    String isRead= dataList.get(i).getState();
                    if (isRead.equals("1")){
                        messageId+=dataList.get(i).getId()+",";
                        dataList.get(i).setState("2");
                        num++;
                    }
                }
                if (!messageId.equals("")){
                    mPresenter.getReadState(messageId,num);
                }

                break;
            default:
                break;
        }
        // Tracking runs for every click, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
