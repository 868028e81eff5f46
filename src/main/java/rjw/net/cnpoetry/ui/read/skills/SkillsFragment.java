/*
 * Shows the recommendation screen of a poetry app: a banner carousel, four topic tiles, two
 * teacher entries, a grade label, a message badge and a paged two-column list of skill items. The
 * hosting base fragment drives it through initView, setListener, getData and lazyLoad. The
 * presenter's requests come back through the public callbacks initListData, initGradeData,
 * getTopicImgListData, getBannerListData and getMessageNum, and each callback dismisses the shared
 * loading dialog if it is still showing. The selected book id persists in shared preferences under
 * "poetryGrade", and is reloaded in getData and onResume. A SkillCountEvent received over EventBus
 * bumps the view count of the item that was last opened.
 */
package rjw.net.cnpoetry.ui.read.skills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.baselibrary.utils.Utils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.skills.BannerAdapter;
import rjw.net.cnpoetry.adapter.read.skills.SkillAdapter;
import rjw.net.cnpoetry.bean.BannerBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.SkillBean;
import rjw.net.cnpoetry.bean.TopicImgBean;
import rjw.net.cnpoetry.bean.event.SkillCountEvent;
import rjw.net.cnpoetry.databinding.SkillsFragmentBinding;
import rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.read.topic.TopicActivity;
import rjw.net.cnpoetry.ui.search.SearchActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.DisplayUtil;
import rjw.net.cnpoetry.utils.ScreenUtil;
import rjw.net.cnpoetry.weight.decoration.GridItemDecoration;

public class SkillsFragment extends BaseMvpFragment<SkillsPresenter, SkillsFragmentBinding> implements View.OnClickListener {
    private static final String TAG = "SkillsFragment";
    /**
     * Page of the skill list last requested; pull-to-refresh resets it to 1 and load-more
     * increments it before the request is sent.
     */
    public int page = 1;
    /**
     * Book id that drives the grade label; -1 means nothing is saved yet. It is reloaded from
     * "poetryGrade" in getData and onResume and updated when a grade selection result arrives.
     */
    public int lastSelectedBookId = -1;
    public String token;
    public SkillAdapter skillAdapter;
    /**
     * Static, so one helper for the "chinesePoetry" preferences file is created lazily in initView
     * and reused by every instance in the process.
     */
    private static SharedPreferencesHelper shared;
    /**
     * Stays null until initGradeData runs; the grade and search click handlers read it and pass it
     * on to the next screen.
     */
    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * Topic list from the last getTopicImgListData call; indices 0 to 3 map to the four topic
     * tiles.
     */
    public List<TopicImgBean.DataDTO> data;
    /**
     * Helper for the "course_teacher" preferences file, where the "teacher" key records which
     * teacher entry was tapped.
     */
    private static SharedPreferencesHelper preferencesHelper;
    /**
     * Id of the skill item opened last, matched in onGetMessage to find the row whose view count
     * should change.
     */
    public int needRefreshId;

