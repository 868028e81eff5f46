/*
 * Lets the user pick one FilterGradeBean from a three-column grid and one of two radio options,
 * then turns that pair into a single book id. initView reads the list and a previously chosen book
 * id from the launching intent, finds the entry and type holding that id, and pre-selects both.
 * Grid taps and radio changes keep selPosition, top_btm and filterGradeBean current. finishAc
 * reads them to choose the id whose type equals top_btm, store it under "poetryGrade" and return
 * it with result code 1002. It then writes "login_first" and either starts MainActivity or
 * finishes.
 */
package rjw.net.cnpoetry.ui.read.course.grade;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.grade.GradeSelectionAdapter;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.databinding.ActivityGradeSelectionBinding;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.weight.decoration.GridItemDecoration;

public class GradeSelectionActivity extends BaseMvpActivity<GradePresenter, ActivityGradeSelectionBinding> {
    public Intent intent;
    public Bundle bundle;
    /**
     * Both helpers are static, so only the first initView in the process builds them and later
     * ones reuse them; one uses the "chinesePoetry" file, the other "first_login".
     */
    private static SharedPreferencesHelper shared;
    private static SharedPreferencesHelper sharedPreferencesHelper;
    public GradeSelectionAdapter gradeSelectionAdapter;
    /**
     * top_btm is 1 or 2, matching rb_top or rb_btm, and finishAc compares it with each id's type;
     * type holds the type of the id equal to lastSelectedBookId and stays 0 when none matches.
     */
    public int first_type, selPosition = 0, top_btm = 1, type, lastSelectedBookId; // 跳转类型
    /**
     * Stays null until the user taps a grid item or changes the radio group; finishAc saves and
     * returns a book id only when it is set.
     */
    public FilterGradeBean filterGradeBean;

    // 接收数据
    public ArrayList<FilterGradeBean> gradeBeans = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
        binding.setVariable(BR.gradeFragment, this);

    }

    @Override
    public void putSpVlaue(SharedPreferencesHelper shared, String key, Object value) {
        shared.put(key, value);
    }

    @Override
    public GradePresenter getPresenter() {
        return new GradePresenter();
    }

    @Override
    public Object getSpValue(SharedPreferencesHelper shared, String key, Object defValue) {
        return shared.getSharedPreference(key, defValue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_selection;
    }

    @Override
    public void initView() {
        setTitle("年级选择");

        if (null == shared) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        if (null == sharedPreferencesHelper) {
            sharedPreferencesHelper = new SharedPreferencesHelper(BaseApplication.applicationContext, "first_login");
        }

        // 获取是否是第一次登录跳转的页面
        Bundle bundle_f = getIntent().getExtras();
        // With first_type 1 the values sit directly in the intent extras; any other value,
        // including a missing key (-1), reads them from the Bundle under the "bundle" extra.
        first_type = bundle_f.getInt("first_type", -1);
        if (first_type == 1) {
            lastSelectedBookId = bundle_f.getInt("lastSelectedBookId", -1);
            Log.i("dddddddd2", lastSelectedBookId + "===");
            gradeBeans = (ArrayList<FilterGradeBean>) bundle_f.getSerializable("gradeBeans");
        } else {
            intent = getIntent();
            bundle = intent.getBundleExtra("bundle");
            lastSelectedBookId = bundle.getInt("lastSelectedBookId", -1);
            gradeBeans = (ArrayList<FilterGradeBean>) bundle.getSerializable("gradeBeans");
        }

        binding.titleBar.setLeftClickListener(v -> finish());

        gradeSelectionAdapter = new GradeSelectionAdapter();
        GridLayoutManager manager = new GridLayoutManager(GradeSelectionActivity.this, 3);
        binding.gradeRecyclerview.setLayoutManager(manager);
        binding.gradeRecyclerview.setAdapter(gradeSelectionAdapter);
        gradeSelectionAdapter.setList(gradeBeans);
        // The break leaves only the inner loop, so scanning goes on and the last entry holding the
        // id wins: if id 12 is in entries 0 and 2, selPosition ends at 2. With no match,
        // selPosition stays 0, type 0 and top_btm 1.
        for (int i = 0; i < gradeBeans.size(); i++) {
            for (int j = 0; j < gradeBeans.get(i).getIds().size(); j++) {
                if (lastSelectedBookId == gradeBeans.get(i).getIds().get(j).getId()) {
                    selPosition = i;
                    type = gradeBeans.get(i).getIds().get(j).getType();
                    top_btm = type;
                    break;
                }
            }
        }
        // For type 0 neither button is checked. The radio listener is attached further down, so
        // this preselection leaves filterGradeBean null.
        switch (type) {
            case 1:
                binding.rbTop.setChecked(true);
                break;
            case 2:
                binding.rbBtm.setChecked(true);
                break;
        }
        gradeBeans.get(selPosition).setSelected(true);
        gradeSelectionAdapter.notifyItemChanged(selPosition);


        binding.gradeRecyclerview.addItemDecoration(new GridItemDecoration(9, 3));
        // 关闭条目刷新时的变化动画，避免闪烁
        ((SimpleItemAnimator) binding.gradeRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // The old row is cleared and refreshed before selPosition is reassigned, so tapping the
        // current row clears and re-marks it; the tapped entry also becomes filterGradeBean.
        gradeSelectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterGradeBean selectionBean = (FilterGradeBean) adapter.getData().get(selPosition);
            selectionBean.setSelected(false);
            adapter.notifyItemChanged(selPosition);
            selPosition = position;
            selectionBean = (FilterGradeBean) adapter.getData().get(selPosition);
            selectionBean.setSelected(true);
            filterGradeBean = selectionBean;
            adapter.notifyItemChanged(selPosition);
        });
        // A radio change takes the highlighted entry as filterGradeBean, so finishAc saves a
        // result even if the grid was never tapped.
        binding.rgVersion.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_top:
                    top_btm = 1;
                    filterGradeBean = gradeSelectionAdapter.getData().get(selPosition);
                    break;
                case R.id.rb_btm:
                    top_btm = 2;
                    filterGradeBean = gradeSelectionAdapter.getData().get(selPosition);
                    break;
            }
        });
    }

    public void initGradeData(List<FilterGradeBean> data) {
        gradeSelectionAdapter.setList(data);
    }


    @Override
    public void setListener() {
    }

    @Override
    public void getData() {

    }

    public void finishAc() {
        if (filterGradeBean != null) {
            int bookID = -1;

            // There is no break, so the last id whose type equals top_btm wins: with ids (type 1,
            // id 30) and (type 2, id 31) and top_btm 2, bookID is 31. When none matches, -1 is
            // saved and returned.
            for (int i = 0; i < filterGradeBean.getIds().size(); i++) {
                if (top_btm == filterGradeBean.getIds().get(i).getType()) {
                    bookID = filterGradeBean.getIds().get(i).getId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("result", bookID);

            putSpVlaue(shared, "poetryGrade", bookID);
            setResult(1002, intent);

        }
        putSpVlaue(sharedPreferencesHelper, "login_first", 1);
        if (first_type == 1) {
            mStartActivity(MainActivity.class);
        } else {
            finish();
        }
    }
}
