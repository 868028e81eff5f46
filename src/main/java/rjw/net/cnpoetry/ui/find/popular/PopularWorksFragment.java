/*
 * Shows a pull-to-refresh, paged list of popular recorded reading works and lets the user like,
 * collect, comment on, delete, play or open each one. Requests go to the presenter through
 * setParamsToRequest, and results come back through initWordks or loadFail. Those two stop the
 * refresh indicator and, depending on isLoadMore, either replace or append rows. Row actions store
 * the row in nowActionData, and actionSuccessed later reads that row to send an analytics event,
 * reload page 1 and report the action to the presenter. EventBus links the list with the audio
 * player and the comment popup: the fragment registers in onCreate and releases both subscribers
 * in onDestroy.
 */
package rjw.net.cnpoetry.ui.find.popular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.PopularRecordingWorksAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.PopularParams;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;
import rjw.net.cnpoetry.databinding.FragmentPopularworksBinding;
import rjw.net.cnpoetry.ui.find.FindFragment;
import rjw.net.cnpoetry.ui.find.follow.FollowWorksIFace;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class PopularWorksFragment extends BaseMvpLazyFragment<PopularWorksPresenter, FragmentPopularworksBinding> implements FollowWorksIFace {

    public PopularRecordingWorksAdapter recordingWorksAdapter;

    /**
     * One-based page number sent with each request. Refresh and lazy load reset it to 1, load more
     * increments it, and a failed load more steps it back.
     */
    public int page = 1;

    //正在操作的数据
    public RecordingWorksBean.DataDTO.ListDTO nowActionData;
    /**
     * True only between a pull-to-refresh or load-more gesture and the next successful page, so
     * initWordks checks for a short final page only after those gestures, not after lazyLoad.
     */
    private boolean mIsRefresh;
    /**
     * One Bundle is shared by the comment popup and the audio result screen; the shown code only
     * puts keys into it, so values from earlier calls stay in it.
     */
    public Bundle bundle;
    public PopularParams popularParams;//参数实体类
    /**
     * Hot filter sent as the hot part of every request; it is rebuilt with is_hot 0 in initView
     * and again on each lazyLoad.
     */
    public PopularParams.hotsData hotsData;
    public CommentPopup commentPopup;//评论弹窗

    //点击跳转到点评
    public WorkCollectionBean.DataDTO.ListDTO workDetailBean;

    /**
     * Avatar of the row last played, or empty when that row has no user info; it is passed in the
     * PlayAudioEvent.
     */
    private String mAvatar;

    @Override
    public void getData() {

    }

    /**
     * Stops whichever SmartRefreshLayout indicator matches the request type; both initWordks and
     * loadFail call it, so the indicator stops on success and on failure.
     */
    public void initRefresh(boolean isLoadMore) {
        if (isLoadMore) {
            binding.layoutSmart.smartRefreshLayout.finishLoadMore();
        } else {
            binding.layoutSmart.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initView() {
        recordingWorksAdapter = new PopularRecordingWorksAdapter();
        binding.layoutSmart.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.layoutSmart.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.layoutSmart.recyclerView.setAdapter(recordingWorksAdapter);
        binding.layoutSmart.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));

        bundle = new Bundle();
        //热门相关参数
        popularParams = new PopularParams();
        hotsData = new PopularParams.hotsData();
        hotsData.setIs_hot(0);
        // ids is taken from a fresh default hotsData, so the request carries whatever that class
        // starts ids with.
        hotsData.setIds(new PopularParams.hotsData().ids);

    }

    @Override
    public void lazyLoad() {
        ((FindFragment) getParentFragment()).setTitle();
        page = 1;
        //热搜关键字参数
        hotsData = new PopularParams.hotsData();
        hotsData.setIs_hot(0);//是否是热门
        hotsData.setIds(new PopularParams.hotsData().ids);
        // Loads page 1 as a replacement list; mIsRefresh is not set here, so the short-page check
        // in initWordks does not run for this load.
        setParamsToRequest(false);

    }

    @Override
    public void initWordks(List<RecordingWorksBean.DataDTO.ListDTO> list, boolean isLoadMore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initRefresh(isLoadMore);
        // Load more appends to the rows already shown, while any other result replaces the whole
        // list, including the reload that follows a tracked action.
        if (isLoadMore) {
            recordingWorksAdapter.addData(list);
        } else {
            recordingWorksAdapter.setList(list);
        }

        // The empty view is set up after the data; with useEmpty on, the adapter shows it whenever
        // the list ends up with no rows.
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
        empty_hint.setText("无内容");
        recordingWorksAdapter.setUseEmpty(true);
        recordingWorksAdapter.setEmptyView(emptyGroup);

        if (mIsRefresh) {
            // The threshold matches the page size of 10 sent by setParamsToRequest. A refresh that
            // returns 7 rows disables load more and shows a toast, while 10 rows leave it on; a
            // load more that returns fewer than 10 does the same.
            if (list.size() < 10) {
                binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort("已加载完全部数据!");
            }
            mIsRefresh = false;
        }
    }

    @Override
    public void loadFail(boolean isLoadMore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only a failed load more rolls the page back. If page 3 fails, page returns to 2, so the
        // next load more asks for 3 again; a failed refresh leaves page at 1.
        if (isLoadMore && page > 1) {
            page--;
        }
        initRefresh(isLoadMore);
    }

    /**
     * Fills the shared popularParams with size, current page, token and hot filter, then asks the
     * presenter; callers must set page before calling.
     */
    public void setParamsToRequest(boolean isLoadMore) {
        popularParams.setSize("10");
        popularParams.setPage(String.valueOf(page));
        popularParams.setToken(token);
        popularParams.setHot(hotsData);
        mPresenter.popularWorksJson(popularParams, isLoadMore);
    }


    @Override
    public PopularWorksPresenter getPresenter() {
        return new PopularWorksPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_popularworks;
    }


    @Override
    public void stopLoad() {
        super.stopLoad();
        // Leaving the fragment resets paging and calls the presenter's popularRemove with the
        // token.
        page = 1;
        mPresenter.popularRemove(token);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Re-enables load more, which a short page may have turned off.
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        setParamsToRequest(false);
        // mIsRefresh is set after the request is issued; initWordks reads it when the response
        // arrives.
        mIsRefresh = true;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and loadFail undoes this if the request fails.
        page++;
        setParamsToRequest(true);
        mIsRefresh = true;
    }

    @SensorsDataInstrumented
    private void onRankingClick(View view) {
        mStartActivity(RankingListActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the loading dialog, requests the reading details, and builds workDetailBean from the
     * tapped row's counts and flags for intentAudioResult to pass on. Rows with no user info get
     * an empty avatar and nickname.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordingWorksBean.DataDTO.ListDTO data = (RecordingWorksBean.DataDTO.ListDTO) adapter.getData().get(position);
        loadingDialog.show();
        mPresenter.getReadDetail(token, data.read_aloud_id);
        workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
        workDetailBean.setCollect_total(data.getCollect_total());
        workDetailBean.setIs_collect(data.getUser_collect());
        workDetailBean.setLike_total(data.getLike_total());
        workDetailBean.setIs_like(data.getUser_like());
        workDetailBean.setDiscuss_total(data.getDiscuss_total());
        workDetailBean.setIs_discuss(data.getUser_discuss());
        workDetailBean.setShare_id(data.getId());
        workDetailBean.setR_id(data.getR_id());
        if (data.getUser_info() != null) {
            workDetailBean.setAvatar(data.getUser_info().getAvatar());
            workDetailBean.setNickname(data.getUser_info().getNickname());
        } else {
            workDetailBean.setAvatar("");
            workDetailBean.setNickname("");
        }
    }

    /**
     * Copies the reading details into the shared bundle, wraps the poem fields in a PoetryBean,
     * and opens AudioReslultActivity with fromType 2 and the workDetailBean built in onItemClick.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO readAloudInfo) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        bundle.putInt("fromType", 2);
        PoetryBean.DataDTO dataDTO = new PoetryBean.DataDTO();
        dataDTO.setUser_id(readAloudInfo.getUser_id());
        dataDTO.setResource_name(readAloudInfo.getResource_name());
        dataDTO.setResource_content(readAloudInfo.getResource_content());
        dataDTO.setId(readAloudInfo.getR_id());
        PoetryBean poetryBean = new PoetryBean();
        poetryBean.setData(dataDTO);
        bundle.putString("errorString", readAloudInfo.getError_wordage());
        bundle.putString("total_score", readAloudInfo.getScore());
        bundle.putString("fluency_score", readAloudInfo.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", readAloudInfo.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", readAloudInfo.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", readAloudInfo.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", readAloudInfo.getVoice_url());
        bundle.putInt("read_aloud_id", readAloudInfo.getRead_aloud_id());
        bundle.putSerializable("poetryBean", poetryBean);
        bundle.putSerializable("workDetailBean", workDetailBean);
        mStartActivity(AudioReslultActivity.class, bundle);
    }

    @Override
    public void setListener() {
        binding.layoutSmart.smartRefreshLayout.setEnableRefresh(true);
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        binding.layoutSmart.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.layoutSmart.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        binding.layoutRanking.setOnClickListener(view -> onRankingClick(view));
        //item点击事件
        recordingWorksAdapter.setOnItemClickListener(new PopularRecordingWorksAdapter.OnActionItemClickListener() {
            @Override
            public void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data) {
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    // The third argument is true when the row is already collected
                    // (getUser_collect() == 1).
                    mPresenter.workCollORUn(token, data.getId(), data.getUser_collect() == 1);
                } else {
                    ToastUtils.showShort("该用户已注销");
                }
            }

            @Override
            public void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data) {
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    mPresenter.workLikeORUnlike(token, data.getId(), data.getUser_like() == 1);
                } else {
                    ToastUtils.showShort("该用户已注销");
                }
            }


            @Override
            public void onCommentClick(RecordingWorksBean.DataDTO.ListDTO data, int position) {
                nowActionData = data;
                if (commentPopup == null) {
                    commentPopup = new CommentPopup();
                }
                bundle.putInt("share_id", nowActionData.getId());
                bundle.putBoolean("isComment", data.getUser_info() == null);
                commentPopup.setArguments(bundle);
                // If the popup is still attached from an earlier show, it is removed before being
                // shown again.
                if (commentPopup.isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(commentPopup).commit();
                }
                commentPopup.show(getParentFragmentManager(), commentPopup.getClass().getName());
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int total) {
                        // On dismiss the popup reports the new comment total, which is written
                        // into the row and redrawn at the position captured when the popup was
                        // opened.
                        data.setDiscuss_total(total);
                        recordingWorksAdapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO data) {
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    Intent intent = new Intent();
                    intent.putExtra("user_id", data.getUser_info().id);
                    intent.setClass(getActivity(), PersonalCenterActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("该用户已注销");
                }
            }

            @Override
            public void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int position) {
                if (data.getUser_info() != null) {
                    mAvatar = data.getUser_info().getAvatar();
                } else {
                    mAvatar = "";
                }
                // The event carries the row's play state from before the toggle below, along with
                // its voice URL, avatar and id.
                EventBus.getDefault().post(new PlayAudioEvent(position, 1, false, false, data.isPlayStatus(), data.voice_url, mAvatar, data.id));
                // Only one row may show as playing. With row 2 playing and row 5 tapped, row 2 is
                // set to false and row 5 flips to true.
                for (int i = 0; i < recordingWorksAdapter.getData().size(); i++) {
                    if (i != position) {
                        if (recordingWorksAdapter.getData().get(i).isPlayStatus()) {
                            RecordingWorksBean.DataDTO.ListDTO dataDDddd = recordingWorksAdapter.getData().get(i);
                            dataDDddd.setPlayStatus(false);
                            recordingWorksAdapter.setData(i, dataDDddd);
                        }
                    }
                }
                nowActionData = data;
                data.setPlayStatus(!data.playStatus);
                recordingWorksAdapter.setData(position, nowActionData);
                recordingWorksAdapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data, int position) {
                nowActionData = data;
                // The row is removed from the list right away, without waiting for the result of
                // the delete request.
                mPresenter.workDelete(token, data.getId());
                recordingWorksAdapter.removeAt(position);
            }
        });
        recordingWorksAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SensorsCommentEvent event) {
        // A comment event from the popup is tracked as action type 2 against nowActionData, the
        // row whose comment button opened the popup.
        actionSuccessed(2, true, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent event) {
        // Only events marked isEnter from place 1 update a row; the event's pos indexes the
        // current adapter list.
        if (event.isEnter && event.getFromPlace() == 1) {
            RecordingWorksBean.DataDTO.ListDTO dataDDDD = recordingWorksAdapter.getData().get(event.pos);
            dataDDDD.setPlayStatus(event.isIsplay());
            recordingWorksAdapter.setData(event.pos, dataDDDD);
            recordingWorksAdapter.notifyItemChanged(event.pos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The popup is also unregistered from EventBus, dismissed and dropped, so no subscriber or
        // dialog stays tied to this fragment.
        if (commentPopup != null) {
            if (EventBus.getDefault().isRegistered(commentPopup)) {
                EventBus.getDefault().unregister(commentPopup);
            }
            commentPopup.dismiss();
            commentPopup = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    // actionType: 0 无操作, 1 点赞, 2 评论, 3 分享, 4 收藏, 5 浏览
    @Override
    public void actionSuccessed(int actionType, boolean isPositive, SensorsCommentEvent event) {
        // isPositive maps to status 1 or -1. An unlike is sent as giveLike with status -1, and an
        // uncollect as collect with status -1.
        int status;
        // Type 0 means no action, so nothing is tracked, reloaded or reported.
        if (actionType == 0)
            return;
        if (isPositive)
            status = 1;
        else
            status = -1;
        JSONObject properties = new JSONObject();

        try {

            // The base properties all come from nowActionData; the user_info fields are added only
            // when the row has user info.
            properties.put("work_id", nowActionData.getId());
            properties.put("cnpoetry_user_id", nowActionData.getUser_id());
            properties.put("read_aloud_id", nowActionData.getRead_aloud_id());
            properties.put("class_id", nowActionData.getClass_id());
            properties.put("type", nowActionData.getType());
            properties.put("r_id", nowActionData.getR_id());
            properties.put("resource_name", nowActionData.getResource_name());

            if (nowActionData.getUser_info() != null) {
                properties.put("user_info_id", nowActionData.getUser_info().getId());
                properties.put("user_info_avatar", nowActionData.getUser_info().getAvatar());
                properties.put("user_info_student_name", nowActionData.getUser_info().getStudent_name());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String typeName = "";
        switch (actionType) {
            case 5: {
                typeName = "browse";
                break;
            }
            case 1: {
                typeName = "giveLike";
                try {
                    properties.put("status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                typeName = "comment";
                try {
                    // discuss_id is left out when it is 0, while the comment text is always
                    // included.
                    if (event.discuss_id != 0){
                        properties.put("discuss_id", event.discuss_id);
                    }
                    properties.put("comment_content", event.content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                typeName = "collect";
                try {
                    properties.put("status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                typeName = "share";
                try {
                    properties.put("share_channel", nowActionData.getClass_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // track queues the event, and flush sends the queued events now instead of waiting for the
        // SDK's batching.
        SensorsDataAPI.sharedInstance().track(typeName, properties);
        SensorsDataAPI.sharedInstance().flush();
        // Every tracked action reloads page 1 and replaces the list, so counts shown in the rows
        // come from the server. page is reset to 1 first.
        page = 1;
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        setParamsToRequest(false);

        // Reports the action's work id, type name and status to the presenter after the page-1
        // reload has been requested.
        mPresenter.upBigData(nowActionData.getId(), typeName, status);
    }

}
