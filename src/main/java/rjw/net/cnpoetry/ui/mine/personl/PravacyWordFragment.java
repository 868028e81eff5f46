/*
 * Shows a paged list of works fetched with the user's token, and lets the user like, collect,
 * comment on, delete and play each one, or open its scoring result. Page loads go out through
 * PravacyWordPresenter, which calls back initWordks on success or loadFail on failure with the
 * same loadMore flag, so the matching spinner is stopped. Each row action first stores its row in
 * nowActionData, which actionSuccessed later reads to build the analytics event once the server
 * confirms. EventBus keeps play state in sync and delivers comment events; the fragment registers
 * in onCreate and unregisters in onDestroy.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.RecordingWorksMineAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;
import rjw.net.cnpoetry.databinding.FragmentPravacyBinding;
import rjw.net.cnpoetry.ui.find.follow.FollowWorksIFace;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class PravacyWordFragment extends BaseMvpFragment<PravacyWordPresenter, FragmentPravacyBinding> implements FollowWorksIFace {
    /**
     * Row of the most recent like, collect, comment, delete or play action. actionSuccessed reads
     * it when a reply arrives, so a second action before that reply changes which row the
     * analytics event describes.
     */
    public RecordingWorksBean.DataDTO.ListDTO nowActionData;
    public RecordingWorksMineAdapter recordingWorksAdapter;

    /**
     * Reset to 1 by pull-to-refresh and incremented by load-more. onResume resets it to 1 and
     * reloads with loadMore false, so the list is replaced by the first page.
     */
    public int page = 1;

    /**
     * Created on the first comment click and reused for later rows. onPause only dismisses it;
     * onDestroy unregisters it from EventBus, dismisses it and drops it.
     */
    public CommentPopup commentPopup;
    /**
     * One Bundle is shared by the comment popup arguments and the extras for the result screen, so
     * keys such as share_id and fromType stay in it across uses.
     */
    public Bundle bundle;
    /**
     * Counts and author info copied from the clicked row in onWorkItemClick, then passed to the
     * result screen in intentAudioResult.
     */
    private WorkCollectionBean.DataDTO.ListDTO workDetailBean;//作品信息

    @Override
    public PravacyWordPresenter getPresenter() {
        return new PravacyWordPresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pravacy;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Stops only the spinner that matches the request kind: load-more when loadMore is true,
     * pull-to-refresh otherwise.
     */
    public void initRefresh(boolean loadMore) {
        if (loadMore) {
            binding.layoutSmart.smartRefreshLayout.finishLoadMore();
        } else {
            binding.layoutSmart.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check keeps a second onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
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

        // The popup may also be registered with EventBus, so it is unregistered and dismissed here
        // to keep it from outliving the fragment.
        if (commentPopup != null) {
            if (EventBus.getDefault().isRegistered(commentPopup)) {
                EventBus.getDefault().unregister(commentPopup);
            }
            commentPopup.dismiss();
            commentPopup = null;
        }
    }


    @Override
    public void initView() {
        recordingWorksAdapter = new RecordingWorksMineAdapter();
        recordingWorksAdapter.setAdapterType(1);
        binding.layoutSmart.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.layoutSmart.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.layoutSmart.recyclerView.setAdapter(recordingWorksAdapter);
        binding.layoutSmart.recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL,
                1, getContext().getResources().getColor(R.color.recy_divider)));

        // Must exist before any comment click or detail reply, since both write into it.
        bundle = new Bundle();
    }

    @Override
    public void setListener() {
        binding.layoutSmart.smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Pull-to-refresh restarts at page 1 and replaces the list. Load-more asks for the next
        // page and appends it, and loadFail steps page back if that request fails.
        binding.layoutSmart.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getPrivacyWork(getActivity(), token, page, false);
        });
        binding.layoutSmart.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getPrivacyWork(getActivity(), token, page, true);
        });
        recordingWorksAdapter.setOnItemClickListener(new RecordingWorksMineAdapter.OnActionItemClickListener() {
            @Override
            public void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO data) {
                //点击人物用户center
            }

            @Override
            public void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data) {
                //点赞
                nowActionData = data;
                // The row's current like flag picks the endpoint in the presenter: user_like 1
                // sends true and any other value sends false. The same flag becomes status 1 or -1
                // in the analytics event.
                mPresenter.workLikeORUnlike(token, data.getId(), data.getUser_like() == 1 ? true : false);
            }

            @Override
            public void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data) {
                //收藏
                nowActionData = data;
                // Same scheme as likes, using user_collect for the collect endpoints and the
                // collect analytics event.
                mPresenter.workCollORUn(token, data.getId(), data.getUser_collect() == 1 ? true : false);
            }

            @Override
            public void onCommentClick(RecordingWorksBean.DataDTO.ListDTO data, int pos) {
                //点击评论
                nowActionData = data;
                if (commentPopup == null) {
                    commentPopup = new CommentPopup();
                }
                // The clicked work's id is written as share_id each time, overwriting the previous
                // row's id in the shared bundle.
                bundle.putInt("share_id", nowActionData.getId());
                commentPopup.setArguments(bundle);
                // A DialogFragment that is still added cannot be shown again, so a leftover
                // instance is removed from the parent fragment manager before show.
                if (commentPopup.isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(commentPopup).commit();
                }
                commentPopup.show(getParentFragmentManager(), commentPopup.getClass().getName());

                // When the popup closes it reports a comment count, which is written into this row
                // before the row at pos is redrawn.
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int size) {
                        data.setDisc_total(size);
                        recordingWorksAdapter.notifyItemChanged(pos);
                    }
                });
            }

            @Override
            public void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data, int pos) {
                nowActionData = data;
                // The request and the local removal run together, so the row disappears at once
                // without waiting for the server reply.
                mPresenter.workDelete(token, data.getId());
                recordingWorksAdapter.removeAt(pos);
            }

            @Override
            public void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int pos) {
                //播放或者暂停
                EventBus.getDefault().post(new PlayAudioEvent(pos, 4, false, true, data.isPlayStatus(), data.voice_url, data.getUser_info() != null ? data.getUser_info().getAvatar() : "", data.id));
                // Only one row plays at a time: every other row still marked as playing is
                // switched off before this row's state is toggled.
                for (int i = 0; i < recordingWorksAdapter.getData().size(); i++) {
                    if (i != pos) {
                        if (recordingWorksAdapter.getData().get(i).isPlayStatus()) {
                            RecordingWorksBean.DataDTO.ListDTO bean = recordingWorksAdapter.getData().get(i);
                            bean.setPlayStatus(false);
                            recordingWorksAdapter.setData(i, bean);
                        }
                    }
                }
                nowActionData = data;
                RecordingWorksBean.DataDTO.ListDTO bean = nowActionData;
                // Toggles the flag, so a first tap marks the row playing and a second tap on the
                // same row marks it paused.
                bean.setPlayStatus(!nowActionData.playStatus);
                recordingWorksAdapter.setData(pos, nowActionData);
                recordingWorksAdapter.notifyItemChanged(pos);
            }
        });

        // Tapping the row body, rather than one of its action buttons, opens the work's result
        // screen.
        recordingWorksAdapter.setOnItemClickListener((adapter, view, position) ->
                onWorkItemClick(adapter, view, position));
    }

    /**
     * Sends the detail request first and then fills workDetailBean from the row's counts and
     * author. The reply is handled in intentAudioResult, which passes this bean on. For a row
     * without user_info, avatar and nickname are set to empty strings.
     */
    private void onWorkItemClick(BaseQuickAdapter adapter, View view, int position) {
        loadingDialog.show();
        RecordingWorksBean.DataDTO.ListDTO dto = (RecordingWorksBean.DataDTO.ListDTO) adapter.getData().get(position);
        mPresenter.getReadDetail(token, dto.read_aloud_id);
        workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
        workDetailBean.setCollect_total(dto.getCollect_total());
        workDetailBean.setIs_collect(dto.getUser_collect());
        workDetailBean.setLike_total(dto.getLike_total());
        workDetailBean.setIs_like(dto.getUser_like());
        workDetailBean.setDiscuss_total(dto.getDiscuss_total());
        workDetailBean.setIs_discuss(dto.getUser_discuss());
        workDetailBean.setShare_id(dto.getId());
        workDetailBean.setR_id(dto.getR_id());
        if (dto.getUser_info() != null) {
            workDetailBean.setAvatar(dto.getUser_info().getAvatar());
            workDetailBean.setNickname(dto.getUser_info().getNickname());
        } else {
            workDetailBean.setAvatar("");
            workDetailBean.setNickname("");
        }
    }

    @Override
    public void actionSuccessed(int type, boolean b, SensorsCommentEvent sensorsCommentEvent) {
        // Type 0 is not reported. b becomes the status property: true gives 1 and false gives -1.
        if (type != 0) {
            int status = 1;
            if (!b) {
                status = -1;
            }
            // The common properties come from nowActionData. The user_info fields are added only
            // when that object is present.
            JSONObject properties = new JSONObject();
            try {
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
            String messageName = "";
            // Each type adds its own fields. Like and collect add status. Comment adds the text,
            // plus discuss_id when it replies to another comment. Share adds share_channel, and
            // browse adds nothing.
            switch (type) {
                case 1: //点赞
                    messageName = "giveLike";
                    try {
                        properties.put("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2: //评论
                    messageName = "comment";
                    try {
                        if (sensorsCommentEvent.discuss_id != 0) {//点击的是二级评论
                            properties.put("discuss_id", sensorsCommentEvent.discuss_id);
                        }
                        properties.put("comment_content", sensorsCommentEvent.content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 3: //分享
                    messageName = "share";
                    try {
                        properties.put("share_channel", nowActionData.getClass_id());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 4: //收藏
                    messageName = "collect";
                    try {
                        properties.put("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 5://浏览
                    messageName = "browse";
                    break;
            }

            // flush sends the queued event right away instead of leaving it to the SDK's own
            // batching.
            SensorsDataAPI.sharedInstance().track(messageName, properties);
            SensorsDataAPI.sharedInstance().flush();
        }
    }

    @Override
    public void initWordks(List<RecordingWorksBean.DataDTO.ListDTO> list, boolean loadMore) {
        // Closes the loading dialog shown by onResume or a row tap once a list reply comes in.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initRefresh(loadMore);
        // Load-more appends the page to the current rows. Any other load replaces them, so
        // onResume and pull-to-refresh show only page 1.
        if (loadMore) {
            recordingWorksAdapter.addData(list);
        } else {
            recordingWorksAdapter.setList(list);
        }

        // The empty placeholder is set on every load; the adapter shows it only while the list has
        // no rows.
        empty_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_content));
        empty_hint.setText("暂无作品，快去朗读发布作品吧");
        recordingWorksAdapter.setUseEmpty(true);
        recordingWorksAdapter.setEmptyView(emptyGroup);
    }

    /**
     * Called by the presenter once the detail request succeeds. It packs fromType 2 into the
     * shared bundle, along with the scores, audio URLs and error words from the reply and a
     * PoetryBean built from the poem fields, then starts the result activity.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO data) {
        loadingDialog.dismiss();
        bundle.putInt("fromType", 2);
        PoetryBean bean = new PoetryBean();
        PoetryBean.DataDTO dataBean = new PoetryBean.DataDTO();
        dataBean.setUser_id(data.getUser_id());
        dataBean.setResource_name(data.getResource_name());
        dataBean.setResource_content(data.getResource_content());
        dataBean.setId(data.getR_id());
        bean.setData(dataBean);
        bundle.putString("errorString", data.getError_wordage());
        bundle.putString("total_score", data.getScore());
        // getScoring_details must be non-null here, because three score and audio values are read
        // from it without a check.
        bundle.putString("fluency_score", data.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", data.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", data.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", data.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", data.getVoice_url());
        bundle.putInt("read_aloud_id", data.getRead_aloud_id());
        bundle.putSerializable("poetryBean", bean);
        bundle.putSerializable("workDetailBean", workDetailBean);
        mStartActivity(AudioReslultActivity.class, bundle);
    }

    @Override
    public void loadFail(boolean loadmore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initRefresh(loadmore);
        // A failed load-more gives back its page number, so the next pull-up asks for the same
        // page again. For example, a failure on page 3 sets page back to 2, and the retry requests
        // 3.
        if (loadmore) {
            page--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the fragment resumes, for example on returning
        // from the result screen.
        loadingDialog.show();
        page = 1;
        mPresenter.getPrivacyWork(getActivity(), token, page, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup is only dismissed here; the instance is kept for reuse until onDestroy.
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent event) {
        // Only events with isEnter set and place 4 update a row; 4 is the same number this
        // fragment passes in its own PlayAudioEvent. event.pos is used directly as the row index.
        if (event.isEnter && event.getFromPlace() == 4) {
            RecordingWorksBean.DataDTO.ListDTO bean = recordingWorksAdapter.getData().get(event.pos);
            bean.setPlayStatus(event.isIsplay());
            recordingWorksAdapter.setData(event.pos, bean);
            recordingWorksAdapter.notifyItemChanged(event.pos);
        }

    }

    /**
     * Comment events from EventBus are reported as analytics type 2 with status 1. nowActionData,
     * set by onCommentClick, supplies the work fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SensorsCommentEvent sensorsCommentEvent) {
        //评论
        actionSuccessed(2, true, sensorsCommentEvent);
    }
}
