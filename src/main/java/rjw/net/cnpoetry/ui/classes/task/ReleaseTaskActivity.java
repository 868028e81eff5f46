/*
 * Lets a teacher pick a textbook edition and then select course resources to assign as a task.
 * After login, the presenter fetches the edition list into initGradeData, which labels the
 * selector and requests that edition's chapters for initCourseListData; the adapter reports each
 * change in selection to showSelectedCount. The chosen edition id is kept in shared preferences
 * under poetryGrade and in lastSelectedBookId, and picking another one in GradeSelectionActivity
 * saves it and reloads the chapters. The next button joins the checked resource ids into one
 * comma-separated string and opens ReleaseTaskSettingActivity with it.
 */
package rjw.net.cnpoetry.ui.classes.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.CourseGroupAdapter;
import rjw.net.cnpoetry.bean.CourseBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.databinding.ActivityReleaseTaskBinding;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

/***布置作业
 */
public class ReleaseTaskActivity extends BaseMvpActivity<ReleaseTaskPresenter, ActivityReleaseTaskBinding>  implements ReleaseTaskIFace , View.OnClickListener{
    /**
     * The grade selection result is accepted only when the request code is REQUESTCODE and the
     * result code is RESULTCODE.
     */
    public static final int REQUESTCODE = 1001;
    public static final int RESULTCODE = 1002;

    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * Static, so the first initView creates it and later instances of this screen share it.
     */
    private static SharedPreferencesHelper shared;
    public CourseGroupAdapter courseGroupAdapter;
    public List<CourseBean.DataBean.ChapterBean> chapterBeanList;
    public int count;
    public String resource_id;
   /**
    * The edition id in use. -1 means none is saved, which makes initGradeData fall back to the
    * first edition.
    */
   public int lastSelectedBookId =-1;
    public static ReleaseTaskActivity instance;




    @Override
    public int getLayoutId() {
        return R.layout.activity_release_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("班级-教师-发布任务");
        instance=this;

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older screen
        // does not drop a newer instance.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void setListener() {
        binding.tvNext.setOnClickListener(this);
        binding.tvVersionSclection.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The cast relies on poetryGrade holding an int, and putSpVlaue is only given ints here.
        // shared must already exist, which initView sees to.
        int grade = (int) getSpValue(shared, "poetryGrade", -1);
        lastSelectedBookId=grade;

        if (UserUtils.getInstance().isLogin(this)) {
            showLoading();
            token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
            mPresenter.getGradeList(token);
        } else {
            // Without a login nothing is loaded, and the login screen is opened instead.
            mStartActivity(LoginActivity.class);
        }
    }

    /**
     * Finds the book whose ids contain value and builds its label from the first three characters
     * of the book name, two spaces, and 上册 for type 1 or 下册 otherwise. If no id matches, both
     * parts stay empty and only the two spaces are returned.
     */
    public String filterIdtoBookName(int value, ArrayList<FilterGradeBean> gradeBeans) {
        String bookstr = "";
        String grade = "";
        for (int i = 0; i < gradeBeans.size(); i++) {
            for (int i1 = 0; i1 < gradeBeans.get(i).getIds().size(); i1++) {
                if (value == gradeBeans.get(i).getIds().get(i1).getId()) {
                    grade = gradeBeans.get(i).getIds().get(i1).getType() == 1 ? "上册" : "下册";
                    bookstr = gradeBeans.get(i).getBook_name().substring(0, 3);
                    break;
                }
            }
        }
        return bookstr + "  " + grade;

    }

