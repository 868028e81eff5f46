package rjw.net.cnpoetry.ui.read.exercise;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ExerciseResultAdapter;
import rjw.net.cnpoetry.bean.ExerciseResultBean;
import rjw.net.cnpoetry.databinding.ActivityExerciseResultBinding;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.weight.TitleBar;

/**
 * 练习结果: time, accuracy and the right / wrong count of a submitted exercise, one row per
 * question. Returns to ExerciseActivity with result code 1001 and the extras "position" (question
 * to show) and "type" (1001 show the analysis, 1003 answer again).
 */
public class ExerciseResultActivity extends BaseMvpActivity<ExerciseResultPresenter, ActivityExerciseResultBinding> {

    private static final int RESULT_EXERCISE = 1001;
    private static final int TYPE_ANALYSIS = 1001;
    private static final int TYPE_AGAIN = 1003;

    private String mExer_id;
    /**
     * Question type of each question, in question order.
     */
    private ArrayList<String> mTypeList;
    private ExerciseResultAdapter mExerciseResultAdapter;

    @Override
    public ExerciseResultPresenter getPresenter() {
        return new ExerciseResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_result;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public void initView() {
        binding.setExerciseResultActivity(this);
        mExer_id = getIntent().getStringExtra("exer_id");
        mTypeList = getIntent().getStringArrayListExtra("type");
        if (mTypeList == null) {
            mTypeList = new ArrayList<>();
        }
        binding.titlebar.setTitle("练习结果");
        if (UserUtils.getInstance().isLogin(this)) {
            Glide.with(this)
                    .load(UserUtils.getInstance().getUser(this).getData().getUserinfo().getAvatar())
                    .error(R.drawable.head)
                    .into(binding.portrait);
        }
        mExerciseResultAdapter = new ExerciseResultAdapter();
        binding.rcExerciseResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rcExerciseResult.setAdapter(mExerciseResultAdapter);
    }

    @Override
    public void setListener() {
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // A row opens the analysis of its question.
        mExerciseResultAdapter.setOnItemClickListener((adapter, view, position) -> backToExercise(position, TYPE_ANALYSIS));
    }

    @Override
    public void getData() {
        showLoading();
        mPresenter.getExerciseResult(token, mExer_id);
    }

    public void initExerciseResult(ExerciseResultBean bean) {
        hideLoading();
        if (bean.getCode() == null || bean.getCode() != 1 || bean.getData() == null) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        ExerciseResultBean.DataDTO data = bean.getData();
        binding.tvAncientName.setText("《" + data.getResource_name() + "》");
        if (!TextUtils.isEmpty(data.getDuration())) {
            binding.tvTime.setText("用时 " + TextViewUtils.getDuration((long) Double.parseDouble(data.getDuration())));
        }
        float accuracy = TextUtils.isEmpty(data.getAccuracy()) ? 0 : Float.parseFloat(data.getAccuracy());
        binding.progressViewCircle.setProgress(accuracy);
        binding.tvProgress.setText(TextViewUtils.DeleteRMBZero(String.valueOf(accuracy)) + "%");

        List<ExerciseResultBean.DataDTO.SubmitContentDTO> contents = data.getSubmit_content();
        int right = 0;
        int wrong = 0;
        List<String> rows = new ArrayList<>();
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++) {
                boolean allRight = true;
                List<ExerciseResultBean.DataDTO.SubmitContentDTO.ListDTO> list = contents.get(i).getList();
                if (list != null) {
                    for (ExerciseResultBean.DataDTO.SubmitContentDTO.ListDTO item : list) {
                        if (!isTrue(item.getIsTrue())) {
                            allRight = false;
                        }
                    }
                }
                if (allRight) {
                    right++;
                } else {
                    wrong++;
                }
                String type = i < mTypeList.size() ? mTypeList.get(i) : "";
                rows.add("第" + (i + 1) + "题  " + type + "  " + (allRight ? "正确" : "错误"));
            }
        }
        binding.tvTopicNum.setText("共" + rows.size() + "题");
        binding.tv1Green.setText("答对" + right + "题");
        binding.tv1Red.setText("答错" + wrong + "题");
        mExerciseResultAdapter.setList(rows);
    }

    private static boolean isTrue(String isTrue) {
        return "true".equalsIgnoreCase(isTrue) || "1".equals(isTrue);
    }

    /**
     * 查看解析: the analysis from the first question.
     */
    public void intentAnalysis() {
        backToExercise(0, TYPE_ANALYSIS);
    }

    /**
     * 返回: leaves the exercise.
     */
    public void intentBack() {
        if (ExerciseActivity.instance != null) {
            ExerciseActivity.instance.finish();
        }
        finish();
    }

    /**
     * 再做一次: answers the questions again from the first.
     */
    public void intentAgain() {
        backToExercise(0, TYPE_AGAIN);
    }

    private void backToExercise(int position, int type) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        setResult(RESULT_EXERCISE, intent);
        finish();
    }
}
