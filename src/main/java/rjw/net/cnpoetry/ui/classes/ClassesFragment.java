/*
 * Shows the class section and switches its layout by the user type the presenter reports. Type 0
 * shows the role chooser. Type 3 builds a two-page pager of teacher class and task fragments under
 * a tab bar. Type 5 shows a paged, pull-to-refresh list of the student's classes. getData asks the
 * presenter for the user, and its callback initUserData picks the mode; for students,
 * refreshClassList and loadNextPage request pages, which come back through initClassList or
 * loadFail. Activities launched from here report back through onActivityResult. EventBus,
 * registered from onCreate to onDestroy, delivers the task-released and list-refresh events.
 */
package rjw.net.cnpoetry.ui.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ClassStudentListAdapter;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.event.EnterClassCircleEvent;
import rjw.net.cnpoetry.bean.event.RefreshStudentClassListEvnet;
import rjw.net.cnpoetry.bean.event.ReleaseTaskEvent;
import rjw.net.cnpoetry.bean.event.ScrollFindPageEvent;
import rjw.net.cnpoetry.bean.event.ScrollMainPageEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.FragmentClassesBinding;
import rjw.net.cnpoetry.ui.classes.create.CreateClassActivity;
import rjw.net.cnpoetry.ui.classes.student.JoinClassActivity;
import rjw.net.cnpoetry.ui.classes.student.StudentTaskListActivity;
import rjw.net.cnpoetry.ui.classes.teacher.ClassForTeacherFragment;
import rjw.net.cnpoetry.ui.classes.teacher.TaskForTeacherFragment;
import rjw.net.cnpoetry.ui.classes.teacher.TeacherClassActivity;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.utils.UserStorage;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;

/**
 * 班级板块（老师、学生的班级）
 */
public class ClassesFragment extends BaseMvpLazyFragment<ClassesPresenter, FragmentClassesBinding> implements ClassesIFace, View.OnClickListener, ClassStudentListAdapter.onEnterClassCircleClickListener {
    /**
     * Tab titles in pager order: index 0 is the class page and index 1 the task page, which is why
     * onPageSelected hides the create button at position 1.
     */
    private static final String[] CHANNELS = new String[]{"班级", "任务"};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    public ClassStudentListAdapter classStudentListAdapter;
    /**
     * Stays -1 until initUserData runs, so the student join prompt in getData and lazyLoad cannot
     * fire before the user type is known.
     */
    public int userType = -1;
    /**
     * Number of the last student list page requested. loadNextPage raises it before the request,
     * and loadFail lowers it again when a load-more fails.
     */
    public int page = 1;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * One Intent is reused for every launch here, and only its target class is changed each time.
     * This fragment never puts extras on it.
     */
    public Intent intent;
    public ClassForTeacherFragment classForTeacherFragment;
    public TaskForTeacherFragment taskForTeacherFragment;

    /**
     * Goes back to page 1 and turns load-more on again, because initClassList turns it off once a
     * short page marks the end of the list.
     */
    private void refreshClassList(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getClassList(getActivity(), token, page, false);
        binding.smartRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * Example: with page 1 shown, page becomes 2 and is requested as a load-more. If it fails,
     * loadFail sets it back to 1, so the next pull asks for page 2 again.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getClassList(getActivity(), token, page, true);
    }

