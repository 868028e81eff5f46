/*
 * Shows the scored result of a recorded poem reading and lets the user play it back, mix in
 * background music, publish or submit it, and like, collect, comment on or share it. initView
 * reads the scores, poem and mode (fromType) from the launching intent, highlights the mistaken
 * fragments and picks the audio source in mediaUrl. clickMedia and play drive a MediaPlayer
 * through the play_Status states, while a Timer posts to a main-thread Handler every 500 ms to
 * move the seek bar. After a track is picked in BgMusicActivity and confirmed, mixBgmAndRecord
 * runs FFmpeg on a worker thread and swaps mediaUrl for the mixed file. Submitting goes through
 * ReleaseAudioDialog or releaseAudio into presenter calls, and the presenter reports back through
 * callbacks such as submitSuccessed, submitfail and shareTypeSuccessed.
 */
package rjw.net.cnpoetry.ui.read.audio.result;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audio.util.AudioUtilHelper;
import com.audio.util.cut.AudioCutUtil;
import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.r.http.cn.weight.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.RadarData;
import rjw.net.cnpoetry.bean.RankingListBean;
import rjw.net.cnpoetry.bean.ReadDataSubmitBean;
import rjw.net.cnpoetry.bean.ReadScoreBean;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.ScrollMainPageEvent;
import rjw.net.cnpoetry.bean.event.StudentTasklistEvent;
import rjw.net.cnpoetry.databinding.ActivityAudioReslultBinding;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.audio.bgmusic.BgMusicActivity;
import rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.ui.read.topic.TopicActivity;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.utils.NetworkUtils;
import rjw.net.cnpoetry.utils.NumberUtils;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.utils.wxshare.WxShareUtils;
import rjw.net.cnpoetry.weight.FrimDialog;
import rjw.net.cnpoetry.weight.RatingBar;
import rjw.net.cnpoetry.weight.ReleaseAudioDialog;
import rjw.net.cnpoetry.weight.ShareDialog;
import rjw.net.cnpoetry.weight.SimPleDialog;
import rjw.net.cnpoetry.weight.TitleBar;
import rjw.net.cnpoetry.weight.ToastMid;

