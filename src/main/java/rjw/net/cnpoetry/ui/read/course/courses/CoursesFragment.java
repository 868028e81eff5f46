/*
 * Shows the course resources of one chosen textbook and lets the user switch textbooks. getData
 * reads the saved book id and asks the presenter for the book list. The presenter groups that list
 * and hands it to initGradeData, which labels the selector, picks a default book when none is
 * saved, and requests the course list; the presenter then returns it through initCourseListData.
 * The "poetryGrade" preference holds the current book id, shared by startup, onActivityResult and
 * onResume.
 */
package rjw.net.cnpoetry.ui.read.course.courses;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.CourseTaoAdapter;
import rjw.net.cnpoetry.bean.CourseTaoBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.databinding.CoursesFragmentBinding;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.weight.ShadowDrawable;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class CoursesFragment extends BaseMvpFragment<CoursesPresenter, CoursesFragmentBinding> implements View.OnClickListener {
    private final static String TAG = "CourseFragment";
    /**
     * Sent as teacher_id with every course list request; the shown code never reassigns it.
     */
    private int teacherId = 2;
    /**
     * Static, so both helpers outlive any one fragment instance and are created only once, in
     * initView.
     */
    private static SharedPreferencesHelper shared, preferencesHelper;
    public static final int REQUESTCODE = 1001;
    public static final int RESULTCODE = 1002;
    /**
     * -1 means no book has been chosen yet; initGradeData then falls back to the first book of the
     * list.
     */
    public int lastSelectedBookId = -1;
    public String token;
    /**
     * Grouped book list from the presenter; stays null until it arrives, so intentGradeSelection
     * does nothing before then.
     */
    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * Set to 1 when the grade selection screen is opened; onResume then reloads once and resets it
     * to 0.
     */
    public int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.courses_fragment;
    }

    @Override
    public void lazyLoad() {
        // Only logs; no data is loaded here, and the message depends on isInit.
        LogUtil.d(TAG, TAG + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG, TAG + "已经对用户不可见，可以停止加载数据");
    }

    @Override
    public void initView() {
        if (shared == null) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        if (preferencesHelper == null) {
            preferencesHelper = new SharedPreferencesHelper(BaseApplication.applicationContext, "course_teacher");
        }
        // data binding variable ids for the presenter and this view
        binding.setVariable(BR.courses, mPresenter);
        binding.setVariable(BR.coursesFragment, this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.autoRefresh();
        binding.recyclerview.addItemDecoration(new RecycleViewDivider(this.getContext(), LinearLayoutManager.VERTICAL, 10, this.getContext().getResources().getColor(R.color.translucent)));
        ShadowDrawable.setShadowDrawable(binding.recyclerview, getContext().getResources().getColor(R.color.coursegroup_transbg),
                UIUtil.dip2px(getContext(), 15), getContext().getResources().getColor(R.color.tv_theme_30_445595), UIUtil.dip2px(getContext(), 2), 0, UIUtil.dip2px(getContext(), 2), false, true, false, true);

        ShadowDrawable.setShadowDrawable(binding.areaVersionSele, Color.WHITE, UIUtil.dip2px(getActivity(), 13), getActivity().getResources().getColor(R.color.shadow_6b445595),
                UIUtil.dip2px(getActivity(), 4), 0, UIUtil.dip2px(getActivity(), 4));
    }

    @Override
    public void getData() {
        // The value was stored as an int by putSpVlaue, so the cast holds; the default -1 marks a
        // first launch.
        lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
        // The reply arrives asynchronously and continues in initGradeData.
        mPresenter.getGradeList();
    }

    @Override
    public void setListener() {
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public CoursesPresenter getPresenter() {
        return new CoursesPresenter();
    }

    /**
     * Called by the presenter with the parsed resources; it closes the loading dialog opened in
     * onResume and builds a fresh adapter on every load.
     */
    public void initCourseListData(List<CourseTaoBean.DataDTO.ResourceDTO> resource) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        CourseTaoAdapter courseTaoAdapter = new CourseTaoAdapter(getMContext(), resource);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(courseTaoAdapter);
        courseTaoAdapter.setOnItemClickListener(new CourseTaoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int r_id, int position) {
                Intent intent = new Intent();
                intent.putExtra("r_id", r_id);
                intent.putExtra("detail_type", 1);
                intent.putExtra("teacher_type", 1);
                intent.putExtra("isLook", true);
                // The detail screen receives a 1-based position, so the first row is sent as 1.
                intent.putExtra("position", position + 1);
                intent.putExtra("fromType", 1);
                intent.setClass(getActivity(), PoetryDetailActivity.class);
                // Only a logged-in user reaches the detail screen; otherwise the prepared intent
                // is dropped and the login screen opens.
                if (UserUtils.getInstance().isLogin(getActivity())) {
                    startActivity(intent);
                } else {
                    mStartActivity(LoginActivity.class);
                }


            }
        });
    }

    public void initGradeData(ArrayList<FilterGradeBean> gradeBeans) {
        this.gradeBeans = gradeBeans;
        if (lastSelectedBookId < 0) {
            // The label joins characters 0–2 and 5–6 of the first group's name, e.g. "ABCDEFGH"
            // gives "ABCFG", so that name needs at least 7 characters.
            binding.tvVersionSclection.setText(gradeBeans.get(0).getBook_name().substring(0, 3) + gradeBeans.get(0).getBook_name().substring(5, 7));
            // The first volume of the first group becomes the default book, and it is saved so
            // that later launches take the else branch.
            lastSelectedBookId = gradeBeans.get(0).getIds().get(0).getId();
            putSpVlaue(shared, "poetryGrade", lastSelectedBookId);
        } else {
            binding.tvVersionSclection.setText(filterIdtoBookName(lastSelectedBookId, gradeBeans));
        }

        // Both branches end here, so every grade list load also reloads the courses for the
        // current book.
        mPresenter.getCourseListData(lastSelectedBookId, token, teacherId);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Back is not handled here; the plain string "back" is posted on the default EventBus
            // for a subscriber to act on.
            EventBus.getDefault().post("back");
        }
    }

    public void intentGradeSelection() {
        if (gradeBeans == null) return;
        // Before the grade list has loaded, nothing happens: onResume would need it. Otherwise set
        // before the empty check, so onResume reloads even when no selection screen is opened.
        type = 1;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gradeBeans", gradeBeans);
        if (gradeBeans == null || gradeBeans.size() < 1) return;
        bundle.putInt("lastSelectedBookId", lastSelectedBookId);
        intent.putExtra("bundle", bundle);
        intent.setClass(getActivity(), GradeSelectionActivity.class);
        // Started from the host activity with REQUESTCODE; the chosen id comes back as the int
        // extra "result".
        getActivity().startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * Thin wrapper that writes spValue under the key passed as value.
     */
    public void putSpVlaue(SharedPreferencesHelper spHelper, String value, Object spValue) {
        spHelper.put(value, spValue);
    }

    /**
     * Thin wrapper that reads the key passed as value, returning defaValue when it is absent.
     */
    public Object getSpValue(SharedPreferencesHelper spHelper, String value, Object defaValue) {
        return spHelper.getSharedPreference(value, defaValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE) {
            // Only RESULTCODE with a "result" other than -1 counts as a choice; any other outcome
            // leaves the current book unchanged.
            if (resultCode == RESULTCODE) {
                int bookId = data.getIntExtra("result", -1);
                if (bookId != -1) {
                    //如果选择了，刷新界面
                    putSpVlaue(shared, "poetryGrade", bookId);
                    binding.tvVersionSclection.setText(filterIdtoBookName(bookId, gradeBeans));
                    lastSelectedBookId = bookId;
                    mPresenter.getCourseListData(bookId, token, teacherId);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type == 1) {
            type = 0;
            // Rereads the saved id rather than trusting the field, so whatever the selection flow
            // saved is what gets loaded.
            lastSelectedBookId = (int) getSpValue(shared, "poetryGrade", -1);
            binding.tvVersionSclection.setText(filterIdtoBookName(lastSelectedBookId, gradeBeans));
            loadingDialog.show();
            mPresenter.getCourseListData(lastSelectedBookId, token, teacherId);
        }

    }

    /**
     * Scans every group's volumes for the id. The break leaves only the inner loop, so a later
     * matching group would overwrite the result. For example, id 12 stored as type 2 in group
     * "ABCDE" gives "ABC  下册". An unknown id yields just the two spaces.
     */
    public String filterIdtoBookName(int id, ArrayList<FilterGradeBean> gradeBeans) {
        String bookName = "", grade = "";
        for (int i = 0; i < gradeBeans.size(); i++) {
            for (int j = 0; j < gradeBeans.get(i).getIds().size(); j++) {
                if (id == gradeBeans.get(i).getIds().get(j).getId()) {
                    grade = gradeBeans.get(i).getIds().get(j).getType() == 1 ? "上册" : "下册";
                    bookName = gradeBeans.get(i).getBook_name().substring(0, 3);
                    break;
                }
            }
        }
        return bookName + "  " + grade;
    }
}
