package rjw.net.cnpoetry.ui.read.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.event.MessageNumBus;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityMessageBinding;
import rjw.net.cnpoetry.ui.read.message.great.GreatMessageFragment;
import rjw.net.cnpoetry.ui.read.message.reply.ReplyMessageFragment;
import rjw.net.cnpoetry.ui.read.message.system.SystemMessageFragment;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

/**
 * 消息: tabs of system messages, replies and likes, each tab titled with its unread count.
 * The counts drop as the pages mark their messages read (MessageNumBus).
 */
public class MessageActivity extends BaseMvpActivity<MessagePresenter, ActivityMessageBinding> {

    /**
     * Tab titles; index + 1 is the message type (1 system, 2 reply, 3 like).
     */
    private static final String[] CHANNELS = new String[]{"系统消息", "回复我的", "收到的赞"};

    private final List<Fragment> mFragments = new ArrayList<>();
    private final int[] unreadNum = new int[CHANNELS.length];
    private CommonNavigator commonNavigator;

    @Override
    public MessagePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.navigationBarColor(R.color.white_FFFFFF);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        binding.setMessageActivity(this);
        binding.setMessagePresenter(mPresenter);
        mFragments.clear();
        mFragments.add(new SystemMessageFragment());
        mFragments.add(new ReplyMessageFragment());
        mFragments.add(new GreatMessageFragment());
        MFragmentPagerAdapter pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(unreadNum[index] > 0 ? CHANNELS[index] + "(" + unreadNum[index] + ")" : CHANNELS[index]);
                titleView.setTextSize(16);
                titleView.setHasBold(true);
                titleView.setNormalColor(getResources().getColor(R.color.gray_333333));
                titleView.setSelectedColor(getResources().getColor(R.color.tv_theme_445595));
                titleView.setOnClickListener(v -> onTitleClick(v, index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.tv_theme_445595));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    @SensorsDataInstrumented
    private void onTitleClick(View v, int index) {
        binding.viewPager.setCurrentItem(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void getData() {
        mPresenter.getUnreadNum(token, Constants.MESSAGE_TYPE1);
        mPresenter.getUnreadNum(token, Constants.MESSAGE_TYPE2);
        mPresenter.getUnreadNum(token, Constants.MESSAGE_TYPE3);
    }

    public void initUnreadNum(int type, int total) {
        unreadNum[type - 1] = total;
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * A page marked num messages of its type as read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(MessageNumBus bus) {
        int type = bus.getType();
        unreadNum[type - 1] = Math.max(0, unreadNum[type - 1] - bus.getNum());
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
