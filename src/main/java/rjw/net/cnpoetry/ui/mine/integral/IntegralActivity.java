/*
 * Builds the points center screen: avatar, nickname and level progress, a seven-cell streak grid,
 * a Monday-to-Sunday week row with check-in marks, and a two-tab pager holding DaytaskFragment and
 * IntegralDetailFragment. getData sends the opening requests through IntegralPresenter.
 * initBaseInfo and initWeekCheckinData take the server data for the progress bar and the check-in
 * views. initWeekCheckinData decides automatic_Collection before it builds the pager, so the
 * fragments receive the final value. The static SHARE_PRODUCTION field is shared with
 * DaytaskFragment across the share flow, and DaytaskPresenter calls getUserInfoData after a score
 * is collected.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.RequestBuilder;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.AccumulativeCheckinAdapter;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.adapter.WeekAdapter;
import rjw.net.cnpoetry.bean.AccumulativeBean;
import rjw.net.cnpoetry.bean.UserIntegralBaseinfo;
import rjw.net.cnpoetry.bean.WeekBean;
import rjw.net.cnpoetry.bean.WeekCheckinBean;
import rjw.net.cnpoetry.databinding.ActivityIntegralBinding;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;
import rjw.net.cnpoetry.weight.decoration.GridItemDecoration;

public class IntegralActivity extends BaseMvpActivity<IntegralPresenter, ActivityIntegralBinding> {

    /**
     * Column labels for the week row, starting on Monday; initRecyWeek pairs index i with the i-th
     * day-of-month string from DateTimeUtil.getWeekDayList.
     */
    public String[] days_forweek = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Labels for the seven streak cells built by initRecyIntegral.
     */
    public String[] days = {"第一天", "第二天", "第三天", "第四天", "第五天", "第六天", "第七天"};
    private static final String[] CHANNELS = new String[]{"每日任务", "积分明细"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * DaytaskFragment sets this to 1 when the user leaves to share and reads it in its onResume
     * together with PersonalCenterActivity.share_success.
     */
    public static int SHARE_PRODUCTION;

    public long time;
    public WeekAdapter weekAdapter;
    public AccumulativeCheckinAdapter accumulativeCheckinAdapter;
    public boolean todayHasCheck;
    /**
     * Day-of-month strings such as "05" for this week's check-ins; filterDays fills it and
     * initRecyWeek matches it against the week row.
     */
    public List<String> checkinDays = new ArrayList<>();
    /**
     * Static, so it is created once in initView and reused by later instances of the activity.
     */
    private static SharedPreferencesHelper shared;
    public Register.DataBean.UserinfoBean userinfoBean;
    /**
     * Starts true and is cleared by initWeekCheckinData when the next check-in is the third or
     * seventh; it is then passed to DaytaskFragment as its argument.
     */
    public boolean automatic_Collection = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public IntegralPresenter getPresenter() {
        return new IntegralPresenter();
    }

    @Override
    public void getData() {
        mPresenter.finishDayTask(token, 1);
        getUserInfoData();
    }

    /**
     * Public so DaytaskPresenter can refresh the progress bar after a score is collected.
     */
    public void getUserInfoData() {
        mPresenter.getUserIntegralBaseInfo(token);
    }

    public void initBaseInfo(UserIntegralBaseinfo baseinfo) {
        // The level name is the last '-'-separated part of the name with every space removed; for
        // example "A - B" gives " B" and then "B".
        String[] nameParts = baseinfo.data.list.getName().split("-");
        String levelName = nameParts[nameParts.length - 1].replaceAll(" ", "");
        int user_score = baseinfo.data.list.getUser_score();
        int max_score = baseinfo.data.list.getMax_score();
        binding.schedule.setText("积分进度" + user_score + "/" + max_score);
        // The percentage is truncated toward zero: 45 of 120 points gives 0.375 * 100 = 37.5,
        // shown as 37.
        binding.seekbar.setProgress((int) ((float) user_score / max_score * 100.0f));
        binding.level.setText(levelName);
    }

    @Override
    public void initView() {
        if (shared == null) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        // 0 is the default when no time has been stored, which leads to the else branch.
        time = (long) getSpValue(shared, "checkinTime", 0l);
        // todayHasCheck is true only when the previously stored visit fell on the current day.
        // Either way the current time is then stored, so the next comparison is against this
        // visit, not against a check-in.
        if (time != 0) {
            todayHasCheck = DateTimeUtil.isSameData(System.currentTimeMillis(), time);
            putSpVlaue(shared, "checkinTime", System.currentTimeMillis());
        } else {
            putSpVlaue(shared, "checkinTime", System.currentTimeMillis());
        }
        accumulativeCheckinAdapter = new AccumulativeCheckinAdapter();
        binding.recyclerViewIntegral.setAdapter(accumulativeCheckinAdapter);
        binding.recyclerViewIntegral.setNestedScrollingEnabled(false);
        // Four columns, so the seven streak cells wrap into rows of four and three.
        binding.recyclerViewIntegral.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerViewIntegral.addItemDecoration(new GridItemDecoration(12, 4));
        weekAdapter = new WeekAdapter();
        binding.recyclerViewWeek.setAdapter(weekAdapter);
        binding.recyclerViewWeek.setNestedScrollingEnabled(false);
        binding.recyclerViewWeek.setLayoutManager(new GridLayoutManager(this, 7));
        userinfoBean = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();

        ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(userinfoBean.getAvatar()).error(R.drawable.head)).into(binding.portraitImg);
        binding.name.setText(userinfoBean.getNickname());
        // Consumes every touch, so the bar only shows the score and cannot be dragged.
        binding.seekbar.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("积分中心");
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.red_4546);
        // binding.view is registered as the title bar so the immersion bar pads it below the
        // status bar.
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvLevel.setOnClickListener(v -> {
            mStartActivity(LevelExplanationActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * list holds this week's check-ins, so its size is the streak count shown. Tomorrow's reward
     * depends on size + 1: with 2 check-ins, tomorrow is day 3 and worth 20; with 6, it is day 7
     * and worth 30; otherwise it is 10. On those two days automatic_Collection is turned off
     * before initFragments passes it on.
     */
    public void initWeekCheckinData(List<WeekCheckinBean.DataDTO.ListDTO> list) {
        String format = String.format(getResources().getString(R.string.tv_weekcheckin), list.size());
        binding.accumulativedays.setText(format);
        int score = 10;
        if (list.size() + 1 == 3) {
            score = 20;
            automatic_Collection = false;
        }
        if (list.size() + 1 == 7) {
            score = 30;
            automatic_Collection = false;
        }
        String tomorrow_score = String.format(getResources().getString(R.string.tv_tomorrow_score), score);
        binding.hintNextday.setText(tomorrow_score);
        initRecyIntegral(list.size());
        // An empty list skips filterDays and leaves checkinDays as it was.
        if (list.size() > 0) {
            filterDays(list);
        }
        initRecyWeek(checkinDays);
        initFragments();
    }

    public void filterDays(List<WeekCheckinBean.DataDTO.ListDTO> list) {
        String day;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getCtime())) {
                // Keeps the first three characters of ctime's third '-'-separated part, so a part
                // like "05 10:00" gives "05 " and then "05". The loop returns at the first empty
                // ctime, so no later entries are collected.
                day = list.get(i).getCtime().split("-")[2].substring(0, 3);
                day = day.trim();
                checkinDays.add(day);
            } else {
                return;
            }
        }
    }

    private void initFragments() {
        // Cleared first so a repeated call does not add to the previous fragments; each call
        // installs a new pager adapter with fresh fragments carrying the current
        // automatic_Collection.
        mFragments.clear();
        DaytaskFragment daytaskFragment = new DaytaskFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("automatic_Collection", automatic_Collection);
        daytaskFragment.setArguments(bundle);
        IntegralDetailFragment integralDetailFragment = new IntegralDetailFragment();
        mFragments.add(daytaskFragment);
        mFragments.add(integralDetailFragment);
        MFragmentPagerAdapter mAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(mAdapter);
        // The limit equals the page count (2), so neither fragment is destroyed while the other
        // tab is shown.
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#445595"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(18);
                titleView.setHasBold(true);
                titleView.setNormalColor(getResources().getColor(R.color.gray_333333));
                // Normal and selected colors are the same, so a tab's color does not change with
                // selection.
                titleView.setSelectedColor(getResources().getColor(R.color.gray_333333));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });
        binding.indicator.setNavigator(commonNavigator);
        // A title tap moves the pager, and this binding keeps the indicator following swipes and
        // page changes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    /**
     * Builds seven cells in order. Cells 2 and 6 (the third and seventh days) are worth 20 and 30
     * and are flagged not free; the rest are worth 10. A cell is marked as had when its index is
     * below size, so size 3 marks the first three. Only when size is exactly 3 or 7 does a tap on
     * a cell request task 1's score.
     */
    private void initRecyIntegral(int size) {
        List<AccumulativeBean> list = new ArrayList();
        String score;
        boolean is_had, is_free;
        for (int i = 0; i < 7; i++) {
            is_had = true;
            is_free = true;
            score = "10";
            switch (i) {
                case 2:
                    score = "20";
                    is_free = false;
                    break;
                case 6:
                    score = "30";
                    is_free = false;
                    break;
            }
            if (i < size) {
                is_had = true;
            } else {
                is_had = false;
            }
            list.add(new AccumulativeBean(is_had, days[i], score + "积分", is_free));
        }
        accumulativeCheckinAdapter.setList(list);
        if (size == 3 || size == 7) {
            accumulativeCheckinAdapter.setOnItemClickListener((adapter, view, position) -> onCheckinItemClick(adapter, view, position));
        }
    }

    /**
     * The clicked position is ignored; every tap sends the same task 1 request.
     */
    private void onCheckinItemClick(BaseQuickAdapter adapter, View view, int position) {
        mPresenter.getTaskScore(token, 1);
    }


    private void initRecyWeek(List<String> filterdays) {
        List<WeekBean> list = new ArrayList();
        // Needs at least seven numeric day-of-month strings, read in Monday-first order.
        List<String> monthday = DateTimeUtil.getWeekDayList(System.currentTimeMillis());
        for (int i = 0; i < 7; i++) {
            list.add(new WeekBean(days_forweek[i], monthday.get(i), false, false));
        }
        // Marks days from Monday as passed up to and including the day whose day of month is
        // today's, then stops. For a week 28, 29, 30, 31, 1, 2, 3 with today 30, Monday
        // to Wednesday are marked.
        for (int i = 0; i < 7; i++) {
            String curret_day = DateTimeUtil.getCurrentDate_d(System.currentTimeMillis());
            int curret_day_int = Integer.valueOf(curret_day);
            int week_day_int = Integer.valueOf(monthday.get(i));
            list.get(i).hasExceed = true;
            if (curret_day_int == week_day_int) {
                break;
            }
        }
        // Check-in days are compared as numbers, so "05" matches a week entry of 5; each check-in
        // marks only the first matching column.
        if (filterdays.size() > 0) {
            for (int i = 0; i < filterdays.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    int monthday_weekday = Integer.valueOf(list.get(j).day);
                    if (Integer.valueOf(filterdays.get(i)) == monthday_weekday) {
                        list.get(j).hasCheckin = true;
                        break;
                    }
                }
            }
        }

        weekAdapter.setList(list);
    }

    /**
     * Blends colors by rate, which is read as 0 to 1. The back-arrow tint goes from white to
     * black, the title bar background goes from fully transparent (0) to blue_445595, and the
     * center text alpha equals rate. At rate 0.5 the tint is about halfway between white and
     * black, a mid grey.
     */
    private void initTitleBar(float rate) {
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        int startColor = Color.WHITE;
        int endColor = Color.BLACK;
        int evaluateBack = (int) argbEvaluator.evaluate(rate, startColor, endColor);

        Drawable backIcon = ResUtils.getDrawable(getMContext(), R.drawable.xui_ic_navigation_back_white);
        backIcon = DrawableCompat.wrap(backIcon);
        DrawableCompat.setTint(backIcon, evaluateBack);

        startColor = 0;
        endColor = getResources().getColor(R.color.blue_445595);
        int evaluateBg = (int) argbEvaluator.evaluate(rate, startColor, endColor);
        binding.titleBar.setBackgroundColor(evaluateBg);
        binding.titleBar.getCenterText().setAlpha(rate);
    }
}