    @Override
    public void loadFail(boolean isLoadmore) {
        // Only a failed load-more moved the page counter, so only that case rolls it back. Each
        // branch closes the refresh state that was actually started.
        if (isLoadmore) {
            page--;
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    private void initFragments() {
        // Cleared first because initUserData can run again after onActivityResult calls getUser.
        // Without this, the list would gain duplicate pages on each call.
        mFragments.clear();
        classForTeacherFragment = new ClassForTeacherFragment();
        Bundle bundle1 = new Bundle();
        classForTeacherFragment.setArguments(bundle1);
        taskForTeacherFragment = new TaskForTeacherFragment();
        Bundle bundle2 = new Bundle();
        taskForTeacherFragment.setArguments(bundle2);
        mFragments.add(classForTeacherFragment);
        mFragments.add(taskForTeacherFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count of 2, so both teacher pages stay alive when the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }

    /**
     * Builds the tab bar over the two titles and links it to the pager. Old page listeners are
     * cleared first so that repeated calls from initFragments do not stack them.
     */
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
                // MODE_EXACTLY uses the fixed 10dp line width set below, so the underline does not
                // stretch to the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getActivity().getResources().getColor(R.color.tv_theme_445595));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.gray_333333));
                // Normal and selected colors are the same, so color alone does not show which tab
                // is selected.
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.gray_333333));
                simplePagerTitleView.setHasBold(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that page. The tracking call then
                        // records the click for the SensorsData analytics SDK.
                        binding.viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the task page, where the create button is hidden. Every other page
                // shows it.
                binding.imgCreateclass.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps the indicator in step with the pager's scroll and selection.
        ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }

    /**
     * Sets up the student list and its refresh and load-more handlers. It is called from
     * initUserData for type 5, and from onActivityResult only when the recycler has no adapter
     * yet.
     */
    public void initRecy() {
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            refreshClassList(refreshLayout);
        }));
        binding.smartRefreshLayout.setOnLoadMoreListener((refreshLayout -> {
            loadNextPage(refreshLayout);
        }));
        classStudentListAdapter = new ClassStudentListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(classStudentListAdapter);
        // Registered through a static setter on the adapter class, so clicks on the class-circle
        // entry reach onEnterClassCircleClick.
        ClassStudentListAdapter.setOnEnterClassCircleClickListener(this);

        classStudentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onClassItemClick(adapter, view, position);
        });
    }

    private void onClassItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every item in the adapter is a ListDTO, which holds as long as only
        // initClassList fills the adapter.
        ClassListBean.DataDTO.ListDTO listDTO = (ClassListBean.DataDTO.ListDTO) adapter.getData().get(position);
        // The shown title puts the grade text from grade_id in front of the class name. The plain
        // name is passed separately as className_normal.
        String grade = TextViewUtils.getGrade(listDTO.grade_id) + listDTO.name;
        Intent intent = new Intent();
        intent.putExtra("className", grade);
        intent.putExtra("className_normal", listDTO.name);
        intent.putExtra("class_id", listDTO.class_id);
        intent.putExtra("school", listDTO.getSchool());
        intent.putExtra("code", listDTO.getCode());
        intent.putExtra("teacher", listDTO.getTeacher());
        intent.setClass(getActivity(), StudentTaskListActivity.class);
        startActivity(intent);
    }

    @Override
    public ClassesPresenter getPresenter() {
        return new ClassesPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes;
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftImageDrawable(null);
        intent = new Intent();
    }

    @Override
    public void getData() {
        // getUser answers later, so the check below uses the userType from an earlier response,
        // and it is still -1 on the first call.
        mPresenter.getUser(getActivity(), token);
        // A student whose list has loaded empty is sent straight to the join screen.
        if (classStudentListAdapter != null && classStudentListAdapter.getData().size() == 0 && userType == 5) {
            intent.setClass(getActivity(), JoinClassActivity.class);
            getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
        }
    }

    @Override
    public void initUserData(int userType) {
        // The loading dialog comes from the base fragment and is closed once the user type is
        // known. Any type other than 0, 3 or 5 is stored but changes no view.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        this.userType = userType;
        switch (userType) {
            case 0:
                //未选择身份
                binding.areaChoose.setVisibility(View.VISIBLE);
                binding.smartRefreshLayout.setVisibility(View.GONE);
                binding.imgCreateclass.setVisibility(View.GONE);
                break;
            case 3:
                //老师
                binding.areaChoose.setVisibility(View.GONE);
                binding.smartRefreshLayout.setVisibility(View.GONE);
                binding.imgCreateclass.setVisibility(View.VISIBLE);
                initFragments();
                break;
            case 5:
                //学生
                binding.areaChoose.setVisibility(View.GONE);
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                binding.imgCreateclass.setVisibility(View.VISIBLE);
                initRecy();
                // A student's first page loads at once. It goes through refreshClassList, so
                // load-more is also turned back on.
                refreshClassList(binding.smartRefreshLayout);
                break;
        }
    }

    @Override
    public void setListener() {
        binding.student.setOnClickListener(this);
        binding.teacher.setOnClickListener(this);
        binding.imgCreateclass.setOnClickListener(this);
        binding.tvHiden.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_createclass:
                // The create button reads the stored user type. Teachers (type 3) go to class
                // creation, and everyone else goes to the join screen.
                UserInfoBean bean = UserStorage.getInstance().getUserStorage(getActivity());
                if (bean.getData().getUserType() == 3) {
                    intent.setClass(getActivity(), CreateClassActivity.class);
                    getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
                } else {
                    intent.setClass(getActivity(), JoinClassActivity.class);
                    getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
                }

                break;
            case R.id.teacher:
                //老师
                intent.setClass(getActivity(), TeacherClassActivity.class);
                getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
                break;
            case R.id.student:
                intent.setClass(getActivity(), JoinClassActivity.class);
                getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
                break;
            case R.id.tv_hiden:
                binding.areaReleaseSuccessed.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs after the switch for every clicked view, so unknown ids are tracked as well.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initClassList(List<ClassListBean.DataDTO.ListDTO> inData, boolean isLoadMore) {
        // Page size 10 matches the size the presenter sends. Example: 7 items means the last page,
        // so load-more turns off. Exactly 10 keeps it on, and the next page then decides.
        if (inData.size() < 10) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
        // A load-more adds its items to the end of the list, while a refresh replaces the whole
        // list.
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
            classStudentListAdapter.addData(inData);
        } else {
            binding.smartRefreshLayout.finishRefresh();
            classStudentListAdapter.setList(inData);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUESTCODE that carry data are handled. The stored user is read again
        // because the launched screen may have changed the role.
        if (data != null && requestCode == Constants.REQUESTCODE) {
            UserInfoBean bean = UserStorage.getInstance().getUserStorage(getActivity());
            if (bean != null) {
                binding.areaChoose.setVisibility(bean.getData().getUserType() == 0 ? View.VISIBLE : View.GONE);
                // Someone who still has no role only sees the chooser, and nothing else is
                // updated.
                if (bean.getData().getUserType() == 0) {
                    return;
                }
                // A new teacher (TeacherClassActivity answers 1010) gets the teacher's pages.
                if (resultCode == Constants.TEACHERCREATENCODE) {
                    mPresenter.getUser(getActivity(), token);
                }
                // After a student joins, the list is shown, set up once if needed, and reloaded
                // from page 1.
                if (resultCode == Constants.STUDENTJIOINCODE) {
                    binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                    if (binding.recyclerView.getAdapter() == null) {
                        initRecy();
                    }
                    refreshClassList(binding.smartRefreshLayout);
                    binding.imgCreateclass.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * When a task is released, a success banner shows for 3 seconds with a countdown. The tv_hiden
     * click can hide it sooner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenage(ReleaseTaskEvent event) {
        binding.areaReleaseSuccessed.setVisibility(View.VISIBLE);
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms left shows as 2.
                binding.tvTimehint.setText((millisUntilFinished / 1000) + "秒后自动返回");
            }

            @Override
            public void onFinish() {
                // The banner may already be hidden by the tv_hiden click, so it is hidden here
                // only if it is still showing.
                if (binding.areaReleaseSuccessed.getVisibility() == View.VISIBLE) {
                    binding.areaReleaseSuccessed.setVisibility(View.GONE);
                }
            }
        }.start();
    }


    @Override
    public void lazyLoad() {
        // Sets the activity title each time this fragment is lazily shown. It then repeats the
        // empty-list join prompt for students.
        getActivity().setTitle("班级");
        if (classStudentListAdapter != null && classStudentListAdapter.getData().size() == 0 && userType == 5) {
            intent.setClass(getActivity(), JoinClassActivity.class);
            getActivity().startActivityForResult(intent, Constants.REQUESTCODE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check guards against registering twice, since EventBus does not allow a subscriber
        // to register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onEnterClassCircleClick(ClassListBean.DataDTO.ListDTO listDTO) {
        // Posts three events in order: switch to main page 1, switch that page to its tab 2, then
        // open the circle for this class's id, grade and name.
        EventBus.getDefault().post(new ScrollMainPageEvent(1, false));
        EventBus.getDefault().post(new ScrollFindPageEvent(2));
        EventBus.getDefault().post(new EnterClassCircleEvent(listDTO.getClass_id(), listDTO.getGrade_id(), listDTO.getName()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStudentList(RefreshStudentClassListEvnet event) {
        // Reloads page 1 without touching the load-more switch, unlike refreshClassList.
        page = 1;
        mPresenter.getClassList(getActivity(), token, page, false);
    }
}
