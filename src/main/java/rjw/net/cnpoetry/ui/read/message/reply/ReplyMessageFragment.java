package rjw.net.cnpoetry.ui.read.message.reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.message.ReplyMessageAdapter;
import rjw.net.cnpoetry.bean.GreatMessageBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadProductInfoBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ReplyMessageFragmentBinding;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class ReplyMessageFragment extends BaseMvpFragment<ReplyMessagePresenter, ReplyMessageFragmentBinding> implements OnRefreshListener, OnLoadMoreListener {
    private int page = 1;
    public ReplyMessageAdapter replyMessageAdapter;
    private List<GreatMessageBean.DataDTO> dataList = new ArrayList<>();
    private Bundle bundle = new Bundle();
    private WorkCollectionBean.DataDTO.ListDTO workDetailBean;

    @Override
    public void getData() {
        // The dialog is dismissed by whichever list callback the reply reaches.
        loadingDialog.show();
        mPresenter.getMessageList(Constants.MESSAGE_TYPE2, page, true);
    }

    //加载更多
    public void getLoadGreatMessageList(GreatMessageBean bean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.smartRefreshLayout.finishLoadMore();
        final List<GreatMessageBean.DataDTO> data = bean.getData();
        page++;
        // Load-more appends the new page after the entries already held.
        dataList.addAll(data);
        replyMessageAdapter.setDataList(dataList);

        String ids = "";
        int len = 0;
        // Collects the id of every entry still in state "1" into a comma-separated list with a
        // trailing comma, so ids 5 and 9 give "5,9," and len 2. The scan covers the whole
        // accumulated list, not only the new page. Each entry is set to "2" locally before the
        // request goes out, so a later scan does not send it again.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getState().equals("1")) {
                ids = ids + dataList.get(i).getId() + ",";
                dataList.get(i).setState("2");
                len++;
            }
        }
        // When no entry is in state "1", no mark-read request is sent.
        if (!ids.equals("")) {
            mPresenter.getReadState(ids, len);
        }


    }

    //刷新数据
    public void getRefreshGreatMessageList(GreatMessageBean bean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.smartRefreshLayout.finishRefresh();
        // Clearing first makes a refresh replace the list instead of appending to it.
        dataList.clear();

        final List<GreatMessageBean.DataDTO> data = bean.getData();
        dataList.addAll(data);
        replyMessageAdapter.setDataList(dataList);
        // The adapter and click listener are attached only when the refreshed list is non-empty;
        // an empty result only shows the tips view.
        if (dataList.size() == 0) {
            binding.linImgTips.setVisibility(View.VISIBLE);
        } else {
            binding.linImgTips.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(replyMessageAdapter);
            replyMessageAdapter.setOnItemClickListener(new ReplyMessageAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, int rid, String state, int Teacher_type) {
                    // Message state maps to detail_type as "1"→3, "2"→1, "3"→2 and "4"→0. Any
                    // other state keeps 0.
                    int detail_type = 0;
                    if (state.equals("1")) {
                        detail_type = 3;
                    } else if (state.equals("2")) {
                        detail_type = 1;
                    } else if (state.equals("3")) {
                        detail_type = 2;
                    } else if (state.equals("4")) {
                        detail_type = 0;
                    }
                    // Types 1 and 2 open the poetry detail screen directly. Every other type first
                    // fetches the share info, and intentAudioResult then opens the audio result
                    // screen.
                    if (detail_type == 1 || detail_type == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("r_id", rid);
                        intent.putExtra("detail_type", detail_type);
                        intent.putExtra("isLook", false);
                        // Passes 2 when the item's Teacher_type is 1, otherwise 1.
                        intent.putExtra("teacher_type", Teacher_type == 1 ? 2 : 1);
                        intent.putExtra("comment_type", 2);
                        intent.setClass(getActivity(), PoetryDetailActivity.class);
                        startActivity(intent);
                    } else {
                        loadingDialog.show();
                        mPresenter.getReadProductDetail(token, rid);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        replyMessageAdapter = new ReplyMessageAdapter(getMContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 2, getContext().getResources().getColor(R.color.recy_divider)));

    }

    /**
     * Code 1 means success; any other code only shows the server message. The bundle field is
     * reused across calls, and each success rewrites every key.
     */
    public void intentAudioResult(ReadProductInfoBean bean) {
        loadingDialog.dismiss();
        if (bean.getCode() == 1) {
            ReadProductInfoBean.DataDTO data = bean.getData();
            bundle.putInt("fromType", 2);
            PoetryBean.DataDTO poetryData = new PoetryBean.DataDTO();
            poetryData.setUser_id(data.getUser_id());
            poetryData.setResource_name(data.getResource_name());
            poetryData.setResource_content(data.getResource_content());
            poetryData.setId(data.getR_id());
            PoetryBean poetryBean = new PoetryBean();
            poetryBean.setData(poetryData);
            bundle.putString("errorString", data.getError_wordage());
            bundle.putString("total_score", data.getScore());
            bundle.putString("fluency_score", data.getScoring_details().getFluency_score());
            bundle.putString("integrity_score", data.getScoring_details().getIntegrity_score());
            bundle.putString("audioFileName", data.getScoring_details().getRescouce_url());
            bundle.putString("audioFileName_mix", data.getScoring_details().getRescouce_url_mix());
            bundle.putString("voice_url", data.getVoice_url());
            bundle.putInt("read_aloud_id", data.getRead_aloud_id());
            bundle.putSerializable("poetryBean", poetryBean);
            //收藏、点赞、评论数据
            workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
            workDetailBean.setCollect_total(data.getCollect_total());
            workDetailBean.setIs_collect(data.getUser_collect());
            workDetailBean.setLike_total(data.getLike_total());
            workDetailBean.setIs_like(data.getUser_like());
            workDetailBean.setDiscuss_total(data.getDiscuss_total());
            workDetailBean.setIs_discuss(data.getUser_discuss());
            workDetailBean.setShare_id(data.getId());
            workDetailBean.setR_id(data.getR_id());
            // A null or empty avatar or nickname is stored as "".
            if (!TextUtils.isEmpty(data.getAvatar())) {
                workDetailBean.setAvatar(data.getAvatar());
            } else {
                workDetailBean.setAvatar("");
            }
            if (!TextUtils.isEmpty(data.getNickname())) {
                workDetailBean.setNickname(data.getNickname());
            } else {
                workDetailBean.setNickname("");
            }
            bundle.putSerializable("workDetailBean", workDetailBean);
            mStartActivity(AudioReslultActivity.class, bundle);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void lazyLoad() {
        LogUtil.d("TAG", "ReplyMessageFragment" + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
        // This repeats the unread scan from load-more, so entries still in state "1" are marked
        // read when the fragment is shown.
        String ids = "";
        int len = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getState().equals("1")) {
                ids = ids + dataList.get(i).getId() + ",";
                dataList.get(i).setState("2");
                len++;
            }
        }
        if (!ids.equals("")) {
            mPresenter.getReadState(ids, len);
        }
    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void stopLoad() {
        LogUtil.d("TAG", "ReplyMessageFragment已经对用户不可见，可以停止加载数据");
    }

    @Override
    public int getLayoutId() {
        return R.layout.reply_message_fragment;
    }

    @Override
    public ReplyMessagePresenter getPresenter() {
        return new ReplyMessagePresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh restarts at page 1, and true routes the reply to getRefreshGreatMessageList.
        page = 1;
        mPresenter.getMessageList(Constants.MESSAGE_TYPE2, page, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The next page is requested and the page advances once it arrives, and false routes the
        // reply to getLoadGreatMessageList.
        mPresenter.getMessageList(2, page + 1, false);
    }

}
