/*
 * Runs a read-aloud session for one poem: the user can play a model reading, record their own
 * reading, optionally over chosen background music, then send the recording for pronunciation
 * scoring and open a result screen. RECORD_STATUS (init, recording, paused) drives every button
 * through initViewForRecordStatus, while play_Status separately tracks the model-reading player
 * and its seek bar timer. Recording starts in startRecord, a one-second timer counts seconds on
 * its own thread and reports to the main-thread handler, and at three minutes recording is forced
 * into the paused state. Submitting finishes the recorder, configures the evaluator in setParams,
 * writes the whole file to it, and mEvaluatorListener.onResult either mixes background music with
 * FFmpeg or calls submitData directly. dialogType records which button opened the shared
 * confirmation dialog so getFrimStatus can act on the answer.
 */
package rjw.net.cnpoetry.ui.read.audio;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.audio.util.AudioUtilHelper;
import com.audio.util.cut.AudioCutUtil;
import com.audio.util.record.FinishCallback;
import com.audio.util.record.RecordCallback;
import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.r.http.cn.weight.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadScoreBean;
import rjw.net.cnpoetry.bean.SubmitScoreBean;
import rjw.net.cnpoetry.databinding.ActivityAudioBinding;
import rjw.net.cnpoetry.ise.result.Result;
import rjw.net.cnpoetry.ise.result.entity.Syll;
import rjw.net.cnpoetry.ise.result.xml.XmlResultParser;
import rjw.net.cnpoetry.ui.read.audio.bgmusic.BgMusicActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.weight.FrimDialog;
import rjw.net.cnpoetry.weight.TemplateAudioDialog;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * Screen for recording and scoring one poem; the presenter handles the network calls, and this
 * class implements the confirmation and template dialog callbacks so those dialogs can report back
 * here.
 */
