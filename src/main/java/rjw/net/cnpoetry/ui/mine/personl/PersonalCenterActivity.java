/*
 * Runs a user's profile page, showing avatar, name, level, school, fan and follow counts, a follow
 * button and the user's works. The own profile gets a public/private tab pager, while another
 * user's profile gets a single public-works fragment. A bottom player bar plays voice recordings
 * requested through PlayAudioEvent posts on EventBus. The MediaPlayer prepares each new URL
 * asynchronously, reports one play count per preparation once a listening threshold passes, and
 * posts its state back as PlayAudioEvent. getData and setListener read user_id and isMe, which
 * initView sets, so they rely on initView having run first.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import android.content.Context;
import android.content.Intent;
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

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.OtherUserInfo;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.bean.UserFolFansBean;
import rjw.net.cnpoetry.bean.event.PlayAudioEvent;
import rjw.net.cnpoetry.bean.event.UpUserDataEvent;
import rjw.net.cnpoetry.databinding.ActivityPersonalCenterBinding;
import rjw.net.cnpoetry.ui.mine.account.AccountActivity;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.utils.wxshare.WxShareUtils;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;
import rjw.net.cnpoetry.weight.ShareDialog;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseMvpActivity<PersonalCenterPresenter, ActivityPersonalCenterBinding> implements View.OnClickListener, ShareDialog.ShareOnClickListener {
    /**
     * Tab titles for public and private works. Their order must match mFragments, because one
     * index picks both the title and the page.
     */
    private final static String[] CHANNELS = new String[]{"公开", "私密"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Filled only for the own profile. Another user's page shows its single fragment in
     * R.id.container instead.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Read from the launching intent. When the own profile is shown it is replaced by the
     * logged-in user's id, and every presenter request in this class uses it.
     */
    public int user_id;
    public int playStatus;//当前播放状态 1播放 0暂停 2停止
    /**
     * Copied from the last handled PlayAudioEvent and echoed back in every event this activity
     * posts.
     */
    public int fromPlace;
    /**
     * 是否是我自己
     */
    public boolean isMe;
    /**
     * One Intent is reused for both the fan list and the follow list. Each launch overwrites the
     * same extras first, so stale values are not carried over.
     */
    public Intent intent = new Intent();
    public OtherUserInfo otherUserInfo;
    public MediaPlayer mediaPlayer;
    /**
     * 分享渠道
     */
    private String mShareChannel;
    private String mShareType;
    /**
     * List position of the recording in the player bar, taken from the event. It is -1 until the
     * first event arrives.
     */
    public int playPos = -1;
    private boolean mIsPersonl;
    private boolean mIsPlay;
    /**
     * URL of the most recently requested recording, used to tell when a different file was chosen.
     */
    private String mVoice_url;
    private String mAvatar;
    private int mId;
    /**
     * Set only after a data source was loaded. The close button clears it so the same URL is
     * loaded again next time.
     */
    private String playingVoice_url;//播放的url
    public long nowPlayDuration;
    private Timer timerRecord;
    /**
     * Listening threshold in seconds after which one play count is reported.
     */
    public long needUploadTime;
    /**
     * Seconds counted while playing, reset on each new preparation, restart or completion.
     */
    private int currentTime;
    /**
     * Ensures recordCount is sent at most once per preparation of a recording.
     */
    private boolean isOneTime = true;
    private int mRead_aloud_id;
    private String mWebUrl;
    //分享作品名字
    private String mResource_name;
    //昵称
    private String mNickname;

    public Register.DataBean.UserinfoBean userinfoBean;

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAccountClick(View v) {
        mStartActivity(AccountActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Puts mRead_aloud_id into the share page URL as its query parameter. The id stays 0 unless
     * getData read it from the intent. mWebUrl is assigned only here, so both share methods call
     * this first.
     */
    private void getWebUrl(){
        mWebUrl="http://poetry.example/vociepoem/audition.html?read_aloud_id="+mRead_aloud_id;

    }

    @Override
    public PersonalCenterPresenter getPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which means the own profile.
        user_id = getIntent().getIntExtra("user_id", 0);
        userinfoBean = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();
        // The account entry appears only when no id was passed. If the caller passed the user's
        // own id, the branch below still hides the follow button, but the account entry stays
        // hidden.
        binding.account.setVisibility(user_id == 0 ? View.VISIBLE : View.GONE);
        binding.subscirbe.setVisibility(user_id == 0 ? View.GONE : View.VISIBLE);//我自己就不展示关注按钮
        if (user_id == 0 || user_id == UserUtils.getInstance().getUser(this).getData().getUserinfo().getUser_id()) {//user_id =0 说明进来查
            //看用户本人的数据
            user_id = userinfoBean.getUser_id();
            binding.topIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            initFragments();
            binding.subscirbe.setVisibility(View.GONE);
            isMe = true;
        } else {//user_id !=0  说明进来查看其他用户的数据
            binding.sign.setVisibility(View.VISIBLE);
            Fragment publicFragment = new PublicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", user_id);
            publicFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the fragment be added even if the state was already
            // saved, without throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, publicFragment).commitAllowingStateLoss();
        }

    }

    @Override
    public void getData() {
        // The spinner is dismissed in initFolFansData when the fan and follow counts arrive.
        showLoading();
        mPresenter.getUserFans(token, user_id);
        mPresenter.otherUserInfo(token, user_id);

        if (getIntent() != null) {
            // Set by callers that want the share dialog opened. The presenter is then asked for
            // that recording's share details, and initShareData opens the dialog with them.
            if (getIntent().getBooleanExtra("isOpenUserCenter", false)) {
                //需要打开用户分享页面。
                mRead_aloud_id = getIntent().getIntExtra("read_aloud_id", 0);
                mPresenter.getShareUserInfo(token, mRead_aloud_id);
            }
        }

    }

    private void initFragments() {
        // Clearing first keeps repeated calls from stacking duplicate pages.
        mFragments.clear();
        Fragment publicFragment = new PublicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", user_id);
        publicFragment.setArguments(bundle);
        Fragment pravacyWordFragment = new PravacyWordFragment();
        mFragments.add(publicFragment);
        mFragments.add(pravacyWordFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(adapter);
        // With the limit equal to the page count (2), both pages stay alive and do not reload when
        // the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();

    }

    private void initMagicIndicator() {
        // 构建导航栏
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
                // MODE_EXACTLY draws the underline at the fixed 10dp width set below rather than
                // the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置下划线的属性
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tv_theme_445595));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView mTitleView = new ScaleTransitionPagerTitleView(context);
                mTitleView.setText(mDataList.get(index));
                //设置文字大小
                mTitleView.setTextSize(18);
                //未选中文字颜色
                mTitleView.setNormalColor(getResources().getColor(R.color.gray_333333));
                //选中文字颜色
                mTitleView.setSelectedColor(getResources().getColor(R.color.gray_333333));
                //加粗文字
                mTitleView.setHasBold(true);
                // Tapping a title moves the pager to the same index the title was built for.
                mTitleView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return mTitleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator following pager scrolls and page changes.
        ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人中心");
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        // ImmersionBar pads binding.view so the title area sits below the status bar.
        statusBar.titleBar(binding.view);
        statusBar.init();
    }

    @Override
    public void setListener() {
        // Fan and follow areas are clickable only on the own profile, decided by isMe as initView
        // left it.
        if (isMe) {
            binding.areaFans.setOnClickListener(this);
            binding.areaFollow.setOnClickListener(this);
        }
        binding.subscirbe.setOnClickListener(this);
        binding.titleBar.setLeftClickListener(this::onBackClick);
        binding.account.setOnClickListener(this::onAccountClick);
        binding.control.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        // The single player is created here and released in onDestroy. The click and event
        // handlers use it between these two points.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the player is paused, rewound to 0 and marked 2 (stopped). The
                // next control tap or same-URL request then plays from the start without being
                // prepared again.
                mediaPlayer.pause();
                playStatus = 2;
                currentTime = 0;
                mIsPlay = false;
                // Tells list screens that playback ended, with mIsPlay now false.
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true, mIsPersonl, mIsPlay));
                mediaPlayer.seekTo(0);
                currentTime = 0;
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_gray666));
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.seekTo(0);
                mp.start();
                isOneTime = true;
                playStatus = 1;
                // getDuration is in milliseconds and is cut to whole seconds. A 45-second clip
                // gives needUploadTime 22. Any clip over 60 seconds, such as 120, is capped at 30.
                nowPlayDuration = mediaPlayer.getDuration() / 1000;//单位是毫秒,这里转换成秒
                if (nowPlayDuration > 60) {
                    needUploadTime = 30;
                } else {
                    needUploadTime = nowPlayDuration / 2;
                }
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                // A new preparation replaces the previous counting timer so two timers never count
                // at once.
                if (timerRecord != null) {
                    timerRecord.cancel();
                }
                timerRecord = new Timer();
                // The task runs every 1000 ms starting at once on the Timer thread. Ticks during a
                // pause (playStatus 0) or after a stop do not count.
                timerRecord.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (playStatus == 1 && isOneTime) {
                            currentTime++;
                            // For the 45-second example, currentTime reaches 23 on the tick about
                            // 22 seconds in. That is the first value above 22, so the count is
                            // sent once.
                            if (currentTime > needUploadTime) {//播放正常
                                mPresenter.recordCount(mId);
                                isOneTime = false;
                            }
                        }

                    }
                }, 0, 1000);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    public void initUserInfo(OtherUserInfo info) {
        otherUserInfo = info;
        com.bumptech.glide.Glide.with(this).load(otherUserInfo.data.getAvatar()).error(R.drawable.head).into(binding.portrait);
        binding.name.setText(otherUserInfo.data.getUsername());
        // The level is expected as text with a hyphen, and the part after the first hyphen is kept
        // with all spaces removed. For example, "A - B" shows "B".
        String level = otherUserInfo.data.getScore_level();
        String[] le = level.split("-");
        level = le[1];
        level = level.replaceAll(" ", "");
        binding.level.setText(level);
        binding.school.setCompoundDrawables(InitDataUtils.getTvDrawable_gender(otherUserInfo.data.getGender(), this, 16, 16), null, null, null);
        binding.school.setText(otherUserInfo.data.getSchool());
        initTVSubscribe();
    }


    public void initTVSubscribe() {//设置按钮的状态（关注/已关注/互相关注） 是否显示+ 号
        String title = "";
        int bg = R.drawable.bg_cor30_white;
        // States: 0 or 1 mean not followed, 2 means followed, 3 means mutual. Any other value
        // leaves the title empty with the plain background.
        int status = otherUserInfo.data.getState();
        //关注状态 1未关注  2关注  3互相关注
        if (status == 0 || otherUserInfo.data.getState() == 1) {
            title = "关注";
            bg = R.drawable.bg_cor30_white;
        } else if (otherUserInfo.data.getState() == 2) {
            title = "已关注";
            bg = R.drawable.bg_cor30_white_s1;
        } else if (otherUserInfo.data.getState() == 3) {
            title = "互相关注";
            bg = R.drawable.bg_cor30_white_s1;
        }
        binding.subscirbe.setBackground(getResources().getDrawable(bg));
        binding.subscirbe.setText(title);
        // Followed states drop the leading icon. Other states get the icon that InitDataUtils
        // picks for that state.
        if (otherUserInfo.data.getState() == 2 || otherUserInfo.data.getState() == 3)
            binding.subscirbe.setCompoundDrawables(null, null, null, null);
        else {
            binding.subscirbe.setCompoundDrawables(InitDataUtils.getTvDrawable_subscribe_blue(otherUserInfo.data.getState(), this, 16, 16), null, null, null);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_fans:
                intent.putExtra("name", otherUserInfo.data.getUsername());
                intent.putExtra("user_id", user_id);
                intent.putExtra("isFollow", false);
                intent.setClass(this, SubscribeActivity.class);
                startActivity(intent);
                break;
            case R.id.area_follow:
                intent.putExtra("name", otherUserInfo.data.getUsername());
                intent.putExtra("user_id", user_id);
                intent.putExtra("isFollow", true);
                intent.setClass(this, SubscribeActivity.class);
                startActivity(intent);
                break;
            case R.id.subscirbe:
                // status is read before the dialog, so the confirm callback uses the state from
                // the moment of the tap.
                int status = otherUserInfo.data.getState();
                if (status == 2 || status == 3) {
                    DialogUtil.showConfirmDialog(getMContext(), "取消关注", "确认不再关注该用户吗?");
                    DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.subscribeORun(token, user_id, false);
                            // The UI is updated at once, without waiting for the request.
                            // Unfollowing from mutual (3) leaves 1, because the other side still
                            // follows, and unfollowing from 2 leaves 0.
                            otherUserInfo.data.setState(status == 3 ? 1 : 0);
                            initTVSubscribe();
                        }
                    });
                } else {//说明还没关注用户 先关注
                    mPresenter.subscribeORun(token, user_id, true);
                    // Following someone in state 1 makes it mutual (3). From 0 or any other state
                    // it becomes 2.
                    otherUserInfo.data.setState(otherUserInfo.data.getState() == 1 ? 3 : 2);
                    initTVSubscribe();
                }

                break;
            case R.id.control:
                if (mediaPlayer == null) {
                    break;
                }
                // Cycles the state: playing (1) pauses to 0, paused (0) resumes to 1, and stopped
                // (2) restarts from the beginning and becomes 1.
                switch (playStatus) {
                    case 1:
                        //修改播放——>暂停
                        playStatus = 0;
                        initPlayViewAndStatus(0);
                        break;
                    case 0:
                        //修改暂停——>播放
                        playStatus = 1;
                        initPlayViewAndStatus(1);
                        break;
                    case 2:
                        initPlayViewAndStatus(2);
                        playStatus = 1;
                        break;
                }
                // Posts the new mIsPlay so list screens can match their play icons to the bar.
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true, mIsPersonl, mIsPlay));
                break;
            case R.id.close:
                // The player is stopped only if it is playing. Clearing playingVoice_url
                // afterwards makes the next request reload its source.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                playingVoice_url = null;
                playStatus = 0;
                binding.areaPlaycontrol.setVisibility(View.GONE);
                mIsPlay = false;
                EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true, mIsPersonl, mIsPlay));

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Cleanup comes before super.onDestroy: the subscriber is unregistered, the player
        // released and the counting timer cancelled so it stops ticking.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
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

    public void initFolFansData(UserFolFansBean.DataDTO data) {
        hideLoading();
        // Joining with an empty string gives setText text rather than a number.
        binding.fanscount.setText("" + data.fans_total);
        binding.subscirbeCount.setText("" + data.focus_total);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UpUserDataEvent event) {
        // The header is refreshed from the stored user only while someone is logged in.
        if (UserUtils.getInstance().isLogin(getMContext())){
            userinfoBean = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();
            com.bumptech.glide.Glide.with(this).load(userinfoBean.getAvatar()).error(R.drawable.head).into(binding.portrait);
            binding.name.setText(userinfoBean.getNickname());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayAudioEvent event) {
        // Events with isEnter set are not handled here, so only the remaining PlayAudioEvents
        // drive the player.
        if (event.isEnter()) {
            return;
        }
        this.fromPlace = event.getFromPlace();
        mAvatar = event.getAvatar();
        mId = event.getId();
        playPos = event.getPos();
        mIsPersonl = event.isPersonl();
        com.bumptech.glide.Glide.with(this).load(mAvatar).error(R.drawable.head).into(binding.portraitPlay);
        //如果是不同文件 默认为未播放
        if (!TextUtils.isEmpty(mVoice_url) && !mVoice_url.equals(event.getVoice_url())) {
            mIsPlay = false;
            event.setIsplay(mIsPlay);
            EventBus.getDefault().post(new PlayAudioEvent(playPos, fromPlace, true, mIsPersonl, mIsPlay));
        }
        mVoice_url = event.getVoice_url();
        if (!event.isIsplay()) {
            binding.areaPlaycontrol.setVisibility(View.VISIBLE);
            try {
                // A new URL resets the player and prepares it asynchronously, and onPrepared
                // starts it. The same URL is reused without loading: it is rewound only if it had
                // completed (2), then resumed.
                if (!TextUtils.equals(playingVoice_url, event.getVoice_url())) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(event.getVoice_url());
                    mediaPlayer.prepareAsync();
                    currentTime = 0;
                } else {//相同对象
                    //src重新赋值
                    if (playStatus == 2) {
                        mediaPlayer.seekTo(0);
                        currentTime = 0;
                    }
                    playStatus = 1;
                    initPlayViewAndStatus(1);
                }
                playingVoice_url = event.getVoice_url();
            } catch (IOException e) {
                Toast.makeText(this, "播放范音出错", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {//播放状态
            if (mediaPlayer.isPlaying()) {
                playStatus = 0;
                initPlayViewAndStatus(playStatus);
            }
        }
    }

    /**
     * The parameter shadows the field, so this changes only the icon, the player and mIsPlay.
     * Callers update the playStatus field themselves. Case 2 rewinds to 0 before starting.
     */
    public void initPlayViewAndStatus(int playStatus) {
        switch (playStatus) {
            case 1:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                mediaPlayer.start();
                mIsPlay = true;
                break;
            case 0:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_gray666));
                mediaPlayer.pause();
                mIsPlay = false;
                break;
            case 2:
                binding.control.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_gray666));
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mIsPlay = true;
                break;
        }
    }
    //分享
    @Override
    public void getToWeiXin() {
        // Share type "1" and "2" are the two share targets passed to WxShareUtils. Both send the
        // title 《name》 followed by the nickname from initShareData.
        mShareChannel="weixin";
        mShareType="1";
        getWebUrl();
        WxShareUtils.getInstance().shareVedio(this, mWebUrl, "《"+mResource_name+"》 "+mNickname, "\n\n以诗会友，曲水流觞", mShareType);
    }

    @Override
    public void getToFriendwx() {
        mShareChannel="weixin";
        mShareType="2";
        getWebUrl();
        WxShareUtils.getInstance().shareVedio(this, mWebUrl, "《"+mResource_name+"》 "+mNickname, "\n\n以诗会友，曲水流觞", mShareType);

    }

    @Override
    public void getToQQ() {
        // The remaining channels only show a not-yet-available toast.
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
     * Keeps the work name and nickname for later share calls, then opens the share dialog with the
     * same data.
     */
    public void initShareData(ShareUserInfoBean.DataDTO data) {
        mResource_name=data.getResource_name();
        mNickname=data.getNickname();
        initShareDialig(data);
    }

    private void initShareDialig(ShareUserInfoBean.DataDTO data) {
        // The dialog gets this activity as its click listener, so its buttons call the getTo
        // methods above.
        ShareDialog dialog = new ShareDialog(this, this, data.getAvatar(), data.getResource_name(), data.getTeacher_name(), data.getNickname(), getResources().getString(R.string.share_production), getResources().getString(R.string.share_this_production));
        dialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
    }
    public static int share_success = 0;

}