    @Override
    public Object getSpValue(SharedPreferencesHelper shared, String poetryGrade, Object default_) {
        return shared.getSharedPreference(poetryGrade, default_);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void putSpVlaue(SharedPreferencesHelper shared, String poetryGrade, Object o) {
        shared.put(poetryGrade, o);
    }

    @Override
    public ReleaseTaskPresenter getPresenter() {
        return new ReleaseTaskPresenter();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        binding.titleBar.setLeftClickListener(this::onBackClick);
        if (shared == null) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        courseGroupAdapter = new CourseGroupAdapter(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(courseGroupAdapter);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.autoRefresh();
        // The adapter's refresh-count callback keeps count and chapterBeanList in step with the
        // selection, and the next button reads both.
        courseGroupAdapter.setRefreshCountClickListener((toCount, chapterBeanList) -> showSelectedCount(toCount, chapterBeanList));
    }

    @SuppressLint("SetTextI18n")
    private void showSelectedCount(int toCount, List<CourseBean.DataBean.ChapterBean> chapterBeanList) {
        count = toCount;
        // Three selected items show as 已选3篇.
        binding.tvNum.setText("已选" + toCount + "篇");
        this.chapterBeanList = chapterBeanList;
    }

    @SensorsDataInstrumented
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.tv_version_sclection:
               intentGradeSelection();
               break;
           case R.id.tv_next:
               // Stops with a toast when no selection has been reported, leaving the screen as it
               // is.
               if (chapterBeanList == null || chapterBeanList.size() < 1 || count < 1) {
                   ToastUtils.showShort("请选择课程");
                   break;
               }
               // Collects each checked resource across all chapters in order. The comma is added
               // only after the first id, so checked ids 12 and 15 give "12,15".
               resource_id = "";
               for (int i = 0; i < chapterBeanList.size(); i++) {
                   for (int i1 = 0; i1 < chapterBeanList.get(i).getResource().size(); i1++) {
                       if (chapterBeanList.get(i).getResource().get(i1).isChecked) {
                           resource_id = resource_id + (TextUtils.isEmpty(resource_id) ? chapterBeanList.get(i).getResource().get(i1).getId() : "," + chapterBeanList.get(i).getResource().get(i1).getId());
                       }
                   }
               }
               Intent intent = new Intent();
               intent.putExtra("resource_id", resource_id);
               intent.setClass(this, ReleaseTaskSettingActivity.class);
               startActivity(intent);
               break;
       }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 选择版本
    public void intentGradeSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gradeBeans", gradeBeans);
        // The list is put in the bundle first, but nothing opens until the edition list has
        // arrived and is non-empty.
        if (gradeBeans == null || gradeBeans.size() < 1) return;
        bundle.putInt("lastSelectedBookId", lastSelectedBookId);
        intent.putExtra("bundle", bundle);
        intent.setClass(this, GradeSelectionActivity.class);
        startActivityForResult(intent, REQUESTCODE);
    }

    // 接收 选择
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            int result = data.getIntExtra("result", -1);
            // -1 means no edition was chosen and is ignored. Otherwise the id is saved, the label
            // is updated and the chapters for that id are requested.
            if (result != -1) {
                putSpVlaue(shared, "poetryGrade", result);
                binding.tvVersionSclection.setText(filterIdtoBookName(result, gradeBeans));
                this.lastSelectedBookId = result;
                mPresenter.getCourseListData(lastSelectedBookId, token);
            }

        }
    }

    // 初始化 年级数据
    @Override
    public void initGradeData(ArrayList<FilterGradeBean> gradeBeans) {
        hideLoading();
        this.gradeBeans  = gradeBeans;
        // With no saved choice, the label uses characters 0–3 and 5–7 of the first book name, so
        // that name needs at least 7 characters. The first id is saved and becomes
        // lastSelectedBookId, so the course request below uses it. gradeBeans and its first ids list
        // must be non-empty.
        if (lastSelectedBookId<0){
            binding.tvVersionSclection.setText(gradeBeans.get(0).getBook_name().substring(0, 3) + gradeBeans.get(0).getBook_name().substring(5, 7));
            putSpVlaue(shared, "poetryGrade", gradeBeans.get(0).getIds().get(0).getId());
            lastSelectedBookId = gradeBeans.get(0).getIds().get(0).getId();
        }else{
            binding.tvVersionSclection.setText(filterIdtoBookName(lastSelectedBookId, gradeBeans));
        }
        // Runs in both branches, so chapters are requested for the edition the label now shows.
        mPresenter.getCourseListData(lastSelectedBookId, token);

    }

    // 初始化 课程数据
    @Override
    public void initCourseListData(List<CourseBean.DataBean.ChapterBean> chapterBeans) {
        // Replaces any chapters shown before, as happens after switching edition.
        courseGroupAdapter.setList(chapterBeans);
    }


}
