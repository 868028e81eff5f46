/*
 * Shows the recorded reading works of one class in a pull-to-refresh list, and lets the user
 * switch class, join a class and act on each work. The class list fills classesList and selects
 * its first class. Choosing a class in ClassDialog, or receiving an EnterClassCircleEvent, sets
 * classId and reloads page 1 through the presenter; the view callbacks initWordks and loadFail
 * handle the outcome. Row actions store their row in nowActionData, which actionSuccessed later
 * reads for analytics. Play state lives on the row objects and is kept in step with the player
 * through PlayAudioEvent on EventBus, registered in onCreate and removed in onDestroy.
 */
package rjw.net.cnpoetry.ui.find.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ClassWorksAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.EnterClassCircleEvent;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.FragmentClassesworksBinding;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.classes.student.JoinClassActivity;
import rjw.net.cnpoetry.ui.find.FindFragment;
import rjw.net.cnpoetry.ui.find.follow.FollowWorksIFace;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.utils.UserStorage;
import rjw.net.cnpoetry.weight.ClassDialog;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

/**
 * 班级作品界面
 **/
public class ClassesWorksFragment extends BaseMvpLazyFragment<ClassesWorksPresenter, FragmentClassesworksBinding> implements FollowWorksIFace, ClassDialog.ClassOnClickListener {
    /**
     * Static, so the helper is created by the first instance's initView and reused by every later
     * instance in the same process.
     */
    private static SharedPreferencesHelper shared;
    public ClassWorksAdapter recordingWorksAdapter;
    /**
     * Classes shown in ClassDialog, or null until the class list arrives; showClassDialog does
     * nothing while it is null.
     */
    public List<ClassListBean.DataDTO.ListDTO> classesList;
    /**
     * Index in classesList of the current class, passed to ClassDialog so it can mark the
     * selection; it keeps its old value when classId matches no entry.
     */
    private int mPosition;
    /**
     * Page of works last requested; refresh resets it to 1, load-more increments it first, and a
     * failed load-more steps it back.
     */
    public int page = 1;
    /**
     * Class whose works are listed; every works request sends it.
     */
    public int classId;
    private String mAvatar;
    public CommentPopup commentPopup;
    /**
     * Row of the last comment, delete, play, profile, like or collect action; actionSuccessed
     * reads every analytics property from it, so one of these actions must come first.
     */
    public RecordingWorksBean.DataDTO.ListDTO nowActionData;
    /**
     * One bundle reused for the comment popup arguments and for the analysis screen, so keys put
     * by one path are still present when the other runs.
     */
    public Bundle bundle;
    /**
     * Counters and flags of the tapped work, built in onWorkItemClick and passed to the analysis
     * screen by intentAudioResult.
     */
    public WorkCollectionBean.DataDTO.ListDTO workDetailBean;
    /**
     * Set by pull-to-refresh and load-more only, so initWordks runs its end-of-data check just for
     * those requests and not for class changes.
     */
    private boolean mIsRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classesworks;
    }

    @Override
    public ClassesWorksPresenter getPresenter() {
        return new ClassesWorksPresenter();
    }

    @Override
    public void initView() {
        if (shared == null) {
            // The preferences file is opened with the application context so the static helper
            // does not hold this fragment's activity.
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        recordingWorksAdapter = new ClassWorksAdapter();
        binding.layoutSmart.recyclerView.setLayoutManager(new LinearLayoutManager((getActivity())));
        ((SimpleItemAnimator) binding.layoutSmart.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.layoutSmart.recyclerView.setAdapter(recordingWorksAdapter);
        binding.layoutSmart.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));
        bundle = new Bundle();
    }

    @Override
    public void setListener() {
        binding.grade.setOnClickListener(this::showClassDialog);
        binding.joinclass.setOnClickListener(this::onJoinClassClick);
        binding.layoutSmart.smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.layoutSmart.smartRefreshLayout.setOnRefreshListener(this::refreshWorks);
        binding.layoutSmart.smartRefreshLayout.setOnLoadMoreListener(this::loadMoreWorks);
        recordingWorksAdapter.setOnItemClickListener(new ClassWorksAdapter.OnActionItemClickListener() {
            @Override
            public void onCommentClick(RecordingWorksBean.DataDTO.ListDTO data, int pos) {
                nowActionData = data;
                // The popup is created once and reused; its arguments are rewritten from the
                // shared bundle on every comment tap.
                if (commentPopup == null) {
                    commentPopup = new CommentPopup();
                }
                bundle.putInt("share_id", nowActionData.getId());
                // True when the work's author is gone (user_info is null).
                bundle.putBoolean("isComment", data.getUser_info() == null);//是否过滤评论
                commentPopup.setArguments(bundle);
                // Showing a DialogFragment that is still added throws IllegalStateException, so
                // any earlier instance is removed first.
                if (commentPopup.isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(commentPopup).commit();
                }
                commentPopup.show(getParentFragmentManager(), commentPopup.getClass().getName());//显示评论
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int workPos) {
                        // Closing the comment popup reloads the works of the current class rather
                        // than just the commented row.
                        getClassforWorks();
                    }
                });
            }

            @Override
            public void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data, int pos) {
                nowActionData = data;
                // The row is removed at once, without waiting for the delete response.
                mPresenter.workDelete(token, nowActionData.getId());
                recordingWorksAdapter.removeAt(pos);
            }

            @Override
            public void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int position) {
                if (data.getUser_info() != null)
                    mAvatar = data.getUser_info().getAvatar();
                else
                    mAvatar = "";
                // The event carries the row's play state from before the toggle below, e.g. false
                // when a stopped row is tapped, and the avatar is an empty string when the author
                // is gone.
                EventBus.getDefault().post(new PlayAudioEvent(position, 2, false, false, data.isPlayStatus(), data.voice_url, mAvatar, data.id));//开始播放
                //全部停止
                for (int i = 0; i < recordingWorksAdapter.getData().size(); i++) {
                    if (i != position) {
                        if (recordingWorksAdapter.getData().get(i).isPlayStatus()) {
                            RecordingWorksBean.DataDTO.ListDTO dto = recordingWorksAdapter.getData().get(i);
                            dto.setPlayStatus(false);
                            recordingWorksAdapter.setData(i, dto);
                        }
                    }
                }
                //修改状态
                nowActionData = data;
                // Flips the tapped row: if row 2 was stopped while row 0 played, row 0 ends false
                // and row 2 ends true.
                nowActionData.setPlayStatus(!nowActionData.playStatus);
                recordingWorksAdapter.setData(position, nowActionData);
                recordingWorksAdapter.notifyItemChanged(position);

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
            public void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data) {
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    // The current state (user_collect == 1 means collected) is passed so the
                    // presenter can request the opposite action.
                    mPresenter.workCollORUn(token, data.getId(), data.getUser_collect() == 1);
                } else {
                    ToastUtils.showShort("该用户已注销");
                }
            }

            @Override
            public void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data) {
                if (data.getUser_info() != null) {
                    nowActionData = data;
                    // The like works the same way: user_like == 1 is sent as the current state to
                    // be toggled.
                    mPresenter.workLikeORUnlike(token, data.getId(), data.getUser_like() == 1);
                } else {
                    ToastUtils.showShort("该用户已注销");
                }
            }
        });
      //作品进入分析界面
        recordingWorksAdapter.setOnItemClickListener(this::onWorkItemClick);
    }


    @SensorsDataInstrumented
    private void showClassDialog(View v) {
        if (classesList == null) return;
        // Linear scan for the current class; if two entries share class_id, the last one wins.
        for (int i = 0; i < classesList.size(); i++) {
            if (classesList.get(i).class_id == classId) {
                mPosition = i;
            }
        }
        ClassDialog dialog = new ClassDialog(ClassesWorksFragment.this, classesList, mPosition);
        dialog.show(getActivity().getSupportFragmentManager(), ClassDialog.class.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onJoinClassClick(View view) {
        // User type 0 switches MainActivity to its class section, type 5 opens JoinClassActivity,
        // and any other type only records the click.
        int userType = UserStorage.getInstance().getUserStorage(getActivity()).getData().getUserType();
        if (userType == 0) {
            ((MainActivity) getActivity()).scrollToClass();
        } else if (userType == 5) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), JoinClassActivity.class);
            // Started from the activity with Constants.REQUESTCODE; onActivityResult below reloads
            // the class list when the result code is Constants.STUDENTJIOINCODE.
            getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void refreshWorks(RefreshLayout refreshLayout) {
        page = 1;
        // Page 1 is requested directly and isSmart is false, so initWordks replaces the whole
        // list.
        mPresenter.classesWorks(token, 1, false, classId);
        mIsRefresh = true;
    }

    private void loadMoreWorks(RefreshLayout refreshLayout) {
        // Incremented before the request; loadFail undoes it on failure, e.g. a failed request for
        // page 3 leaves page at 2 so the next load-more asks for 3 again.
        page++;
        mPresenter.classesWorks(token, page, true, classId);
        mIsRefresh = true;
    }

    @Override
    public void lazyLoad() {
        ((FindFragment) getParentFragment()).setTitle();
    }
    @Override
    public void getData() {
       // Only the class list is requested here; the works follow after a class is selected in
       // initClassList.
       mPresenter.getClassList(getContext(), token);
    }


    /**
     * Reloads page 1 of classId without setting mIsRefresh, so the end-of-data check in initWordks
     * is skipped for this load.
     */
    public void getClassforWorks() {
        page = 1;
        mPresenter.classesWorks(token, 1, false, classId);
    }

    @Override
    public void getClass(ClassListBean.DataDTO.ListDTO classId) {
        String gradeString = TextViewUtils.getGrade(classId.getGrade_id()) + classId.getName();
        binding.grade.setText(gradeString);
        this.classId = classId.class_id;
        getClassforWorks();
    }


    //初始化班级数据
    public void initClassList(List<ClassListBean.DataDTO.ListDTO> data) {
        classesList = data;
        // An empty list shows the empty area and leaves classId and the works list as they were.
        binding.areaEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        if (data.size() > 0) {
            String gradeString = TextViewUtils.getGrade(data.get(0).grade_id) + data.get(0).getName();
            binding.grade.setText(gradeString);
            // The first class is selected by default each time the list is set.
            classId = data.get(0).class_id;
            getClassforWorks();
        }
    }

    //初始化作品
    @Override
    public void initWordks(List<RecordingWorksBean.DataDTO.ListDTO> recordingWorksList, boolean isSmart) {
        initRefresh(isSmart);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (isSmart) {
            // isSmart marks a load-more result, which is appended; otherwise the list is replaced
            // and load-more is enabled again in case an earlier short page turned it off.
            recordingWorksAdapter.addData(recordingWorksList);
        } else {
            recordingWorksAdapter.setList(recordingWorksList);
            binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(true);
        }
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
        empty_hint.setText("无内容");
        recordingWorksAdapter.setUseEmpty(true);
        recordingWorksAdapter.setEmptyView(emptyGroup);
        if (mIsRefresh) {
            // Fewer than 10 items is taken as the last page: with 7 items, load-more is disabled
            // and the end toast shows, and the flag is cleared either way.
            if (recordingWorksList.size() < 10) {
                binding.layoutSmart.smartRefreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort("已加载完全部数据!");
            }
            mIsRefresh = false;
        }
    }

    //刷新数据处理
    public void initRefresh(boolean isSmart) {
        // Closes only the indicator belonging to the request kind, load-more when isSmart is true
        // and pull-to-refresh otherwise.
        if (isSmart) {
            binding.layoutSmart.smartRefreshLayout.finishLoadMore();
        } else {
            binding.layoutSmart.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void loadFail(boolean isSmart) {
        // On failure the dialog and the refresh indicators are still closed, so they don't stay
        // visible; a failed load-more gives its page back.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initRefresh(isSmart);
        if (isSmart) page--;
    }

    /*分析界面需要传值的参数 fromType  errorString , total_score , fluency_score , integrity_score, audioFileName , audioFileName_mix , voice_url , poetryBean（）*/
    public void intentAudioResult(ReadAloudInfo.DataDTO dto) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // fromType 2 is the same code this fragment uses as the place number in PlayAudioEvent.
        bundle.putInt("fromType", 2);
        // The analysis screen expects a PoetryBean, so one is assembled from the detail's user,
        // resource name, content and r_id.
        PoetryBean.DataDTO dataDTO = new PoetryBean.DataDTO();
        dataDTO.setUser_id(dto.getUser_id());
        dataDTO.setResource_name(dto.getResource_name());
        dataDTO.setResource_content(dto.getResource_content());
        dataDTO.setId(dto.getR_id());
        PoetryBean poetryBean = new PoetryBean();
        poetryBean.setData(dataDTO);
        bundle.putString("errorString", dto.getError_wordage());//错词 错字集合
        bundle.putString("total_score", dto.getScore());
        bundle.putString("fluency_score", dto.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", dto.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", dto.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", dto.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", dto.getVoice_url());
        bundle.putInt("read_aloud_id", dto.getRead_aloud_id());//朗读id
        bundle.putSerializable("poetryBean", poetryBean);
        // workDetailBean comes from the row tapped in onWorkItemClick, which builds it right after
        // sending the detail request.
        bundle.putSerializable("workDetailBean", workDetailBean);
        mStartActivity(AudioReslultActivity.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration if onCreate runs again for an instance already
        // registered, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    //获取声音播放通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent event) {
        // Only events with isEnter set and place 2 change rows; event.pos must be a valid index
        // into the current list or get throws IndexOutOfBoundsException.
        if (event.isEnter && event.getFromPlace() == 2) {
            RecordingWorksBean.DataDTO.ListDTO dto = recordingWorksAdapter.getData().get(event.pos);
            dto.setPlayStatus(event.isIsplay());
            recordingWorksAdapter.setData(event.pos, dto);
            recordingWorksAdapter.notifyItemChanged(event.pos);
        }
    }

    //获取评论通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SensorsCommentEvent event) {
        // A comment is reported as action 2 with isDianzan true, so its status is 1.
        actionSuccessed(2, true, event);
    }

    //神策数据 action 1 点赞，2. 评论, 3.分享 ,4 收藏 5 进入
    @Override
    public void actionSuccessed(int action, boolean isDianzan, SensorsCommentEvent sensorsCommentEvent) {
        String eventName = "";
        // Action 0 returns before any properties are built, so nothing is tracked or uploaded for
        // it.
        if (action == 0)
            return;
        int status;
        // isDianzan true gives 1 and false gives -1; this status is also sent by upBigData for
        // every action, not only likes and collects.
        status = isDianzan ? 1 : -1;
        JSONObject properties = new JSONObject();
        try {
            properties.put("work_id", nowActionData.getId());
            properties.put("cnpoetry_user_id", nowActionData.getUser_id());
            properties.put("read_aloud_id", nowActionData.getRead_aloud_id());
            properties.put("class_id", nowActionData.getClass_id());
            properties.put("type", nowActionData.getType());
            properties.put("r_id", nowActionData.getR_id());
            properties.put("resource_name", nowActionData.getResource_name());
            // The author fields are added only when the author still exists.
            if (nowActionData.getUser_info() != null) {
                properties.put("user_info_id", nowActionData.getUser_info().getId());
                properties.put("user_info_avatar", nowActionData.getUser_info().getAvatar());
                properties.put("user_info_student_name", nowActionData.getUser_info().getStudent_name());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (action) {
            case 0: //1. 点赞 2. 评论  3.分享 4 收藏 5 进入
                break;
            case 1: //1. 点赞
                try {
                    properties.put("status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                eventName = "giveLike";
                break;
            case 2://2. 评论
                try {
                    // A discuss_id of 0 is left out of the properties, while the comment text is
                    // always added.
                    if (sensorsCommentEvent.discuss_id != 0) {
                        properties.put("discuss_id", sensorsCommentEvent.discuss_id);
                    }
                    properties.put("comment_content", sensorsCommentEvent.content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                eventName = "comment";
                break;
            case 3://3.分享
                try {
                    // The share channel property carries the work's class id.
                    properties.put("share_channel", nowActionData.getClass_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                eventName = "share";
                break;
            case 4://4 收藏
                try {
                    properties.put("status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                eventName = "collect";
                break;
            case 5://5 进入
                eventName = "browse";
                break;
            // Any unknown action leaves eventName as the empty string, which is still tracked and
            // uploaded.
            default:
                break;
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // flush sends queued analytics events now instead of waiting for the SDK's batch.
        SensorsDataAPI.sharedInstance().flush();
        mPresenter.upBigData(nowActionData.getId(), eventName, status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUESTCODE) {
            UserInfoBean userStorage = UserStorage.getInstance().getUserStorage(getActivity());
            // Returns when no user is stored or the user type is 0, so only other user types
            // reload after joining.
            if (userStorage == null || userStorage.getData().getUserType() == 0) return;
            if (resultCode == Constants.STUDENTJIOINCODE) {
                mPresenter.getClassList(getContext(), token);
            }
        }
    }

    //每个获取作品详情的响应,查看是否能被分析
    private void onWorkItemClick(BaseQuickAdapter adapter, View view, int pos) {
        RecordingWorksBean.DataDTO.ListDTO dto = (RecordingWorksBean.DataDTO.ListDTO) adapter.getData().get(pos);
        // The loading dialog stays up until intentAudioResult or loadFail dismisses it.
        loadingDialog.show();
        mPresenter.getReadDetail(token, dto.read_aloud_id);//请求详情
        workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
        workDetailBean.setCollect_total(dto.getCollect_total());
        workDetailBean.setIs_collect(dto.getUser_collect());
        workDetailBean.setLike_total(dto.getLike_total());
        workDetailBean.setIs_like(dto.getUser_like());
        workDetailBean.setDiscuss_total(dto.getDiscuss_total());
        workDetailBean.setIs_discuss(dto.getUser_discuss());
        workDetailBean.setShare_id(dto.getId());
        workDetailBean.setR_id(dto.getR_id());
        // A gone author leaves empty avatar and nickname strings rather than null.
        if (dto.getUser_info() != null) {
            workDetailBean.setAvatar(dto.getUser_info().getAvatar());
            workDetailBean.setNickname(dto.getUser_info().getNickname());
        } else {
            workDetailBean.setAvatar("");
            workDetailBean.setNickname("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (commentPopup != null) {
            // The popup is unregistered from EventBus too, then dismissed and dropped so a later
            // instance starts without it.
            if (EventBus.getDefault().isRegistered(commentPopup))
                EventBus.getDefault().unregister(commentPopup);
            commentPopup.dismiss();
            commentPopup = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commentPopup != null) {
            // Dismissed on pause but kept, so onCommentClick can show it again with new arguments.
            commentPopup.dismiss();
        }
    }

    //转班级通知班级id切换数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EnterClassCircleEvent event) {
        // Same label format as getClass: grade text followed by the class name, then page 1 of the
        // new class is loaded.
        String gradeString = TextViewUtils.getGrade(event.gradeId) + event.className;
        binding.grade.setText(gradeString);
        classId = event.classid;
        getClassforWorks();
    }
}
