/*
 * Hosts the user's collection screen, with two pages (video, then reading) in a ViewPager under a
 * tab strip built from CHANNELS, and a management button that switches between the 管理 and 完成
 * labels. Management state goes both ways over the default EventBus. A sticky CollectionEvent,
 * handled on the main thread, sets type and isMenage. Each button tap flips isMenage and posts a
 * sticky CancelCollectionEvent carrying both values. The activity registers with the bus in
 * onCreate, and in onDestroy it removes the sticky CancelCollectionEvent and unregisters.
 */
package rjw.net.cnpoetry.ui.mine.collection;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.event.CancelCollectionEvent;
import rjw.net.cnpoetry.bean.event.CollectionEvent;
import rjw.net.cnpoetry.databinding.ActivityCollectionBinding;
import rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordFragment;
import rjw.net.cnpoetry.ui.mine.collection.collectionvideofragment.CollectionVideoFragment;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

/**
 * 我的收藏页面
 */
public class CollectionActivity extends BaseMvpActivity<CollectionPresenter, ActivityCollectionBinding> implements View.OnClickListener {
    private static final String TAG = "CollectionActivity";
    /**
     * Type copied from the last CollectionEvent received; it stays 0 until one arrives and is sent
     * back unchanged in every CancelCollectionEvent.
     */
    private int type;
    /**
     * Tab titles, whose order must match the fragment order in initFragments because tapping tab i
     * selects page i: index 0 is the video page and index 1 is the reading page.
     */
    private static final String[] CHANNELS = new String[]{"视频", "朗读"};

    private final List<String> mDataList = Arrays.asList(CHANNELS);

    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The management button flips this; getMenage sets it to match the label it shows.
     */
    private boolean isMenage = false;

    @Override
    public CollectionPresenter getPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Pads binding.view so it sits below the status bar, and gives the navigation bar a white
        // colour with dark icons; the settings take effect only when init runs.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.navigationBarColor(R.color.white_FFFFFF);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        // 7 is the data binding variable id for the presenter
        binding.setVariable(BR.collection, mPresenter);
        // The presenter is bound before the pages are built, and initFragments builds the tab
        // strip only after the pager has its adapter, so the indicator binds to a populated pager.
        initFragments();
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvManagement.setOnClickListener(this);
    }

    private void initFragments() {
        // Clearing first keeps the list at exactly two pages if this method ever runs again.
        mFragments.clear();
        CollectionVideoFragment scenicFragment = new CollectionVideoFragment();
        Bundle aBundle = new Bundle();
        scenicFragment.setArguments(aBundle);
        CollectionRecordFragment collectionRecordFragment = new CollectionRecordFragment();
        Bundle bBundle = new Bundle();
        collectionRecordFragment.setArguments(bBundle);
        mFragments.add(scenicFragment);
        mFragments.add(collectionRecordFragment);
        MFragmentPagerAdapter pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so swiping between the two pages keeps both of
        // them alive.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());

        initMagicIndicator();
    }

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
                // MODE_EXACTLY gives the line a fixed width of 10dp whatever the title's width,
                // with a height of 3dp and 2dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.tv_theme_445595));
                // Using different interpolators for the start and end edges makes the two edges of
                // the line move at different speeds during a swipe, so the line stretches while it
                // moves.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setHasBold(true);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_333333));
                // The normal and selected colours are the same, so colour alone never marks which
                // tab is selected.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.gray_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final index, so tapping a title jumps
                        // straight to that title's page.
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // line follows swipes as well as taps.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的收藏");
        // The guard prevents a second registration, which EventBus rejects by throwing an
        // exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, a CollectionEvent posted before registration is
     * delivered as soon as registration happens; the MAIN thread mode keeps the label update on
     * the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMenage(CollectionEvent msg) {
        type = msg.getType();
        Log.i("getType", type + "/////" + msg.isMenagel());
        isMenage = msg.isMenagel();
        if (msg.isMenagel()) {
            binding.tvManagement.setText("完成");
        } else {
            binding.tvManagement.setText("管理");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvManagement) {
            // The flag and the label change together, so 完成 shows while in management mode and 管理
            // shows otherwise.
            if (isMenage) {
                binding.tvManagement.setText("管理");
                isMenage = false;
            } else {
                binding.tvManagement.setText("完成");
                isMenage = true;
            }
            // The event is posted as sticky with the current type and the new state, so a
            // subscriber that registers later still receives the latest management mode.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CancelCollectionEvent(type, isMenage));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky event keeps any later subscriber from receiving a leftover
        // management state after this screen is gone.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(CancelCollectionEvent.class);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }
}
