/*
 * Shows one assignment, identified by the assign_id extra: its resource name, start date, average
 * score, per-band student counts, error words, and a four-tab pager of student records. getData
 * shows the loading view and asks TaskDeatilPresenter for the detail; initData fills the header
 * and then builds the pager. Each tab is a TaskRecordFragment that gets the same student list and
 * a type from 1 to 4 in the order of CHANNELS, so titles and fragments line up by index.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.adapter.TaskErrorWordAdapter;
import rjw.net.cnpoetry.bean.TaskDetailBean;
import rjw.net.cnpoetry.databinding.ActivityTaskDeatilBinding;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

public class TaskDeatilActivity extends BaseMvpActivity<TaskDeatilPresenter, ActivityTaskDeatilBinding> implements TaskDeatilIFace {
    public int assign_id;
    public Intent intent;
    public TaskErrorWordAdapter taskErrorWordAdapter;

    public TaskRecordFragment taskRecordFragment_excellence;//优秀
    public TaskRecordFragment taskRecordFragment_Good;//良好
    public TaskRecordFragment taskRecordFragment_Generally;//一般
    public TaskRecordFragment taskRecordFragment_Undo;//未提交


    /**
     * The order of these titles must match the fragments added in initFragments: index 0 shows
     * type 1 and index 3 shows type 4.
     */
    private final static String[] CHANNELS = new String[]{"优秀", "良好", "一般", "未提交"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private final List<Fragment> mFragments = new ArrayList<>();


    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.setLeftClickListener(this::onBackClick);
        // Without an assign_id extra the id is 0, and getData still requests the detail with it.
        assign_id = intent.getIntExtra("assign_id", 0);
        taskErrorWordAdapter = new TaskErrorWordAdapter();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the error words scroll sideways.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(TaskDeatilActivity.this,0,false));
        binding.recyclerView.setAdapter(taskErrorWordAdapter);

    }
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        // finish does not end the method, so the click is still reported to the Sensors Data
        // tracker afterwards.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // titleBar adjusts binding.view for the status bar, and the settings take effect only once
        // init is called.
        mImmersionBar.titleBar(binding.view);
        mImmersionBar.init();
    }


    @Override
    public void getData() {
        // The loading view shown here is hidden only in initData, which runs only when the
        // response code is 1.
        showLoading();
        mPresenter.getTaskDetail(this,token,assign_id);
    }

    /**
     * 给 FragmentAdapter 添加数据的
     */
    private void initFragments(TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO dataDTO) {
        // Clearing first keeps repeated calls from stacking fragments, and a new pager adapter is
        // set each time as well.
        mFragments.clear();

        Bundle bundle1 = new Bundle();
        // All four argument bundles hold the same student object; only type differs between them.
        bundle1.putSerializable("list",dataDTO);
        bundle1.putInt("type",1);
        taskRecordFragment_excellence = new TaskRecordFragment();
        taskRecordFragment_excellence.setArguments(bundle1);
        //
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("list",dataDTO);
        bundle2.putInt("type",2);
        taskRecordFragment_Good = new TaskRecordFragment();
        taskRecordFragment_Good.setArguments(bundle2);
        //
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("list",dataDTO);
        bundle3.putInt("type",3);
        taskRecordFragment_Generally = new TaskRecordFragment();
        taskRecordFragment_Generally.setArguments(bundle3);
        //
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("list",dataDTO);
        bundle4.putInt("type",4);
        taskRecordFragment_Undo = new TaskRecordFragment();
        taskRecordFragment_Undo.setArguments(bundle4);

        mFragments.add(taskRecordFragment_excellence);
        mFragments.add(taskRecordFragment_Good);
        mFragments.add(taskRecordFragment_Generally);
        mFragments.add(taskRecordFragment_Undo);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, 4, so every tab's fragment stays alive while
        // the user swipes.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {


        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from mDataList rather than mFragments, so both lists must stay
                // the same length for titles and pages to match.
                return mDataList == null ? 0 : mDataList.size();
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
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tv_theme_445595));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setHasBold(true);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_333333));
                // The normal and selected colors are the same, so the selected tab is not marked
                // by color.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.gray_333333));
                simplePagerTitleView.setHasBold(true);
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
        binding.indicator.setNavigator(commonNavigator);
        // bind passes the pager's scroll and selection events to the indicator, while the title
        // click listeners drive the pager the other way.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    @Override
    public void initData(TaskDetailBean bean) {
        hideLoading();
        TaskDetailBean.DataDTO.ListDTO list = bean.data.list;
        binding.tvName.setText("《"+list.resource_name+"》");
        // start_time is turned into a long by convertStamp_ymdhms and then formatted by
        // getCurrentDate_YMD for the date line.
        long ymdhms = DateTimeUtil.convertStamp_ymdhms(list.start_time);
        binding.tvTime.setText(DateTimeUtil.getCurrentDate_YMD(ymdhms));
        // The "#.0" pattern keeps one decimal, rounds half-even and drops a leading zero, so 87.46
        // gives "87.5" and 0.5 gives ".5". The result then passes through DeleteRMBZero before
        // display.
        DecimalFormat df   = new DecimalFormat("#.0");
        String avg = df.format(list.avg_score);
        String s = TextViewUtils.DeleteRMBZero(avg);
        binding.tvAvagScore.setText(s);
        binding.progressViewCircleSmall.setProgress(list.avg_score);
        // Each band count gets the 人 suffix. These totals come from students_total, separate from
        // the list handed to the tabs.
        binding.tvExcellentCount.setText(list.student_list.students_total.excellence_total+"人");
        binding.tvGoodCount.setText(list.student_list.students_total.benign_total+"人");
        binding.tvGenerallyCount.setText(list.student_list.students_total.ordinary_total+"人");
        binding.tvUndoCount.setText(list.student_list.students_total.undone_total+"人");
        //错字
        taskErrorWordAdapter.setList(list.error_wordage);

        //初始化
        initFragments(list.student_list.students_list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_deatil;
    }

    @Override
    public void setListener() {

    }

    @Override
    public TaskDeatilPresenter getPresenter() {
        return new TaskDeatilPresenter();
    }
}
