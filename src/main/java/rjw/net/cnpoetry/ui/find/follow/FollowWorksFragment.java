/*
 * Shows a paged, pull-to-refresh list of works with audio, fetched through FollowWorksPresenter,
 * and turns row actions into presenter calls, popups or new screens. Refresh, load-more and
 * onResume ask the presenter for a page. The presenter answers through initWordks or loadFail,
 * which stop the matching indicator and keep page in step. Each row action stores its row in
 * nowActionData before calling the presenter, because actionSuccessed later builds its tracking
 * event from that field. Play state travels through EventBus PlayAudioEvent messages, so the
 * fragment registers in onCreate and unregisters in onDestroy.
 */
package rjw.net.cnpoetry.ui.find.follow;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.RecordingWorksAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;
import rjw.net.cnpoetry.databinding.FragmentFollowlistBinding;
import rjw.net.cnpoetry.ui.find.FindFragment;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class FollowWorksFragment extends BaseMvpLazyFragment<FollowWorksPresenter, FragmentFollowlistBinding> implements FollowWorksIFace {
    /**
     * Avatar sent with the last play event; it is an empty string when the row has no user_info.
     */
    private String mAvatar;
    public RecordingWorksAdapter recordingWorksAdapter;
    /**
     * Page last requested, starting at 1; load-more raises it before the request and loadFail
     * lowers it again if that request fails.
     */
    public int page = 1;
    /**
     * Row of the most recent action; actionSuccessed reads its fields, so it must be set before
     * any presenter call that can reach actionSuccessed.
     */
    public RecordingWorksBean.DataDTO.ListDTO nowActionData;
    /**
     * Set only by a user pull or load-more, so the end-of-data toast in initWordks is not shown
     * for the reload in onResume.
     */
    public boolean mIsRefresh;
    /**
     * One bundle is reused for the comment popup and the result screen, so keys put for one stay
     * in it for the other.
     */
    public Bundle bundle;
    public CommentPopup commentPopup;
    /**
     * Snapshot of the tapped row, built in openWorkDetail and handed to the result screen by
     * intentAudioResult.
     */
    public WorkCollectionBean.DataDTO.ListDTO workDetailBean;

    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_followlist;
    }

    @Override
    public FollowWorksPresenter getPresenter() {
        return new FollowWorksPresenter();
    }

    @Override
    public void initView() {
        recordingWorksAdapter = new RecordingWorksAdapter();
        binding.layoutSmart.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.layoutSmart.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.layoutSmart.recyclerView.setAdapter(recordingWorksAdapter);
        binding.layoutSmart.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));
        bundle = new Bundle();
    }

    @Override
    public void lazyLoad() {
        ((FindFragment) getParentFragment()).setTitle();
    }

    @Override
    public void setListener() {
        binding.layoutSmart.smartRefreshLayout.setEnableRefresh(true);
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        binding.layoutSmart.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshWorks(refreshLayout));
        binding.layoutSmart.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreWorks(refreshLayout));
        // Callbacks for the buttons inside a row; a plain tap on the row is handled by the second
        // listener set below.
        recordingWorksAdapter.setOnItemClickListener(new RecordingWorksAdapter.OnActionItemClickListener() {
            @Override
            public void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int pos) {
                // Rows without user_info still play, with an empty avatar in the event.
                if (data.getUser_info() != null) {
                    mAvatar = data.getUser_info().getAvatar();
                } else {
                    mAvatar = "";
                }

                // The event carries the play status from before the toggle below, so listeners see
                // the old state.
                EventBus.getDefault().post(new PlayAudioEvent(pos, 0, false, false, data.isPlayStatus(), data.voice_url, mAvatar,data.id));
                // Clears every other playing row so at most one row shows as playing; e.g. tapping
                // row 2 while row 0 plays clears row 0 and then marks row 2.
                for (int i = 0; i < recordingWorksAdapter.getData().size(); i++) {
                    if (i != pos && recordingWorksAdapter.getData().get(i).isPlayStatus()) {
                        RecordingWorksBean.DataDTO.ListDTO bean1 = recordingWorksAdapter.getData().get(i);
                        bean1.setPlayStatus(false);
                        recordingWorksAdapter.setData(i, bean1);
                    }
                }

                nowActionData = data;
                data.setPlayStatus(!data.playStatus);
                recordingWorksAdapter.setData(pos, nowActionData);
                recordingWorksAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data) {
                // Works without user_info, whose author has closed the account, are not sent.
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    // Passes whether user_like equals 1; the presenter picks the like or cancel
                    // endpoint from that flag and reports kit 1 on success.
                    mPresenter.workLikeORUnlike(token, data.getId(), data.getUser_like() == 1);
                } else {
                    ToastUtils.showShort("该用户已注销");
                }
            }

            @Override
            public void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data) {
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    // Passes whether user_collect equals 1; the presenter picks the endpoint from
                    // it and reports kit 4 on success.
                    mPresenter.workCollORUn(token, data.getId(), data.getUser_collect() == 1);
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
                // isComment is true for rows whose author has no user_info.
                bundle.putBoolean("isComment", data.getUser_info() == null);
                commentPopup.setArguments(bundle);

                // A popup that is still attached is removed first, so show can add it again with
                // the new arguments.
                if (commentPopup.isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(commentPopup).commit();
                }
                commentPopup.show(getParentFragmentManager(), commentPopup.getClass().getName());

                // When the popup closes, the comment count it reports is written back into the row
                // and the row is redrawn.
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int disc_total) {
                        data.setDiscuss_total(disc_total);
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
            public void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data, int position) {
                nowActionData = data;
                // The row is removed locally right after the request is sent, whatever the server
                // answers.
                mPresenter.workDelete(token, data.getId());
                recordingWorksAdapter.removeAt(position);
            }
        });

        // A tap elsewhere on the row opens that work's result screen.
        recordingWorksAdapter.setOnItemClickListener((adapter, view, position) -> openWorkDetail(adapter, view, position));
    }

    /**
     * Shows the loading dialog, asks for the read detail, and builds workDetailBean from the row's
     * counts and flags; intentAudioResult reads that field when the detail request succeeds.
     */
    private void openWorkDetail(BaseQuickAdapter adapter, View view, int position) {
        RecordingWorksBean.DataDTO.ListDTO data = (RecordingWorksBean.DataDTO.ListDTO) adapter.getData().get(position);
        loadingDialog.show();
        mPresenter.getReadDetail(token, data.getRead_aloud_id());

        WorkCollectionBean.DataDTO.ListDTO bean = new WorkCollectionBean.DataDTO.ListDTO();
        bean.setCollect_total(data.getCollect_total());
        bean.setIs_collect(data.getUser_collect());
        bean.setLike_total(data.getLike_total());
        bean.setIs_like(data.getUser_like());
        bean.setDiscuss_total(data.getDiscuss_total());
        bean.setIs_discuss(data.getUser_discuss());
        bean.setShare_id(data.getId());
        bean.setR_id(data.getR_id());
        // Author fields fall back to empty strings when the account has no user_info.
        if (data.getUser_info() != null) {
            bean.setAvatar(data.getUser_info().getAvatar());
            bean.setNickname(data.getUser_info().getNickname());
        } else {
            bean.setAvatar("");
            bean.setNickname("");
        }

        workDetailBean = bean;
    }

    /**
     * Pull-to-refresh restarts at page 1 and re-enables load-more, which initWordks may have
     * turned off at the last page.
     */
    private void refreshWorks(RefreshLayout refreshLayout) {
        page = 1;
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        mPresenter.followWorks(token, page, false);
        mIsRefresh = true;
    }

    private void loadMoreWorks(RefreshLayout refreshLayout) {
        // page is raised before the request and loadFail undoes it; e.g. page 2 becomes 3 and, if
        // that call fails, goes back to 2.
        page++;
        mPresenter.followWorks(token, page, true);
        mIsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        mPresenter.followWorks(token, page, false);
    }

    /**
     * Stops whichever indicator matches the request: the load-more footer or the refresh header.
     */
    public void initRefresh(boolean isLoadMore) {
        if (isLoadMore) {
            binding.layoutSmart.smartRefreshLayout.finishLoadMore();
        } else {
            binding.layoutSmart.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initWordks(List<RecordingWorksBean.DataDTO.ListDTO> list, boolean loadmore) {

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        initRefresh(loadmore);


        if (loadmore) {
            recordingWorksAdapter.addData(list);
        } else {
            recordingWorksAdapter.setList(list);
        }

        // The empty view is set after every load, so an empty first page shows the empty image and
        // hint.
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
        empty_hint.setText("无内容");
        recordingWorksAdapter.setUseEmpty(true);
        recordingWorksAdapter.setEmptyView(emptyGroup);

        if (mIsRefresh) {
            // Fewer items than the page size of 10 marks the last page; e.g. 7 items on page 3
            // turns load-more off and shows the toast.
            if (list.size() < 10) {
                binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort("已加载完全部数据!");
            }
            mIsRefresh = false;
        }

    }

    @Override
    public void loadFail(boolean loadmore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadmore) {
            page--;
        }
        initRefresh(loadmore);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second onCreate from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (commentPopup != null) {
            if (EventBus.getDefault().isRegistered(commentPopup)) {
                EventBus.getDefault().unregister(commentPopup);
            }
            commentPopup.dismiss();
            commentPopup = null;
        }

    }

    /**
     * Called by the presenter after a successful detail request; copies the scores, audio URLs and
     * poem text into the shared bundle and opens AudioReslultActivity with fromType 2.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO bean) {
        loadingDialog.dismiss();
        bundle.putInt("fromType", 2);
        // The poem is wrapped in a PoetryBean whose data holds the author, the title, the text and
        // r_id as its id.
        PoetryBean.DataDTO shareBean = new PoetryBean.DataDTO();
        shareBean.setUser_id(bean.getUser_id());
        shareBean.setResource_name(bean.getResource_name());
        shareBean.setResource_content(bean.getResource_content());
        shareBean.setId(bean.getR_id());
        PoetryBean dataBean = new PoetryBean();
        dataBean.setData(shareBean);

        bundle.putString("errorString", bean.getError_wordage());
        bundle.putString("total_score", bean.getScore());
        bundle.putString("fluency_score", bean.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", bean.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", bean.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", bean.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", bean.getVoice_url());
        bundle.putInt("read_aloud_id", bean.getRead_aloud_id());

        bundle.putSerializable("poetryBean", dataBean);
        bundle.putSerializable("workDetailBean", workDetailBean);
        mStartActivity(AudioReslultActivity.class, bundle);
    }


    /**
     * 播放音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent mEvent) {
        // Only events with isEnter set and fromPlace 0 change a row, and pos must index a row that
        // is currently in the adapter.
        if (mEvent.isEnter) {
            if (mEvent.getFromPlace() == 0) {
                RecordingWorksBean.DataDTO.ListDTO listDTOBean = recordingWorksAdapter.getData().get(mEvent.pos);
                listDTOBean.setPlayStatus(mEvent.isIsplay());
                recordingWorksAdapter.setData(mEvent.pos, listDTOBean);
                recordingWorksAdapter.notifyItemChanged(mEvent.pos);
            }
        }
    }

    @Override
    public void actionSuccessed(int kit, boolean status, SensorsCommentEvent mEvent) {
        if (kit == 0) {
            return;
        }

        String bigKey = "";
        int val = status ? 1 : -1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("work_id", nowActionData.getId());//作品id
            jsonObject.put("cnpoetry_user_id", nowActionData.getUser_id());//被访问人用户ID
            jsonObject.put("read_aloud_id", nowActionData.getRead_aloud_id());//跟读id
            jsonObject.put("class_id", nowActionData.getClass_id());//诗词id
            jsonObject.put("type", nowActionData.getType());//诗词类型
            jsonObject.put("r_id", nowActionData.getR_id());//诗词子id
            jsonObject.put("resource_name", nowActionData.getResource_name());//诵读作品名称
            // A work whose author has closed the account has no user_info; its author keys are
            // left out.
            if (nowActionData.getUser_info() != null) {
                jsonObject.put("user_info_id", nowActionData.getUser_info().getId());//作者id
                jsonObject.put("user_info_avatar", nowActionData.getUser_info().getAvatar());//作者头像
                jsonObject.put("user_info_student_name", nowActionData.getUser_info().getStudent_name());//作者姓名
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 1 点赞, 2 评论, 3 分享, 4 收藏, 5 浏览
        switch (kit) {
            case 1:
                bigKey = "giveLike";
                try {
                    jsonObject.put("status", val);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                bigKey = "comment";
                try {
                    // A discuss_id of 0 is left out of the event.
                    if (mEvent.discuss_id != 0) {
                        jsonObject.put("discuss_id", mEvent.discuss_id);//被评论人ID
                    }
                    jsonObject.put("comment_content", mEvent.content);//评论内容
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                bigKey = "share";
                try {
                    jsonObject.put("share_channel", nowActionData.getClass_id());//分享渠道
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                bigKey = "collect";
                try {
                    jsonObject.put("status", val);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                bigKey = "browse";
                break;
        }

        // flush forces the queued analytics events to be sent now.
        SensorsDataAPI.sharedInstance().track(bigKey, jsonObject);
        SensorsDataAPI.sharedInstance().flush();

        //接口调用
        mPresenter.upBigData(nowActionData.getId(), bigKey, val);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SensorsCommentEvent mEvent) {
        actionSuccessed(2, true, mEvent);
    }

    @Override
    public void onPause() {
        // Dismissing here closes the comment popup whenever the fragment leaves the screen.
        super.onPause();
        if (commentPopup != null)
            commentPopup.dismiss();
    }
}