public class AudioActivity extends BaseMvpActivity<AudioPresenter, ActivityAudioBinding>
        implements View.OnClickListener, FrimDialog.FrimOnClickListener, TemplateAudioDialog.TemplateAudioOnClickListener {
    /**
     * Request code for both the background-music picker and the result screen; onActivityResult
     * tells them apart only by the result code that comes back.
     */
    public static final int REQUESTCODE = 1004;
    /**
     * Result code with which the background-music picker returns a selection in its extras.
     */
    public static final int RESULTCODE = 1003;
    /**
     * Result code from the result screen, which makes onActivityResult clear the whole recording
     * session via resetThisView.
     */
    public static final int RESULTCODE_AudioResult = 1002;
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy only if it
     * still points at this instance.
     */
    public static AudioActivity instance = null;
    private final RxPermissions rxPermissions = new RxPermissions(this);
    public int bgmID;
    /**
     * Whether the poem text area is shown; each tap on the recite toggle flips it.
     */
    public boolean hasShowAreaRead = true;
    public boolean hasShowTemplate = true;
    /**
     * Model-reading player state, one of the STATUS_ constants; PlayListener and BtmPlayListener
     * branch on it, and 0 (STATUS_INIT) makes them reset and prepare the player from scratch.
     */
    public int play_Status;
    /**
     * Path of the finished recording delivered by finishRecord; it is used as the mix input and
     * sent as the voice URL in submitData.
     */
    public String videoUrl_aliyun;
    /**
     * 判断录音状态,是否录音中
     */
    public int RECORD_STATUS;
    /**
     * Set once finishRecord has delivered the file; resetThisView and onDestroy then only clear it
     * instead of telling the recorder to discard the recording.
     */
    public boolean isFinishRecord;
    /**
     * Set when the three-minute limit is hit; while true, tapping record only shows the time-up
     * dialog again, and submitData and deleteRecording clear it.
     */
    public boolean isOverTime;
    private static final int REFRESH_RECORDTIME = 0; //开始录制中
    private static final int MESSAGE_OVERTIMERECORD = 1; //是否超时
    /**
     * 最大录音时长(分钟)
     */
    private int maxMinute = 3;
    /*
     *修改播放器状态，按钮的icon显示
     */
    private static final int STATUS_INIT = 0;
    /**
     * Template player states; STATUS_COMPLETE makes the next play tap seek back to 0 before
     * resuming.
     */
    private static final int STATUS_PLAYING = 1001;
    private static final int STATUS_PAUSE = 1002;
    private static final int STATUS_COMPLETE = 1003;
    /**
     * Recording states stored in RECORD_STATUS; initViewForRecordStatus maps each to a button
     * layout.
     */
    private static final int RECORD_INIT = 0;
    private static final int RECORD_ING = 1;
    private static final int RECORD_PAUSE = 2;
    /**
     * Poem data from the launching intent; its name, content, id and model-reading URLs are read
     * throughout, so the activity expects it to be present.
     */
    PoetryBean poetryBean;
    LoadingDialog loadingDialog;
    /**
     * File name of the mixed output, set in mixBgmAndRecord and left empty when no background
     * music is mixed.
     */
    String audioFileName_mix = "";
    /**
     * Passed straight through to the result screen.
     */
    private int fromType;
    String destpath_mix;
    private String TAG = "AudioActivity";
    private int task_id;//作业详情id
    private int class_id;//当前班级id
    private int task_score;//作业积分
    /**
     * 重录,or提交弹框状态;
     */
    private int dialogType;

    /**
     * 错词
     */
    private StringBuffer errorString = new StringBuffer();
    /**
     * Login token read in getData; stays null when the user is not logged in and is then sent as
     * null.
     */
    private String token;
    /**
     * Record id returned by the score-submission call; submitData parses it as an integer.
     */
    private String mAloud_id;//提交得分接口返回的id

    /**
     * mediaPlayerTop plays the model reading, mediaPlayerBgm the background music during
     * recording.
     */
    private MediaPlayer mediaPlayerTop, mediaPlayerBgm;

    private Intent intent;
    /**
     * While true the progress timer leaves the seek bar alone, so a drag or a paused state is not
     * overwritten every 500 ms.
     */
    private boolean isSeekBarChanging;//互斥变量，防止定时器与SeekBar拖动时进度冲突

    /*↓↓↓↓↓↓↓↓↓↓↓↓↓评测参数↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓*/
    private static final String PREFER_NAME = "ise_settings";
    /**
     * Storage and microphone permissions; onClick checks the same two through Manifest constants.
     */
    public String[] needPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
    };
    /**
     * 录音路径
     */
    private String recordingFilePath;
    /**
     * Evaluator settings loaded in setParams from the preference file, with built-in defaults.
     */
    private String language;
    private String category;
    private String result_level;
    /**
     * True once the score-submission call has returned code 1, so later record taps do not request
     * a new record id.
     */
    private boolean mIsRead;
    /**
     * Remembers that the confirmation dialog was opened from an active recording, so choosing
     * cancel in getFrimStatus resumes recording instead of leaving it paused.
     */
    private boolean mIsRecordIng;

    /*↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑*/
    private Timer timer;
    /**
     * Time when onPause ran; onResume adds the gap to AllPauseTime, and 0 means there is nothing
     * to add.
     */
    private long pauseTime = 0;
    /**
     * Model-reading position in ms saved on pause or incoming call; play() seeks to it after
     * preparing.
     */
    private int currentPosition;
    private boolean isCellPlay; //是否是来电话进入停止，需要继续播放的标识
    /**
     * Set when ringing paused the background music, so the idle call state restarts it.
     */
    private boolean isCellPlayBgm;
    /**
     * True only while audio is actually being captured; the record timer counts seconds only while
     * it is true.
     */
    private boolean isRecording; //录音条件判断
    /**
     * Total ms spent paused, subtracted from the page time reported in onDestroy.
     */
    private long AllPauseTime;//所有暂停时间
    /**
     * 录音计时定时器
     */
    private Timer timerRecord;
    /**
     * Page start time in ms, the base for the learning time sent in onDestroy.
     */
    private long startTime;
    /**
     * Parsed evaluation result; submitData reads its scores, so it must be filled by onResult
     * first.
     */
    private Result result_readData;

    /**
     * Background music length in ms from the picker, forced to at least 1; mixBgmAndRecord
     * receives it in whole seconds.
     */
    private long bgmTime;//选中背景音乐时间
    private String bgmName;//选中的背景音乐名字
    /**
     * 已录制时长(秒)
     */
    private int currentPosition_Record;
    /**
     * Main-thread handler that receives the record timer's messages, since the timer thread cannot
     * touch views.
     */
    private Handler handler;
    private myPhoneStateListener phoneStateListener;
    /**
     * 选择的背景音乐本地地址
     */
    String bgmPath;
    /**
     * Path of the cut background music, set only when the music was longer than the recording and
     * had to be trimmed.
     */
    String cutWavUrl;//背景音乐裁剪后路径
    /**
     * Value 2 hides the poem text and leaves the recite toggle without a listener.
     */
    private int read_aloud_type;
    /**
     * Temporary recording file name, built from the poem name, the current time in ms and
     * "_temp.wav"; sent to the result screen.
     */
    private String audioFileName;

    /**
     * Recording target path; empty means nothing has been recorded, which the submit button checks
     * before anything else.
     */
    private String path;
    private SpeechEvaluator mIse; //评测实例
    /**
     * Receives evaluation callbacks; only the final result is processed, and it leads either to
     * mixing or straight to submitData.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "当前音量：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            Log.d(TAG, "evaluator result :" + isLast);

            // Intermediate results are only logged; scoring and error words come from the final
            // result alone.
            if (isLast) {
                // Clears error words from any earlier evaluation so a second submission does not
                // append to the first.
                errorString.setLength(0);
                StringBuilder resultBuilder = new StringBuilder();
                resultBuilder.append(result.getResultString());
                XmlResultParser resultParser = new XmlResultParser();
                result_readData = resultParser.parse(result.getResultString());
                // Walks every word of every sentence; a word counts as misread when the dp_message
                // of its first syllable is not 0.
                for (int j = 0; j < result_readData.sentences.size(); j++) {
                    for (int k = 0; k < result_readData.sentences.get(j).words.size(); k++) {
                        ArrayList<Syll> datas = result_readData.sentences.get(j).words.get(k).sylls;
                        // A word with no syllables is skipped; the remaining words are still
                        // checked.
                        if (datas == null || datas.size() < 1) {
                            continue;
                        }
                        // 非0即为读错的字
                        if (datas.get(0).dp_message != 0) {
                            errorString.append(result_readData.sentences.get(j).words.get(k).content);
                            // A comma follows each misread word except the very last word of the
                            // last sentence; e.g. misread words "A" (sentence 0) and "B" (last
                            // word of the last sentence) give "A,B".
                            if (j != result_readData.sentences.size() - 1 || k != result_readData.sentences.get(j).words.size() - 1) {
                                errorString.append(",");
                            }
                        }
                    }
                }
                Log.d(TAG + "resultpar", resultBuilder.toString());
                Log.d(TAG, result_readData.toString());
                // With a background track chosen, the recording length in seconds and the music
                // length in seconds decide how the music is cut before mixing; otherwise the score
                // goes straight out.
                if (!TextUtils.isEmpty(bgmPath)) {
                    mixBgmAndRecord(videoUrl_aliyun, bgmPath, currentPosition_Record, (bgmTime / 1000));
                } else {
                    submitData();
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // The failure toast appears only when the loading dialog was still up, so errors after
            // it is dismissed are just logged.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                ToastUtils.showShort("讯飞评测语音失败");
            }

            if (error != null) {
                Log.d(TAG + "error:" + error.getErrorCode(), error.getErrorDescription());
            } else {
                Log.d(TAG, "evaluator over");
            }
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG, "evaluator stoped");
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG, "evaluator begin");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // For event type 20001 the session id carried in the bundle is logged.
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    /**
     * Returns the start index of each non-overlapping occurrence of findText in srcText by cutting
     * the text after each match and adding the consumed length to a running offset. Example:
     * "abcab" and "ab" take 2 characters, leaving "cab", then 3 more, giving [0, 3].
     */
    public static List<Integer> getIndex(String srcText, String findText) {
        List<Integer> indexList = new ArrayList<Integer>();
        int index = 0;
        while (srcText.indexOf(findText) != -1) {
            index += srcText.substring(0, srcText.indexOf(findText)
                    + findText.length()).length();
            indexList.add(index - findText.length());
            srcText = srcText.substring(srcText.indexOf(findText)
                    + findText.length());
        }
        return indexList;
    }

    /**
     * Opens this app's system settings page so permissions can be granted by hand, then reports
     * the dialog click to analytics; a failure to start the page is only logged.
     */
    @SensorsDataInstrumented
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 初始化并播放背景音乐
     */
    private void initBgmMp() {
        // Builds a fresh player for bgmUrl each time, releasing the previous one; recording starts
        // only from onPrepared, so it waits until the music is ready, and a preparation error
        // leaves recording unstarted.
        try {
            if (mediaPlayerBgm != null) {
                mediaPlayerBgm.release();
            }
            mediaPlayerBgm = new MediaPlayer();
            mediaPlayerBgm.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayerBgm.setDataSource(bgmUrl);
            mediaPlayerBgm.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    loadingDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "播放背景音乐出错", Toast.LENGTH_LONG).show();
                    return true;
                }
            });
            mediaPlayerBgm.prepareAsync();
            mediaPlayerBgm.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer_Bom) {
                    // Music and recording start together from the beginning of the track, and the
                    // loading dialog opened by the record tap is closed here.
                    mediaPlayer_Bom.start();
                    mediaPlayer_Bom.seekTo(0);
                    loadingDialog.dismiss();
                    // 立马开启录音
                    startRecord();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "播放背景音乐出错", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    /**
     * 控件显示跟状态
     */

    private void initViewForRecordStatus(int status) {
        // Sets button icons, colors and clickability for a recording state; it never changes
        // RECORD_STATUS, so callers set the field first.
        switch (status) {
            // Initial layout: the model-reading controls are shown, re-record and submit are gray,
            // and the template entry cannot be tapped.
            case RECORD_INIT:
                binding.btnRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_normal));
                binding.areaContorl.setVisibility(View.VISIBLE);
                TextViewUtils.setTextViewDrawable(this, R.drawable.ic_record_gray, binding.tvReRecord, 2);
                TextViewUtils.setTextViewDrawable(this, R.drawable.ic_submit_gray, binding.btnSubmit, 2);
                //不可点击
                binding.tvTemplate.setClickable(false);
                binding.tvReRecord.setTextColor(getResources().getColor(R.color.titlebar_unselected));
                binding.btnSubmit.setTextColor(getResources().getColor(R.color.titlebar_unselected));
                binding.tvTemplate.setTextColor(getResources().getColor(R.color.titlebar_unselected));
                break;
            // The model reading is paused when recording starts, and if its controls were visible
            // it is marked complete so the next play tap starts from the beginning; the controls
            // are then hidden.
            case RECORD_ING:
                // The template entry looks active in white but stays unclickable while recording.
                if (mediaPlayerTop != null) {
                    if (mediaPlayerTop.isPlaying()) {
                        if (binding.areaContorl.getVisibility() == View.VISIBLE) {
                            mediaPlayerTop.pause();
                            play_Status = STATUS_COMPLETE;
                        } else {
                            mediaPlayerTop.pause();
                        }
                    }
                }
                binding.btnRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_pause));
                binding.areaContorl.setVisibility(View.GONE);
                TextViewUtils.setTextViewDrawable(this, R.drawable.ic_record_gray, binding.tvReRecord, 2);
                TextViewUtils.setTextViewDrawable(this, R.drawable.ic_submit_gray, binding.btnSubmit, 2);
                binding.tvTemplate.setClickable(false);
                //不可点击
                binding.tvReRecord.setTextColor(getResources().getColor(R.color.titlebar_unselected));
                binding.btnSubmit.setTextColor(getResources().getColor(R.color.titlebar_unselected));
                binding.tvTemplate.setTextColor(getResources().getColor(R.color.white));
                break;
            // Paused layout: re-record, submit and the template entry are enabled, and the
            // model-reading controls stay hidden.
            case RECORD_PAUSE:
                binding.btnRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_normal));
                binding.areaContorl.setVisibility(View.GONE);
                TextViewUtils.setTextViewDrawable(this, R.drawable.ic_record, binding.tvReRecord, 2);
                TextViewUtils.setTextViewDrawable(this, R.drawable.ic_submit, binding.btnSubmit, 2);
                binding.tvTemplate.setClickable(true);
                binding.tvReRecord.setTextColor(getResources().getColor(R.color.white));
                binding.btnSubmit.setTextColor(getResources().getColor(R.color.white));
                binding.tvTemplate.setTextColor(getResources().getColor(R.color.titlebar_unselected));
                break;
        }
    }

    /**
     * 提交参数
     */
    private void setParams() {
        // Reads evaluator settings from the preference file; each missing key falls back to the
        // default given here, for example 5000 and 1800 for the two silence timeouts.
        SharedPreferences pref = getSharedPreferences(PREFER_NAME, MODE_PRIVATE);
        // 设置评测语言
        language = pref.getString("language", "zh_cn");

        // 设置需要评测的类型
        category = pref.getString("category", "read_chapter");

        // 设置结果等级
        result_level = pref.getString("result_level", "complete");

        String vad_bos = pref.getString("vad_bos", "5000");
        String vad_eos = pref.getString("vad_eos", "1800");
        String speech_timeout = pref.getString("speech_timeout", "-1");

        // The engine is chosen by language; a language other than the two listed leaves "ent"
        // unset.
        if ("zh_cn".equals(language)) {
            mIse.setParameter("ent", "cn_vip");
        }
        if ("en_us".equals(language)) {
            // 设置英文评测引擎
            mIse.setParameter("ent", "en_vip");
        }
        mIse.setParameter("subject", "ise");

        mIse.setParameter("plev", "0");

        mIse.setParameter("ise_unite", "1");

        mIse.setParameter("rst", "entirety");

        mIse.setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension");

        mIse.setParameter("language", language);
        mIse.setParameter("category", category);//设置评测题型
        mIse.setParameter("text_encoding", "utf-8");//设置文本编码
        mIse.setParameter("vad_bos", vad_bos);//设置起始点静音超时
        mIse.setParameter("vad_eos", vad_eos); //设置结束点静音超时
        mIse.setParameter("speech_timeout", speech_timeout);
        mIse.setParameter("result_level", result_level);//返回结果等级
        mIse.setParameter("aue", "opus");

        // The evaluator is told to save its copy of the audio under the msc folder of external
        // storage.
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/ise.wav");

        mIse.setParameter("audio_format", "wav");
        mIse.setParameter("audio_source", "-1");
    }

    /**
     * 暂停音乐，在失去焦点和PAUSE调用
     */
    private void pauseMedia() {
        // Stores the position so play() can resume there after a reset.
        currentPosition = mediaPlayerTop.getCurrentPosition(); //获取当前播放进度
        mediaPlayerTop.pause();
        play_Status = STATUS_PAUSE;
        // purge only drops cancelled tasks; the progress task keeps running but skips its update
        // because the player is no longer playing.
        timer.purge();//清除所有定时任务等待操作
    }

    /**
     * 播放音乐
     */
    private void play() {
        // Expects mediaPlayerTop to be in the idle state, which is why callers reset it first; the
        // data source is the first model-reading URL.
        try {
            mediaPlayerTop.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //播放网络音频
            if (poetryBean.getData().getNorm_url() != null) {
                // With no URL the player stays idle, preparation throws, and the catch block shows
                // the error toast and closes the loading dialog.
                if (poetryBean.getData().getNorm_url().size() > 0) {
                    mediaPlayerTop.setDataSource(poetryBean.getData().getNorm_url().get(0));
                }
            }
            mediaPlayerTop.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    loadingDialog.dismiss();
                    play_Status = STATUS_INIT;
                    binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_play));
                    Toast.makeText(getApplicationContext(), "播放范音出错", Toast.LENGTH_LONG).show();
                    return true;
                }
            });
            mediaPlayerTop.prepareAsync();
            mediaPlayerTop.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts and then seeks to currentPosition, so a player rebuilt after a call
                    // resumes where it stopped, while a fresh start uses 0.
                    mp.start();
                    mp.seekTo(currentPosition);//从上一次暂停的位置开始播放
                    loadingDialog.dismiss();
                    play_Status = STATUS_PLAYING;
                    binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_stop));
                    // The seek bar maximum is the duration in ms, matching the ms positions the
                    // timer writes and seekTo expects.
                    binding.seekbar.setMax(mediaPlayerTop.getDuration());
                    int dura = mediaPlayerTop.getDuration() / 1000;
                    binding.tvTotal.setText(TextViewUtils.getDuration(dura));
                    binding.tvPro.setText("00:00");
                }
            });
            // Only one progress timer may run; an earlier one is cancelled before a new one is
            // scheduled.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Every 500 ms the seek bar and elapsed label are updated on the UI thread, but only
            // while playing and not while the user drags.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekBarChanging) {
                        if (mediaPlayerTop.isPlaying()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.seekbar.setProgress(mediaPlayerTop.getCurrentPosition());
                                    int curr = mediaPlayerTop.getCurrentPosition() / 1000;
                                    binding.tvPro.setText(TextViewUtils.getDuration(curr));
                                }
                            });
                        }
                    }
                }
            }, 0, 500);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "播放范音出错", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    /**
     * 将一个文件转化为字节数组
     *
     * @param filePath 文件路径
     * @return 字节数组
     */

    private byte[] readFileToByteArray(String filePath) {
        // Returns the whole file as bytes, or null when the file is missing, empty or unreadable;
        // the submit paths write audio to the evaluator only when this is non-null.
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "File doesn't exist!");
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);

            // 判断文件内容是否为空
            if (fis.getChannel().size() == 0) {
                Log.d(TAG, "The FileInputStream has no content!");
                fis.close();
                return null;
            }
            // The buffer is sized from available() and filled with a single read call.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 重录,停止播放音乐和录音
     */
    private void resetThisView() {
        // Drops the background player entirely so a new track can be chosen for the next attempt.
        if (mediaPlayerBgm != null) {
            mediaPlayerBgm.release();
            mediaPlayerBgm = null;
        }

        // A finished recording is left to the recorder helper as is; an unfinished one is
        // discarded.
        if (isFinishRecord) {
            isFinishRecord = false;
        } else {
            AudioUtilHelper.giveUpRecord();
        }
        RECORD_STATUS = RECORD_INIT;
        initViewForRecordStatus(RECORD_STATUS);
        currentPosition_Record = 0;

        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }
        isRecording = false;
        play_Status = STATUS_INIT;
        // Returns the model-reading player to idle with play_Status at init, so the next play tap
        // prepares it again from scratch.
        mediaPlayerTop.reset();
        //初始化控件值
        isSeekBarChanging = true;
        // Cancelling the progress timer together with isSeekBarChanging = true stops any further
        // seek bar updates until playback is restarted.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        binding.seekbar.setProgress(0);
        binding.tvRecordCurr.setText("00:00");
        binding.tvPro.setText("00:00");
        binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_play));
    }

    /**
     * Loads the token only for a logged-in user; otherwise token stays null.
     */
    @Override
    public void getData() {
        if (UserUtils.getInstance().isLogin(this))
            token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
    }

    /**
     * Acts on the confirmation dialog: dialogType 1 came from back, 2 from re-record, 3 from
     * submit; dialogStatus true means confirmed. On cancel, recording resumes only if it was
     * running when the dialog opened.
     */
    @Override
    public void getFrimStatus(boolean dialogStatus) {
        // Confirmed exit stops the model reading if it is playing and closes the page; onDestroy
        // then discards an unfinished recording.
        if (dialogType == 1) {
            if (dialogStatus) {
                if (mediaPlayerTop.isPlaying()) {
                    mediaPlayerTop.stop();
                    timer.purge();
                }
                finish();
            } else {
                // Cancel after an interrupted recording: the same file path is reused so capture
                // continues, and a new temp path is made only when none exists yet.
                if (mIsRecordIng) {
                    if (recordingFilePath == null || TextUtils.isEmpty(recordingFilePath)) {
                        path = AudioUtilHelper.getRecordLocalTempFilePath(
                                this,
                                audioFileName =
                                        poetryBean.getData().getResource_name()
                                                + System.currentTimeMillis()
                                                + "_temp.wav");
                    }
                    RECORD_STATUS = RECORD_ING;
                    AudioUtilHelper.startRecord(this, path, new RecordCallback() {
                        @Override
                        public void onRecordStatusChanged(boolean isRecording) {

                        }

                        @Override
                        public void onRecordError(String errorMsg) {

                        }

                        @Override
                        public void onRecordFilePath(String filePath) {
                            recordingFilePath = filePath;
                            isRecording = true;
                        }
                    });
                    // Background music that was paused with the recording is restarted so both
                    // stay in step.
                    if (mediaPlayerBgm != null) {
                        if (!mediaPlayerBgm.isPlaying()) {
                            mediaPlayerBgm.start();
                        }
                    }

                    initViewForRecordStatus(RECORD_STATUS);
                }
            }
        } else if (dialogType == 2) {
            // Confirmed re-record clears the path so submit is refused until a new recording
            // exists, and removes the file.
            if (dialogStatus) {
                path = "";
                RECORD_STATUS = RECORD_INIT;
                deleteRecording(recordingFilePath);
            } else {
                if (mIsRecordIng) {
                    if (recordingFilePath == null || TextUtils.isEmpty(recordingFilePath)) {
                        path = AudioUtilHelper.getRecordLocalTempFilePath(
                                this,
                                audioFileName =
                                        poetryBean.getData().getResource_name()
                                                + System.currentTimeMillis()
                                                + "_temp.wav");
                    }
                    RECORD_STATUS = RECORD_ING;
                    AudioUtilHelper.startRecord(this, path, new RecordCallback() {
                        @Override
                        public void onRecordStatusChanged(boolean isRecording) {

                        }

                        @Override
                        public void onRecordError(String errorMsg) {

                        }

                        @Override
                        public void onRecordFilePath(String filePath) {
                            recordingFilePath = filePath;
                            isRecording = true;
                        }
                    });
                    if (mediaPlayerBgm != null) {
                        if (!mediaPlayerBgm.isPlaying()) {
                            mediaPlayerBgm.start();
                        }
                    }
                    initViewForRecordStatus(RECORD_STATUS);
                }
            }
        } else if (dialogType == 3) {
            // Confirmed submit: the recorder is finished first, and everything after that happens
            // inside its callback once the file exists.
            if (dialogStatus) {
                isRecording = false;
                loadingDialog.show();
                AudioUtilHelper.finishRecord(new FinishCallback() {
                    @Override
                    public void onFinish(String filePath) {
                        isFinishRecord = true;
                        videoUrl_aliyun = filePath;
                        // 参数设置
                        setParams();
                        // Spaces and U+2002 en spaces are removed from the poem text so the
                        // reference text matches the spoken characters.
                        String evaContent = poetryBean.getData().getResource_content().replace(" ", "").replace("\u2002", "");
                        // Evaluation is started before the audio is written; the same listener
                        // handles the result.
                        mIse.startEvaluating(evaContent, null, mEvaluatorListener);
                        byte[] buffer = readFileToByteArray(filePath);
                        if (buffer != null) {
                            // The audio is written and evaluation stopped 100 ms later through a
                            // posted runnable rather than straight away.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mIse.writeAudio(buffer, 0, buffer.length);
                                    mIse.stopEvaluating();
                                }
                            }, 100);
                        }
                    }
                });
            } else {
                if (mIsRecordIng) {
                    if (recordingFilePath == null || TextUtils.isEmpty(recordingFilePath)) {
                        path = AudioUtilHelper.getRecordLocalTempFilePath(
                                this,
                                audioFileName =
                                        poetryBean.getData().getResource_name()
                                                + System.currentTimeMillis()
                                                + "_temp.wav");
                    }
                    RECORD_STATUS = RECORD_ING;
                    AudioUtilHelper.startRecord(this, path, new RecordCallback() {
                        @Override
                        public void onRecordStatusChanged(boolean isRecording) {

                        }

                        @Override
                        public void onRecordError(String errorMsg) {

                        }

                        @Override
                        public void onRecordFilePath(String filePath) {
                            recordingFilePath = filePath;
                            isRecording = true;
                        }
                    });
                    if (mediaPlayerBgm != null) {
                        if (!mediaPlayerBgm.isPlaying()) {
                            mediaPlayerBgm.start();
                        }
                    }

                    initViewForRecordStatus(RECORD_STATUS);
                }
            }
        }
    }

    /**
     * Called with the score-submission response; only code 1 marks the record id as obtained and
     * stores it for submitData.
     */
    public void initSubmitScoreData(SubmitScoreBean bean) {
        if (bean.getCode() == 1) {
            mIsRead = true;
            mAloud_id = bean.getData().getAloud_id();

        }
    }

    /**
     * Reads the launch extras, sets up the title bar, the evaluator, the model-reading player and
     * the call listener; the order matters because later steps read poetryBean.
     */
    @Override
    public void initView() {
        binding.setVariable(BR.audioActivity, this);
        intent = getIntent();
        // Handler created here, on the main thread, so timer messages update views safely.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case REFRESH_RECORDTIME: //开始录制中
                        binding.tvRecordCurr.setText(TextViewUtils.getDuration(currentPosition_Record));
                        break;
                    // Time limit reached: recording is paused exactly as the pause button would
                    // do, isOverTime is set, and the time-up dialog offers direct submission.
                    case MESSAGE_OVERTIMERECORD: //是否超时
                        RECORD_STATUS = RECORD_PAUSE;
                        initViewForRecordStatus(RECORD_STATUS);
                        AudioUtilHelper.pause();
                        isOverTime = true;
                        isRecording = false;
                        if (mediaPlayerBgm != null) {
                            if (mediaPlayerBgm.isPlaying()) {
                                mediaPlayerBgm.pause();
                            }
                        }
                        showOverTimeDialog();
                        break;
                }
            }
        };

        // These extras are forwarded in submitData; task_id, class_id and task_score default to 0
        // when absent.
        poetryBean = (PoetryBean) intent.getSerializableExtra("poetryBean");
        fromType = intent.getIntExtra("fromType", 0);
        task_id = intent.getIntExtra("task_id", 0);
        class_id = intent.getIntExtra("class_id", 0);
        task_score = intent.getIntExtra("task_score", 0);
        read_aloud_type = intent.getIntExtra("read_aloud_type", 0);
        // Type 2 hides the poem text from the start; setListener also leaves its toggle unbound.
        binding.areaRead.setVisibility(read_aloud_type == 2 ? View.GONE : View.VISIBLE);
        binding.titlebar.setBackgroundColor(0);
        binding.titlebar.setTitle("朗读评分");
        binding.titlebar.setTitleTextSize(16);
        // Back first pauses an active recording so nothing is captured while the dialog is open;
        // dialogType 1 tells getFrimStatus to finish the page on confirm.
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                dialogType = 1;
                // Leaving from the initial state needs no confirmation.
                if (RECORD_STATUS == RECORD_INIT) {
                    finish();
                } else if (RECORD_STATUS == RECORD_ING) {
                    // mIsRecordIng true means cancel will resume recording; from the paused state
                    // it is false and cancel leaves it paused.
                    mIsRecordIng = true;
                    RECORD_STATUS = RECORD_PAUSE;
                    AudioUtilHelper.pause();
                    isRecording = false;
                    if (mediaPlayerBgm != null) {
                        if (mediaPlayerBgm.isPlaying()) {
                            mediaPlayerBgm.pause();
                        }
                    }
                    initViewForRecordStatus(RECORD_STATUS);
                    FrimDialog frimDialog = new FrimDialog(AudioActivity.this, "正在录音,退出后录音将不保存\n确定退出吗?");
                    frimDialog.show(getSupportFragmentManager(), FrimDialog.class.getName());
                } else if (RECORD_STATUS == RECORD_PAUSE) {
                    mIsRecordIng = false;
                    FrimDialog frimDialog = new FrimDialog(AudioActivity.this, "正在录音,退出后录音将不保存\n确定退出吗?");
                    frimDialog.show(getSupportFragmentManager(), FrimDialog.class.getName());
                }
            }
        });
        //获得评测对象
        mIse = SpeechEvaluator.createEvaluator(this, null);
        // One loading dialog instance is shared by playback, background music loading, evaluation
        // and mixing.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        binding.tvName.setText(poetryBean.getData().getResource_name());
        //初始化控件
        RECORD_STATUS = RECORD_INIT;
        initViewForRecordStatus(RECORD_STATUS);
        // The model-reading player is created once here; later playback reuses it after reset.
        mediaPlayerTop = new MediaPlayer();

        // On completion the player is paused and marked complete, so the next play tap seeks to 0.
        mediaPlayerTop.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayerTop.pause();
                play_Status = STATUS_COMPLETE;
                binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_play));
            }
        });
        // Call-state listener that pauses playback on ringing; it is unregistered in onDestroy.
        TelephonyManager telephoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new myPhoneStateListener();
        telephoneManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        binding.resourceName.setText(poetryBean.getData().getResource_name());
        String contentStr;
        contentStr = poetryBean.getData().getResource_content();
        // The poem text is shown after filtering through TextViewUtils.filterText.
        binding.resourceContent.setText(TextViewUtils.filterText(contentStr));
    }

    /**
     * 恢复播放音乐
     */
    private void continuePlay() {
        // Resumes from the player's current position; play_Status is set before start.
        if (mediaPlayerTop == null) {
            return;
        }
        play_Status = STATUS_PLAYING;
        mediaPlayerTop.start();
    }

    /**
     * Handles each permission result; nothing happens when granted or when the request may be
     * shown again, and only a permanent denial shows a dialog leading to app settings.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            // 已授予权限
        } else if (permission.shouldShowRequestPermissionRationale) {
            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框，
        } else {
            new com.xuexiang.xui.widget.dialog.strategy.impl.AlertDialogStrategy().showConfirmDialog(this, "需要录音和存储权限", "确定", (dialog, which) -> openAppSettings(dialog, which), "取消"
                    , (dialog, which) -> SensorsDataAutoTrackHelper.trackDialog(dialog, which));

        }
    }

    /**
     * Template dialog callback; nothing is done here.
     */
    @Override
    public void templateAudioClick() {
    }

    /**
     * 进入背景音乐界面--再次封装一层
     */
    public void intentBGMAcForSelected() {
        // Background music can be chosen only before recording starts, because the music and the
        // recording begin together.
        if (RECORD_STATUS == RECORD_INIT) {
            Intent intent = new Intent();
            intent.setClass(this, BgMusicActivity.class);
            startActivityForResult(intent, REQUESTCODE);
        } else {
            ToastUtils.showShort("开始录音后,背景音乐不能选择");
        }
    }

    /**
     * Address of the chosen background track; initBgmMp plays this, while mixing uses bgmPath.
     */
    private String bgmUrl;

    /**
     * Handles returns from both screens launched with REQUESTCODE; the result code decides between
     * clearing the session and taking a new background track.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE) {//选择背景音乐
            if (resultCode == RESULTCODE_AudioResult) {
                resetThisView();
            } else if (resultCode == RESULTCODE) {//背景音乐结果码
                // bgmUrl is taken even when the selection below counts as no music, so playback
                // and mixing rely on different extras.
                bgmUrl = data.getStringExtra("bgmurl");
                String bgmContent = data.getStringExtra("bgmpath");
                String bgmname = data.getStringExtra("bgmname");
                long time = data.getLongExtra("bgmtime", 0);
                // A missing or 0 duration becomes 1 ms; once divided by 1000 for mixing that is 0
                // seconds, which takes the no-cut branch.
                time = time == 0 ? 1 : time;
                bgmID = data.getIntExtra("bgmID", 0);
                // An empty path or name clears the selection and shows "no background music", so
                // submission skips mixing.
                if (TextUtils.isEmpty(bgmContent) || TextUtils.isEmpty(bgmname)) {
                    bgmPath = "";
                    bgmName = "";
                    bgmTime = 0;
                    binding.tvBgmname.setText("无背景音乐");
                } else {
                    bgmPath = bgmContent;
                    bgmName = bgmname;
                    bgmTime = time;
                    binding.tvBgmname.setText(bgmname);
                }
            }
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Always records into a new temp file named from the poem name and the current time;
        // RECORD_STATUS switches to recording right away, before the recorder reports its path.
        AudioUtilHelper.startRecord(this,
                path = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName = poetryBean.getData().getResource_name()
                        + System.currentTimeMillis() + "_temp.wav"), new RecordCallback() {
                    @Override
                    public void onRecordStatusChanged(boolean isRecording) {
                    }

                    @Override
                    public void onRecordError(String errorMsg) {

                    }

                    // The second counter starts only when the recorder reports its file, and any
                    // earlier timer is cancelled first so seconds are not counted twice.
                    @Override
                    public void onRecordFilePath(String filePath) {
                        recordingFilePath = filePath;
                        isRecording = true;
                        if (timerRecord != null) {
                            timerRecord.cancel();
                        }
                        timerRecord = new Timer();
                        timerRecord.schedule(new TimerTask() { //录制计时
                            @Override
                            public void run() {
                                Log.d(TAG, "run: " + Thread.currentThread().getName());
                                // A paused recording keeps the timer running but adds nothing, so
                                // resuming just continues the count.
                                if (isRecording) {
                                    // The limit is maxMinute * 60 - 1 = 179; after the tick that
                                    // reaches 180 seconds, the next tick sends the time-up message
                                    // instead of counting.
                                    if (currentPosition_Record > (maxMinute * 60 - 1)) { //判断录制了几分几秒
                                        Message message = Message.obtain();
                                        message.what = MESSAGE_OVERTIMERECORD;
                                        handler.sendMessage(message);
                                    } else {
                                        currentPosition_Record += 1;
                                        Message message = Message.obtain();
                                        message.what = REFRESH_RECORDTIME;
                                        handler.sendMessage(message);
                                    }
                                }
                            }
                        }, 0, 1000);
                    }
                });

        // Recording state and button layout are updated at once, independent of the recorder
        // callback.
        RECORD_STATUS = RECORD_ING;
        initViewForRecordStatus(RECORD_STATUS);
    }

    /**
     * 超过最长录制时间结束弹框
     */
    private void showOverTimeDialog() {
        // Time-up dialog whose text includes maxMinute; confirming it triggers the submit button.
        DialogUtil.showConfirmDialog(R.layout.dialog_overtime, this, "时间到",
                "录制时间到啦\n最长可录制" + maxMinute + "分钟哦~", true, true);
        // Recording is already paused when this appears, so the simulated submit click goes
        // straight to evaluation.
        DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                binding.btnSubmit.performClick();//直接提交
            }
        });
    }

    /**
     * 删除录音
     */

    public boolean deleteRecording(String filePath) {
        // Removes the recording file and resets the timer display and flags; returns false and
        // changes nothing when the path does not point to an existing file.
        File file = new File(filePath);
        // 检查文件是否存在并且是否确实是一个文件
        if (file.exists() && !file.isDirectory()) {
            file.delete();
            ToastUtils.showShort("文件已删除");
            recordingFilePath = "";
            isRecording = false;
            isOverTime = false;
            initRecourdTime();
            AudioUtilHelper.giveUpRecordForRecordIng();
        } else {
            // 文件不存在
            Log.d(TAG, "文件不存在");
            return false;
        }
        return true;
    }

    /**
     * Resets the recorded seconds and the elapsed-time label.
     */
    private void initRecourdTime() {
        currentPosition_Record = 0;
        binding.tvRecordCurr.setText("00:00");
    }

    /*↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓混音代码开始↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓开始混音↓↓↓↓↓↓↓↓↓↓*/
    private void mixBgmAndRecord(String recordFinish, String bgmFin, long recordDuration, long currentbgmtime) {
        // Runs the cut and mix on a new thread; success calls submitData on the UI thread, and a
        // failure only closes the loading dialog and shows the message.
        ToastUtils.showShort("背景音乐混合中，请勿退出页面");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Working files go in the recorder helper's music temp folder, while the mixed
                // result goes next to the recordings under a name built from the poem name and the
                // current time.
                String cutWavPath = AudioUtilHelper.getRecordMusicLocalTempFilePath(AudioActivity.this, "bgmcut.wav");
                AudioUtilHelper.getRecordMusicLocalTempFilePath(AudioActivity.this, "bgmconcatAudio.wav");
                audioFileName_mix = poetryBean.getData().getResource_name() + System.currentTimeMillis() + "_mix.wav";
                destpath_mix = AudioUtilHelper.getRecordLocalTempFilePath(AudioActivity.this, audioFileName_mix);

                // Both durations are in whole seconds; e.g. music 240 s and recording 90 s: the
                // music is cut to 0–90 s into bgmcut.wav and that is mixed with the recording.
                if (currentbgmtime > recordDuration) {//背景音乐长于录音时长
                    AudioUtilHelper.cutAudio(bgmFin, cutWavPath, 0, (float) recordDuration, new AudioCutUtil.AudioCutCallback() {
                        @Override
                        public void onFinish(String outputPath, String info) {
                            // Mixes the cut music with the finished recording into destpath_mix,
                            // and cutWavUrl is recorded only after the mix succeeds.
                            FFmpegCommand.runCmd(FFmpegUtils.mixAudio(outputPath, recordFinish, destpath_mix), new IFFmpegCallBack() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onProgress(int progress, long pts) {
                                }

                                @Override
                                public void onComplete() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            cutWavUrl = cutWavPath;
                                            submitData();
                                            ToastUtils.showShort("背景音乐混合完成");
                                        }
                                    });

                                }

                                @Override
                                public void onError(int code, String msg) {
                                    runOnUiThread(() -> {
                                        loadingDialog.dismiss();
                                        ToastUtils.showLong(msg);
                                    });
                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                        }

                        @Override
                        public void onCutError(String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    ToastUtils.showShort("裁剪失败" + errorMsg);
                                }
                            });
                        }
                    });
                } else {//背景音乐不长于录音时长
                    List<String> bgtList = new ArrayList<>();
                    int repeatCount = currentbgmtime > 0 ? (int) (recordDuration / currentbgmtime) : 0; // 确定需要合并的次数
                    long remainder = currentbgmtime > 0 ? recordDuration % currentbgmtime : 0; // 计算余数
                    File bgmFile = new File(bgmFin);
                    for (int i = 0; i < repeatCount; i++) {
                        String nowBgUrl;
                        if (i == 0) {
                            nowBgUrl = bgmPath;
                        }
                    }
                    // Music no longer than the recording is mixed whole with the recording, e.g.
                    // music 60 s with a 90 s recording.
                    FFmpegCommand.runCmd(FFmpegUtils.mixAudio(bgmPath, recordFinish, destpath_mix), new IFFmpegCallBack() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(int progress, long pts) {
                        }

                        @Override
                        public void onComplete() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    submitData();
                                    ToastUtils.showShort("混合完成");
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {
                            runOnUiThread(() -> {
                                loadingDialog.dismiss();
                                ToastUtils.showLong(msg);
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        }).start();

    }
    /*↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑混音结束↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mIsRead starts false so the first record tap requests a record id.
        super.onCreate(savedInstanceState);
        mIsRead = false;
        // Publishes this instance through the static field, which onDestroy clears.
        instance = this;
        setTitle("朗读-录音");
        // Start of the page time that onDestroy reports.
        startTime = System.currentTimeMillis();
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.view);
        mImmersionBar.init();
    }

    /**
     * Releases players, timers and the call listener, discards an unfinished recording, and
     * reports time on the page minus paused time.
     */
    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        if (phoneStateListener != null) {
            TelephonyManager telephoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephoneManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        //释放资源
        if (mediaPlayerTop != null) {
            mediaPlayerTop.release();
            mediaPlayerTop = null;
        }
        if (mediaPlayerBgm != null) {
            mediaPlayerBgm.release();
            mediaPlayerBgm = null;
        }
        if (timer != null) {
            //timer取消
            timer.cancel();
            timer = null;
        }
        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }
        // A recording that was never finished is discarded with the page.
        if (isFinishRecord) {
            isFinishRecord = false;
        } else {
            AudioUtilHelper.giveUpRecord();
        }
        if (EventBus.getDefault().isRegistered(AudioActivity.this)) {
            EventBus.getDefault().unregister(AudioActivity.this);
        }
        // Example: 300 s on the page with 60 s in AllPauseTime reports "240" seconds.
        long endTime = System.currentTimeMillis();
        long sumTime = endTime - startTime;//页面停留总时长
        if (AllPauseTime != 0) {
            sumTime -= AllPauseTime;
        }
        mPresenter.AddLearningTime(token, 3, poetryBean.getData().getId(),
                String.valueOf(sumTime / 1000), 1);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    /**
     * Leaving the foreground pauses the model reading at its position, pauses background music and
     * pauses the recording into the paused state, then stores the pause time.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayerTop.isPlaying()) {
            isSeekBarChanging = false;
            binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_play));
            //保留暂停的位置
            currentPosition = mediaPlayerTop.getCurrentPosition();
            mediaPlayerTop.pause();
            play_Status = STATUS_PAUSE;
        }
        if (mediaPlayerBgm != null && mediaPlayerBgm.isPlaying()) {
            mediaPlayerBgm.pause();
        }
        // The recording is paused rather than ended, so the user can resume or submit on return.
        if (isRecording) {
            AudioUtilHelper.pause();
            isRecording = false;
            RECORD_STATUS = RECORD_PAUSE;
            initViewForRecordStatus(RECORD_STATUS);
        }
        pauseTime = System.currentTimeMillis();
    }

    /**
     * Adds the time since onPause to AllPauseTime, and only when pauseTime was set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pauseTime != 0) {
            long stopTime = System.currentTimeMillis();
            AllPauseTime += (stopTime - pauseTime);
            pauseTime = 0;
        }
    }

    /**
     * Stops the model reading if it is still playing and clears the pause start.
     */
    @Override
    public void onStop() {
        super.onStop();
        // onPause has already paused these players in the usual order, so these branches act only
        // on playback that is still running at this point.
        if (mediaPlayerTop.isPlaying()) {
            //（1）拖动条不动
            isSeekBarChanging = false;
            //（2）改变播放/暂停图片
            binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_play));
            //（3）播放位置归零
            currentPosition = 0;
            //（4）停止播放器
            stopMediaPlayer();
            play_Status = STATUS_COMPLETE;
        }
        if (mediaPlayerBgm != null) {
            if (mediaPlayerBgm.isPlaying()) {
                stopMediaPlayer();
            }
        }
        if (isRecording) {
            AudioUtilHelper.pause();
            initViewForRecordStatus(RECORD_INIT);
        }
        // With pauseTime cleared, the next onResume adds nothing, so time spent stopped is not
        // subtracted from the page time.
        pauseTime = 0;
    }

    /**
     * Handles the recite toggle, the template dialog, record, re-record and submit, then reports
     * the click to analytics.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recite://原文显示切换
                hasShowAreaRead = !hasShowAreaRead;
                binding.areaRead.setVisibility(hasShowAreaRead ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_template://模板
                TemplateAudioDialog templateAudioDialog = new TemplateAudioDialog(this, poetryBean.getData());
                templateAudioDialog.show(getSupportFragmentManager(), TemplateAudioDialog.class.getName());
                break;
            case R.id.btn_record://录音
                // Both permissions must already be granted; otherwise they are requested and this
                // tap does nothing more.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {//授予两个权限；
                    rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                onPermissionResult(permission);
                            });
                } else {
                    // After the time limit the record button cannot resume capture; it only offers
                    // submission again.
                    if (isOverTime) {
                        showOverTimeDialog();
                        break;
                    }
                    // The first record tap asks the server for a record id; initSubmitScoreData
                    // stores it and sets mIsRead.
                    if (!mIsRead) {
                        mPresenter.submitScoreData(token, poetryBean.getData().getId());
                    }
                    // Record button cycle: init starts (after the background music is ready when
                    // one is chosen), recording pauses, paused resumes.
                    switch (RECORD_STATUS) {
                        case RECORD_INIT: //开始录音页 录音
                            //1.播放背景音乐
                            if (!TextUtils.isEmpty(bgmUrl)) {
                                // With background music, recording begins later from initBgmMp
                                // once the track is prepared.
                                loadingDialog.show();
                                initBgmMp();
                            } else {
                                //2.开始录音
                                startRecord();
                            }
                            break;
                        // Pauses the recorder and the music together; the record timer stops
                        // counting because isRecording becomes false.
                        case RECORD_ING: //录音ing 暂停
                            RECORD_STATUS = RECORD_PAUSE;
                            AudioUtilHelper.pause();
                            isRecording = false;
                            if (mediaPlayerBgm != null) {
                                if (mediaPlayerBgm.isPlaying()) {
                                    mediaPlayerBgm.pause();
                                }
                            }
                            break;
                        // Resumes into the same file so the recording continues; a new temp path
                        // is made only when there is none.
                        case RECORD_PAUSE://录音pause 继续
                            if (recordingFilePath == null || TextUtils.isEmpty(recordingFilePath)) {
                                path = AudioUtilHelper.getRecordLocalTempFilePath(
                                        this,
                                        audioFileName =
                                                poetryBean.getData().getResource_name()
                                                        + System.currentTimeMillis()
                                                        + "_temp.wav");
                            }
                            RECORD_STATUS = RECORD_ING;
                            AudioUtilHelper.startRecord(this, path, new RecordCallback() {
                                @Override
                                public void onRecordStatusChanged(boolean isRecording) {

                                }

                                @Override
                                public void onRecordError(String errorMsg) {

                                }

                                @Override
                                public void onRecordFilePath(String filePath) {
                                    recordingFilePath = filePath;
                                    isRecording = true;
                                }
                            });
                            if (mediaPlayerBgm != null) {
                                if (!mediaPlayerBgm.isPlaying()) {
                                    mediaPlayerBgm.start();
                                }
                            }
                            break;
                    }
                    initViewForRecordStatus(RECORD_STATUS);
                }
                break;
            // Re-record: from recording it pauses and asks for confirmation, from paused it
            // deletes the recording without asking.
            case R.id.tv_re_record://重录
                dialogType = 2;
                switch (RECORD_STATUS) {
                    case RECORD_INIT:
                        ToastUtils.showShort("还未开始录制，请开始录制");
                        break;
                    case RECORD_ING:
                        mIsRecordIng = true;
                        RECORD_STATUS = RECORD_PAUSE;
                        AudioUtilHelper.pause();
                        isRecording = false;
                        if (mediaPlayerBgm != null) {
                            if (mediaPlayerBgm.isPlaying()) {
                                mediaPlayerBgm.pause();
                            }
                        }
                        initViewForRecordStatus(RECORD_STATUS);
                        FrimDialog frimDialog = new FrimDialog(AudioActivity.this, "正在录音,重录后录音将不保存\n确定重录吗?");
                        frimDialog.show(getSupportFragmentManager(), FrimDialog.class.getName());
                        break;
                    // Clearing path makes the submit button refuse until a new recording is made.
                    case RECORD_PAUSE:
                        path = "";
                        RECORD_STATUS = RECORD_INIT;
                        deleteRecording(recordingFilePath);
                        break;
                }
                break;
            // Submit: from recording it pauses and asks for confirmation, from paused it finishes
            // and evaluates right away.
            case R.id.btn_submit://提交
                dialogType = 3;
                // An empty path means no recording was ever started, so submission stops here.
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShort("还未开始录制，无法提交");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (RECORD_STATUS) {
                    case RECORD_INIT:
                        ToastUtils.showShort("还未开始录制，无法提交");
                        break;
                    case RECORD_ING:
                        mIsRecordIng = true;
                        RECORD_STATUS = RECORD_PAUSE;
                        AudioUtilHelper.pause();
                        isRecording = false;
                        if (mediaPlayerBgm != null) {
                            if (mediaPlayerBgm.isPlaying()) {
                                mediaPlayerBgm.pause();
                            }
                        }
                        initViewForRecordStatus(RECORD_STATUS);
                        FrimDialog frimDialog = new FrimDialog(AudioActivity.this, "正在录音,确定提交吗?");
                        frimDialog.show(getSupportFragmentManager(), FrimDialog.class.getName());
                        break;
                    case RECORD_PAUSE:
                        isRecording = false;
                        loadingDialog.show();
                        // After the recorder finishes, evaluation starts with the cleaned poem
                        // text and the whole file is then written to the evaluator in one call.
                        AudioUtilHelper.finishRecord(new FinishCallback() {
                            @Override
                            public void onFinish(String filePath) {
                                isFinishRecord = true;
                                videoUrl_aliyun = filePath;
                                // 参数设置
                                setParams();
                                String evaContent = poetryBean.getData().getResource_content().replace(" ", "").replace("\u2002", "");
                                mIse.startEvaluating(evaContent, null, mEvaluatorListener);
                                byte[] buffer = readFileToByteArray(filePath);

                                if (buffer != null) {
                                    // 稍等后再写入音频数据
                                    try {
                                        // Waits 100 ms on the current thread before writing the
                                        // audio.
                                        Thread thread = new Thread();
                                        thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        Log.d(TAG, "InterruptedException :" + e);
                                    }
                                    mIse.writeAudio(buffer, 0, buffer.length);
                                    mIse.stopEvaluating();
                                }
                            }
                        });
                        break;
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提交分数并进入结果页
     */
    public void submitData() {
        // Builds the score record from the evaluation result and session fields and opens the
        // result screen; it needs result_readData from onResult, so it runs only after evaluation.
        ReadScoreBean readScoreBean = new ReadScoreBean();
        readScoreBean.setToken(token);
        readScoreBean.setR_id(poetryBean.getData().getId());
        // Without a record id from the server the aloud id is simply not set.
        if (mAloud_id != null) {
            readScoreBean.setAloud_id(Integer.valueOf(mAloud_id));
        }


        ReadScoreBean.details details = new ReadScoreBean.details();
        readScoreBean.setVoice_url(videoUrl_aliyun);
        // Duration is the recorded seconds counted by the record timer.
        readScoreBean.setDuration(String.valueOf(currentPosition_Record));
        // Scores are cut to integers, e.g. 87.6 becomes "87".
        readScoreBean.setScore(String.valueOf((int) result_readData.total_score));
        details.setRescouce_url(audioFileName);
        details.setRescouce_url_mix(audioFileName_mix);
        details.setFluency_score(String.valueOf((int) result_readData.fluency_score));
        details.setIntegrity_score(String.valueOf((int) result_readData.integrity_score));
        details.setPhone_score(String.valueOf((int) result_readData.phone_score));
        details.setTone_score(String.valueOf((int) result_readData.tone_score));
        readScoreBean.setScoring_details(details);
        readScoreBean.setResource_content(poetryBean.getData().getResource_content());
        readScoreBean.setResource_name(poetryBean.getData().getResource_name());
        readScoreBean.setError_wordage(errorString.toString());
        readScoreBean.setMusic_id(bgmID);
        readScoreBean.setClass_id(class_id);
        readScoreBean.setAssign_id(task_id);
        readScoreBean.setShare_type(0);
        // Closes the loading dialog opened at submit and clears the time-up flag so a later
        // attempt can record again.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        isOverTime = false;
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putSerializable("poetryBean", poetryBean);
        bundle.putString("errorString", errorString.toString());
        bundle.putString("total_score", String.valueOf((int) result_readData.total_score));
        bundle.putString("fluency_score", String.valueOf((int) result_readData.fluency_score));
        bundle.putString("integrity_score", String.valueOf((int) result_readData.integrity_score));
        bundle.putString("audioFileName", audioFileName);//录音名字
        bundle.putString("audioFileName_mix", audioFileName_mix);//混合音乐名字
        bundle.putString("recordingFilePath", recordingFilePath);
        bundle.putInt("currentPosition_Record", currentPosition_Record);
        bundle.putString("destpath_mix", destpath_mix);//混合音乐地址
        bundle.putInt("task_score", task_score);//作业积分
        bundle.putSerializable("readScoreBean", readScoreBean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, AudioReslultActivity.class);
        // Started for a result with REQUESTCODE so a RESULTCODE_AudioResult return resets this
        // page for a new attempt.
        startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * Supplies a new presenter for the base class.
     */
    @Override
    public AudioPresenter getPresenter() {
        return new AudioPresenter();
    }

    /**
     * Play button for the model reading; it first checks that the audio has a length of at least
     * one second before acting on play_Status.
     */
    public class PlayListener implements View.OnClickListener {
        private PlayListener() {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The first model-reading URL is read here, so the list must have at least one entry.
            String voiceitme = poetryBean.getData().getNorm_url().get(0);
            // Duration is measured by preparing the URL synchronously on the UI thread and then
            // turned into seconds; e.g. 95400 ms gives 95.
            int time = Integer.parseInt(String.valueOf(getAudioFileVoiceTime(voiceitme))) / 1000;
            // A result shown as "00:00", from a failed load or audio under one second, counts as
            // no resource.
            if (!TextViewUtils.getDuration(time).equals("00:00")) {
                switch (play_Status) {
                    case STATUS_PLAYING:
                        isSeekBarChanging = true;
                        binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_play));
                        pauseMedia();
                        break;
                    case STATUS_PAUSE:
                        isSeekBarChanging = false;
                        binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_stop));
                        continuePlay();
                        break;
                    case STATUS_COMPLETE:
                        isSeekBarChanging = false;
                        binding.mediaControl.setImageDrawable(getResources().getDrawable(R.drawable.bg_read_stop));
                        mediaPlayerTop.seekTo(0);//STATUS_COMPLETE 情况需要重新从头开始播放
                        continuePlay();
                        break;
                    // Init state: reset and prepare the player, which plays from currentPosition
                    // once ready.
                    default:
                        loadingDialog.show();
                        mediaPlayerTop.reset();
                        play();
                        isSeekBarChanging = false;
                        break;
                }
            } else {
                ToastUtils.showLong("暂无资源!");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * 获取音频时长
     *
     * @return 时长(毫秒)，失败时为0
     */
    public long getAudioFileVoiceTime(String url) {
        // Opens the URL in a temporary player just to read its length in ms; an IOException leaves
        // 0, and the player is always released.
        long duration = 0;
        if (url == null || url.isEmpty()) {
            return duration;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.prepare();
            duration = mp.getDuration(); // 获取时长（以毫秒为单位）
        } catch (IOException e) {
        } finally {
            // stop can throw when the player never got that far; the exception is ignored so reset
            // and release still run.
            try {
                mp.stop();
            } catch (IllegalStateException e) {
            }
            mp.reset();
            mp.release();
        }
        return duration;
    }

    /**
     * Same play, pause and restart cycle as PlayListener for the template entry, updating its icon
     * instead of the main play button and without the duration check.
     */
    public class BtmPlayListener implements View.OnClickListener {
        private BtmPlayListener() {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            switch (play_Status) {
                case STATUS_PLAYING:
                    TextViewUtils.setTextViewDrawable(AudioActivity.this, R.drawable.ic_fanyin_record_stop, binding.tvTemplate, 2);
                    pauseMedia();
                    break;
                case STATUS_PAUSE:
                    continuePlay();
                    TextViewUtils.setTextViewDrawable(AudioActivity.this, R.drawable.ic_fanyin_recording, binding.tvTemplate, 2);
                    break;
                case STATUS_COMPLETE:
                    mediaPlayerTop.seekTo(0);//STATUS_COMPLETE 情况需要重新从头开始播放
                    continuePlay();
                    TextViewUtils.setTextViewDrawable(AudioActivity.this, R.drawable.ic_fanyin_recording, binding.tvTemplate, 2);
                    break;
                // Init state: the player is rebuilt and prepared, like the main play button's
                // default branch.
                default:
                    TextViewUtils.setTextViewDrawable(AudioActivity.this, R.drawable.ic_fanyin_recording, binding.tvTemplate, 2);
                    loadingDialog.show();
                    mediaPlayerTop.reset();
                    play();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Seek bar drag handling; drags change playback only while the model reading is playing.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        //（1）拖动条开始拖动的时候调用
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Drags while not playing leave isSeekBarChanging as it was, so the timer keeps
            // ignoring the bar.
            if (play_Status != STATUS_PLAYING) {
                return;
            }
            isSeekBarChanging = true;
        }

        @SensorsDataInstrumented
        //（3）拖动条停止拖动的时候调用
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //非播放状态不处理
            if (play_Status != STATUS_PLAYING) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                return;
            }
            // Re-enables timer updates and jumps to the dragged position in ms, the same unit as
            // the bar's maximum.
            isSeekBarChanging = false;
            //让播放器从指定位置开始播放
            mediaPlayerTop.seekTo(seekBar.getProgress());//seekTo 参数的单位是毫秒

            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }

        //（2）拖动条进度改变的时候调用
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    }

    /**
     * 电话状态监听
     */
    public class myPhoneStateListener extends PhoneStateListener {
        /**
         * Call-state listener that pauses playback on ringing and restores it when the line is
         * idle.
         */
        private myPhoneStateListener() {
        }

        /**
         * 来电改变
         */
        @Override
        public void onCallStateChanged(int state, String incomeNumber) {
            // Only idle and ringing are handled; the off-hook state does nothing here.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // After the call the template player is reset and prepared again from
                    // currentPosition; background music paused for the call is started again
                    // if recording still runs.
                    if (isCellPlay) {
                        isCellPlay = false;
                        mediaPlayerTop.reset();
                        play();
                    }
                    if (isCellPlayBgm) {
                        isCellPlayBgm = false;
                        if (mediaPlayerBgm != null && isRecording) {
                            mediaPlayerBgm.start();
                        }
                    }
                    break;
                // Ringing stops the model reading at its saved position and pauses background
                // music, flagging each so the idle state can restore it; the recorder itself is
                // not paused here.
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mediaPlayerTop.isPlaying()) {
                        currentPosition = mediaPlayerTop.getCurrentPosition();
                        mediaPlayerTop.stop();
                        isCellPlay = true;
                        timer.purge();
                    }
                    if (mediaPlayerBgm != null && mediaPlayerBgm.isPlaying()) {
                        mediaPlayerBgm.pause();
                        isCellPlayBgm = true;
                    }
                    break;
            }
        }
    }

    /**
     * Stops and releases the model-reading player and clears the field, so any later use needs a
     * new player.
     */
    public void stopMediaPlayer() {
        mediaPlayerTop.stop();
        mediaPlayerTop.release();
        mediaPlayerTop = null;
    }

    /**
     * Binds click and seek listeners; the recite toggle is bound only when read_aloud_type is not
     * 2.
     */
    @Override
    public void setListener() {
        if (read_aloud_type != 2) {
            binding.tvRecite.setOnClickListener(this);
        }
        binding.btnRecord.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.tvReRecord.setOnClickListener(this);
        binding.tvTemplate.setOnClickListener(this);
        binding.seekbar.setOnSeekBarChangeListener(new AudioActivity.MySeekBar());
        binding.mediaControl.setOnClickListener(new AudioActivity.PlayListener());
    }
}
