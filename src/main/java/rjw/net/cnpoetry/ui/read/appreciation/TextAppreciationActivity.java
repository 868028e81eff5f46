/*
 * Shows a resource's text analysis in tabs. getData reads the r_id extra and, only when a user is
 * logged in, shows loading and asks the presenter for the analysis with the user's token. The
 * presenter calls back initData, which hides loading, fills the name and content views and builds
 * the pager. initFragments makes one AppreciationFragment per info entry plus a final
 * CommentFragment keyed by rid. initMagicIndicator then builds tabs sized from that same fragment
 * list and binds them to the pager, so it has to run after mFragments is filled.
 */
package rjw.net.cnpoetry.ui.read.appreciation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.AppreciationBean;
import rjw.net.cnpoetry.databinding.ActivityTextAppreciationBinding;
import rjw.net.cnpoetry.ui.read.appreciation.fragment.AppreciationFragment;
import rjw.net.cnpoetry.ui.read.comment.CommentFragment;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * 文字解读
 */
public class TextAppreciationActivity extends BaseMvpActivity<TextAppreciationPresenter, ActivityTextAppreciationBinding> implements TextAppreciationIFace {

    /**
     * Tab titles are fixed at five; the last one always labels the comment page, which is added last,
     * and the others label the info pages in order. The indicator count follows the pager pages.
     */
    private static final String[] CHANNELS = new String[]{"诗歌解读", "朗读要点", "古诗今译", "图集", "评论"};
    /**
     * Fixed-size list view over CHANNELS; tab titles are looked up in it by position.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Pages of the pager, rebuilt by initFragments and also the source of the tab count, so tabs
     * and pages always number the same.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public Intent intent;
    /**
     * Falls back to 0 when the r_id extra is absent; used both as the request id and as the
     * comment page's id.
     */
    public int rid;
    /**
     * Only assigned when a user is logged in; otherwise it stays null.
     */
    public String token;

    @Override
    public void getData() {
        intent = getIntent();
        rid = intent.getIntExtra("r_id", 0);
        // When no user is logged in, no request is sent, so initData never runs and the pager
        // stays without pages.
        if (UserUtils.getInstance().isLogin(this)){
            showLoading();
            token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
            mPresenter.getAppreciation(rid,token);
        }
    }

    @Override
    public void initData(AppreciationBean.DataBean bean) {
        hideLoading();
        initFragments(bean.getInfo());
        binding.tvResourceName.setText(bean.getResource_name());
        binding.tvResourceContent.setText(TextViewUtils.filterText(bean.getResource_content()));
    }

    private void initFragments(List<AppreciationBean.DataBean.InfoBean> list) {
        // Clearing first keeps a repeated initData call from appending pages after the old ones.
        mFragments.clear();

        // Pages follow the list order, which the presenter has already sorted by ascending info_id
        // before initData is called.
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = new AppreciationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(i).getInfo_id());
            bundle.putString("content", list.get(i).getContent());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        // The comment page is always added last and receives rid under the same "id" key the info
        // pages use for their info_id.
        Fragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", rid);
        fragment.setArguments(bundle);
        mFragments.add(fragment);

        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);

        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Fraction of the strip's width where the selected tab is kept while the tab strip
        // scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from mFragments, so every tab maps to a pager page.
                return mFragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                // An accelerating start and a decelerating end make the line stretch and then
                // shrink as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#445595"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The last page always gets the last channel title; earlier pages take titles by
                // position only while a non-comment title remains. For example, with 5 info
                // entries there are 6 pages: index 5 gets "评论", 0 to 3 get the first four titles,
                // and index 4 gets "" because 4 < 4 fails.
                titleView.setText(index == mFragments.size() - 1 ? mDataList.get(mDataList.size() - 1)
                        : index < mDataList.size() - 1 ? mDataList.get(index) : "");
                titleView.setTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.black));
                titleView.setSelectedColor(Color.parseColor("#445595"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Only the pager is moved here; the indicator follows through the
                        // ViewPagerHelper binding.
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so swiping the pager also
        // moves the tabs.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_text_appreciation;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // Exposes this activity to the layout as a data binding variable.
        binding.setVariable(BR.TextAppreciationActivity, this);
        binding.titlebar.setTitle("文字解析");
        binding.titlebar.setTitleTextSize(19);
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Lets ImmersionBar offset binding.view as the title bar so content clears the status bar;
        // binding is used only after super.onCreate returns.
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public TextAppreciationPresenter getPresenter() {
        return new TextAppreciationPresenter();
    }
}
