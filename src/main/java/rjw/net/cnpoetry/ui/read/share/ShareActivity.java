/*
 * Plays a poem's reading recording next to the poem's title and text, with a seek bar. initView
 * reads the intent extras, picks the audio source and builds the player, dialog and handler. Taps
 * go through clickMedia, which moves play_Status between playing, paused and complete, or on the
 * first tap calls play to prepare the source asynchronously. A Timer started by play posts a
 * message every 500 ms to the handler, which moves the bar and time text unless isSeekBarChanging
 * is set. onDestroy releases the player and cancels the timer.
 */
package rjw.net.cnpoetry.ui.read.share;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.audio.util.AudioUtilHelper;
import com.r.http.cn.weight.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.databinding.ActivityShareBinding;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * 分享页面
 */
public class ShareActivity extends BaseMvpActivity<SharePresenter, ActivityShareBinding> implements BaseIView {

    /**
     * Created in initView on that thread's looper; the timer thread only posts messages here, so
     * view updates run on the handler's thread.
     */
    private Handler handler;
    private static final int REFRESH_RECORDTIME = 0;// 更新时间
    /**
     * While true, timer ticks post nothing; set during a drag, on pause and on completion, cleared
     * when playback resumes or the drag ends.
     */
    private boolean isSeekBarChanging; //互斥变量
    private static final int STATUS_PLAYING = 1001; //播放中
    private static final int STATUS_PAUSE = 1002; //暂停中
    private static final int STATUS_COMPLETE = 1003; //完成
    /**
     * Starts at 0, which clickMedia treats as not yet prepared; the error listener puts it back to
     * 0.
     */
    public int play_Status; //播放状态 STATUS_PLAYING  STATUS_PAUSE
    public MediaPlayer mediaPlayer;
    /**
     * Either a local temp recording path or, when fromType is 2, the remote voice_url; chosen once
     * in initView.
     */
    public String mediaUrl; //播放的音频文件地址
    public Timer timer;
    public String audioFileName;
    public String audioFileName_mix;
    public LoadingDialog loadingDialog;
    public PoetryBean poetryBean;
    public Intent intent;
    public String voice_url;
    public int fromType;
    /**
     * Only the default branch prepares the player; the others act on a player that has already
     * been prepared.
     */
    public void clickMedia() {
        switch (play_Status) {
            case STATUS_PLAYING:
                play_Status = STATUS_PAUSE;
                isSeekBarChanging = true;
                (mediaPlayer).pause();
                binding.audioStatus.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_white_play));
                break; //暂停时
            case STATUS_PAUSE:
                isSeekBarChanging = false;
                play_Status = STATUS_PLAYING;
                (mediaPlayer).start();
                binding.audioStatus.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_white_pause));
                break; //播放时
            // After completion the player sits paused at its end, so it is rewound and the bar
            // reset to 0 before starting.
            case STATUS_COMPLETE:
                isSeekBarChanging = false;
                mediaPlayer.seekTo(0);
                binding.seekbar.setProgress(0);
                play_Status = STATUS_PLAYING;
                (mediaPlayer).start();
                binding.audioStatus.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_white_pause));
                break;
            // Status 0: the dialog stays up until onPrepared or an error dismisses it.
            default: //没有点开始播放时
                isSeekBarChanging = false;
                loadingDialog.show();
                this.play();
        }
    }

    /**
     * Sets the source and starts asynchronous preparation; the listeners and the timer are
     * installed right after, so ticks begin before preparation ends. An exception here shows a
     * toast and leaves play_Status unchanged.
     */
    private void play() {
        try {
            (mediaPlayer).setAudioStreamType(AudioManager.STREAM_MUSIC); /**设置音频流类型**/
            mediaPlayer.setDataSource(mediaUrl);/**设置音频文件源**/
            mediaPlayer.prepareAsync(); //prepare之后自动播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.seekTo(0);/**重新播放时仍从头开始**/
                    loadingDialog.dismiss();
                    play_Status = STATUS_PLAYING;
                    binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_pause));
                    // The range is in milliseconds so the handler can pass getCurrentPosition
                    // straight in; a 125000 ms clip gives max 125000 and a total text built from
                    // 125 seconds.
                    binding.seekbar.setMax(mediaPlayer.getDuration());
                    int duration = mediaPlayer.getDuration() / 1000;
                    binding.tvTotal.setText(TextViewUtils.getDuration(duration));
                    binding.tvCurrent.setText("00:00");
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(getApplicationContext(), "播放范音出错", Toast.LENGTH_LONG).show();
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    mp.reset();
                    // The reset player needs its source again, so the next click prepares anew.
                    play_Status = 0;
                    // Returning true marks the error handled, so the player does not go on to call
                    // the completion listener.
                    return true;
                }
            });
            // Delay 0, period 500 ms; the task runs on the timer's own thread, so it only sends a
            // message instead of touching views.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekBarChanging) {
                        Message message = new Message();
                        message.what = REFRESH_RECORDTIME;
                        handler.sendMessage(message);//计时，每500毫秒更新一次
                    }
                }
            }, 0, 500);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "播放范音出错", Toast.LENGTH_LONG).show();
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        mediaPlayer = new MediaPlayer();
        // On finishing, the flag stops timer updates, the bar shows the final position and the
        // status becomes complete so the next tap rewinds.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isSeekBarChanging = true;
                binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                mediaPlayer.pause();
                play_Status = STATUS_COMPLETE;
                binding.audioStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The null check covers ticks arriving after onDestroy cleared the player. A
                // position of 61500 ms sets the bar to 61500 and the text from 61 seconds.
                if (msg.what == REFRESH_RECORDTIME && mediaPlayer != null) {
                    binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    int currents = currentPosition / 1000;
                    binding.tvCurrent.setText(TextViewUtils.getDuration(currents));
                }
            }
        };
        intent = getIntent();
        // The bean must be present, since its data supplies the title and text below.
        poetryBean = (PoetryBean) intent.getSerializableExtra("poetryBean");
        // Defaults to 0 when absent; only the value 2 changes the audio source.
        fromType = getIntent().getIntExtra("fromType", 0);
        /**设置titlebar**/
        binding.titlebar.setBackgroundColor(0);
        binding.titlebar.setTitle("朗读分享");
        binding.titlebar.setTitleTextSize(16);
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        binding.tvResourceName.setText(poetryBean.getData().getResource_name());
        binding.tvResourceContent.setText(TextViewUtils.filterText(poetryBean.getData().getResource_content()));
        audioFileName_mix = getIntent().getStringExtra("audioFileName_mix");
        audioFileName = getIntent().getStringExtra("audioFileName");
        // The mixed recording wins over the plain one whenever its name is non-empty.
        if (!TextUtils.isEmpty(audioFileName_mix)) {
            mediaUrl = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName_mix);
        } else {
            mediaUrl = AudioUtilHelper.getRecordLocalTempFilePath(this, audioFileName);
        }
        // The remote voice URL replaces whichever local path was chosen above.
        if (fromType == 2) {
            voice_url = getIntent().getStringExtra("voice_url");
            mediaUrl = voice_url;
        }
        binding.seekbar.setOnSeekBarChangeListener(new MySeekBar());
        binding.areaContorl.setOnClickListener(view -> onAreaClick(view));
    }


    @Override
    public void setListener() {

    }

    @Override
    public SharePresenter getPresenter() {
        return new SharePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar statusBar = ImmersionBar.with(ShareActivity.this);
        statusBar.statusBarColor(R.color.bf000000); //顶部状态栏颜色
        // ImmersionBar treats binding.view as the title bar so the top layout clears the coloured
        // status bar.
        statusBar.titleBar(binding.view); //顶部布局定义
        statusBar.init();
    }

    /**
     * Stops timer-driven updates while the user drags and seeks when the drag ends; progress is in
     * milliseconds because the bar's max is the duration.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            mediaPlayer.seekTo(seekBar.getProgress());
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    }

    @SensorsDataInstrumented
    private void onAreaClick(View view) {
        clickMedia();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // The player is released and cleared first, so a message already queued finds it null in
        // the handler; the timer is then cancelled.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
