/*
 * Hosts two tabs, course and skill, as child fragments in a ViewPager, with a MagicIndicator title
 * strip bound to the pager. initView binds the presenter to the layout, registers the host context
 * with EventBus and builds the pager. The back image posts a back event and takes no other action
 * itself. lazyLoad and stopLoad only log visibility changes.
 */
package rjw.net.cnpoetry.ui.read;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.databinding.ReadFragmentBinding;
import rjw.net.cnpoetry.ui.read.course.CourseFragment;
import rjw.net.cnpoetry.ui.read.skill.SkillFragment;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

public class ReadFragment extends BaseMvpFragment<ReadPresenter, ReadFragmentBinding> implements View.OnClickListener,BaseIView {
    private static final String TAG = "ReadFragment";
    /**
     * Tab titles. Their order must match the fragment order in initFragments, since index i titles
     * page i.
     */
    private static final String[] CHANNELS = new String[]{"课程", "技巧"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private final List<Fragment> mFragments = new ArrayList<>();
    private int teacherId=1;

    /**fragment处理*/
    private void initFragments(){
        // Clearing first keeps the list at two entries if the view is built again; without it, a
        // second call would give the adapter four fragments.
        mFragments.clear();
        Fragment fragment=new CourseFragment();
        Bundle bd = new Bundle();
        fragment.setArguments(bd);
        Fragment skillFragment=new SkillFragment();
        Bundle bundle=new Bundle();
        skillFragment.setArguments(bundle);
        mFragments.add(fragment);
        mFragments.add(skillFragment);
        MFragmentPagerAdapter adapter=new MFragmentPagerAdapter(getChildFragmentManager(),mFragments);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both tabs alive, so switching tabs does not
        // recreate them.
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
                // Draws a 10dp by 3dp white bar with 2dp rounded corners. The accelerating start
                // and decelerating end make it stretch and then settle while sliding between tabs.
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
                // Each title is an 18sp label that moves between the titlebar_unselected colour
                // and white as the page changes.
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(mDataList.get(index));
                scaleTransitionPagerTitleView.setTextSize(18);
                scaleTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.titlebar_unselected));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that tab, and the indicator follows
                        // through the binding below.
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return scaleTransitionPagerTitleView;
            }
        });

        binding.topIndicator.setNavigator(commonNavigator);
        // Feeds page scroll events to the strip so the indicator and titles follow swiping.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    @Override
    public ReadPresenter getPresenter() {
        return new ReadPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_fragment;
    }

    @Override
    public void initView() {
      // 29: data binding variable id of the presenter
      binding.setVariable(BR.read, mPresenter);
        // Registers the host context rather than the fragment. The guard avoids a second
        // registration, which EventBus rejects with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(getMContext())) {
            org.greenrobot.eventbus.EventBus.getDefault().register(getMContext());
        }
        initFragments();

    }

    @Override
    public void getData() {

    }

    @Override
    public void lazyLoad() {
        // Logs only; isInit decides which message is written.
        LogUtil.d(TAG, TAG + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");

    }

    @Override
    public void setListener() {
        binding.imgBack.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Hands the back action to an EventBus subscriber of String events.
                org.greenrobot.eventbus.EventBus.getDefault().post("back");

                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG, TAG + "已经对用户不可见，可以停止加载数据");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same context object that initView registered, and only if it is still
        // registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(getMContext())) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(getMContext());
        }
    }
}
