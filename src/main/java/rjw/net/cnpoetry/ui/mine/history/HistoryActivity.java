/*
 * Shows a logged-in user's study history: profile header, weekly study statistics and a paged list
 * of past read-aloud attempts. getData fills the header from the stored user, then asks
 * HistoryPresenter for three server results, which come back through initUserBean, initWeekExBean
 * and initWeekReadBean. Paging state lives in page, which the load-more listener raises and
 * loadfail lowers. Tapping a list row fills the shared bundle, fetches that resource's details,
 * and intentResult then opens the result screen with everything the row and the reply supplied.
 * Scrolling the sticky layout drives initTitleBar so the title bar fades in.
 */
package rjw.net.cnpoetry.ui.mine.history;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r.http.cn.weight.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.HistoryExerciseBinder;
import rjw.net.cnpoetry.adapter.HistoryReadBinder;
import rjw.net.cnpoetry.adapter.title.StudyHistoryCommonNavigator;
import rjw.net.cnpoetry.bean.HistoryExerciseBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.UserBean;
import rjw.net.cnpoetry.bean.WeekExBean;
import rjw.net.cnpoetry.bean.WeekReadBean;
import rjw.net.cnpoetry.databinding.ActivityHistoryBinding;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.TextViewUtils;

/*
 * 学习历史
 * */
