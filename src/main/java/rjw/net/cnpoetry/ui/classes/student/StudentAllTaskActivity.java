/*
 * Shows a class's task list for a student with pull-to-refresh and paged loading, opens the
 * recorder or the score screen for a tapped task, and offers sharing of a finished reading. The
 * list is fetched from onResume, a refresh, load-more and a StudentTasklistEvent, and the
 * presenter answers through initList or loadfail with the same load-more flag so the matching
 * spinner is closed. Tapping a task saves its ids in fields and asks the presenter for data, which
 * arrives in intentAudio or intentAudioResult. Coming back from the result screen with code 1005
 * fetches sharer info and opens the share dialog, and a sticky String event then reports how the
 * share went.
 */
package rjw.net.cnpoetry.ui.classes.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.SutdentTaskListAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.ReadScoreBean;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.bean.StudentTaskBean;
import rjw.net.cnpoetry.bean.event.StudentTasklistEvent;
import rjw.net.cnpoetry.databinding.ActivityStudentAllTaskBinding;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.utils.wxshare.WxShareUtils;
import rjw.net.cnpoetry.weight.ShareDialog;

public class StudentAllTaskActivity extends BaseMvpActivity<StudentAllTaskPresenter, ActivityStudentAllTaskBinding> implements StudentAllTaskIFace, ShareDialog.ShareOnClickListener {
    public SutdentTaskListAdapter sutdentTaskListAdapter;
    public Intent intent;
    /**
     * class_id comes from the launching intent and is -1 when absent; page is the last page
     * requested and is stepped back in loadfail when a load-more fails.
     */
    public int class_id = -1, page = 1;


    /**
     * Copied from the tapped task before the async course-info request, so intentAudio can put
     * them in the recorder intent once the data arrives.
     */
    public int task_id, task_score, read_aloud_type;
    public int intent_class_id;

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.setLeftClickListener(view -> onBackClicked(view));
        sutdentTaskListAdapter = new SutdentTaskListAdapter();
        binding.recyclerView.setAdapter(sutdentTaskListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The class id and the title come from the caller's extras "class_id" and "className".
        class_id = intent.getIntExtra("class_id", -1);
        binding.titleBar.setTitle(intent.getStringExtra("className"));
    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        sutdentTaskListAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        binding.tvUndoTask.setOnClickListener(view -> onUndoTaskClicked(view));
    }