public class AudioReslultActivity extends BaseMvpActivity<AudioResultPresenter, ActivityAudioReslultBinding> implements
        View.OnClickListener, ReleaseAudioDialog.ReleaseAudioOnClickListener, FrimDialog.FrimOnClickListener, ShareDialog.ShareOnClickListener {
    /**
     * Created in initView and released and set to null in onDestroy; every playback control in
     * this class goes through this single instance.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Playback state. The default 0 means nothing is prepared yet, and clickMedia treats any value
     * other than the three constants below as a request to prepare mediaUrl from scratch. It is
     * set back to 0 after a playback error and after a background-music mix finishes.
     */
    int play_Status;
    /**
     * 暂停
     */
    private static final int STATUS_PAUSE = 1002;
    /**
     * 播放中
     */
    private static final int STATUS_PLAYING = 1001;
    /**
     * 播放完毕
     */
    private static final int STATUS_COMPLETE = 1003;
    /**
     * The what code of the Handler message that refreshes the seek bar and the current-time label.
     */
    private static final int REFRESH_RECORDTIME = 0;
    /**
     * Replaced on every call to play(), which cancels the previous instance first so that only one
     * 500 ms ticker runs at a time.
     */
    private Timer timer;
    /**
     * While true, the timer task posts no progress messages. It is set during a seek-bar drag, on
     * pause and on completion, so the bar does not jump under the user's finger or move while
     * nothing plays.
     */
    private boolean isSeekBarChanging;
    /**
     * Comes from the intent. For modes 1 and 3 its voice_url holds a local recording path, and the
     * release flow writes share_type and class_id back into it before it is submitted.
     */
    public ReadScoreBean readScoreBean;
    /**
     * The source handed to MediaPlayer on the next play(). For modes 1 and 3 it is a local temp
     * file, for modes 2 and 4 the voice_url extra, and after a successful mix it is the mixed
     * output file.
     */
    String mediaUrl;
    /**
     * An empty intent returned with AudioActivity.RESULTCODE_AudioResult when a mode 1 or 3 screen
     * is left, so the recording screen knows the result page closed.
     */
    private Intent intent = new Intent();
    private PoetryBean.DataDTO poetryDatabean;
    /**
     * Comma-separated text fragments that initView colours red inside the poem text.
     */
    private String errorString;
    private Handler handler;
    /**
     * The three scores arrive as strings and are parsed with Integer.valueOf wherever they are
     * used, so a non-numeric value throws NumberFormatException.
     */
    private String total_score;
    private String fluency_score;
    private String integrity_score;
    /**
     * Screen mode from the intent: 1 publish a fresh recording, 2 view a work from the results
     * list or ranking, 3 homework submission, 4 view a work with its social bar. Any other value
     * sets up no mode-specific views.
     */
    private int fromType;
    private String voice_url;
    /**
     * Server id of the work, read from the intent in modes 2 and 4 (default 0). It goes into the
     * share page URL and into the share-user-info and share-type calls.
     */
    private int read_aloud_id;
    private String audioFileName;
    /**
     * Filled by initClassList after getData asks the presenter for the class list, and passed to
     * every ReleaseAudioDialog and to the class chooser.
     */
    public List<ClassListBean.DataDTO.ListDTO> classListBean = new ArrayList<>();
    //上次录音文件距离
    private int currentPosition_Record;
    //label 1 分享到我的动态 2分享至班级
    private int release_Sharetyp = 0;
    /**
     * Share state. The channel and type are set by the WeChat share callbacks and read again in
     * getMenage when the share outcome arrives, and the resource name and nickname come from
     * initShareData.
     */
    private String mShareType, mShareChannel, mWebUrl, mNickname, mResource_name;
    /**
     * Only one of this and rankingListBean is filled in initView, chosen by whether the is_ranking
     * extra is non-empty, and every social action checks the same extra before touching either.
     */
    private WorkCollectionBean.DataDTO.ListDTO workDetailBean;
    /**
     * Set to true once a homework submission succeeds, so the next releaseAudio opens the release
     * dialog instead of uploading the file a second time.
     */
    private boolean isRelease = false;
    /**
     * Minimum score for a homework submission, compared in onSubmitClick. It defaults to 0, which
     * lets any score through.
     */
    private int task_score;
    public LoadingDialog loadingDialog;
    private CommentPopup commentPopup;
    private ReadDataSubmitBean readDataSubmitBean;
    private int bgmID;
    private String bgmName;
    /**
     * destpath_mix is the mixed WAV path. It is replaced by every mix and uploaded in place of the
     * plain recording when the score bean has a non-zero music id.
     */
    String bgmPath, destpath_mix;
    private String bgmUrl;
    String cutWavUrl;
    String audioFileName_mix;
    /**
     * Track length in milliseconds from BgMusicActivity; getFrimStatus divides it by 1000 before
     * mixing.
     */
    private long bgmTime;
    private String mRecordingFilePath;
    PoetryBean poetryBean;
    private String TAG = "AudioReslultActivity";
    private RankingListBean.DataDTO.ListDTO rankingListBean;
    public String videoUrl_aliyun;
    private String mVoice_url;
    /**
     * REQUESTCODE and RESULTCODE pair the BgMusicActivity launch with its answer in
     * onActivityResult.
     */
    public static final int REQUESTCODE = 1004;
    public static final int RESULTCODE = 1003;


    /**
     * Registers for EventBus events (the sticky share outcome handled by getMenage) and colours
     * the status bar, using binding.view as the title-bar spacer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("朗读-录音结果");
        // The isRegistered check is there because both onCreate overloads register, and a second
        // registration of the same subscriber would fail.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.blue_445595);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    /**
     * The persistable-state overload only makes sure the EventBus registration exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_reslult;
    }

    /**
     * Builds the whole screen from intent extras. The player, its listeners and the handler have
     * to exist before any click can reach clickMedia, and the mode switch has to run before the
     * text and title bar are filled in.
     */
    @Override
    public void initView() {
        binding.layoutBGMAC.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        mediaPlayer = new MediaPlayer();
        // On completion the player is paused at the end and marked complete, so the next tap in
        // clickMedia seeks to 0 and restarts instead of preparing the file again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops timer updates so the bar stays at the final position set on the next line.
                isSeekBarChanging = true;
                binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                mediaPlayer.pause();
                play_Status = STATUS_COMPLETE;
                binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
            }
        });
        // Created while initView runs, so messages from the timer's background thread are handled
        // on that thread's looper, where touching the views is allowed.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == REFRESH_RECORDTIME && mediaPlayer != null) {
                    binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                    // Positions are in milliseconds and the label shows whole seconds; for example
                    // 65432 ms becomes 65 before formatting.
                    int time = mediaPlayer.getCurrentPosition() / 1000;
                    binding.tvCurrent.setText(TextViewUtils.getDuration(time));
                }
            }
        };
        fromType = getIntent().getIntExtra("fromType", 0);
        readScoreBean = (ReadScoreBean) getIntent().getSerializableExtra("readScoreBean");
        poetryBean = (PoetryBean) getIntent().getSerializableExtra("poetryBean");
        // A poetryBean extra is required here; the radar title, poem text and poetry-detail link
        // below all read poetryDatabean.
        poetryDatabean = ((PoetryBean) getIntent().getSerializableExtra("poetryBean")).getData();
        errorString = getIntent().getStringExtra("errorString");
        total_score = getIntent().getStringExtra("total_score");
        fluency_score = getIntent().getStringExtra("fluency_score");
        integrity_score = getIntent().getStringExtra("integrity_score");
        audioFileName_mix = getIntent().getStringExtra("audioFileName_mix");
        audioFileName = getIntent().getStringExtra("audioFileName");
        destpath_mix = getIntent().getStringExtra("destpath_mix");
        task_score = getIntent().getIntExtra("task_score", 0);
        // A non-empty is_ranking extra means the workDetailBean extra holds a ranking entry rather
        // than a work-collection entry, so it is cast to the matching type.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
            rankingListBean = (RankingListBean.DataDTO.ListDTO) getIntent().getSerializableExtra("workDetailBean");
        } else
            workDetailBean = (WorkCollectionBean.DataDTO.ListDTO) getIntent().getSerializableExtra("workDetailBean");
        // Each case sets the visible controls and the audio source for its mode.
        switch (fromType) {
            case 1:
                //发布
                binding.layoutBGMAC.setVisibility(View.GONE);
                binding.tvSubmite.setText("发布");
                mRecordingFilePath = getIntent().getStringExtra("recordingFilePath");
                currentPosition_Record = getIntent().getIntExtra("currentPosition_Record", 0);
                // Modes 1 and 3 need readScoreBean from the intent; its voice_url, the local
                // recording, becomes both the mix input and the upload path.
                videoUrl_aliyun = readScoreBean.getVoice_url();//需要混成带bgm
                //这里放的是本地路径
                mVoice_url = readScoreBean.getVoice_url();
                //用来预览和分享
                if (!TextUtils.isEmpty(audioFileName_mix))
                    mediaUrl = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName_mix);
                else
                    mediaUrl = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName);
                break;
            case 2:
                //成果列表
                binding.areaAction.setVisibility(View.INVISIBLE);
                // For list or ranking entries, a null bean is treated as a deregistered author:
                // only the share-to-my-feed button is shown and the title-bar action is hidden.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
                    //是排行榜的数据
                    if (rankingListBean != null) {
                        //该用户没注销
                        binding.titlebar.setmRightTv("");
                        binding.actionOtheruser.setVisibility(View.VISIBLE);
                        binding.like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(rankingListBean.getUser_like(), this, 15, 15), null, null, null);
                        binding.like.setText(InitDataUtils.initTVlike_onlynum(rankingListBean.getLike_total()));
                        binding.comment.setText("" + rankingListBean.getDiscuss_total());
                        binding.collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(rankingListBean.getUser_collect(), this, 15, 15), null, null, null);
                        binding.collect.setText(InitDataUtils.initTVcolection_num(rankingListBean.getCollect_total()));
                    } else {
                        //该用户注销
                        binding.titlebar.setmRightTv("");
                        binding.shareTomydysc.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (workDetailBean != null) {
                        //该用户没注销
                        binding.actionOtheruser.setVisibility(View.VISIBLE);
                        binding.titlebar.setmRightTv("分享");
                        binding.like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(workDetailBean.getIs_like(), this, 15, 15), null, null, null);
                        binding.like.setText(InitDataUtils.initTVlike_onlynum(workDetailBean.getLike_total()));
                        binding.comment.setText("" + workDetailBean.discuss_total);
                        binding.collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(workDetailBean.getIs_collect(), this, 15, 15), null, null, null);
                        binding.collect.setText(InitDataUtils.initTVcolection_num(workDetailBean.getCollect_total()));
                    } else {
                        //该用户注销
                        binding.titlebar.setmRightTv("");
                        binding.shareTomydysc.setVisibility(View.VISIBLE);
                    }
                }
                // The remote voice_url becomes both the playback source and voice_url.
                read_aloud_id = getIntent().getIntExtra("read_aloud_id", 0);
                mediaUrl = voice_url = getIntent().getStringExtra("voice_url");
                break;
            case 3:
                //作业
                binding.tvSubmite.setText("提交");
                mRecordingFilePath = getIntent().getStringExtra("recordingFilePath");
                currentPosition_Record = getIntent().getIntExtra("currentPosition_Record", 0);
                videoUrl_aliyun = readScoreBean.getVoice_url();
                mVoice_url = readScoreBean.getVoice_url();
                if (!TextUtils.isEmpty(audioFileName_mix))
                    mediaUrl = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName_mix);
                else
                    mediaUrl = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName);
                break;
            // Mode 4 reads workDetailBean without a null check, so callers must pass a
            // work-collection entry.
            case 4:
                binding.areaAction.setVisibility(View.INVISIBLE);
                binding.shareTomydysc.setVisibility(View.GONE);
                binding.actionOtheruser.setVisibility(View.VISIBLE);
                binding.titlebar.setmRightTv("分享");
                binding.like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(workDetailBean.getIs_like(), this, 15, 15), null, null, null);
                binding.like.setText(InitDataUtils.initTVlike_onlynum(workDetailBean.getLike_total()));
                binding.comment.setText("" + workDetailBean.discuss_total);
                binding.collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(workDetailBean.getIs_collect(), this, 15, 15), null, null, null);
                binding.collect.setText(InitDataUtils.initTVcolection_num(workDetailBean.getCollect_total()));
                read_aloud_id = getIntent().getIntExtra("read_aloud_id", 0);
                // Unlike mode 2, the remote URL is also stored in mVoice_url.
                mediaUrl = mVoice_url = getIntent().getStringExtra("voice_url");
                break;
            default:
                break;
        }
        // The chart is drawn on a scale of 100, and the axis count passed next is the size of the
        // five-entry list that getRadarData always returns.
        binding.radarview.setData(getRadarData(), 100);
        binding.radarview.setNum(getRadarData().size());
        binding.tvResourceName.setText(poetryDatabean.getResource_name());
        //拖动条
        binding.seekbar.setOnSeekBarChangeListener(new MySeekBar());
        // Only the first occurrence of each error fragment is coloured, and fragments not found in
        // the filtered text are skipped. For example, with text 床前明月光 and errors 明月,霜, the span
        // covers characters 2 to 4 and 霜 is ignored.
        String str = TextViewUtils.filterText(poetryDatabean.getResource_content());
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        if (!TextUtils.isEmpty(errorString)) {
            String[] errors = errorString.split(",");
            for (int i = 0; i < errors.length; i++) {
                int index = str.indexOf(errors[i]);
                if (index < 0) {
                    continue;
                }
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2f2f")), index, index + errors[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        binding.tvResourceContent.setText(builder);
        binding.totalScore.setText(total_score);
        binding.titlebar.setBackgroundColor(0x00000000);
        binding.titlebar.setTitle("朗读结果");
        binding.titlebar.setTitleTextSize(16);
        binding.titlebar.setmRightTvColor(Color.WHITE);
        binding.titlebar.setmRightTvTextSize(14);
        initClick();
        // In the results-list mode the submit area is disabled, although initView has already
        // hidden the action area.
        if (fromType == 2) {
            binding.areaSubmit.setClickable(false);
        }
    }


    /**
     * 跳转背景音乐选择
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void openBgMusic(View view) {
        // The result comes back to onActivityResult under REQUESTCODE, and only RESULTCODE is
        // accepted there.
        Intent intent = new Intent();
        intent.setClass(AudioReslultActivity.this, BgMusicActivity.class);
        startActivityForResult(intent, REQUESTCODE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 录音播放控制
     */
    private void clickMedia() {
        // Switches on play_Status: playing pauses, paused resumes, complete rewinds and restarts,
        // and any other value shows the loading dialog and prepares mediaUrl through play().
        switch (play_Status) {
            case STATUS_PLAYING:
                //点击暂停
                play_Status = STATUS_PAUSE;
                // Blocks the timer updates while paused so the bar keeps its place.
                isSeekBarChanging = true;
                mediaPlayer.pause();
                binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
                break;
            case STATUS_PAUSE:
                //点击播放
                isSeekBarChanging = false;
                play_Status = STATUS_PLAYING;
                mediaPlayer.start();
                binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_pause));
                break;
            case STATUS_COMPLETE:
                isSeekBarChanging = false;
                // Rewinds both the player and the bar because completion left them at the end.
                mediaPlayer.seekTo(0);
                binding.seekbar.setProgress(0);
                play_Status = STATUS_PLAYING;
                mediaPlayer.start();
                binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_pause));
                break;
            default:
                //开始播放录音
                isSeekBarChanging = false;
                loadingDialog.show();
                play();
                break;
        }
    }

    @SensorsDataInstrumented
    private void onAreaControlClick(View view) {
        clickMedia();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 再朗读一遍
     */
    @SensorsDataInstrumented
    private void onReadAgainClick(View view) {
        // Modes 1 and 3 were opened from the recording screen, so they just return to it with the
        // result code. The other modes start a new AudioActivity with the same poem and mode.
        if (fromType == 1 || fromType == 3) {
            setResult(AudioActivity.RESULTCODE_AudioResult, intent);
            finish();
        } else {
            Intent intent = new Intent(AudioReslultActivity.this, AudioActivity.class);
            intent.putExtra("poetryBean", poetryBean);
            intent.putExtra("fromType", fromType);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 雷达图数据
     *
     * @return
     */
    private List<RadarData> getRadarData() {
        // Fluency and integrity are used as given. Accuracy, clarity and emotion each come from a
        // separate NumberUtils.randowNum call bounded by total_score plus and minus 5; with
        // total_score "80" the call receives 85 and 75.
        List<RadarData> viewList = new ArrayList<>();
        viewList.add(new RadarData("准确度", NumberUtils.randowNum(Integer.valueOf(total_score) + 5, Integer.valueOf(total_score) - 5)));
        viewList.add(new RadarData("流利度", Integer.valueOf(fluency_score)));
        viewList.add(new RadarData("清晰度", NumberUtils.randowNum(Integer.valueOf(total_score) + 5, Integer.valueOf(total_score) - 5)));
        viewList.add(new RadarData("完整度", Integer.valueOf(integrity_score)));
        viewList.add(new RadarData("感情分析", NumberUtils.randowNum(Integer.valueOf(total_score) + 5, Integer.valueOf(total_score) - 5)));
        return viewList;
    }


    /**
     * Builds the share page address by appending read_aloud_id as a query parameter, so it must
     * run after read_aloud_id is set.
     */
    private void getWebUrl() {
        mWebUrl = "http://share.example/vociepoem/audition.html?read_aloud_id=" + read_aloud_id;
    }

    /**
     * 弹出详情
     */
    @SensorsDataInstrumented
    private void showDetailDialog(View view) {
        // Fills five rows of stars and evaluation text. The second argument of
        // TextViewUtils.getEvaluation (1 to 5) selects the category.
        SimPleDialog dialog = new SimPleDialog(this);
        dialog.setCancelable(true);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_result_detail, null, false);
        RatingBar ratingBar = view1.findViewById(R.id.right_bar);
        // num, num1 and num2 are fresh randowNum calls made separately from getRadarData's, so the
        // rows need not match the values on the chart.
        int num = NumberUtils.randowNum(Integer.valueOf(total_score) + 5, Integer.valueOf(total_score) - 5);
        ratingBar.setStar(TextViewUtils.getStar(num));
        TextView content = view1.findViewById(R.id.tv_content_right);
        content.setText(TextViewUtils.getEvaluation(num, 1));

        RatingBar ratingBar2 = view1.findViewById(R.id.liuli_bar);
        ratingBar2.setStar(TextViewUtils.getStar(Integer.valueOf(fluency_score)));
        TextView content2 = view1.findViewById(R.id.tv_content_liuli);
        content2.setText(TextViewUtils.getEvaluation(Integer.valueOf(fluency_score), 2));

        int num1 = NumberUtils.randowNum(Integer.valueOf(total_score) + 5, Integer.valueOf(total_score) - 5);
        RatingBar ratingBar3 = view1.findViewById(R.id.qingxi_bar);
        ratingBar3.setStar(TextViewUtils.getStar(num1));
        TextView content3 = view1.findViewById(R.id.tv_content_qingxi);
        content3.setText(TextViewUtils.getEvaluation(num1, 3));

        RatingBar ratingBar4 = view1.findViewById(R.id.wanzheng_bar);
        ratingBar4.setStar(TextViewUtils.getStar(Integer.valueOf(integrity_score)));
        TextView content4 = view1.findViewById(R.id.tv_content_wanzheng);
        content4.setText(TextViewUtils.getEvaluation(Integer.valueOf(integrity_score), 4));

        int num2 = NumberUtils.randowNum(Integer.valueOf(total_score) + 5, Integer.valueOf(total_score) - 5);
        RatingBar ratingBar5 = view1.findViewById(R.id.qinggan_bar);
        ratingBar5.setStar(TextViewUtils.getStar(num2));
        TextView content5 = view1.findViewById(R.id.tv_content_qinggan);
        content5.setText(TextViewUtils.getEvaluation(num2, 5));
        view1.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(view1);
        // A translucent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.translucent);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Wires the title bar and the view-bound buttons; the social buttons are attached separately
     * in setListener.
     */
    private void initClick() {
        binding.titlebar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onRightTvClick() {
                // Share is offered only when the author still exists: a ranking entry needs
                // user_info, and a work entry needs both avatar and nickname. The presenter's
                // answer reaches initShareData.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
                    if (rankingListBean.getUser_info() != null) {
                        mPresenter.getShareUserInfo(token, read_aloud_id);
                    } else {
                        ToastUtils.showLong("该用户已注销");
                    }
                } else {
                    if (!TextUtils.isEmpty(workDetailBean.avatar) && !TextUtils.isEmpty(workDetailBean.nickname))
                        mPresenter.getShareUserInfo(token, read_aloud_id);
                    else
                        ToastUtils.showLong("该用户已注销");
                }

            }
        });
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Same exit rule as the read-again button and the hardware back key: modes 1 and 3
                // return the result code before finishing.
                if (fromType == 1 || fromType == 3) {
                    setResult(AudioActivity.RESULTCODE_AudioResult, intent);
                    finish();
                } else
                    finish();
            }
        });
        binding.layoutBGMAC.setOnClickListener(this::openBgMusic);
        binding.areaContorl.setOnClickListener(this::onAreaControlClick);
        binding.tvReadAgain.setOnClickListener(this::onReadAgainClick);
        binding.viewDetail.setOnClickListener(this::showDetailDialog);
        binding.areaSubmit.setOnClickListener(this::onSubmitClick);
        binding.tvSkill.setOnClickListener(this::openPoetryDetail);
    }


    /**
     * The dialog reports the chosen channel back through the ShareOnClickListener methods of this
     * activity.
     */
    private void initShareDialig(ShareUserInfoBean.DataDTO d) {
        ShareDialog frimDialog = new ShareDialog(this, this,
                d.getAvatar(),
                d.getResource_name(),
                d.getTeacher_name(),
                d.getNickname(),
                getResources().getString(R.string.share_production),
                getResources().getString(R.string.share_this_production)
        );
        frimDialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    /**
     * Loads the user's classes early so the release dialogs have them; the presenter hands them
     * back through initClassList.
     */
    @Override
    public void getData() {
        mPresenter.getClassList(this, token);
    }

    /**
     * 提交
     */
    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // Homework can only be submitted at or above the task's minimum, for example score 58
        // against task_score 60 is rejected with a toast. The early return still records the click
        // for tracking.
        if (fromType == 3) {
            int score = Integer.valueOf(readScoreBean.getScore());
            if (score < task_score) {
                ToastUtils.showShort("分数不能低于" + task_score + ",无法提交");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        // Non-homework modes first ask where to share through ReleaseAudioDialog, and its choice
        // arrives in releaseAudioClick; homework uploads straight away.
        if (fromType != 3) {
            new ReleaseAudioDialog(AudioReslultActivity.this, classListBean).show(getSupportFragmentManager(), ReleaseAudioDialog.class.getName());
        } else
            releaseAudio();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 提交结果
     */
    public void submitSuccessed(ReadDataSubmitBean readDataSubmitBean) {
        // Keeps the submit response so releaseOrSetShareType can use its new id instead of
        // read_aloud_id.
        this.readDataSubmitBean = readDataSubmitBean;
        binding.areaSubmit.setClickable(true);
        mPresenter.finishTask(token, 2);
        if (fromType == 1) {
            ToastUtils.showShort("上传成功");
            // Mode 1 tells the main page to scroll to the newly created work, whose id is parsed
            // from the response, and then closes the whole reading flow.
            EventBus.getDefault().post(new ScrollMainPageEvent(3, Integer.parseInt(readDataSubmitBean.data.id), true));
            clearActivity();
        } else if (fromType == 3) {
            ToastUtils.showShort("作业提交成功");
            EventBus.getDefault().post(new StudentTasklistEvent());
            // After homework is submitted the button turns into a publish button, and confirming
            // the dialog opens the release dialog for sharing to the feed.
            isRelease = true;
            binding.tvSubmite.setText("发布");
            binding.areaSubmit.setClickable(true);
            DialogUtil.showConfirmDialog(getMContext(), "是否发布", "是否同步到我的动态中");
            DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    new ReleaseAudioDialog(AudioReslultActivity.this, classListBean).show(getSupportFragmentManager(), ReleaseAudioDialog.class.getName());
                }
            });
        }
    }

    /**
     * 提交
     */
    public void submitfail() {
        // Re-enables the submit area that releaseAudio disabled, so the user can try again.
        binding.areaSubmit.setClickable(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles the social bar. Like and collect toggle locally first and then tell the server;
        // comment opens a shared popup.
        switch (v.getId()) {
            case R.id.shareTomydysc:
                new ReleaseAudioDialog(AudioReslultActivity.this, classListBean).show(getSupportFragmentManager(), ReleaseAudioDialog.class.getName());
                break;
            case R.id.dotoo:
                if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
                    mPresenter.getCourseInfoData(Integer.parseInt(rankingListBean.getR_id()), token);
                } else
                    mPresenter.getCourseInfoData(workDetailBean.getR_id(), token);
                break;
            case R.id.like:
                // Without a network the tap is only tracked and nothing changes, so the local
                // counts never drift from the server.
                if (!NetworkUtils.isConnected(AudioReslultActivity.this)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
                    if (rankingListBean.getUser_info() != null) {
                        // Optimistic toggle: the flag and count change before the request. For
                        // example, a liked work with 10 likes shows 9 and sends false; an unliked
                        // one shows 11, a toast, and sends true.
                        if (rankingListBean.getUser_like() == 1) {
                            rankingListBean.setUser_like(0);
                            rankingListBean.setLike_total(rankingListBean.getLike_total() - 1);
                        } else {
                            rankingListBean.setUser_like(1);
                            rankingListBean.setLike_total(rankingListBean.getLike_total() + 1);
                            new ToastMid(this, R.layout.layout_toast, "点赞成功").show(1000);
                        }
                        binding.like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(rankingListBean.getUser_like(), this, 15, 15), null, null, null);
                        binding.like.setText(InitDataUtils.initTVlike_onlynum(rankingListBean.getLike_total()));
                        // The ranking bean keeps share_id as a string, so it is parsed here; the
                        // work bean's share_id is already an int.
                        mPresenter.workLikeORUnlike(token, Integer.parseInt(rankingListBean.getShare_id()), rankingListBean.getUser_like() == 1 ? true : false);
                    } else {
                        ToastUtils.showLong("该用户已注销");
                    }
                } else {
                    if (!TextUtils.isEmpty(workDetailBean.avatar) && !TextUtils.isEmpty(workDetailBean.nickname)) {
                        if (workDetailBean.getIs_like() == 1) {
                            workDetailBean.setIs_like(0);
                            workDetailBean.setLike_total(workDetailBean.getLike_total() - 1);
                        } else {
                            workDetailBean.setIs_like(1);
                            workDetailBean.setLike_total(workDetailBean.getLike_total() + 1);
                            new ToastMid(this, R.layout.layout_toast, "点赞成功").show(1000);
                        }
                        binding.like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(workDetailBean.getIs_like(), this, 15, 15), null, null, null);
                        binding.like.setText(InitDataUtils.initTVlike_onlynum(workDetailBean.getLike_total()));
                        mPresenter.workLikeORUnlike(token, workDetailBean.getShare_id(), workDetailBean.getIs_like() == 1 ? true : false);
                    } else {
                        ToastUtils.showLong("该用户已注销");
                    }
                }
                break;
            case R.id.comment:
                // The popup gets the work's share_id and isComment set to true when the author is
                // gone. For work entries this flag needs both avatar and nickname to be empty.
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
                    bundle.putInt("share_id", Integer.valueOf(rankingListBean.getShare_id()));
                    if (rankingListBean.getUser_info() == null)
                        bundle.putBoolean("isComment", true);
                } else {
                    bundle.putInt("share_id", workDetailBean.getShare_id());
                    if (TextUtils.isEmpty(workDetailBean.avatar) && TextUtils.isEmpty(workDetailBean.nickname))
                        bundle.putBoolean("isComment", true);
                }

                // One popup instance is reused. If it is still attached it is removed before show
                // so the fragment manager does not reject adding it twice.
                if (commentPopup == null)
                    commentPopup = new CommentPopup();
                commentPopup.setArguments(bundle);
                if (commentPopup.isAdded())
                    getSupportFragmentManager().beginTransaction()
                            .remove(commentPopup).commit();
                commentPopup.show(getSupportFragmentManager(), commentPopup.getClass().getName());

                // Refreshes the comment count with the number the popup reports when it closes.
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int comment_num) {
                        binding.comment.setText("" + comment_num);
                    }
                });
                break;
            case R.id.collect:
                if (!NetworkUtils.isConnected(AudioReslultActivity.this)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Same optimistic pattern as like, applied to the collect flag and collect_total.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("is_ranking"))) {
                    if (rankingListBean.getUser_info() != null) {
                        if (rankingListBean.getUser_collect() == 1) {
                            rankingListBean.setUser_collect(0);
                            rankingListBean.setCollect_total(rankingListBean.getCollect_total() - 1);
                        } else {
                            rankingListBean.setUser_collect(1);
                            rankingListBean.setCollect_total(rankingListBean.getCollect_total() + 1);
                            new ToastMid(this, R.layout.layout_toast, "收藏成功").show(1000);
                        }
                        binding.collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(rankingListBean.getUser_collect(), this, 15, 15), null, null, null);
                        binding.collect.setText(InitDataUtils.initTVcolection_num(rankingListBean.getCollect_total()));
                        mPresenter.workCollORUn(token, Integer.parseInt(rankingListBean.getShare_id()), rankingListBean.getUser_collect() == 1 ? true : false);
                    } else {
                        ToastUtils.showLong("该用户已注销");
                    }
                } else {
                    if (!TextUtils.isEmpty(workDetailBean.avatar) && !TextUtils.isEmpty(workDetailBean.nickname)) {
                        if (workDetailBean.getIs_collect() == 1) {
                            workDetailBean.setIs_collect(0);
                            workDetailBean.setCollect_total(workDetailBean.getCollect_total() - 1);
                        } else {
                            workDetailBean.setIs_collect(1);
                            workDetailBean.setCollect_total(workDetailBean.getCollect_total() + 1);
                            new ToastMid(this, R.layout.layout_toast, "收藏成功").show(1000);
                        }
                        binding.collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(workDetailBean.getIs_collect(), this, 15, 15), null, null, null);
                        binding.collect.setText(InitDataUtils.initTVcolection_num(workDetailBean.getCollect_total()));
                        mPresenter.workCollORUn(token, workDetailBean.getShare_id(), workDetailBean.getIs_collect() == 1 ? true : false);
                    } else {
                        ToastUtils.showLong("该用户已注销");
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the music picker's answer is handled, and data is expected to be non-null when the
        // result code matches.
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            bgmUrl = data.getStringExtra("bgmurl");
            bgmPath = data.getStringExtra("bgmpath");
            bgmName = data.getStringExtra("bgmname");
            bgmTime = data.getLongExtra("bgmtime", 0);
            // A zero duration is turned into 1 ms so the track is still treated as having a
            // length.
            if (bgmTime == 0) {
                bgmTime = 1;
            }
            bgmID = data.getIntExtra("bgmID", 0);
            // A track with both a path and a name asks for confirmation, answered in
            // getFrimStatus; otherwise the choice is cleared and the label shows no music.
            if (!TextUtils.isEmpty(bgmPath) && !TextUtils.isEmpty(bgmName)) {
                binding.tvBgmname.setText(bgmName);
                FrimDialog frimDialog = new FrimDialog(this, "确定采用当前背景音乐进行合成吗?");
                frimDialog.show(getSupportFragmentManager(), FrimDialog.class.getName());

            } else {
                bgmPath = "";
                bgmName = "";
                bgmTime = 0;
                binding.tvBgmname.setText("无背景音乐");
            }
        }
    }

    @Override
    public void getFrimStatus(boolean isOk) {
        if (isOk) {
            loadingDialog.show();
            if (!TextUtils.isEmpty(bgmPath)) {
                Log.e("path", "getFrimStatus: " + videoUrl_aliyun);
                Log.e("path", "getFrimStatus: " + mRecordingFilePath);
                Log.e("currentPosition_Record", "getFrimStatus: " + currentPosition_Record);
                mixBgmAndRecord(videoUrl_aliyun, bgmPath, currentPosition_Record, bgmTime / 1000);
            }
        }
    }

    /**
     * 跳转朗读
     *
     * @param data
     */
    public void intentAudio(PoetryBean data) {
        // Opens the recording screen for the given poem in publish mode (fromType 1).
        Intent intent = new Intent();
        intent.putExtra("poetryBean", data);
        intent.putExtra("fromType", 1);
        intent.setClass(this, AudioActivity.class);
        startActivity(intent);
    }

    @SensorsDataInstrumented
    private void openPoetryDetail(View view) {
        Intent intent = new Intent();
        intent.putExtra("r_id", poetryDatabean.getId());
        intent.putExtra("detail_type", 2);
        intent.putExtra("isLook", false);
        intent.putExtra("from_read", true);
        intent.setClass(this, PoetryDetailActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 混合背景音乐和录音
     *
     * @param videoPath
     * @param bgmPath
     * @param recordDuring
     * @param bGMDuring
     */
    private void mixBgmAndRecord(String videoPath, String bgmPath, long recordDuring, long bGMDuring) {
        // Runs on a new thread and hands every UI change back through runOnUiThread. The output
        // name includes the resource name and the current time in milliseconds, so each mix writes
        // a new file and destpath_mix and audioFileName_mix are replaced before any FFmpeg work
        // starts.
        ToastUtils.showShort("背景音乐混合中，请勿退出页面");
        new Thread(new Runnable() {
            @Override
            public void run() {

                String srcRecord = videoPath;
                String bgmcut = AudioUtilHelper.getRecordMusicLocalTempFilePath(AudioReslultActivity.this, "bgmcut.wav");
                String bgmconcatAudio = AudioUtilHelper.getRecordMusicLocalTempFilePath(AudioReslultActivity.this, "bgmconcatAudio.wav");
                audioFileName_mix = poetryBean.getData().getResource_name() + System.currentTimeMillis() + "_mix.wav";
                destpath_mix = AudioUtilHelper.getRecordLocalTempFilePath(AudioReslultActivity.this, audioFileName_mix);
                //背景音乐比录音长时先按录音时长裁剪
                if (bGMDuring > recordDuring) {
                    AudioUtilHelper.cutAudio(bgmPath, bgmcut, 0.0f, recordDuring, new AudioCutUtil.AudioCutCallback() {
                        @Override
                        public void onCutError(String msg) {
                            runOnUiThread(() -> {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtils.showShort("裁剪失败" + msg);
                            });
                        }

                        @Override
                        public void onFinish(String path, String info) {
                            // Mixes the cut track with the recording into destpath_mix; only error
                            // and completion have handlers.
                            FFmpegCommand.runCmd(FFmpegUtils.mixAudio(bgmcut, srcRecord, destpath_mix), new IFFmpegCallBack() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onProgress(int progress, long pts) {

                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(int code, String msg) {
                                    runOnUiThread(() -> {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtils.showShort("背景音乐合成失败");
                                    });
                                }

                                @Override
                                public void onComplete() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On success the mixed file becomes the playback
                                            // source, and play_Status 0 makes the next tap prepare
                                            // it afresh through play().
                                            cutWavUrl = bgmcut;
                                            mediaUrl = destpath_mix;
                                            if (loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            play_Status = 0;
                                            ToastUtils.showShort("背景音修改完成");
                                        }
                                    });
                                }
                            });
                        }
                    });

                } else {
                    List<String> list = new ArrayList<String>();
                    long bgmtime = Math.max(bGMDuring, 1), videotime = recordDuring, count, cutt;
                    count = videotime / bgmtime;
                    cutt = videotime % bgmtime;
                    File bgmFile = new File(bgmPath);
                    //循环的次数
                    for (int i = 0; i < count; i++) {
                        if (i == 0) {
                            String firstSegment = AudioReslultActivity.this.bgmPath;
                        }
                    }
                    // When the track is not longer than the recording, the full chosen track is
                    // mixed with the recording without cutting.
                    FFmpegCommand.runCmd(FFmpegUtils.mixAudio(AudioReslultActivity.this.bgmPath, srcRecord, destpath_mix), new IFFmpegCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int progress, long pts) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(int code, String msg) {
                            runOnUiThread(() -> {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtils.showShort("背景音乐合成失败");
                            });
                        }

                        @Override
                        public void onComplete() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cutWavUrl = bgmcut;
                                    mediaUrl = destpath_mix;
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    play_Status = 0;
                                    ToastUtils.showShort("背景音修改完成");
                                }
                            });

                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 播放
     */
    private void play() {
        // reset returns the player to idle so a new data source can be set even after earlier
        // playback or a mix. Any exception from the setup lands in the catch and only shows a
        // toast.
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mediaUrl);
            // Returning true marks the error as handled, so the completion listener is not called;
            // the state drops to 0 so the next tap tries to prepare again.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    play_Status = 0;
                    binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
                    Toast.makeText(getApplicationContext(), "播放范音出错", Toast.LENGTH_LONG).show();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback, rewinds to 0 and sets the bar's maximum to the duration in
                    // milliseconds, which is the unit the timer and seek callbacks use.
                    mp.start();
                    mp.seekTo(0);
                    loadingDialog.dismiss();
                    play_Status = STATUS_PLAYING;
                    binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_pause));
                    binding.seekbar.setMax(mediaPlayer.getDuration());
                    int time = mediaPlayer.getDuration() / 1000;
                    binding.tvTotal.setText(TextViewUtils.getDuration(time));
                    binding.tvCurrent.setText("00:00");
                }
            });
            // Cancels the previous ticker before scheduling a new one at 0 ms delay and 500 ms
            // period, so repeated plays never stack timers.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekBarChanging) {
                        Message message = new Message();
                        message.what = REFRESH_RECORDTIME;
                        handler.sendMessage(message);
                    }

                }
            }, 0, 500);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "播放范音出错", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    /**
     * Presenter callback; replaces the list used by the release and class dialogs.
     */
    public void initClassList(List<ClassListBean.DataDTO.ListDTO> data) {
        classListBean = data;
    }

    /**
     * 进度条拖动
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        /**
         * Sent when the progress level changes.
         *
         * @param seekBar
         * @param progress the new progress level. This will be in the range 0..max where max
         *                 was set by {@link ProgressBar#setMax(int)}. (The default value for max is 100.)
         * @param fromUser if the progress changes due to user interaction.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        /**
         * Sent when the user initially starts to move the SeekBar.
         *
         * @param seekBar
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the periodic updates while the user drags.
            isSeekBarChanging = true;
        }

        /**
         * Sent after the user finishes moving the SeekBar.
         *
         * @param seekBar
         */
        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is in milliseconds because play() set the bar's maximum to the duration, so
            // it can go straight to seekTo.
            isSeekBarChanging = false;
            mediaPlayer.seekTo(seekBar.getProgress());
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }

    /***
     * 发布作品或者设置分享类型
     */
    private void releaseOrSetShareType() {
        // Mode 1 uploads the recording. Modes 2 and 3 only set the share type on an existing work,
        // using the id from the last submit if there was one and otherwise read_aloud_id. Other
        // modes do nothing.
        switch (fromType) {
            case 1:
                releaseAudio();
                break;
            case 2:
            case 3:
                mPresenter.setShareType(this, token, readDataSubmitBean != null ? readDataSubmitBean.data.id : String.valueOf(read_aloud_id), release_Sharetyp, readScoreBean.getClass_id());
                break;
        }
    }

    /**
     * 发布
     */
    private void releaseAudio() {
        // Disables the submit area until submitSuccessed, submitfail or submitDataFail turns it
        // back on, so taps cannot start parallel uploads.
        loadingDialog.show();
        binding.areaSubmit.setClickable(false);
        if (isRelease) {
            new ReleaseAudioDialog(AudioReslultActivity.this, classListBean).show(getSupportFragmentManager(), ReleaseAudioDialog.class.getName());
        } else {
            // A non-zero music id means background music was applied, so the mixed file is
            // uploaded instead of the plain recording.
            if (readScoreBean.getMusic_id() != 0) {
                mPresenter.uploadFile(audioFileName_mix, destpath_mix);
            } else {
                mPresenter.uploadFile(audioFileName, mVoice_url);
            }
        }
    }

    @Override
    public void releaseAudioClick(int type) {
        // Type 2 means sharing to a class. Without a class id the user picks a class first, and
        // cancelling that chooser reopens the release dialog. Any other case goes straight on to
        // releaseOrSetShareType.
        release_Sharetyp = type;
        readScoreBean.setShare_type(release_Sharetyp);
        if (release_Sharetyp == 2 && readScoreBean.class_id == 0) {
            DialogUtil.showClassesDialog(this, classListBean);
            DialogUtil.setOnCancelClickListener(new DialogUtil.onCancelClickListener() {
                @Override
                public void onCancelClick() {
                    new ReleaseAudioDialog(AudioReslultActivity.this, classListBean).show(getSupportFragmentManager(), ReleaseAudioDialog.class.getName());
                }
            });
            DialogUtil.setOnReleaseClassClickListener(selected -> onReleaseClassSelected(selected));
        } else {
            releaseOrSetShareType();
        }
    }

    /**
     * 选择班级点击
     *
     * @param classListBean
     */
    private void onReleaseClassSelected(ClassListBean.DataDTO.ListDTO classListBean) {
        // Stores the chosen class on the score bean before releasing, so the class id travels with
        // the submission.
        readScoreBean.class_id = classListBean.getClass_id();
        releaseOrSetShareType();
    }

    /**
     * 清除activity
     */
    public void clearActivity() {
        // Closes whichever screens of the reading flow still expose a static instance, then this
        // one, so the user lands back outside the flow.
        if (TopicActivity.instance != null) {
            TopicActivity.instance.finish();
        }
        if (AudioActivity.instance != null) {
            AudioActivity.instance.finish();
        }
        if (PoetryDetailActivity.instance != null) {
            PoetryDetailActivity.instance.finish();
        }
        if (ClassRoomActivity.instance != null)
            ClassRoomActivity.instance.finish();
        finish();
    }

    private byte[] readFileToByteArray(String filePath){
        // Returns null when the file is missing, is empty or an IOException occurs. Otherwise it
        // sizes a buffer from available() and fills it with a single read. The stream is closed in
        // finally.
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "File doesn't exist!");

            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            if (fis.getChannel().size() == 0) {
                Log.d(TAG, "The FileInputStream has no content!");
                return null;
            }
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                fis.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    @Override
    public void setListener() {
        // These five views all route to onClick, which switches on the view id.
        binding.shareTomydysc.setOnClickListener(this);
        binding.like.setOnClickListener(this);
        binding.comment.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.dotoo.setOnClickListener(this);
    }

    /**
     * Sends the score bean, with any share type and class id set by the release flow, to the
     * presenter.
     */
    public void submitData() {
        mPresenter.submitScoreData(readScoreBean);
    }

    /**
     * Upload failure: closes the loading dialog and re-enables submit so the user can retry.
     */
    public void submitDataFail() {
        loadingDialog.dismiss();
        binding.areaSubmit.setClickable(true);
        ToastUtils.showShort("录音文件上传失败,请稍后重试");
    }

    /**
     * Returns result code 1005 with read_aloud_id in the launching intent, then closes the reading
     * flow.
     */
    public void shareTypeSuccessed() {
        ToastUtils.showShort("发布作品成功");
        Intent intent = getIntent();
        intent.putExtra("read_aloud_id", read_aloud_id);
        setResult(1005, intent);
        clearActivity();
    }

    @Override
    public void onDestroy() {
        // Releases the player and stops the timer before the views go away, so no late message or
        // callback uses a dead player. It also unregisters this activity and the comment popup
        // from EventBus.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (commentPopup!=null){
            if (EventBus.getDefault().isRegistered(commentPopup)) {
                EventBus.getDefault().unregister(commentPopup);
            }
            commentPopup.dismiss();
            commentPopup=null;
        }

        super.onDestroy();
    }

    @Override
    public AudioResultPresenter getPresenter() {
        // Called by the base class to create this screen's presenter.
        return new AudioResultPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title-bar back button and consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromType == 1 || fromType == 3) {
                setResult(AudioActivity.RESULTCODE_AudioResult, intent);
                finish();
            } else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getToWeiXin() {
        // Type "1" and type "2" tell the two WeChat targets apart. Channel and type are kept so
        // getMenage can report the outcome, and getWebUrl must run first to fill mWebUrl.
        mShareChannel = "weixin";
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

    @Override
    public void getToQQ() {
        // QQ, Qzone and Weibo sharing only show a not-yet-available toast.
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

    /**
     * Presenter callback: keeps the title and nickname for the share text and then shows the share
     * dialog.
     */
    public void initShareData(ShareUserInfoBean.DataDTO data) {
        mResource_name = data.getResource_name();
        mNickname = data.getNickname();
        initShareDialig(data);
    }

    /**
     * Receives the sticky share outcome on the main thread. "true" reports the share to the server
     * with the stored channel and type; anything else shows a failure toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMenage(String msg) {
        if (msg.equals("true"))
            mPresenter.getShareOuter(token, read_aloud_id, mShareChannel, mShareType);
        else
            ToastUtils.showShort("分享失败,请稍后重试!");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commentPopup!=null){
            commentPopup.dismiss();
        }
    }
}