public class HistoryActivity extends BaseMvpActivity<HistoryPresenter, ActivityHistoryBinding> implements View.OnClickListener {
    /**
     * Single tab label list, wrapped by mDataList and handed to the navigator in getData.
     */
    private static final String[] CHANNELS = new String[]{"朗读"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * One adapter serves both the first page and later pages: initWeekReadBean replaces its list
     * or appends to it.
     */
    private BaseBinderAdapter courseAdapter;
    private StudyHistoryCommonNavigator studyHistoryCommonNavigator;
    /**
     * Shown when a row is tapped and dismissed in intentResult once the details reply arrives.
     */
    public LoadingDialog loadingDialog;
    public Register.DataBean.UserinfoBean userinfoBean;
    /**
     * Set in getData only when logged in, then reused by load-more requests and row clicks.
     */
    public String token;
    /**
     * bundle is one shared instance, so each row click overwrites the same keys before the next
     * launch.
     */
    public PoetryBean poetryBean = new PoetryBean();
    public Bundle bundle = new Bundle();
    /**
     * 1-based page sent to the read-aloud list request; each load-more raises it first, and
     * loadfail takes it back so a retry asks for the same page.
     */
    public int page = 1;
    /**
     * Passed through unchanged as the list request's status parameter.
     */
    public int status = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public HistoryPresenter getPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        setTitle("学习历史");
        // Transparent status bar with dark navigation icons, so the custom title bar drawn under
        // it sets the visible colour.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        // Exposes the presenter to the layout under the history binding variable.
        binding.setVariable(BR.history, mPresenter);

        initIndicator();
        initRecyclerView();
        binding.titleBar.setLeftClickListener(v -> onBackClick(v));
        binding.titleBar.setImmersive(true);
        binding.titleBar.setTitle("学习历史");
        // Starts at fraction 0: transparent background, white back tint and a fully transparent
        // title, until scrolling changes it.
        initTitleBar(0.0f);


        // Pull-to-refresh is off; only load-more paging is used, and initWeekReadBean turns it off
        // once a short page arrives.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the server gets the next page; if the request fails
                // or returns an empty list, loadfail lowers it again.
                page++;
                mPresenter.getWeekReadData(token, page, status, true);
            }
        });
    }

    @Override
    public void getData() {
        // Logged-out users go to the login screen and no request is made; the tab list is still
        // set below.
        if (UserUtils.getInstance().isLogin(getMContext())) {
            token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();
            userinfoBean = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();

            Glide.with(this).load(userinfoBean.getAvatar()).error(R.drawable.head).into(binding.portraitImg);
            binding.name.setText(userinfoBean.getNickname());
            // Gender 1 selects the women icon; any other value selects the men icon.
            binding.sex.setImageDrawable(getResources().getDrawable(userinfoBean.getGender() == 1 ? R.mipmap.ic_center_women : R.mipmap.ic_center_men));
            // One loading state covers three parallel requests; each result handler calls
            // hideLoading, so the first reply to arrive clears it.
            showLoading();
            mPresenter.getUSERData(token);
            mPresenter.getWeekExData(token);

            // isloadmore false makes initWeekReadBean replace the adapter list instead of
            // appending.
            mPresenter.getWeekReadData(token, page, status, false);
        } else {
            mStartActivity(LoginActivity.class);
        }
        // Relies on studyHistoryCommonNavigator having been created by initIndicator in initView.
        studyHistoryCommonNavigator.setList(mDataList);
    }

    @Override
    public void setListener() {
        // Every scroll change reruns the title-bar colour blend with the scroll value as the blend
        // fraction.
        binding.stickyNavigationLayout.setOnScrollChangeListener((scrollY) -> {
            //变色过程
            initTitleBar(scrollY);
        });
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Moves the indicator to tab i with a zero scroll offset, because no ViewPager drives it.
     */
    private void selectIndicatorTab(int i) {
        binding.indicator.onPageSelected(i);
        binding.indicator.onPageScrolled(i, 0.0f, 0);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        studyHistoryCommonNavigator = new StudyHistoryCommonNavigator();
        studyHistoryCommonNavigator.setNavigatorClickListener(i -> selectIndicatorTab(i));


        commonNavigator.setAdapter(studyHistoryCommonNavigator);
        binding.indicator.setNavigator(commonNavigator);
    }

    public void initUserBean(UserBean userBean) {
        hideLoading();
        // Login count from the user reply, shown with a day suffix.
        binding.activeDay.setText(userBean.getData().getLogin_number() + "天");
    }

    public void initWeekExBean(WeekExBean exBean) {
        hideLoading();
        // Drops the first five characters of each week bound and joins the rest with a dash to
        // form the section label.
        String s_time = exBean.getData().getWeek_time().getWeek_start().substring(5);
        String e_time = exBean.getData().getWeek_time().getWeek_end().substring(5);
        binding.section.setText(s_time + "-" + e_time);

        // The helper's text is parsed as an int; above 59 the view switches to the hour form with
        // an "h" suffix, otherwise the text is shown as is. The three blocks below repeat this
        // pattern.
        String studyMinutesText = TextViewUtils.getStudyTime(exBean.getData().getStudy());
        int studyMinutes = Integer.valueOf(studyMinutesText).intValue();
        if (studyMinutes > 59) {
            binding.studyTime.setTimeEnd("h");
            binding.studyTime.setTime(TextViewUtils.getStudyTime_hour(exBean.getData().getStudy()));
        } else {
            binding.studyTime.setTime(studyMinutesText);
        }
        String avg_study = exBean.getData().getAvg_study();
        // The average may arrive with a fraction; everything from the dot on is cut before
        // parsing, so "12.7" becomes 12 with no rounding.
        String avgst=avg_study.contains(".")?avg_study.substring(0,avg_study.indexOf(".")):avg_study;
        int avgStudy=Integer.parseInt(avgst);
        String dailyMinutesText = TextViewUtils.getStudyTime(avgStudy);
        int dailyMinutes = Integer.valueOf(dailyMinutesText).intValue();
        if (dailyMinutes > 59) {
            binding.dailyTime.setTimeEnd("h");
            binding.dailyTime.setTime(TextViewUtils.getStudyTime_hour(avgStudy));
        } else {
            binding.dailyTime.setTime(dailyMinutesText);
        }

        String exerciseMinutesText = TextViewUtils.getStudyTime(exBean.getData().getExercise());
        int exerciseMinutes = Integer.valueOf(exerciseMinutesText).intValue();
        if (exerciseMinutes > 59) {
            binding.lianxiTime.setTimeEnd("h");
            binding.lianxiTime.setTime(TextViewUtils.getStudyTime_hour(exBean.getData().getExercise()));
        } else {
            binding.lianxiTime.setTime(exerciseMinutesText);
        }

        String readMinutesText = TextViewUtils.getStudyTime(exBean.getData().getRead());
        int readMinutes = Integer.valueOf(readMinutesText).intValue();
        if (readMinutes > 59) {
            binding.readTime.setTimeEnd("h");
            binding.readTime.setTime(TextViewUtils.getStudyTime_hour(exBean.getData().getRead()));
        } else {
            binding.readTime.setTime(readMinutesText);
        }
        // Read scores are shown as plain strings, with no unit switch.
        binding.averageTime.setTime(exBean.getData().getAvg_read_score() + "");
        binding.highestTime.setTime(exBean.getData().getMax_read_score() + "");
    }


    /**
     * 顶部导航栏变色
     * ArgbEvaluator 是一个计算十六进制颜色的过渡的计算器
     */
    private void initTitleBar(float v) {
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        // v is used as the blend fraction: 0 gives white and 1 gives black for the back-icon tint.
        int color = (int) argbEvaluator.evaluate(v, Color.WHITE, Color.BLACK);
        Drawable backIcon = ResUtils.getDrawable(getMContext(), R.drawable.xui_ic_navigation_back_white);
        backIcon = DrawableCompat.wrap(backIcon);
        DrawableCompat.setTint(backIcon, color);
        // Background blends from fully transparent (0) to the theme blue, so at v = 0.5 it is
        // roughly half-transparent blue.
        int evaluate = (int) argbEvaluator.evaluate(v, 0, getResources().getColor(R.color.blue_445595));
        binding.titleBar.setBackgroundColor(evaluate);
        // Title text alpha follows the same fraction, so the title appears as the bar becomes
        // opaque.
        binding.titleBar.getCenterText().setAlpha(v);
    }

    public void initWeekReadBean(WeekReadBean weekReadBean,boolean isloadmore) {
        hideLoading();
        binding.smartRefreshLayout.finishLoadMore();
        // The presenter asks for 10 rows per page, so fewer than 10 means the last page; for
        // example 7 rows turns load-more off for good.
        if (weekReadBean.getData().getList().size() < 10) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
        if(isloadmore){
            courseAdapter.addData(weekReadBean.getData().getList());
        }
        else {
            courseAdapter.setList(weekReadBean.getData().getList());
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        courseAdapter = new BaseBinderAdapter();
        // Registers binders by item class; rows from the read-aloud list render through
        // HistoryReadBinder.
        courseAdapter.addItemBinder(HistoryExerciseBean.class, new HistoryExerciseBinder())
                .addItemBinder(WeekReadBean.DataBean.ListBean.class, new HistoryReadBinder());

        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHistoryItemClick(adapter, view, position);
        });

        binding.recyclerView.setAdapter(courseAdapter);
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click handler casts to ListBean; the rows come from initWeekReadBean's list.
        WeekReadBean.DataBean.ListBean item = (WeekReadBean.DataBean.ListBean) adapter.getData().get(position);

        // fromType 2 and the score and audio fields go into the shared bundle now; intentResult
        // later adds the fetched poetry bean to it.
        bundle.putInt("fromType", 2);
        PoetryBean.DataDTO dataDTO = new PoetryBean.DataDTO();
        dataDTO.setResource_name(item.getResource_name());
        dataDTO.setResource_content(item.getResource_content());
        dataDTO.setId(item.getR_id());
        poetryBean.setData(dataDTO);
        bundle.putString("errorString", item.getError_wordage());
        bundle.putString("total_score", item.getScore());
        bundle.putString("fluency_score", item.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", item.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", item.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", item.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", item.getVoice_url());
        loadingDialog.show();
        // Type 1 with isMix false requests resource info by r_id; the reply reaches intentResult.
        mPresenter.getCourseInfoData(item.getR_id(), token, 1, false);
    }

    public void intentResult(PoetryBean bean) {
        // Dismisses only if still showing, since this runs once per successful details reply.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        bean.getData().setNorm_url(bean.getData().getNorm_url());
        // Stored under poetryBean together with the row fields put into the bundle at click time,
        // then the result screen is opened with the whole bundle.
        bundle.putSerializable("poetryBean", bean);
        mStartActivity(AudioReslultActivity.class, bundle);
    }


    @SensorsDataInstrumented
    private void onBackClick(View v) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called on list errors and on empty replies; it undoes the page increment and stops the
     * load-more spinner, but leaves load-more enabled.
     */
    public void loadfail() {
        hideLoading();
        page--;
        binding.smartRefreshLayout.finishLoadMore();
    }
}
