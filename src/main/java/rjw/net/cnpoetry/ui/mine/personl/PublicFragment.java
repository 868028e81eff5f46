/*
 * Shows one user's published recitation works in a paged, pull-to-refresh list and lets the viewer
 * play, like, collect, comment on, delete or open each work. Pages of ten come from
 * PublicPresenter, which calls back initWordks or loadFail to fill the list and close the loading
 * dialog or spinner. The page counter is shared state: load-more raises it, and a failed load-more
 * lowers it again. Like, collect and comment results end in actionSuccessed, which reads
 * nowActionData, so every action handler sets that field before calling the presenter. Play state
 * is synced through PlayAudioEvent on EventBus, and opening a work fetches its read-aloud detail
 * before AudioReslultActivity starts.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.RecordingWorksMineAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;
import rjw.net.cnpoetry.databinding.FragmentPublicworkBinding;
import rjw.net.cnpoetry.ui.find.follow.FollowWorksIFace;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class PublicFragment extends BaseMvpFragment<PublicPresenter, FragmentPublicworkBinding> implements FollowWorksIFace{

    public RecordingWorksMineAdapter recordingWorksAdapter;

    /**
     * Last requested page, starting at 1. Refresh and onResume reset it to 1, load-more raises it
     * first, and a failed load-more takes it back down.
     */
    public int page=1;
    /**
     * Owner of the listed works, read from the "user_id" argument. It is sent with every page
     * request.
     */
    public int user_id;
    /**
     * Created on the first comment tap and reused after that. onPause dismisses it, and onDestroy
     * dismisses it and drops it.
     */
    public CommentPopup commentPopup;
    /**
     * Item touched by the latest play, like, collect, comment or delete action. actionSuccessed
     * builds its analytics properties from it.
     */
    public RecordingWorksBean.DataDTO.ListDTO nowActionData;
    /**
     * A single Bundle serves as both the comment popup's arguments and the detail activity's
     * extras, so a key written for one also travels with the other.
     */
    public Bundle bundle;
    /**
     * Counts and author info copied from the tapped row, which intentAudioResult passes to the
     * detail activity.
     */
    private WorkCollectionBean.DataDTO.ListDTO workDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publicwork;
    }

    @Override
    public void initView() {
        // Bundle.getInt returns 0 when the key is absent, so a missing argument lists the works of
        // user id 0.
        user_id = getArguments().getInt("user_id");
        recordingWorksAdapter = new RecordingWorksMineAdapter();
        // The adapter switches to type 1 only when the listed user is the logged-in user; for
        // anyone else it keeps its default type.
        if (user_id==UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getUser_id()){
            recordingWorksAdapter.setAdapterType(1);
        }
        binding.layoutSmart.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.layoutSmart.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.layoutSmart.recyclerView.setAdapter(recordingWorksAdapter);
        binding.layoutSmart.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));

        // Made here because the comment and detail handlers in this fragment write into it.
        bundle=new Bundle();
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        binding.layoutSmart.smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Refresh replaces the list with page 1, and load-more appends the next page.
        binding.layoutSmart.smartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        binding.layoutSmart.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        recordingWorksAdapter.setOnItemClickListener(new RecordingWorksMineAdapter.OnActionItemClickListener() {
            @Override
            public void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int position) {
                //查找正在播放列表中对应的的资源，把条目UI刷新，状态取反,上一条播放资源FALSE
                EventBus.getDefault().post(new PlayAudioEvent(position,3,false,true,data.isPlayStatus(),data.voice_url,data.getUser_info()!=null?data.getUser_info().getAvatar():"",data.id));
                // Clears the playing flag on every other row, so after the toggle below at most
                // one row shows as playing.
                for (int i = 0; i < recordingWorksAdapter.getData().size(); i++) {
                    if (i!=position){
                        if (recordingWorksAdapter.getData().get(i).isPlayStatus()){
                            RecordingWorksBean.DataDTO.ListDTO listDTO = recordingWorksAdapter.getData().get(i);
                            listDTO.setPlayStatus(false);
                            recordingWorksAdapter.setData(i,listDTO);
                        }
                    }
                }
                nowActionData = data;
                // Flips this row's state. A stopped row becomes playing, and tapping it again
                // stops it.
                nowActionData.setPlayStatus(!data.playStatus);
                recordingWorksAdapter.setData(position, nowActionData);
                recordingWorksAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO data) {

            }

            @Override
            public void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data) {
                nowActionData = data;
                // A user_like of 1 passes true, which makes the presenter call the shareLike
                // endpoint; any other value calls shareCancelLike.
                mPresenter.workLikeORUnlike(token,data.getId(), data.getUser_like() == 1);
            }

            @Override
            public void onCommentClick(RecordingWorksBean.DataDTO.ListDTO data,int position) {
                nowActionData=data;
                if (commentPopup == null) {
                    commentPopup = new CommentPopup();
                }
                // share_id must be in the bundle before setArguments so the popup loads comments
                // for this work.
                bundle.putInt("share_id", nowActionData.getId());
                commentPopup.setArguments(bundle);
                // The fragment manager rejects show() on a dialog that is still added, so a
                // leftover instance is removed first.
                if (commentPopup.isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(commentPopup).commit();
                }
                commentPopup.show(getParentFragmentManager(), commentPopup.getClass().getName());
                // Set again on every tap, so the callback always writes the popup's final comment
                // total into the row that opened it.
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int discuss_total) {
                        data.setDisc_total(discuss_total);
                        recordingWorksAdapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data) {
                nowActionData=data;
                // Same mapping as like: user_collect 1 selects shareCollect, and any other value
                // selects shareCancelCollect.
                mPresenter.workCollORUn(token,data.getId(), data.getUser_collect() == 1);
            }

            @Override
            public void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data,int position) {
                nowActionData=data;
                mPresenter.workDelete(token,data.getId());
                // The row is removed at once, and the presenter's delete request reports nothing
                // back to this fragment.
                recordingWorksAdapter.removeAt(position);
            }
        });

        // Taps on the row itself, as opposed to its action buttons, open the work detail.
        recordingWorksAdapter.setOnItemClickListener((adapter, view, position)-> {
            openWorkDetail(adapter,view,position);
        });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        // isLoadmore false makes initWordks replace the list and close the refresh spinner rather
        // than the load-more one.
        page=1;
        mPresenter.publicWorks(token,user_id,page,false);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request. For example, after page 2 has loaded, page 3 is
        // requested; if that fails, loadFail sets the counter back to 2.
        page++;
        mPresenter.publicWorks(token,user_id,page,true);
    }

    /**
     * 点击打开详情
     */
    private void openWorkDetail(BaseQuickAdapter adapter, View view, int position) {
        // Dismissed in intentAudioResult once the detail arrives.
        loadingDialog.show();
        RecordingWorksBean.DataDTO.ListDTO listDTO = (RecordingWorksBean.DataDTO.ListDTO) adapter.getData().get(position);
        // The detail response reaches intentAudioResult, which packs the workDetailBean built
        // below into the activity extras.
        mPresenter.getReadDetail(token,listDTO.read_aloud_id);
        workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
        workDetailBean.setCollect_total(listDTO.getCollect_total());
        workDetailBean.setIs_collect(listDTO.getUser_collect());
        workDetailBean.setLike_total(listDTO.getLike_total());
        workDetailBean.setIs_like(listDTO.getUser_like());
        workDetailBean.setDiscuss_total(listDTO.getDisc_total());
        workDetailBean.setIs_discuss(listDTO.getUser_discuss());
        workDetailBean.setShare_id(listDTO.getId());
        workDetailBean.setR_id(listDTO.getR_id());
        // A row without user info sends an empty avatar and nickname.
        if (listDTO.getUser_info()!=null){
            workDetailBean.setAvatar(listDTO.getUser_info().getAvatar());
            workDetailBean.setNickname(listDTO.getUser_info().getNickname());
        }else {
            workDetailBean.setAvatar("");
            workDetailBean.setNickname("");
        }
    }

    @Override
    public PublicPresenter getPresenter() {
        return new PublicPresenter();
    }


    @Override
    public void lazyLoad() {
    }

    /**
     * Since getData and lazyLoad are empty, this is the only place the list is first loaded. It
     * also runs on every return, so counts changed on the detail screen show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新作品
        loadingDialog.show();
        // This reloads from the first page with isLoadmore false, so the list is replaced by
        // that page's items.
        page=1;
        mPresenter.publicWorks(token, user_id,page, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open comment sheet when the fragment leaves the screen.
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    @Override
    public void initWordks(List<RecordingWorksBean.DataDTO.ListDTO> listDTOList,boolean isLoadmore) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        initRefresh(isLoadmore);
        if (isLoadmore){
            recordingWorksAdapter.addData(listDTOList);
        }else {
            recordingWorksAdapter.setList(listDTOList);
        }
        // The empty view is set after each load, so a first page with no items shows this image
        // and hint.
        empty_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_content));
        empty_hint.setText("暂无作品，快去朗读发布作品吧");
        recordingWorksAdapter.setUseEmpty(true);
        recordingWorksAdapter.setEmptyView(emptyGroup);
    }

    @Override
    public void loadFail(boolean isLoadMore) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // The page > 1 check keeps the counter at 1 or above. A failed page 3 goes back to 2, so
        // the next pull asks for page 3 again.
        if (isLoadMore && page > 1){
            page--;
        }
        initRefresh(isLoadMore);
    }

    public void initRefresh(boolean isLoadmore) {
        if (isLoadmore) {
            binding.layoutSmart.smartRefreshLayout.finishLoadMore();
        } else {
            binding.layoutSmart.smartRefreshLayout.finishRefresh();//结束下拉刷新
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // The popup is unregistered from EventBus too, then dismissed and dropped, so the released
        // fragment gets no more events.
        if (commentPopup != null) {
            if (EventBus.getDefault().isRegistered(commentPopup)) {
                EventBus.getDefault().unregister(commentPopup);
            }
            commentPopup.dismiss();
            commentPopup = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent playAudioEvent) {
        // Only events from place 3 with isEnter set are applied. pos indexes the current list, so
        // it must still be in range.
        if (playAudioEvent.isEnter&&playAudioEvent.getFromPlace()==3) {
            RecordingWorksBean.DataDTO.ListDTO listDTO1 = recordingWorksAdapter.getData().get(playAudioEvent.pos);
            listDTO1.setPlayStatus(playAudioEvent.isIsplay());
            recordingWorksAdapter.setData(playAudioEvent.pos,listDTO1);
            recordingWorksAdapter.notifyItemChanged(playAudioEvent.pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SensorsCommentEvent sensorsCommentEvent) {
        // Every comment event is reported as action type 2 with operate true.
        actionSuccessed(2,true,sensorsCommentEvent);
    }

    /**
     * 上报神策埋点事件
     * @param pageType 1点赞，2评论，3分享，4收藏，5浏览
     * @param operate 点赞或收藏时为true，取消时为false
     * @param nonistance 评论内容及评论id
     */
    @Override
    public void actionSuccessed(int pageType, boolean operate, SensorsCommentEvent nonistance) {
        if (pageType==0){
            return;
        }
        // operate true gives 1 and false gives -1, sent as "status" for like and collect. For
        // example, an unlike reports status -1.
        int changeNum = operate ? 1 : -1;
        JSONObject properties = new JSONObject();;
        try {
            // All common properties share one try block, so one failed put skips the rest of them.
            properties.put("work_id", nowActionData.getId());
            properties.put("cnpoetry_user_id",nowActionData.getUser_id());
            properties.put("read_aloud_id",nowActionData.getRead_aloud_id());
            properties.put("class_id",nowActionData.getClass_id());
            properties.put("type",nowActionData.getType());
            properties.put("r_id",nowActionData.getR_id());
            properties.put("resource_name",nowActionData.getResource_name());
            if (nowActionData.getUser_info()!=null){
                properties.put("user_info_id",nowActionData.getUser_info().getId());
                properties.put("user_info_avatar",nowActionData.getUser_info().getAvatar());
                properties.put("user_info_student_name",nowActionData.getUser_info().getStudent_name());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventName="";
        switch (pageType){
            case 1:
                eventName = "giveLike";
                try {
                    properties.put("status",changeNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                eventName = "comment";
                try {
                    // A discuss_id of 0 means no id, so the key is left out. Like and collect pass
                    // 0, but they never reach this case.
                    if (nonistance.discuss_id != 0){
                        properties.put("discuss_id", nonistance.discuss_id);
                    }
                    properties.put("comment_content", nonistance.content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                eventName = "share";
                try {
                    properties.put("share_channel", nowActionData.getClass_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                eventName = "collect";
                try {
                    properties.put("status",changeNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                eventName = "browse";
                break;
        }
        // Flushing right after tracking asks the SDK to send the queued event now rather than on
        // its own schedule.
        SensorsDataAPI.sharedInstance().track(eventName,properties);
        SensorsDataAPI.sharedInstance().flush();
    }

    /**
     * Builds the result screen's extras from the fetched detail: a PoetryBean whose id is the
     * poem's r_id, the scores and audio URLs, and the workDetailBean captured in openWorkDetail.
     * They go into the shared bundle, so any share_id left there from a comment tap is also sent.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO dataDTO) {
        loadingDialog.dismiss();
        bundle.putInt("fromType",2);
        PoetryBean.DataDTO dataDTO2 = new PoetryBean.DataDTO();
        dataDTO2.setUser_id(dataDTO.getUser_id());
        dataDTO2.setResource_name(dataDTO.getResource_name());
        dataDTO2.setResource_content(dataDTO.getResource_content());
        dataDTO2.setId(dataDTO.getR_id());
        PoetryBean poetryBean1 = new PoetryBean();
        poetryBean1.setData(dataDTO2);
        bundle.putString("errorString",dataDTO.getError_wordage());
        bundle.putString("total_score",dataDTO.getScore());
        // getScoring_details() must be non-null here, or reading the sub-scores fails.
        bundle.putString("fluency_score",dataDTO.getScoring_details().getFluency_score());
        bundle.putString("integrity_score",dataDTO.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName",dataDTO.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix",dataDTO.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url",dataDTO.getVoice_url());
        bundle.putInt("read_aloud_id",dataDTO.getRead_aloud_id());
        bundle.putSerializable("poetryBean",poetryBean1);
        bundle.putSerializable("workDetailBean",workDetailBean);
        mStartActivity(AudioReslultActivity.class,bundle);
    }
}
