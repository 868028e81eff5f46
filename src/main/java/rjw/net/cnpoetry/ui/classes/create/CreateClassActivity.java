/*
 * Collects a grade, a class name and a student count, then sends them through CreateClassPresenter
 * to create a new class or, when started with type 1, to update an existing one. On start it
 * requests the default class names and the grade list. Each reply fills a list and enables its
 * row, whose dialog then offers that list. Choices come back through the dialog callbacks or
 * onActivityResult and are kept in gradeId, class_name and class_count, which submit checks before
 * posting. A successful post ends the activity.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CreateGradeBean;
import rjw.net.cnpoetry.bean.DefaultClassName;
import rjw.net.cnpoetry.databinding.ActivityCreateClassBinding;
import rjw.net.cnpoetry.ui.read.popup.ClassGradeDialog;
import rjw.net.cnpoetry.ui.read.popup.ClassNameDialog;
import rjw.net.cnpoetry.ui.read.popup.ClassNumberDialog;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class CreateClassActivity extends BaseMvpActivity<CreateClassPresenter, ActivityCreateClassBinding> implements View.OnClickListener, ClassNumberDialog.ClassNumberOnClick, ClassNameDialog.ClassNameOnClick, ClassGradeDialog.ClassGradeOnClick, CreateClassIFace {
    /**
     * Request code that onActivityResult filters on; the three result codes below pick which field
     * the returned Intent fills.
     */
    public static final int REQUESTCODE = 1001;
    public static final int RESULTCODE_CLASS = 1002;
    public static final int RESULTCODE_CLASSNAME = 1003;
    public static final int RESULTCODE_CLASSCOUNT = 1004;
    /**
     * Session token read in getData and reused for both list requests and the final submit.
     */
    public String token;
    public Intent intent;
    public String class_name;
    public String class_count;
    public Bundle bundle = new Bundle();
    /**
     * -1 means no grade has been chosen yet; submit refuses any value below zero.
     */
    public int gradeId = -1;
    /**
     * 1 means edit an existing class: initView prefills from the extras and the presenter posts to
     * the update endpoint with class_id. Any other value creates a class.
     */
    public int type;
    public int class_id;
    /**
     * Filled by initClassNameData and handed to ClassNameDialog under "listdata".
     */
    public ArrayList<DefaultClassName.DataDTO.ListDTO> classNameDataList = new ArrayList<>();
    /**
     * Filled by initGradeListData and handed to ClassGradeDialog under "gradelistdata".
     */
    public ArrayList<CreateGradeBean.DataDTO.GradeDTO> classGradeDataList = new ArrayList<>();

    @Override
    public CreateClassPresenter getPresenter() {
        return new CreateClassPresenter();
    }

    @Override
    public void getData() {
        // One loading indicator covers both requests, and each reply callback hides it.
        showLoading();
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
        mPresenter.getClassNameData(this, token);
        mPresenter.getGradelistData(this, token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_class;
    }

    @Override
    public void initView() {
        intent = getIntent();
        binding.titleBar.setLeftClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A missing "type" extra defaults to 0, which is create mode.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            class_id = intent.getIntExtra("class_id", -1);
            gradeId = intent.getIntExtra("grade_id", -1);
            class_name = intent.getStringExtra("name");
            // The int count becomes text so it matches values from the count screen: 45 gives
            // "45", and a missing extra gives "0".
            class_count = intent.getIntExtra("max_student_number", 0) + "";
            // TextViewUtils.getGrade turns the grade id into the row's display text.
            binding.classes.setRightString(TextViewUtils.getGrade(gradeId));
            binding.classesname.setRightString(class_name);
            binding.studentCount.setRightString(class_count);
        }
    }

    @Override
    public void setListener() {
        binding.classes.setOnClickListener(this);
        binding.classesname.setOnClickListener(this);
        binding.studentCount.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        // The name and grade rows stay disabled until initClassNameData and initGradeListData have
        // filled the lists handed to their dialogs.
        binding.classesname.setClickable(false);
        binding.classes.setClickable(false);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classes:
                ClassGradeDialog classGradeDialog = new ClassGradeDialog(this);
                classGradeDialog.show(getSupportFragmentManager(), ClassGradeDialog.class.getName());
                bundle.putSerializable("gradelistdata", classGradeDataList);
                classGradeDialog.setArguments(bundle);
                break;
            case R.id.classesname:
                ClassNameDialog classNameDialog = new ClassNameDialog(this);
                classNameDialog.show(getSupportFragmentManager(), ClassNameDialog.class.getName());
                bundle.putSerializable("listdata", classNameDataList);
                classNameDialog.setArguments(bundle);
                break;
            case R.id.studentCount:
                ClassNumberDialog classNumberDialog = new ClassNumberDialog(this);
                classNumberDialog.show(getSupportFragmentManager(), ClassNumberDialog.class.getName());
                break;
            case R.id.tv_submit:
                // Checks run in the order grade, name, count, and only the first missing one is
                // reported. With a grade and a name but no count, the user sees the count prompt.
                if (this.gradeId < 0) {
                    ToastUtils.showShort("请选择年级");
                } else if (TextUtils.isEmpty(class_name)) {
                    ToastUtils.showShort("请选择班级名称");
                } else if (TextUtils.isEmpty(class_count)) {
                    ToastUtils.showShort("请设置班级人数");
                } else {
                    showLoading();
                    // type and class_id go along so the presenter can choose between creating and
                    // updating. postUrlResult runs only when the server answers with code 1.
                    mPresenter.createClass(this, token, gradeId, class_count, class_name, type, class_id);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void postUrlResult() {
        hideLoading();
        finish();
    }

    @Override
    public void initClassNameData(List<DefaultClassName.DataDTO.ListDTO> classNameList) {
        hideLoading();
        // Clearing first keeps a repeated reply from duplicating entries.
        classNameDataList.clear();
        classNameDataList.addAll(classNameList);
        binding.classesname.setClickable(true);
    }

    @Override
    public void initGradeListData(List<CreateGradeBean.DataDTO.GradeDTO> gradeList) {
        hideLoading();
        classGradeDataList.clear();
        classGradeDataList.addAll(gradeList);
        binding.classes.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("班级-教师-创建班级");
        // Pads the title bar below the status bar through ImmersionBar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(binding.view);
        statusBar.init();
    }

    @Override
    public void intentClassgrade(String gradeName, int gradeId) {
        this.gradeId = gradeId;
        binding.classes.setRightString(gradeName);
    }

    @Override
    public void intentClassname(String className) {
        class_name = className;
        binding.classesname.setRightString(className);
    }

    @Override
    public void intentStudentNum(String count) {
        class_count = count;
        binding.studentCount.setRightString(count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles replies from screens started with REQUESTCODE. CreateClassCountActivity replies
        // with RESULTCODE_CLASSCOUNT and a "class_count" extra, and CreateClassNameActivity
        // replies with RESULTCODE_CLASSNAME and "class_name".
        if (requestCode == REQUESTCODE) {
            switch (resultCode) {
                case RESULTCODE_CLASS:
                    String gradeName = data.getStringExtra("grade_name");
                    // A reply without "grade_id" sets -1, which submit treats as no grade.
                    gradeId = data.getIntExtra("grade_id", -1);
                    binding.classes.setRightString(gradeName);
                    // Clears the row's right icon once a value is shown.
                    binding.classes.setRightIcon(null);
                    break;
                case RESULTCODE_CLASSNAME:
                    class_name = data.getStringExtra("class_name");
                    binding.classesname.setRightString(class_name);
                    binding.classesname.setRightIcon(null);
                    break;
                case RESULTCODE_CLASSCOUNT:
                    class_count = data.getStringExtra("class_count");
                    binding.studentCount.setRightString(class_count);
                    binding.studentCount.setRightIcon(null);
                    break;
            }
        }
    }
}
