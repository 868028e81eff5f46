/*
 * Shows the task list for one class to a student and routes each tap to the matching screen.
 * onResume and StudentTasklistEvent both reload the list. A task tap either fetches its resource
 * and opens AudioActivity, or fetches a finished reading and opens AudioReslultActivity with
 * request code 1005. When that screen returns 1005, share info is fetched and a ShareDialog is
 * shown. The dialog's callbacks set the channel and type and start a share, and a sticky String
 * event later decides whether the server is told. Fields such as task_id and mRead_aloud_id carry
 * state from one callback to a later one.
 */
package rjw.net.cnpoetry.ui.classes.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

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
import rjw.net.cnpoetry.databinding.ActivityStudentTaskListBinding;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.utils.wxshare.WxShareUtils;
import rjw.net.cnpoetry.weight.ShareDialog;

public class StudentTaskListActivity extends BaseMvpActivity<StudentTaskListPresenter, ActivityStudentTaskListBinding>
        implements StudentTaskListIFace, View.OnClickListener, ShareDialog.ShareOnClickListener {
    // 当前实例，退出班级后由退出页面关闭
    public static StudentTaskListActivity instance;
    /**
     * The launching Intent, reused for every navigation in onClick. Extras put on it build up and
     * are passed on to each later screen.
     */
    public Intent intent;
    public int class_id = -1;

    public SutdentTaskListAdapter sutdentTaskListAdapter;
    private String className_normal;
    private String teacher;
    private String code;
    private String school;
    private String className;
    /**
     * Copied from the tapped task before getCourseInfoData, so that intentAudio can forward them
     * when the resource arrives. task_id is also written into readScoreBean as assign_id.
     */
    public int task_id,intent_class_id,read_aloud_type;
    public int task_score;
    public TextView tv_alltask;
    public PoetryBean poetryBean = new PoetryBean();
    public Bundle bundle=new Bundle();
    private String mWebUrl;
    /**
     * Set by the dialog's share callbacks and sent to getShareOuter once a "true" outcome event
     * arrives.
     */
    private String mShareChannel, mShareType;
    /**
     * The read_aloud_id returned by the result screen, or 0 if that extra is absent. It is used to
     * fetch share info, build the share link and report the share.
     */
    private int mRead_aloud_id;
    private String mResource_name;
    private String mNickname;



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ImmersionBar.with(this)
                .titleBar(binding.view)
                .init();


        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // also delivers any sticky String posted earlier to the handler below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Any StudentTasklistEvent reloads the list on the main thread, the same way onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenage(StudentTasklistEvent studentTasklistEvent) {
        showLoading();
        mPresenter.getWeekTask(token, class_id);
    }

    /**
     * Sticky handler for a share outcome posted as a String. Exactly "true" reports the share with
     * the stored id, channel and type; any other string shows a failure toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMenage(String event) {
        if (event.equals("true")) mPresenter.getShareOuter(token, mRead_aloud_id, mShareChannel, mShareType);
        else ToastUtils.showShort("分享失败,请稍后重试!");
    }


    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));


        sutdentTaskListAdapter = new SutdentTaskListAdapter();
        binding.recyclerView.setAdapter(sutdentTaskListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The footer is inflated without a parent and added after the task rows. tv_alltask is
        // kept in a field because setListener attaches onClick to it.
        View view = View.inflate(this, R.layout.footer_student_task, null);
        tv_alltask = view.findViewById(R.id.tv_alltask);
        sutdentTaskListAdapter.addFooterView(view);


        className = intent.getStringExtra("className");
        className_normal = intent.getStringExtra("className_normal");
        school = intent.getStringExtra("school");
        code = intent.getStringExtra("code");
        teacher = intent.getStringExtra("teacher");
        // Missing extras leave these strings null and class_id at -1; the values are forwarded as
        // they are to the settings and all-tasks screens.
        class_id = intent.getIntExtra("class_id", -1);

        binding.titleBar.setTitle(className);
    }


    @Override
    public void getData() {

    }


    @Override
    public void setListener() {


        binding.icSetting.setOnClickListener(this);
        binding.icJoinclass.setOnClickListener(this);
        tv_alltask.setOnClickListener(this);

        sutdentTaskListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onTaskItemClick(baseQuickAdapter, view, i));
    }

    @Override
    public StudentTaskListPresenter getPresenter() {
        return new StudentTaskListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_task_list;
    }

    @Override
    public void onResume() {
        // The list reloads on every return to this screen, so it is refreshed after any screen
        // opened from here closes.
        super.onResume();

        showLoading();
        mPresenter.getWeekTask(token, class_id);
    }




    /**
     * Presenter callback with the fetched rows. setList replaces the adapter's data instead of
     * appending to it.
     */
    @Override
    public void initList(List<StudentTaskBean.DataDTO.TodayDTO> data) {
        hideLoading();
        sutdentTaskListAdapter.setList(data);

    }

    /**
     * Opens the reading screen with fromType 3 and the fields saved in onTaskItemClick. class_id
     * here is the task's own class_id, not this screen's.
     */
    public void intentAudio(PoetryBean poetryBean) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("poetryBean", poetryBean);
        intent.putExtra("fromType", 3);
        intent.putExtra("task_id", task_id);
        intent.putExtra("class_id", intent_class_id);
        intent.putExtra("task_score", task_score);
        intent.putExtra("read_aloud_type",read_aloud_type);

        intent.setClass(StudentTaskListActivity.this, AudioActivity.class);
        startActivity(intent);
    }

    /**
     * Rebuilds two forms of a finished reading from the server data: bundle extras for display,
     * and a ReadScoreBean with the same scores, this screen's class_id, task_id as assign id and
     * share_type 0. The user id comes from the locally stored user, not from the reply. The screen
     * is started for result with 1005 so that onActivityResult can begin sharing.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO dataDTO) {
        loadingDialog.dismiss();
        bundle.putInt("fromType",2);


        PoetryBean.DataDTO dataDTO1 = new PoetryBean.DataDTO();
        dataDTO1.setUser_id(UserUtils.getInstance().getUser(this).getData().getUserinfo().getUser_id());
        dataDTO1.setResource_name(dataDTO.getResource_name());
        dataDTO1.setResource_content(dataDTO.getResource_content());
        dataDTO1.setId(dataDTO.getR_id());
        poetryBean.setData(dataDTO1);
        bundle.putString("errorString", dataDTO.getError_wordage());
        bundle.putString("total_score", dataDTO.getScore());
        bundle.putString("fluency_score", dataDTO.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", dataDTO.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", dataDTO.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix",  dataDTO.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", dataDTO.getVoice_url());
        bundle.putInt("read_aloud_id", dataDTO.getRead_aloud_id());
        bundle.putSerializable("poetryBean", poetryBean);



        ReadScoreBean readScoreBean = new ReadScoreBean();
        readScoreBean.setToken(token);
        readScoreBean.setR_id(poetryBean.getData().getId());
        readScoreBean.setVoice_url(dataDTO.voice_url);
        readScoreBean.setDuration(dataDTO.duration);
        readScoreBean.setScore(dataDTO.score);
        ReadScoreBean.details details = new ReadScoreBean.details();
        details.setRescouce_url(dataDTO.getScoring_details().getRescouce_url());
        details.setRescouce_url_mix(dataDTO.getScoring_details().getRescouce_url_mix());
        details.setFluency_score(dataDTO.getScoring_details().getFluency_score());
        details.setIntegrity_score(dataDTO.getScoring_details().getIntegrity_score());
        details.setPhone_score(dataDTO.getScoring_details().getPhone_score());
        details.setTone_score(dataDTO.getScoring_details().getTone_score());
        readScoreBean.setScoring_details(details);
        readScoreBean.setResource_content(poetryBean.getData().getResource_content());
        readScoreBean.setResource_name(poetryBean.getData().getResource_name());
        readScoreBean.setError_wordage(dataDTO.getError_wordage());
        readScoreBean.setMusic_id(dataDTO.getMusic_id());
        readScoreBean.setClass_id(class_id);
        readScoreBean.setAssign_id(task_id);
        readScoreBean.setShare_type(0);

        bundle.putSerializable("readScoreBean", readScoreBean);

        Intent intent = new Intent(StudentTaskListActivity.this, AudioReslultActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1005);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every branch reuses the single launching Intent. Extras put by the settings or all-tasks
        // branch therefore also reach any screen opened afterwards.
        switch (v.getId()) {
            case R.id.ic_joinclass:
                intent.setClass(StudentTaskListActivity.this, JoinClassActivity.class);
                startActivity(intent);
                break;
            case R.id.ic_setting:
                intent.putExtra("className", className);
                intent.putExtra("className_normal", className_normal);
                intent.putExtra("teacher", teacher);
                intent.putExtra("school", school);
                intent.putExtra("code", code);
                intent.putExtra("class_id", class_id);

                intent.setClass(StudentTaskListActivity.this, StudentExitClassActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_alltask:
                intent.putExtra("class_id", class_id);
                intent.putExtra("className", className);
                intent.setClass(StudentTaskListActivity.this, StudentAllTaskActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTaskItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        StudentTaskBean.DataDTO.TodayDTO todayDTO = (StudentTaskBean.DataDTO.TodayDTO) baseQuickAdapter.getData().get(i);
        // Status 2 loads the saved reading by read_aloud_id for the result screen; statuses other
        // than 1, 2 and 3 do nothing.
        switch (todayDTO.status) {
            case 1:
                // 状态 1 与 3 都进入朗读页
            case 3:
                // Saved before the request because intentAudio reads them only when the resource
                // arrives.
                task_id = todayDTO.assign_id;
                intent_class_id = todayDTO.class_id;
                task_score=todayDTO.min_score;
                read_aloud_type = todayDTO.read_aloud_type;

                showLoading();
                mPresenter.getCourseInfoData(todayDTO.resource_id, token);
                break;
            case 2:
                loadingDialog.show();
                mPresenter.getReadDetail(token, todayDTO.read_aloud_id);
                break;
        }
    }

    @Override
    public void getToWeiXin() {
        mShareChannel = "weixin";
        // The link is rebuilt first because it embeds the current mRead_aloud_id. Channel and type
        // are kept for the report sent when the outcome event arrives; the friends variant below
        // differs only in type "2".
        mShareType = "1";
        getWebUrl();
        WxShareUtils.getInstance().shareVedio(this, mWebUrl, "《" + mResource_name + "》 " + mNickname, "\n\n以诗会友，曲水流觞", mShareType);
    }

    @Override
    public void getToFriendwx() {
        mShareChannel = "weixin";
        mShareType = "2";
        getWebUrl();
        WxShareUtils.getInstance().shareVedio(this, mWebUrl, "《" + mResource_name + "》 " + mNickname, "\n\n以诗会友，曲水流觞", mShareType);
    }

    /**
     * This channel and the two below only toast; nothing is shared or reported.
     */
    @Override
    public void getToQQ() {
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored even with code 1005, because the id is read from it.
        if (data == null) return;
        // 1005 as both the request and the result code marks a return from AudioReslultActivity
        // that leads to sharing. A missing read_aloud_id becomes 0.
        if (requestCode == 1005 && resultCode == 1005) {
            mRead_aloud_id = data.getIntExtra("read_aloud_id", 0);
            mPresenter.getShareUserInfo(token, mRead_aloud_id);
        }
    }

    /**
     * Called by the presenter only on code 1. It stores the name and nickname used in the share
     * title, then shows the dialog.
     */
    public void initShareData(ShareUserInfoBean.DataDTO data) {
        mResource_name = data.getResource_name();
        mNickname = data.getNickname();
        initShareDialig(data);
    }

    private void getWebUrl() {
        mWebUrl = "http://share.example/vociepoem/audition.html" + "?read_aloud_id=" + mRead_aloud_id;
    }

    /**
     * This activity is passed as the dialog's click listener, so the dialog's choice arrives in
     * its getTo* methods.
     */
    private void initShareDialig(ShareUserInfoBean.DataDTO data) {
        ShareDialog dialog = new ShareDialog(this, this, data.getAvatar(), data.getResource_name(), data.getTeacher_name(), data.getNickname(),
                getResources().getString(R.string.issue_succeed), getResources().getString(R.string.share_this_production));
        dialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    @Override
    public void onDestroy() {
        // instance is cleared only if it still points to this object, so an older screen's destroy
        // cannot clear a newer instance set in onCreate.
        if (instance == this) {
            instance = null;
        }
        // Unregistering before super.onDestroy stops events, sticky ones included, from reaching a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