    @Override
    public SkillsPresenter getPresenter() {
        return new SkillsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.skills_fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void initView() {
        // Each helper is built only when still null, so later instances keep the ones already
        // created.
        if (shared == null)
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        if (preferencesHelper == null)
            preferencesHelper = new SharedPreferencesHelper(BaseApplication.applicationContext, "course_teacher");
        binding.setVariable(BR.skillPresenter, mPresenter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This second call replaces the linear manager set just above, so the list lays out as a
        // two-column grid.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        skillAdapter = new SkillAdapter();
        binding.recyclerview.setAdapter(skillAdapter);
        binding.recyclerview.addItemDecoration(new GridItemDecoration(20, 3));
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        initBanner();
        // A refresh starts again from page 1 and passes false, so initListData replaces the
        // adapter contents instead of appending.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            mPresenter.getSkillListData(page, false);
        });
        // Load-more passes true so the returned page is appended; the page number is raised first,
        // so page 1 is followed by a request for page 2.
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            page++;
            mPresenter.getSkillListData(page, true);
        });
        skillAdapter.setOnItemClickListener((adapter, view, i) -> onSkillClick(adapter, view, i));
    }

    /**
     * Opens the detail screen for the tapped skill item, or shows a toast and returns when the
     * adapter holds no data.
     */
    private void onSkillClick(BaseQuickAdapter adapter, View view, int i) {
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            ToastUtils.showLong("数据异常，请稍后再试！");
            return;
        }
        SkillBean.DataBean dataBean = (SkillBean.DataBean) adapter.getData().get(i);
        Intent intent = new Intent();
        // Remembered before leaving so that a later SkillCountEvent can find this row and raise
        // its view count.
        needRefreshId = dataBean.getId();
        intent.putExtra("r_id", dataBean.getId());
        intent.putExtra("isLook", false);
        // Detail type 2 together with isLook set to false is what this screen sends for skill
        // items.
        intent.putExtra("detail_type", 2);
        intent.setClass(getActivity(), PoetryDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Configures the banner carousel: auto-play every 4000 ms with a 1000 ms scroll, rounded
     * corners and a slider indicator. It then sizes the banner height from the screen width.
     */
    private void initBanner() {
        BannerAdapter mBannerAdapter = new BannerAdapter(getContext());

        BannerViewPager bannerView = binding.bannerView;
        bannerView.setAutoPlay(true);
        bannerView.setScrollDuration(1000);
        bannerView.setIndicatorStyle(0);
        bannerView.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_16));
        bannerView.setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.dp_7));
        bannerView.setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6));
        bannerView.setIndicatorSliderRadius(getResources().getDimensionPixelOffset(R.dimen.dp_6),
                getResources().getDimensionPixelOffset(R.dimen.dp_6));
        bannerView.setIndicatorSliderColor(Utils.getColor(getContext(), R.color.e3bb76), Utils.getColor(getContext(), R.color.blue_2586ff));
        bannerView.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bannerView.setIndicatorMargin(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_12));
        bannerView.setInterval(4000);
        bannerView.setPageStyle(0);
        //设置适配器
        bannerView.setAdapter(mBannerAdapter);
        bannerView.setOnPageClickListener(position -> {

        });
        // The list is still empty at this point; getBannerListData fills it later and calls
        // refreshData.
        bannerView.create(bannerList);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bannerView.getLayoutParams();
        // Height is the screen width minus the dip2px(32) term, divided by 2.14. For example, a
        // 1080-pixel screen and a dip2px value of 96 give (1080 - 96) / 2.14 ≈ 459.8, which the
        // cast cuts to 459.
        params.height = (int) ((ScreenUtil.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 32)) / 2.14);
        binding.bannerView.setLayoutParams(params);

    }

    /**
     * Kept as one final list so that getBannerListData can clear and refill the same instance
     * handed to the banner.
     */
    private final List<String> bannerList = new ArrayList<>();

    @Override
    public void lazyLoad() {
        getActivity().setTitle("推荐");
        LogUtil.d(TAG, TAG + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Shows the loading dialog and then fires five presenter requests. Whichever callback answers
     * first dismisses the dialog.
     */
    @Override
    public void getData() {
        loadingDialog.show();
        if (UserUtils.getInstance().isLogin(getActivity())) {
            // The token is only read when the user is logged in; otherwise it keeps its previous
            // value, null at first.
            token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();
        }
        // The stored value is cast to int, and the default -1 marks that no grade has been chosen
        // yet.
        lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
        mPresenter.getGradeList();
        mPresenter.getSkillListData(page, false);
        mPresenter.getBannerList();

        mPresenter.getTopicImgList();
        mPresenter.messageNum();
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG, TAG + "已经对用户不可见，可以停止加载数据");
    }

    @Override
    public void setListener() {
        binding.imgDownArrow.setOnClickListener(this);
        binding.imgTeacher1.setOnClickListener(this);
        binding.imgTeacher2.setOnClickListener(this);
        binding.imgTopic1.setOnClickListener(this);
        binding.imgTopic2.setOnClickListener(this);
        binding.imgTopic3.setOnClickListener(this);
        binding.imgTopic4.setOnClickListener(this);
        binding.imgMessage.setOnClickListener(this);
        binding.tvGrade.setOnClickListener(this);
        binding.areaSearch.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1002) {
            int result = data.getIntExtra("result", -1);
            if (result != -1) {
                putSpVlaue(shared, "poetryGrade", result);
                binding.tvGrade.setText(filterIdtoBookName(result, gradeBeans));
                lastSelectedBookId = result;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches taps on the header views. Every path that leaves early or breaks still
        // reaches the click tracking call, except where a branch calls it itself.
        switch (v.getId()) {
            case R.id.img_downArrow:
            case R.id.tv_grade:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gradeBeans", gradeBeans);
                // With no grade data yet, the tap is tracked here and the method returns, because
                // the tracking call at the end would otherwise be skipped.
                if (gradeBeans == null || gradeBeans.size() < 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                bundle.putInt("lastSelectedBookId", lastSelectedBookId);
                intent.putExtra("bundle", bundle);
                intent.setClass(getActivity(), GradeSelectionActivity.class);
                // Started through the host activity with request code 1001, matching the check in
                // onActivityResult.
                getActivity().startActivityForResult(intent, 1001);
                break;
            case R.id.area_search:
                if (UserUtils.getInstance().isLogin(getActivity())) {
                    intent = new Intent();
                    intent.putExtra("type", 2);
                    bundle = new Bundle();
                    bundle.putSerializable("gradeBeans", gradeBeans);
                    bundle.putInt("lastSelectedBookId", lastSelectedBookId);
                    intent.putExtra("bundle", bundle);
                    intent.setClass(getActivity(), SearchActivity.class);

                    startActivity(intent);
                } else {
                    mStartActivity(LoginActivity.class);
                }
                break;
            case R.id.img_teacher1:
                // The chosen teacher entry, 1 or 2, is stored before the classroom screen opens;
                // onResume writes 1 back.
                preferencesHelper.put("teacher", 1);
                mStartActivity(ClassRoomActivity.class);
                break;
            case R.id.img_teacher2:
                preferencesHelper.put("teacher", 2);
                mStartActivity(ClassRoomActivity.class);
                break;
            case R.id.img_topic1:
                // Each topic tile is guarded by the list size, so the first tile needs at least
                // one entry and the fourth needs four. The title is taken from the tile's label,
                // which already carries the suffix added in getTopicImgListData.
                if (data == null || data.size() < 1) break;
                bundle = new Bundle();
                bundle.putInt("type_id", data.get(0).getId());
                bundle.putString("cover", data.get(0).getCover());
                bundle.putString("title", binding.tvTopic1.getText().toString());
                mStartActivity(TopicActivity.class, bundle);
                break;
            case R.id.img_topic2:
                if (data == null || data.size() < 2) break;
                bundle = new Bundle();
                bundle.putInt("type_id", data.get(1).getId());
                bundle.putString("cover", data.get(1).getCover());
                bundle.putString("title", binding.tvTopic2.getText().toString());
                mStartActivity(TopicActivity.class, bundle);
                break;
            case R.id.img_topic3:
                if (data == null || data.size() < 3) break;
                bundle = new Bundle();
                bundle.putInt("type_id", data.get(2).getId());
                bundle.putString("cover", data.get(2).getCover());
                bundle.putString("title", binding.tvTopic3.getText().toString());
                mStartActivity(TopicActivity.class, bundle);
                break;
            case R.id.img_topic4:
                if (data == null || data.size() < 4) break;
                bundle = new Bundle();
                bundle.putInt("type_id", data.get(3).getId());
                bundle.putString("cover", data.get(3).getCover());
                bundle.putString("title", binding.tvTopic4.getText().toString());
                mStartActivity(TopicActivity.class, bundle);
                break;
            case R.id.img_message:
                // Opens the message screen, passing the login screen as the one to use when the
                // user is not logged in.
                mStartActivityMustLogin(MessageActivity.class, LoginActivity.class);
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Presenter callback for a page of skills: a fresh page replaces the list and ends the refresh
     * animation, while a load-more page is appended and ends the load-more animation.
     */
    public void initListData(List<SkillBean.DataBean> dataBeanList, boolean isLoadMore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!isLoadMore) {
            binding.refreshLayout.finishRefresh();
            skillAdapter.setList(dataBeanList);
        } else {
            binding.refreshLayout.finishLoadMore();
            skillAdapter.addData(dataBeanList);
        }
    }

    /**
     * Presenter callback for the grade list. With no saved id, the label is built from the first
     * book's name, and the first id of that book is saved as "poetryGrade". The field itself stays
     * negative until the next onResume or getData reads it back.
     */
    public void initGradeData(ArrayList<FilterGradeBean> filterGradeBeans) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.gradeBeans = filterGradeBeans;
        if (lastSelectedBookId < 0) {
            // The label joins the characters at positions 0 to 2 of the name with those at
            // positions 5 and 6.
            binding.tvGrade.setText(filterGradeBeans.get(0).getBook_name().substring(0, 3) + filterGradeBeans.get(0).getBook_name().substring(5, 7));
            shared.put("poetryGrade", filterGradeBeans.get(0).getIds().get(0).getId());
        } else {
            binding.tvGrade.setText(filterIdtoBookName(lastSelectedBookId, filterGradeBeans));
        }

    }

    /**
     * Binds up to four topics to the fixed tiles by index. Extra entries are ignored, and tiles
     * without an entry keep their previous image and text.
     */
    public void getTopicImgListData(TopicImgBean topicImgBean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        data = topicImgBean.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                Glide.with(getMContext()).load(data.get(i).getCover()).into(binding.imgTopic1);
                binding.tvTopic1.setText(data.get(i).getName() + "专题");
            }

            if (i == 1) {
                Glide.with(getMContext()).load(data.get(i).getCover()).into(binding.imgTopic2);
                binding.tvTopic2.setText(data.get(i).getName() + "专题");
            }
            if (i == 2) {
                Glide.with(getMContext()).load(data.get(i).getCover()).into(binding.imgTopic3);
                binding.tvTopic3.setText(data.get(i).getName() + "专题");
            }

            if (i == 3) {
                Glide.with(getMContext()).load(data.get(i).getCover()).into(binding.imgTopic4);
                binding.tvTopic4.setText(data.get(i).getName() + "专题");
            }
        }
    }

    /**
     * Copies each banner entry's image value into bannerList, replacing the old contents, and
     * pushes the new list into the carousel.
     */
    public void getBannerListData(BannerBean bannerBean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        List<BannerBean.DataDTO.ListDTO> dtoList = bannerBean.getData().getList();
        bannerList.clear();
        for (int i = 0; i < dtoList.size(); i++) {
            bannerList.add(dtoList.get(i).getBanner());
        }
        binding.bannerView.refreshData(bannerList);
    }

    /**
     * Sets the unread badge: 0 hides it, 1 to 99 shows the number, and 100 or more shows "99+".
     * For example, 150 becomes "99+", and a negative total leaves the badge unchanged.
     */
    public void getMessageNum(MessageNumBean messageNumBean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        int num = messageNumBean.getData().getTotal();
        if (num == 0)
            binding.messageNum.setVisibility(View.GONE);
        if (num > 0 && num < 100) {
            binding.messageNum.setVisibility(View.VISIBLE);
            binding.messageNum.setText(num + "");
        }

        if (num >= 100) {
            binding.messageNum.setVisibility(View.VISIBLE);
            binding.messageNum.setText("99+");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is checked first because registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {// 避免重复注册
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown so that no events reach a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        preferencesHelper.put("teacher", 1);
        lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
        mPresenter.getGradeList();
        mPresenter.messageNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SkillCountEvent skillCountEvent) {
        List<SkillBean.DataBean> dataBeans = skillAdapter.getData();
        for (int i = 0; i < dataBeans.size(); i++) {
            // Only the first row whose id equals needRefreshId gets one more view and is redrawn;
            // with no match, nothing changes.
            if (needRefreshId == dataBeans.get(i).getId()) {
                dataBeans.get(i).view_num = dataBeans.get(i).getView_num() + 1;
                skillAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * 根据书本id查找书名和上下册，用于更新UI上的学期显示
     */
    public String filterIdtoBookName(int lastSelectedId, ArrayList<FilterGradeBean> filterGradeBeans) {
        // Searches every book's ids for the given id and builds "name  phase" from the characters
        // at positions 0 to 2 of the book name plus 上册 for type 1 or 下册 otherwise. When no id
        // matches, the result is just the two spaces.
        String name = "";
        String phase = "";
        for (int i = 0; i < filterGradeBeans.size(); i++) {
            for (int j = 0; j < filterGradeBeans.get(i).getIds().size(); j++) {
                if (lastSelectedId == filterGradeBeans.get(i).getIds().get(j).getId()) {
                    phase = filterGradeBeans.get(i).getIds().get(j).getType() == 1 ? "上册" : "下册";
                    name = filterGradeBeans.get(i).getBook_name().substring(0, 3);
                    // This break leaves only the inner loop, so the remaining books are still
                    // scanned and a later match would overwrite name and phase.
                    break;
                }
            }
        }
        return name + "  " + phase;
    }

    /**
     * Thin wrapper over the helper's read; callers cast the returned Object to the type they
     * stored.
     */
    public Object getSpValue(SharedPreferencesHelper sharedPreferencesHelper, String key, Object obj) {
        return sharedPreferencesHelper.getSharedPreference(key, obj);
    }

    /**
     * Thin wrapper over the helper's put, used when a grade selection result is saved.
     */
    public void putSpVlaue(SharedPreferencesHelper sharedPreferencesHelper, String key, Object obj) {
        sharedPreferencesHelper.put(key, obj);
    }


}