    @Override
    public StudentAllTaskPresenter getPresenter() {
        return new StudentAllTaskPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_all_task;
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When a StudentTasklistEvent is posted, page 1 is reloaded on the main thread and replaces
     * the list; the page field is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenage(StudentTasklistEvent event) {
        showLoading();
        mPresenter.getALLTask(token, class_id, 1, false);
    }


    /**
     * page is advanced before the request so each load-more asks for the next page; for example,
     * if page 2 fails, loadfail sets page back to 1 and the next load-more asks for 2 again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getALLTask(token, class_id, page, true);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getALLTask(token, class_id, page, false);
    }

    /**
     * With islod true the page is appended and the load-more spinner closed; with false the whole
     * list is replaced and the refresh spinner closed.
     */
    @Override
    public void initList(List<StudentTaskBean.DataDTO.TodayDTO> list, boolean islod) {
        hideLoading();
        if (islod) {
            binding.smartRefreshLayout.finishLoadMore();
            sutdentTaskListAdapter.addData(list);
        } else {
            binding.smartRefreshLayout.finishRefresh();
            sutdentTaskListAdapter.setList(list);
        }
    }

    @Override
    public void loadfail(boolean islod) {
        hideLoading();
        if (islod) {
            page--;
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Status 1 or 3 fetches course info and leads to intentAudio; status 2 fetches the reading
     * detail and leads to intentAudioResult; any other status does nothing.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        StudentTaskBean.DataDTO.TodayDTO todayDTO = (StudentTaskBean.DataDTO.TodayDTO) adapter.getData().get(position);
        switch (todayDTO.status) {
            case 1:
            case 3:
                task_id = todayDTO.assign_id;
                intent_class_id = todayDTO.class_id;
                task_score = todayDTO.min_score;
                read_aloud_type = todayDTO.read_aloud_type;
                showLoading();
                mPresenter.getCourseInfoData(todayDTO.resource_id, token);
                break;
            case 2:
                // This branch shows loadingDialog directly, which intentAudioResult dismisses when
                // the detail arrives.
                loadingDialog.show();
                task_id = todayDTO.assign_id;
                read_aloud_id = todayDTO.read_aloud_id;
                mPresenter.getReadDetail(token, read_aloud_id);//获取朗读详情
                break;
        }
    }

    /**
     * Called by the presenter with the course data; fromType 3 and the task fields saved at the
     * tap go to AudioActivity together.
     */
    public void intentAudio(PoetryBean poetryBean) {
        hideLoading();
        Intent it = new Intent();
        it.putExtra("poetryBean", poetryBean);
        it.putExtra("fromType", 3);
        it.putExtra("task_id", task_id);
        it.putExtra("class_id", intent_class_id);
        it.putExtra("task_score", task_score);
        it.putExtra("read_aloud_type", read_aloud_type);
        it.setClass(this, AudioActivity.class);
        startActivity(it);
    }

    /**
     * bundle and poetryBean are fields kept across taps; each intentAudioResult call overwrites
     * the keys and data it sets.
     */
    public Bundle bundle = new Bundle();
    public int read_aloud_id;
    public PoetryBean poetryBean = new PoetryBean();

    /**
     * Builds the result screen's extras from the reading detail: score strings for display, plus a
     * ReadScoreBean with the same scores, the class and task ids and share_type 0.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO ReadAloudInfo) {
        loadingDialog.dismiss();
        bundle.putInt("fromType", 2);
        PoetryBean.DataDTO dataDTO = new PoetryBean.DataDTO();
        // The rebuilt poem data gets the current user's id, and its id comes from the detail's
        // r_id, which then fills ReadScoreBean's r_id.
        dataDTO.setUser_id(UserUtils.getInstance().getUser(this).getData().getUserinfo().getUser_id());
        dataDTO.setResource_name(ReadAloudInfo.getResource_name());
        dataDTO.setResource_content(ReadAloudInfo.getResource_content());
        dataDTO.setId(ReadAloudInfo.getR_id());
        poetryBean.setData(dataDTO);
        bundle.putString("errorString", ReadAloudInfo.getError_wordage());
        bundle.putString("total_score", ReadAloudInfo.getScore());
        bundle.putString("fluency_score", ReadAloudInfo.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", ReadAloudInfo.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", ReadAloudInfo.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", ReadAloudInfo.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", ReadAloudInfo.getVoice_url());
        bundle.putInt("read_aloud_id", read_aloud_id);//朗读id
        bundle.putSerializable("poetryBean", poetryBean);
        ReadScoreBean readScoreBean = new ReadScoreBean();
        readScoreBean.setToken(token);
        readScoreBean.setR_id(poetryBean.getData().getId());
        readScoreBean.setVoice_url(ReadAloudInfo.voice_url);
        readScoreBean.setDuration(ReadAloudInfo.duration);
        readScoreBean.setScore(ReadAloudInfo.score);
        ReadScoreBean.details details = new ReadScoreBean.details();
        details.setRescouce_url(ReadAloudInfo.getScoring_details().getRescouce_url());
        details.setRescouce_url_mix(ReadAloudInfo.getScoring_details().getRescouce_url_mix());
        details.setFluency_score(ReadAloudInfo.getScoring_details().getFluency_score());
        details.setIntegrity_score(ReadAloudInfo.getScoring_details().getIntegrity_score());
        details.setPhone_score(ReadAloudInfo.getScoring_details().getPhone_score());
        details.setTone_score(ReadAloudInfo.getScoring_details().getTone_score());
        readScoreBean.setScoring_details(details);
        readScoreBean.setResource_content(poetryBean.getData().getResource_content());
        readScoreBean.setResource_name(poetryBean.getData().getResource_name());
        readScoreBean.setError_wordage(ReadAloudInfo.getError_wordage());
        readScoreBean.setMusic_id(ReadAloudInfo.getMusic_id());
        readScoreBean.setClass_id(class_id);
        readScoreBean.setAssign_id(task_id);
        readScoreBean.setShare_type(0);
        bundle.putSerializable("readScoreBean", readScoreBean);

        Intent intent = new Intent(this, AudioReslultActivity.class);
        intent.putExtras(bundle);
        // onActivityResult matches this request code 1005 to start the share flow.
        startActivityForResult(intent, 1005);
    }
    @SensorsDataInstrumented
    private void onUndoTaskClicked(View view) {
        Bundle bundle = new Bundle();
        // Only the class id is passed to the undo-task screen.
        bundle.putInt("class_id", class_id);
        mStartActivity(StudentUndoActivity.class, bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen resets to page 1 and reloads, so changes made in the recorder
        // or result screens show in the list.
        showLoading();
        page = 1;
        mPresenter.getALLTask(token, class_id, 1, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(binding.view);
        statusBar.init();
        // The check stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Sticky String event with the share outcome; "true" reports the share to the presenter with
     * the id, channel and type stored when the share started, and any other value shows a failure
     * toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMenage(String event) {

        if (event.equals("true")) {
            mPresenter.getShareOuter(token, mRead_aloud_id, mShareChannel, mShareType);
        } else {
            ToastUtils.showShort("分享失败,请稍后重试!");
        }

    }

    private boolean mIsEvent;
    private String mShareChannel;
    private String mShareType;


    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only this screen's, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1005 and data must be present; a missing read_aloud_id extra becomes
        // 0.
        if (data != null) {
            if (requestCode == 1005 && resultCode == 1005) {
                mRead_aloud_id = data.getIntExtra("read_aloud_id", 0);
                mPresenter.getShareUserInfo(token, mRead_aloud_id);//获取分享者信息
            }
        }

    }

    private String mNickname;
    private String mResource_name;
    private String mWebUrl;
    private int mRead_aloud_id;

    /**
     * Presenter callback with the sharer info; resource name and nickname are kept to build the
     * share title in getToWeiXin and getToFriendwx.
     */
    public void initShareData(ShareUserInfoBean.DataDTO data) {
        mResource_name = data.getResource_name();
        mNickname = data.getNickname();
        initShareDialig(data);
    }

    //初始化分享弹窗
    private void initShareDialig(ShareUserInfoBean.DataDTO data) {
        ShareDialog shareDialog = new ShareDialog(this, this, data.getAvatar(), data.getResource_name(), data.getTeacher_name(), data.getNickname(), getResources().getString(R.string.issue_succeed), getResources().getString(R.string.share_this_production));
        shareDialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    /**
     * Built just before each share from mRead_aloud_id, so the link points at the reading returned
     * by the result screen.
     */
    private void getWebUrl() {
        mWebUrl = "http://share.example/vociepoem/audition.html?read_aloud_id=" + mRead_aloud_id;
    }

    @Override
    public void getToWeiXin() {

        // Channel and type are stored before sharing because getMenage(String) sends them to the
        // presenter when the sticky result event arrives; this path uses type "1" and
        // getToFriendwx uses "2".
        mShareChannel = "weixin";
        mShareType = "1";
        getWebUrl();
        WxShareUtils.getInstance().shareVedio(StudentAllTaskActivity.this,
                mWebUrl,
                "《" + mResource_name + "》 " + mNickname,
                "\n\n以诗会友，曲水流觞",
                mShareType);
    }

    @Override
    public void getToFriendwx() {

        mShareChannel = "weixin";
        mShareType = "2";
        getWebUrl();
        WxShareUtils.getInstance().shareVedio(StudentAllTaskActivity.this,
                mWebUrl,
                "《" + mResource_name + "》 " + mNickname,
                "\n\n以诗会友，曲水流觞",
                mShareType);
    }

    @Override
    public void getToQQ() {
        // QQ, Qzone and Weibo only show a toast.
        ToastUtils.showShort("暂未开通");
    }

    @Override
    public void getToQqzone() {
        ToastUtils.showShort("暂未开通");
    }

    @Override
    public void getToWeibo() {
        ToastUtils.showShort("暂未开通");
    }
}
