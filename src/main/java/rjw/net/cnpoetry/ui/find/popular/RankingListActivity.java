/*
 * Hosts two ranking tabs, today and this week, in a ViewPager with a tab strip. It plays one
 * recording at a time through a single MediaPlayer, shown in a bottom control area.
 * RankingAudioEvent messages arrive over EventBus, and onGetMessage stores which tab and position
 * sent each one. It then either loads a new source or resumes the current one, and setData sends
 * the resulting play state back to the fragment chosen by fromPlace. playStatus, mIsPlay, playPos
 * and the URL fields are shared by the player listeners, the control buttons and the event
 * handler. Once a recording has played past a threshold, a one-second Timer asks the presenter to
 * record one play.
 */
package rjw.net.cnpoetry.ui.find.popular;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.event.RankingAudioEvent;
import rjw.net.cnpoetry.databinding.ActivityRankingListBinding;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

public class RankingListActivity extends BaseMvpActivity<RankingListPresenter, ActivityRankingListBinding> implements View.OnClickListener {
    private final String[] CHANNELS = new String[]{"今日TOP50", "本周TOP50"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Pages in tab order: index 0 is today and 1 is week, matching the order of CHANNELS.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private TodayRankingFragment mTodayRankingFragment;
    private WeekRankingFragment mWeekRankingFragment;
    private String mAvatar;
    /**
     * mVoice_url is the URL of the last event received, while playingVoice_url is the source
     * currently loaded into mediaPlayer. They differ after close clears playingVoice_url or after
     * a load throws.
     */
    private String mVoice_url;
    private String playingVoice_url;
    private String mShare_id;
    private MediaPlayer mediaPlayer;
    private int playStatus;//0=暂停，1=播放，2=播放完了需要刷新
    /**
     * mIsPlay is the flag sent back to fragments inside RankingAudioEvent. It is kept apart from
     * playStatus, which drives the control button.
     */
    private boolean mIsPlay;
    /**
     * Position of the item that sent the last event; -1 until the first event arrives.
     */
    private int playPos = -1;
    private int fromPlace;//1=今日，2=本周
    private Timer timerRecord;
    private int currentTime;//当前播放的进度
    /**
     * Allows at most one recordCount per prepared source, because it is set back to true only in
     * onPrepared.
     */
    private boolean isOneTime = true;
    private long needUploadTime;//需要上传播放记录的时间点
    /**
     * Length of the prepared source in whole seconds.
     */
    private long nowPlayDuration;

    private void initFragments() {
        // Each call builds fresh fragment instances and clears the list first, so repeated calls
        // do not stack pages.
        mFragments.clear();
        mTodayRankingFragment = new TodayRankingFragment();
        mWeekRankingFragment = new WeekRankingFragment();
        mFragments.add(mTodayRankingFragment);
        mFragments.add(mWeekRankingFragment);
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(mFragmentPagerAdapter);
        // A limit equal to the page count keeps both pages retained, so setData can reach either
        // fragment while the other tab is showing.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Builds the tab strip from mDataList, where each title is a scaling text view that jumps
        // the pager to its index on click. ViewPagerHelper.bind keeps the strip and the pager in
        // step while swiping.
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setScrollPivotX((float) 0.65);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tv_theme_445595));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.gray_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    @Override
    public void initView() {
        setTitle("排行榜");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.blue_445595);//状态栏颜色
        immersionBar.titleBar(binding.view);
        immersionBar.init();
        // The player is created once here and reused for every recording; onGetMessage resets it
        // before loading a different URL.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the player is paused and rewound rather than stopped, so
                // playStatus 2 can later restart it with start() alone. The fragment is told
                // through setData that nothing is playing.
                mediaPlayer.pause();
                playStatus = 2;
                currentTime = 0;
                mIsPlay = false;
                setData();
                mediaPlayer.seekTo(0);
                currentTime = 0;//播放结束
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_gray666));
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs when the asynchronous load started in onGetMessage finishes. Playback
                // begins at once and a new upload threshold is computed.
                mp.seekTo(0);
                mp.start();
                isOneTime = true;
                playStatus = 1;
                nowPlayDuration = mediaPlayer.getDuration() / 1000;//毫秒--》秒
                // Sources longer than 60 seconds upload after 30 seconds of play; shorter ones
                // upload after half their length in whole seconds. For a 45000 ms clip,
                // nowPlayDuration is 45 and needUploadTime is 45 / 2 = 22, so the upload fires on
                // the tick where currentTime reaches 23.
                if (nowPlayDuration > 60) {
                    needUploadTime = 30;
                } else {
                    needUploadTime = nowPlayDuration / 2;
                }
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                // Any timer left from a previous source is cancelled first, so only one counter
                // ticks.
                if (timerRecord != null) {
                    timerRecord.cancel();
                }
                timerRecord = new Timer();
                // The task runs every second on the Timer's own thread, not the main thread. It
                // counts only while playStatus is 1, so paused time is not counted, and it stops
                // counting after the single upload because isOneTime turns false.
                timerRecord.schedule(new TimerTask() {//用来记录当前音频的播放长度
                    @Override
                    public void run() {
                        if (playStatus == 1 && isOneTime) {
                            currentTime++;
                            if (currentTime > needUploadTime) {//达到上传时间点后上传一次播放记录
                                mPresenter.recordCount(mShare_id);
                                isOneTime = false;
                            }
                        }
                    }
                }, 0, 1000);
            }
        });
        initFragments();
    }

    @SensorsDataInstrumented
    private void finishPage(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener() {
        binding.control.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.titleBar.setLeftClickListener(v-> finishPage(v));
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    private void setData() {
        // Sends the current playPos and mIsPlay to the fragment that produced the last event. Any
        // fromPlace other than 1, including 0 before the first event, goes to the week fragment.
        if (fromPlace == 1) {
            mTodayRankingFragment.setData(new RankingAudioEvent(playPos, fromPlace, mIsPlay));
        } else {
            mWeekRankingFragment.setData(new RankingAudioEvent(playPos, fromPlace, mIsPlay));
        }
    }

    /**
     * @param i 0=暂停，1=播放，2=从头播放
     */
    public void initPlayViewAndStatus(int i) {
        // Changes only the button icon, the player and mIsPlay; callers set playStatus themselves.
        // Any value of i other than 0, 1 or 2 changes nothing.
        switch (i) {
            case 0://播放--》停止
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_gray666));
                mediaPlayer.pause();
                mIsPlay = false;
                break;
            case 1:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                mediaPlayer.start();
                mIsPlay = true;
                break;
            case 2:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mIsPlay = true;
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        org.greenrobot.eventbus.EventBus.getDefault().clearCaches();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The fragments are told through setData that nothing is playing. Only after that is the
        // player released and set to null and the upload timer cancelled.
        playStatus = 0;
        initPlayViewAndStatus(0);
        binding.areaPlaycontrol.setVisibility(View.GONE);
        mIsPlay = false;
        setData();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RankingAudioEvent event) {
        // The event names the tab and list position it came from. They are stored first, so every
        // setData call below already targets that item.
        fromPlace = event.getFromPlace();
        mAvatar = event.getAvatar();
        mShare_id = event.getShare_id();
        playPos = event.getPos();
        // Loads the avatar into the control area, falling back to the default head drawable when
        // loading fails.
        com.bumptech.glide.Glide.with(this).load(mAvatar).error(R.drawable.head).into(binding.portrait);
        //播放音频
        if (!TextUtils.isEmpty(mVoice_url)&&!mVoice_url.equals(event.getVoice_url())) {
            // This branch is reached when the event asks for a different recording than the
            // previous event did. mIsPlay is cleared, the event's flag is forced to false so the
            // play branch below runs, and setData reports the stopped state for the stored
            // position.
            mIsPlay = false;
            event.setIsplay(mIsPlay);
            setData();
        }
        mVoice_url = event.getVoice_url();
        // A false flag on the event takes the play branch; a true flag pauses the player, but only
        // if it is running.
        if (!event.isIsplay()) {//播放
                binding.areaPlaycontrol.setVisibility(View.VISIBLE);
                try {
                    // A URL different from the loaded source resets the player and prepares it
                    // asynchronously, so playback starts later in onPrepared. The same URL is
                    // resumed in place, and is rewound first if it had finished.
                    if (!TextUtils.equals(playingVoice_url, event.getVoice_url())) {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(event.getVoice_url());
                        mediaPlayer.prepareAsync();//异步准备
                        currentTime = 0;
                    } else {
                        if (playStatus == 2) {
                            mediaPlayer.seekTo(0);
                            currentTime = 0;
                        }
                        playStatus = 1;
                        initPlayViewAndStatus(1);
                    }
                    // Set only after setDataSource succeeded. An IOException skips this line, so
                    // the next event for that URL tries to load it again.
                    playingVoice_url = event.getVoice_url();
                } catch (IOException e) {
                    Toast.makeText(this, "播放范音出错", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
        } else {//终止
                // Pausing only a running player leaves playStatus at 2 after completion, so the
                // next play rewinds first.
                if (mediaPlayer.isPlaying()) {
                    playStatus = 0;
                    initPlayViewAndStatus(0);
                }
        }
    }

    @Override
    public RankingListPresenter getPresenter() {
        return new RankingListPresenter();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Only a running player is stopped and reset, and only then is playingVoice_url
                // forgotten, so the same URL is loaded again next time. A paused player keeps its
                // source and resumes when the same URL is requested.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    playingVoice_url = null;
                }
                playStatus = 0;
                binding.areaPlaycontrol.setVisibility(View.GONE);
                mIsPlay = false;
                setData();
                break;
            case R.id.control:
                // Returns early while still reporting the click, since mediaPlayer is null after
                // onDestroy.
                if (mediaPlayer == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
            }
                //如果播放了，就暂停，否则就播放
                switch (playStatus) {
                    case 0: //暂停--》播放
                        playStatus = 1;
                        initPlayViewAndStatus(1);
                        break;
                    case 1://播放-->暂停
                        playStatus = 0;
                        initPlayViewAndStatus(0);
                        break;
                    case 2://已经播放完了，此时需要重新播放，并重新信息流损坏那的播放状态
                        // Resuming through case 1 rather than 2 is enough, because onCompletion
                        // already rewound the player to 0.
                        playStatus = 1;
                        initPlayViewAndStatus(1);
                        break;
                }
                // Reports the new mIsPlay back to the fragment for playPos.
                setData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
