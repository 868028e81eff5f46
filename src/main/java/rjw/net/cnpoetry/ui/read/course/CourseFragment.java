/*
 * Shows the poetry course chapters for the book the user last picked, and lets them switch books
 * and open a poem. Loading runs as a chain: getData, lazyLoad or onResume read the saved book id
 * from the chinesePoetry preferences and ask CoursePresenter for the book list. The presenter
 * calls back initGradeData, which settles the label and the saved id and requests chapters, and
 * initCourseListData then fills the adapter. Picking another book goes through
 * GradeSelectionActivity and returns in onActivityResult, which saves the new id and reloads
 * chapters. lastSelectedBookId and gradeBeans are the state shared by these steps.
 */
package rjw.net.cnpoetry.ui.read.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.CourseGroupAdapter;
import rjw.net.cnpoetry.bean.CourseBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.databinding.CourseFragmentBinding;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.weight.ShadowDrawable;

public class CourseFragment extends BaseMvpFragment<CoursePresenter, CourseFragmentBinding> implements View.OnClickListener {
    private static final String TAG = CourseFragment.class.getSimpleName();
    public CourseGroupAdapter courseGroupAdapter;
    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * Set to 1 when the grade selection screen is opened, so the next onResume reloads the book
     * list once and resets it to 0.
     */
    public int type = 0;
    /**
     * Book id currently shown; -1 means none is saved yet, which makes initGradeData fall back to
     * the first book.
     */
    public int lastSelectedBookId = -1;
    private int teacherId = 1;
    /**
     * Static, so the helper is created once and shared by every instance of this fragment;
     * initView and lazyLoad each create it only if it is still null.
     */
    private static SharedPreferencesHelper shared;
    public final static int REQUESTCODE = 1001;
    public final static int RESULTCODE = 1002;
    private static SharedPreferencesHelper preferencesHelper;

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment;
    }

    @Override
    public CoursePresenter getPresenter() {
        return new CoursePresenter();
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        if (null == shared) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }

        if (null == preferencesHelper) {
            preferencesHelper = new SharedPreferencesHelper(BaseApplication.applicationContext, "course_teacher");
        }
        binding.setVariable(BR.course, mPresenter);
        binding.setVariable(BR.courseFragment, this);
        courseGroupAdapter = new CourseGroupAdapter();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(courseGroupAdapter);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.autoRefresh();

        courseGroupAdapter.setChildOnClickListener(new CourseGroupAdapter.ChildOnClickListener() {
            @Override
            public void secondOnClick(int r_id, int tag, int tag2) {
                // position ends as the 1-based index of the clicked resource when all chapter
                // resource lists are laid end to end: with chapters of 2 and 3 resources, tag 1
                // and tag2 0 give position 3. The loops keep counting after the match, which does
                // not change it.
                int position = 0;
                int size = 0;
                for (int i = 0; i < courseGroupAdapter.getData().size(); i++) {
                    for (int j = 0; j < courseGroupAdapter.getData().get(i).getResource().size(); j++) {
                        size++;
                        if (i == tag && j == tag2) {
                            position = size;
                        }
                    }
                }
                Intent getPoetryDetailIntent = new Intent();
                getPoetryDetailIntent.putExtra("r_id", r_id);
                getPoetryDetailIntent.putExtra("detail_type", 1);
                getPoetryDetailIntent.putExtra("teacher_type", 2);
                getPoetryDetailIntent.putExtra("isLook", true);
                getPoetryDetailIntent.putExtra("position", position);
                getPoetryDetailIntent.putExtra("fromType", 1);
                getPoetryDetailIntent.setClass(getActivity(), PoetryDetailActivity.class);
                // Users who are not logged in are sent to LoginActivity instead, and the detail
                // screen is not opened.
                if (UserUtils.getInstance().isLogin(getActivity())) {
                    startActivity(getPoetryDetailIntent);
                } else {
                    mStartActivity(LoginActivity.class);
                }
            }
        });
        ShadowDrawable.setShadowDrawable(binding.areaVersionSele, -1, UIUtil.dip2px(getActivity(), 13), getActivity().getResources().getColor(R.color.shadow_6b445595),
                UIUtil.dip2px(getActivity(), 4), 0, UIUtil.dip2px(getActivity(), 4));
    }

    /**
     * 跳转到古诗年级选择界面
     */
    public void intentGradeSelection() {
        // type is set before the empty check below, so even when no books are loaded and nothing
        // opens, the next onResume still reloads the list.
        type = 1;
        Intent getGradeIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gradeBeans", gradeBeans);
        if (gradeBeans == null || gradeBeans.size() < 1) return;
        bundle.putInt("lastSelectedBookId", lastSelectedBookId);
        getGradeIntent.putExtra("bundle", bundle);
        getGradeIntent.setClass(getActivity(), GradeSelectionActivity.class);
        // onActivityResult acts only on REQUESTCODE paired with RESULTCODE and reads the chosen id
        // from the result extra.
        getActivity().startActivityForResult(getGradeIntent, REQUESTCODE);
    }

    @Override
    public void getData() {
        // Reads the saved book id, or -1 when none is saved, before the book list request so that
        // initGradeData can use it.
        lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
        mPresenter.getGradeList();
    }

    public Object getSpValue(SharedPreferencesHelper helper, String key, Object defaultObject) {
        return helper.getSharedPreference(key, defaultObject);
    }

    /**
     * 得到古诗列表数据
     */
    public void initCourseListData(List<CourseBean.DataBean.ChapterBean> data) {
        binding.recyclerview.setVisibility(View.VISIBLE);
        courseGroupAdapter.setList(data);
    }


    /**
     * 得到书本显示名称和可选对象集合
     */
    public void initGradeData(ArrayList<FilterGradeBean> gradeBeans_dataBeans) {
        gradeBeans = gradeBeans_dataBeans;
        // With no saved id, the label is built from characters 0 to 2 and 5 to 6 of the first
        // group's book name, and the first id of that group is chosen and saved; otherwise the
        // label is looked up from the saved id.
        if (lastSelectedBookId < 0) {
            binding.tvVersionSclection.setText(gradeBeans_dataBeans.get(0).getBook_name().substring(0, 3) + gradeBeans_dataBeans.get(0).getBook_name().substring(5, 7));
            lastSelectedBookId = gradeBeans_dataBeans.get(0).getIds().get(0).getId();
            putSpVlaue(shared, "poetryGrade", lastSelectedBookId);
        } else {
            binding.tvVersionSclection.setText(filterIdtoBookName(lastSelectedBookId, gradeBeans_dataBeans));
        }
        // Chapters are requested for the resolved id with teacherId, which stays 1.
        mPresenter.getCourseListData(lastSelectedBookId, teacherId);
    }


    /**
     * 筛选显示名称
     */
    public String filterIdtoBookName(int id, ArrayList<FilterGradeBean> gradeBeans_dataBeans) {
        String bookName = "";
        String version = "";
        // The break leaves only the inner loop, so if the id occurs in several groups the last
        // match sets the label; with no match the result is just two spaces.
        for (int i = 0; i < gradeBeans_dataBeans.size(); i++) {
            for (int j = 0; j < gradeBeans_dataBeans.get(i).getIds().size(); j++) {
                if (id == gradeBeans_dataBeans.get(i).getIds().get(j).getId()) {
                    // Type 1 is shown as 上册 and any other type as 下册; the book name keeps only its
                    // first three characters.
                    version = gradeBeans_dataBeans.get(i).getIds().get(j).getType() == 1 ? "上册" : "下册";
                    bookName = gradeBeans_dataBeans.get(i).getBook_name().substring(0, 3);
                    break;
                }
            }
        }
        return bookName + "  " + version;
    }


    @Override
    public void lazyLoad() {
        LogUtil.d(TAG, this.getClass().getSimpleName() + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
        if (null == shared) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
        mPresenter.getGradeList();
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG, this.getClass().getSimpleName() + "已经对用户不可见，可以停止加载数据");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            // -1 is the default when the extra is absent, so a missing id leaves the current
            // selection and list unchanged.
            int result = data.getIntExtra("result", -1);
            if (result != -1) {
                putSpVlaue(shared, "poetryGrade", result);
                binding.tvVersionSclection.setText(filterIdtoBookName(result, gradeBeans));
                lastSelectedBookId = result;
                mPresenter.getCourseListData(result, teacherId);
            }


        }
    }

    public void putSpVlaue(SharedPreferencesHelper helper, String key, Object value) {
        helper.put(key, value);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_version_sele:
                break;
            default:
                break;
        }
        // Neither case does anything; the click is only reported to the Sensors Analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once after intentGradeSelection sets type, re-reading the saved id and reloading
        // the books, which in turn reloads the chapters through initGradeData.
        if (type == 1) {
            type = 0;
            lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
            mPresenter.getGradeList();
        }
    }
}
