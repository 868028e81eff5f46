package rjw.net.cnpoetry.ui.find;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.ScrollFindPageEvent;
import rjw.net.cnpoetry.databinding.FragmentFindBinding;
import rjw.net.cnpoetry.ui.find.classes.ClassesWorksFragment;
import rjw.net.cnpoetry.ui.find.follow.FollowWorksFragment;
import rjw.net.cnpoetry.ui.find.popular.PopularWorksFragment;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

/**
 * Find tab with three pages (follow, popular, class) and one shared audio player. The player is
 * driven by PlayAudioEvent, and each change in play state is posted back as a PlayAudioEvent.
 */
public class FindFragment extends BaseMvpLazyFragment<FindPresenter, FragmentFindBinding> implements View.OnClickListener {

    /**
     * Titles are matched to pages by index, so their order must match the add order in
     * initFragments.
     */
    private static final String[] CHANNELS = new String[]{"关注", "热门", "班级"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private final List<Fragment> mFragments = new ArrayList<>();
    private String mAvatar;
    private int mId;
    private boolean mIsPersonl;

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Status 2 means finished. Rewinding to 0 lets the next tap or the same url replay
                // from the start.
                mediaPlayer.pause();
                playStatus = 2;
                currentTime = 0;
                mIsPlay = false;
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true,
                        mIsPersonl, mIsPlay));
                mediaPlayer.seekTo(0);
                currentTime = 0;
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_gray666));
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // isOneTime is reset for every prepared clip, so each clip can be counted once.
                player.seekTo(0);
                player.start();
                isOneTime = true;
                playStatus = 1;
                // Duration is in whole seconds. The play is reported after half the clip, capped
                // at 30 s. For example, a 45 s clip gives 22 s and a 120 s clip gives 30 s.
                nowPlayDuration = mediaPlayer.getDuration() / 1000;//秒
                if (nowPlayDuration > 60) {
                    needUploadTime = 30;
                } else {
                    needUploadTime = nowPlayDuration / 2;
                }
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                if (timerRecord != null) {
                    timerRecord.cancel();
                }
                timerRecord = new Timer();
                // Runs on a timer thread once a second, starting immediately. Seconds count only
                // while playing. The count passes the threshold on the tick where currentTime
                // reaches needUploadTime + 1, which reports mId once and stops further reports for
                // this clip.
                timerRecord.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (playStatus == 1) {
                            if (isOneTime) {
                                currentTime = currentTime + 1;
                                if (currentTime > needUploadTime) {
                                    //上传
                                    mPresenter.recordCount(mId);
                                    //避免多次调用本代码块
                                    isOneTime = false;
                                }
                            }
                        }
                    }
                }, 0, 1000);
            }
        });
        initFragments();
    }

    private Timer timerRecord;

    private void initFragments() {
        mFragments.clear();
        //关注
        FollowWorksFragment followWorksFragment = new FollowWorksFragment();
        //班级
        ClassesWorksFragment worksFragment = new ClassesWorksFragment();
        //热门
        PopularWorksFragment popularWorksFragment = new PopularWorksFragment();
        //添加
        mFragments.add(followWorksFragment);
        // Added as follow, popular, class, matching CHANNELS, not the creation order above.
        mFragments.add(popularWorksFragment);
        mFragments.add(worksFragment);


        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        binding.viewPager.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();

    }

    /**
     * Current page index, kept in step by onPageSelected and read by setTitle.
     */
    public int page = 0;

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setHasBold(true);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.titlebar_unselected));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                page = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    /**
     * 根据未读消息总数显示消息角标
     *
     * @param messageNumBean 消息数
     */
    public void getMessageNum(MessageNumBean messageNumBean) {
        // Badge rule: 0 hides it, 1 to 99 shows the number, and 100 or more shows "99+". A
        // negative total matches no branch and leaves the badge unchanged.
        int total = messageNumBean.getData().getTotal();
        if (total == 0) {
            binding.msg.messageNum.setVisibility(View.GONE);
        }
        if (total > 0 && total < 100) {
            binding.msg.messageNum.setVisibility(View.VISIBLE);
            binding.msg.messageNum.setText(total + "");
        }
        if (total >= 100) {
            binding.msg.messageNum.setVisibility(View.VISIBLE);
            binding.msg.messageNum.setText("99+");
        }
    }

    public String playingVoice_url;
    private boolean isOneTime = true;

    @Override
    public void setListener() {
        binding.control.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.msg.imgMessage.setOnClickListener(this);
    }

    @Override
    public FindPresenter getPresenter() {
        return new FindPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void lazyLoad() {
        setTitle();
        mPresenter.messageNum();
    }

    public long needUploadTime;//需要记录的时间
    public MediaPlayer mediaPlayer;//音频播放器
    /**
     * 0 paused or stopped, 1 playing, 2 finished.
     */
    public int playStatus;//播放状态
    public long nowPlayDuration;//录音总时长
    /**
     * Seconds counted toward the play report. It is reset whenever a clip restarts from the start.
     */
    private int currentTime;//当前播放时间 秒

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_message:
                mStartActivityMustLogin(MessageActivity.class, LoginActivity.class);
                break;
            case R.id.close:
                // Closing stops playback, hides the player and tells listeners nothing is playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    playingVoice_url = null;
                }
                playStatus = 0;
                binding.areaPlaycontrol.setVisibility(View.GONE);
                mIsPlay = false;
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true,
                        mIsPersonl, mIsPlay));
                break;
            case R.id.control:
                // The player is null after onDestroy.
                if (mediaPlayer == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (playStatus) {
                    case 1:
                        playStatus = 0;
                        initPlayViewAndStatus(playStatus);//播放到暂停
                        break;
                    case 0:
                        playStatus = 1;
                        initPlayViewAndStatus(playStatus);//暂停到播放
                        break;
                    case 2:
                        playStatus = 1;
                        // Status is stored as 1, but 2 is passed so the player rewinds before
                        // starting.
                        initPlayViewAndStatus(2);//播放到播放 回到头开始播放
                        break;
                }
                //用于控制底部播放控件
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true,
                        mIsPersonl, mIsPlay));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public int fromPlace;
    private String mVoice_url;
    private boolean mIsPlay;

    /**
     * The parameter shadows the field and never changes it; callers set the field themselves.
     */
    public void initPlayViewAndStatus(int playStatus) {
        switch (playStatus) {
            //暂停时ui
            case 0:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_gray666));
                mediaPlayer.pause();
                mIsPlay = false;
                break;
            //播放时ui
            case 1:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                mediaPlayer.start();
                mIsPlay = true;
                break;
            //播放完毕后 回到开头重新播放
            case 2:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mIsPlay = true;
                break;

        }
    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playingVoice_url = null;
        }
        playStatus = 0;
        binding.areaPlaycontrol.setVisibility(View.GONE);
        if (playPos==-1){
            return;
        }
        mIsPlay = false;
        EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true,
                mIsPersonl, mIsPlay));
    }

    /**
     * -1 means no item has been chosen to play yet.
     */
    public int playPos = -1;//播放位置

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice when the fragment is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 播放音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent e) {
        // Only events with both isEnter and isPersonl false are handled here.
        if (!e.isEnter() && !e.isPersonl) {
            fromPlace = e.getFromPlace();
            mAvatar = e.getAvatar();
            mId = e.getId();
            playPos = e.getPos();
            mIsPersonl = e.isPersonl();
            if (!TextUtils.isEmpty(mAvatar)) {
                com.bumptech.glide.Glide.with(getContext())
                        .load(mAvatar)
                        .error(R.drawable.head)
                        .into(binding.portrait);
            } else {
                binding.portrait.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_head_defult));
            }
            // When a different url arrives, listeners are first told playback stopped. The event
            // is marked not playing so the branch below starts the new clip.
            if (!TextUtils.isEmpty(mVoice_url) && !mVoice_url.equals(e.getVoice_url())) {
                mIsPlay = false;
                e.setIsplay(false);
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true,
                        mIsPersonl, mIsPlay));
            }
            mVoice_url = e.getVoice_url();
            if (!e.isIsplay()) {
                binding.areaPlaycontrol.setVisibility(View.VISIBLE);
                try {
                    // A new url resets and prepares asynchronously, and playback begins in
                    // onPrepared. The same url resumes in place, rewinding first if it had
                    // finished.
                    if (!TextUtils.equals(playingVoice_url, e.getVoice_url())) {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(e.getVoice_url());
                        mediaPlayer.prepareAsync();
                        currentTime = 0;
                    } else {
                        if (playStatus == 2) {
                            mediaPlayer.seekTo(0);
                            currentTime = 0;
                        }
                        //继续播放
                        playStatus = 1;
                        initPlayViewAndStatus(playStatus);
                    }
                    playingVoice_url = e.getVoice_url();
                } catch (IOException e1) {
                    Toast.makeText(getActivity(), "播放范音出错", Toast.LENGTH_LONG).show();
                    e1.printStackTrace();
                }
            } else {
                // A playing-state event acts as a pause request, applied only if audio is actually
                // playing.
                if (mediaPlayer.isPlaying()) {
                    playStatus = 0;
                    initPlayViewAndStatus(playStatus);//播放到暂停
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ScrollFindPageEvent event) {
        binding.viewPager.setCurrentItem(event.page);
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from reaching the player after release. Cancelling the
        // timer stops the once-a-second counting.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();//释放资源
            mediaPlayer = null;
        }
        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.messageNum();
    }

    /**
     * 设置标题
     */
    public void setTitle() {
        String title = "";
        // The cases follow the CHANNELS order. Any other index falls back to the plain section
        // title.
        switch (page) {
            case 0:
                title = "发现-关注";
                break;
            case 1:
                title = "发现-热门";
                break;
            case 2:
                title = "发现-班级";
                break;
            default:
                title = "发现";
                break;
        }
        getActivity().setTitle(title);
    }
}
