/*
 * Drives the read-aloud home screen: a grade and volume label, the course list for the chosen
 * book, a recent-reading panel that folds open and shut, and an unread-message badge.
 * ReadAloudPresenter makes every network request and calls back into the public methods here.
 * getGradeList leads to initGradeData, which asks for the course list that arrives in
 * initCourseListData, and getCourseInfoData ends in intentAudio. The chosen book id is held in
 * lastSelectedBookId and saved under "poetryGrade", so getData and onResume read it again each
 * time. setListener needs recentReadAdapter, which initView creates.
 */
package rjw.net.cnpoetry.ui.read.aloud;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.RecentReadAdapter;
import rjw.net.cnpoetry.adapter.read.course.CourseTaoAdapter;
import rjw.net.cnpoetry.bean.CourseTaoBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.RecentReadListBean;
import rjw.net.cnpoetry.databinding.FragmentReadaloudBinding;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.search.SearchActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class ReadAloudFragment extends BaseMvpLazyFragment<ReadAloudPresenter, FragmentReadaloudBinding> implements View.OnClickListener {
    /**
     * Static, so each helper is built once in initView and then shared by every instance of this
     * fragment; the "chinesePoetry" store keeps the chosen book id under "poetryGrade".
     */
    private static SharedPreferencesHelper shared;
    private static SharedPreferencesHelper preferencesHelper;
    /**
     * True while the recent-reading list and its cover view are visible; changeUI reads it before
     * onClick flips it.
     */
    public boolean hasshowRecent;
    /**
     * Grade groups built by the presenter's filterData; null until the first grade list arrives,
     * which is why the grade-selection handlers check it first.
     */
    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * Id of the chosen book volume; a value below zero makes initGradeData fall back to the first
     * book of the first group.
     */
    public int lastSelectedBookId = -1;
    public int type = 0;
    /**
     * Sent as teacher_id with every course-list request from this fragment.
     */
    private int teacherId=2;
    public RecentReadAdapter recentReadAdapter;
    /**
     * Set by initRecentRead when a recent-reading response arrives; it stays false when the user
     * is not logged in, because the presenter then skips that request.
     */
    public boolean hasRecentData;

    /**
     * Time of the last accepted recent-item click, used with TIME_INTERVAL (ms) as a debounce.
     */
    private long mLastClickTime = 0;
    private long TIME_INTERVAL = 1000;

    /**
     * Accepts a click only if more than 1000 ms have passed since the last accepted one. For
     * example, after a click accepted at t=5000, a tap at 5800 (800 ms) only shows a toast and a
     * tap at 6001 is accepted. An accepted click when logged in asks the presenter for the course
     * details, which then open AudioActivity through intentAudio.
     */
    private void handleRecentItemClick(BaseQuickAdapter adapter, View view, int position) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > TIME_INTERVAL) {
            RecentReadListBean.DataDTO.ListDTO bean = (RecentReadListBean.DataDTO.ListDTO) adapter.getData().get(position);
            if(UserUtils.getInstance().isLogin(getActivity())){
                // r_id is turned into a number with Integer.valueOf, so it must hold only digits
                // or a NumberFormatException is thrown.
                mPresenter.getCourseInfoData(Integer.valueOf(bean.getR_id()),token);
            }else {
                mStartActivity(LoginActivity.class);
            }
            // Only accepted clicks reset the timestamp, so rejected taps do not make the wait
            // longer.
            mLastClickTime = nowTime;
        } else {
            ToastUtils.showLong("请勿重复点击");
        }
    }

    /**
     * Chooses the arrow from the flag's value before onClick flips it: while the panel is hidden
     * (false) it sets the "top" arrow as the panel opens, and while it is shown it sets the other
     * arrow as it closes. Calling it after the flip would show the wrong arrow.
     */
    public void changeUI(){
        Drawable iconTop= hasshowRecent? getContext().getResources().getDrawable(R.drawable.ic_recent_arrow): getContext().getResources().getDrawable(R.drawable.ic_recent_arrow_top);
        binding.recentReadaloud.setImageDrawable(iconTop);
    }
    @Override
    public void setListener() {
        binding.imgDownArrow.setOnClickListener(this);
        binding.tvGrade.setOnClickListener(this);
        binding.imgMessage.setOnClickListener(this);
        binding.areaSearch.setOnClickListener(this);
        binding.recentReadaloud.setOnClickListener(this);
        binding.viewCover.setOnClickListener(this);

        recentReadAdapter.setOnItemClickListener((adapter, view, position) -> handleRecentItemClick(adapter, view, position));
    }

    @Override
    public void initView() {
        // Created only if still null, so later instances reuse the static helpers built by the
        // first one.
        if (null == shared) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext ,"chinesePoetry");
        }
        if (null == preferencesHelper) {
            preferencesHelper = new SharedPreferencesHelper(BaseApplication.applicationContext ,"course_teacher");
        }
        //课程列表的分割线
        binding.recyclerview.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL, 10, getContext().getResources().getColor(R.color.translucent)));


        // Must exist before setListener runs, because setListener attaches the item click handler
        // to it.
        recentReadAdapter = new RecentReadAdapter();

        /**近期阅读*/
        binding.recyclerViewAccent.setAdapter(recentReadAdapter);
        binding.recyclerViewAccent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewAccent.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));

    }

    @Override
    public void getData() {
        // Reads the saved id before the grade list is requested, so initGradeData can choose
        // between the saved book and the default.
        lastSelectedBookId = (Integer) getSpValue( shared, "poetryGrade", -1);
        //获取年级的list
        mPresenter.getGradeList();
    }

    @Override
    public ReadAloudPresenter getPresenter() {
        return new ReadAloudPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_readaloud;
    }

    /**
     * 根据 Id 显示不同的 顶部 BookName
     *
     * @param filterGradeBeans
     */
    public String filterIdtoBookName(int lastSelectedBookId, ArrayList<FilterGradeBean> filterGradeBeans) {
        // Scans every group's ids for the given id. A match gives the first three characters of
        // the group's book name, two spaces, then 上册 for type 1 or 下册 for any other type. The
        // break leaves only the inner loop, so scanning goes on through later groups. With no
        // match both parts stay empty and the result is just the two spaces.
        String gradeName = "";
        String sheng = "";
        for (int i = 0; i < filterGradeBeans.size(); i++) {
            for (int j = 0; j < filterGradeBeans.get(i).getIds().size(); j++) {
                if (lastSelectedBookId == filterGradeBeans.get(i).getIds().get(j).getId()) {
                    sheng = filterGradeBeans.get(i).getIds().get(j).getType() == 1 ?"上册":"下册";
                    gradeName = filterGradeBeans.get(i).getBook_name().substring(0,3);
                    break;
                }
            }
        }

        return gradeName +"  "+ sheng ;
    }

    @Override
    public void lazyLoad() {
      // Lazy first load of recent reading; onResume requests it again each time the fragment
      // resumes.
      mPresenter.getRecentRead();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_message:
                mStartActivityMustLogin(MessageActivity.class, LoginActivity.class);
                break;
            case R.id.tv_grade:
            case R.id.img_downArrow:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gradeBeans", gradeBeans);
                //如果 gradeBeans 已经存在，说明是年级页面加载好了 才能够点击的
                if (gradeBeans != null && gradeBeans.size() >= 1) {
                    bundle.putInt("lastSelectedBookId", lastSelectedBookId);
                    intent.putExtra("bundle", bundle);
                    intent.setClass(getActivity(), GradeSelectionActivity.class);
                    // Started through the host activity with request code 1001; onActivityResult
                    // below handles only that code when it comes back with result code 1002.
                    getActivity().startActivityForResult(intent, 1001);
                }
                break;
            case R.id.area_search:
                // Search needs a login and gets type 1 along with the same grade bundle and
                // current book id that grade selection receives.
                if(UserUtils.getInstance().isLogin(getActivity())){
                    intent = new Intent();
                    intent.putExtra("type", 1);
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
            case R.id.recent_readaloud:
                // The toast is only a warning: the panel still toggles even without data.
                if (!hasRecentData) {
                    ToastUtils.showShort("暂无近期数据");
                }
                changeUI();
                // Visibility follows the old flag before it is flipped: false gives VISIBLE for
                // list and cover, then the flag becomes true.
                binding.recyclerViewAccent.setVisibility(hasshowRecent ? View.GONE : View.VISIBLE);
                binding.viewCover.setVisibility(hasshowRecent ? View.GONE : View.VISIBLE);
                hasshowRecent = !hasshowRecent;

                break;
            case R.id.view_cover:
                // Tapping the cover always closes the panel. The cover is visible only while the
                // panel is open, so changeUI sees true and sets the closed-state arrow.
                changeUI();
                hasshowRecent = false;
                binding.recyclerViewAccent.setVisibility(View.GONE);
                binding.viewCover.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes 1 under "teacher" in the "course_teacher" store on every resume.
        preferencesHelper.put( "teacher",1);
        // Reads the saved id again so a choice made while the fragment was away is used. The grade
        // request then runs the chain through initGradeData to a new course list.
        lastSelectedBookId = (Integer) getSpValue(shared, "poetryGrade", -1);
        //获取年级的list
        mPresenter.getGradeList();
        //获取消息的通知数量
        mPresenter.messageNum();

        //近期阅读
        mPresenter.getRecentRead();
    }

    //得到消息的通知数量
    public void getMessageNum(MessageNumBean bean) {
        // The response also closes the loading dialog if it is still showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Badge rules: 0 hides it, 1 to 99 shows the number, 100 or more shows "99+" (e.g. 150
        // gives "99+"). A negative total matches no branch and leaves the badge as it was.
        int len = bean.getData().getTotal();
        if (len == 0) {
            binding.messageNum.setVisibility(View.GONE);
        }
        if (len > 0 && len < 100) {
            binding.messageNum.setVisibility(View.VISIBLE);
            binding.messageNum.setText("" + len);
        }
        if (len >= 100) {
            binding.messageNum.setVisibility(View.VISIBLE);
            binding.messageNum.setText("99+");
        }
    }

    // 3. 根据  年级 ,上下册显示课程的list
    public void initCourseListData(List<CourseTaoBean.DataDTO.ResourceDTO> ResourceDTOList) {
        // A new adapter is built on each call and replaces the previous list; tapping a course
        // needs a login before its details are requested.
        CourseTaoAdapter courseTaoAdapter = new CourseTaoAdapter(getMContext(), ResourceDTOList);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(courseTaoAdapter);
        courseTaoAdapter.setOnItemClickListener(new CourseTaoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int r_id, int position) {
                if(UserUtils.getInstance().isLogin(getActivity())){
                    mPresenter.getCourseInfoData(r_id,token);
                }else {
                    mStartActivity(LoginActivity.class);
                }
            }
        });

    }



    //得到课程回调之后，去音频页面
    public void intentAudio(PoetryBean poetryBean) {
        Intent intent = new Intent();
        intent.putExtra("poetryBean", poetryBean);
        // fromType 1 is passed to AudioActivity with the poetry bean.
        intent.putExtra("fromType", 1);
        intent.setClass(getActivity(), AudioActivity.class);
        startActivity(intent);
    }


    // 2. 初始化 年级数据 ,板块内的 ui 改变
    public void initGradeData(ArrayList<FilterGradeBean> filterGradeBeans) {
        // Kept for later grade or search clicks and for looking up the label in
        // filterIdtoBookName.
        this.gradeBeans = filterGradeBeans;
        //如果 上次id小于0 说明是第一次？ 就设置默认显示第一项，
        if (this.lastSelectedBookId < 0) {
            // First run: the label joins characters 0–2 and 5–6 of the first group's book name,
            // and that group's first id is saved and made current.
            binding.tvGrade.setText(gradeBeans.get(0).getBook_name().substring(0, 3) + gradeBeans.get(0).getBook_name().substring(5, 7));
            putSpVlaue(shared, "poetryGrade", gradeBeans.get(0).getIds().get(0).getId());
            this.lastSelectedBookId = gradeBeans.get(0).getIds().get(0).getId();
        } else {
            binding.tvGrade.setText(filterIdtoBookName(lastSelectedBookId, gradeBeans));
        }
        //加载覆盖在下方的  课程列表 ,都需要带上课程id ，老师id 获取  课程
        mPresenter.getCourseListData(lastSelectedBookId, token, teacherId);

    }

    public void putSpVlaue(SharedPreferencesHelper sp, String key, Object value) {
        sp.put(key, value);
    }

    /**
     * Returns Object; callers cast it to Integer, which matches the int values stored under
     * "poetryGrade".
     */
    public Object getSpValue(SharedPreferencesHelper sp, String key, Object defaultValue) {
        return sp.getSharedPreference(key, defaultValue);
    }

    public void initRecentRead(RecentReadListBean bean) {
        // Set before the null check, so any response counts as having data for the "暂无近期数据" toast.
        hasRecentData = true;
        if (bean != null) {
            recentReadAdapter.setList(bean.getData().getList());
        }
    }

    public void intentGradeSelection() {
        // Opens grade selection like the grade-label click, and also sets type to 1.
        type = 1;
        Intent intent2 = new Intent();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("gradeBeans", gradeBeans);
        //如果 gradeBeans 已经存在，说明是年级页面加载好了 才能够点击的
        if (gradeBeans != null && gradeBeans.size() >= 1) {
            bundle2.putInt("lastSelectedBookId", lastSelectedBookId);
            intent2.putExtra("bundle", bundle2);
            intent2.setClass(getActivity(), GradeSelectionActivity.class);
            getActivity().startActivityForResult(intent2, 1001);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1001/1002 pair is handled; a missing "result" extra gives -1, which is ignored.
        if (requestCode == 1001 && resultCode == 1002) {
            //获取 年级id。去获取对应课程
            int lastSelectedBookId = data.getIntExtra("result", -1);
            if (lastSelectedBookId != -1) {
                //由于年级选择是在 同一fragment 回调在  mvp  initGradeData 里使用了lastSelectedBookId,这里提前赋值
                putSpVlaue(shared, "poetryGrade", lastSelectedBookId);
                // The local id is used for the label before the field is set; gradeBeans is
                // non-null here because the selection screen only opens once it holds data.
                binding.tvGrade.setText(filterIdtoBookName(lastSelectedBookId,gradeBeans));
                this.lastSelectedBookId = lastSelectedBookId;

                //请求课程
                mPresenter.getCourseListData(lastSelectedBookId,token,teacherId);
            }

        }
    }
}
