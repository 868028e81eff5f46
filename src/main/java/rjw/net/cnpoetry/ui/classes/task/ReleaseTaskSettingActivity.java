/*
 * Screen where a teacher picks target classes, a release and due date and time, a minimum score
 * and a recite mode, then releases a task for the resource id passed in the launching intent.
 * initView reads that id, builds four wheel pickers and seeds default dates and row labels.
 * getData loads the class list through the presenter, which answers through initClassList or
 * initClassFailed. Each picker stores its chosen Date in a field and relabels its row, while score
 * and recite come back from ScoreDialog and ReciteDialog. Submit joins the checked class ids,
 * builds start and end strings from the four Dates, checks their order and sends the release; the
 * result returns through releaseTaskSuccessed or releaseTaskFailed.
 */
package rjw.net.cnpoetry.ui.classes.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.CustomListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ReleaseTaskSettingAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.event.ReleaseTaskEvent;
import rjw.net.cnpoetry.databinding.ActivityReleaseTaskSettingBinding;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.weight.ReciteDialog;
import rjw.net.cnpoetry.weight.ScoreDialog;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class ReleaseTaskSettingActivity extends BaseMvpActivity<ReleaseTaskSettingPresenter, ActivityReleaseTaskSettingBinding> implements View.OnClickListener, ScoreDialog.ScoreOnClickListener,
        ReciteDialog.ReciteOnClickListener, ReleaseTaskSettingIFace {

    /**
     * Built once in initPicker and reused on every tap. Their confirm buttons call back into these
     * same fields, so each field must be assigned before its dialog can be shown.
     */
    public TimePickerView taskReleaseDatePicker;
    public TimePickerView taskReleaseTimePicker;
    public TimePickerView taskDueDatePicker;
    public TimePickerView taskDueTimePicker;

    /**
     * Each start or end string joins date_formatter_submit applied to a *DateDValue with
     * time_formatter_submit applied to the matching *TimeDValue.
     */
    public Date taskReleaseDateDValue;
    public Date taskReleaseTimeDValue;
    public Date taskDueDateDValue;
    public Date taskDueTimeDValue;

    /**
     * The first two formatters render the row labels; the *_submit pair renders the strings sent
     * with the release request.
     */
    public SimpleDateFormat date_formatter = new SimpleDateFormat(DateTimeUtil.format_task_date);
    public SimpleDateFormat time_formatter = new SimpleDateFormat(DateTimeUtil.format_task_time);
    public SimpleDateFormat date_formatter_submit = new SimpleDateFormat(DateTimeUtil.format_task_date_submit);
    public SimpleDateFormat time_formatter_submit = new SimpleDateFormat(DateTimeUtil.format_task_time_submit);

    public ReleaseTaskSettingAdapter releaseTaskSettingAdapter;

    /**
     * Minimum score stays 80 until ScoreDialog returns a value. recite is 1 for 朗读 and 2 for any
     * other ReciteDialog choice.
     */
    public int score = 80;
    public int recite = 1;
    /**
     * Taken from the launching intent's resource_id extra and sent unchanged with the release
     * request.
     */
    public String resource_id;
    public Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_task_setting;
    }

    @Override
    public void initView() {
        intent = getIntent();
        resource_id = intent.getStringExtra("resource_id");
        initPicker();
        // Seeds the four Date fields, so submit has values even if the user never opens a picker.
        initViewsData();
        releaseTaskSettingAdapter = new ReleaseTaskSettingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(releaseTaskSettingAdapter);
        // Turning off change animations below keeps notifyItemChanged from cross-fading a row each
        // time its check state flips.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1,
                getResources().getColor(R.color.recy_divider)));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(v -> finish());
        binding.taskReleaseDate.setOnClickListener(this);
        binding.taskReleaseTime.setOnClickListener(this);
        binding.taskDueDate.setOnClickListener(this);
        binding.taskDueTime.setOnClickListener(this);
        binding.taskMinScore.setOnClickListener(this);
        binding.recite.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        // Tapping a row flips that class's isChecked flag in place. Submit later reads these flags
        // from the adapter's data, so no separate selection list is kept.
        releaseTaskSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassListBean.DataDTO.ListDTO listDTO = (ClassListBean.DataDTO.ListDTO) adapter.getData().get(position);
            listDTO.setChecked(!listDTO.isChecked);
            adapter.notifyItemChanged(position);
        });
    }

    @Override
    public void getData() {
        // The loading indicator stays up until the presenter answers through initClassList or
        // initClassFailed, and both of them hide it.
        showLoading();
        mPresenter.getClassList(this, token);
    }

    @Override
    public void initClassList(List<ClassListBean.DataDTO.ListDTO> teacherList) {
        hideLoading();
        releaseTaskSettingAdapter.setList(teacherList);
    }

    /**
     * Appending an empty string turns a null description into the text null, rather than passing
     * null to the toast.
     */
    public void initClassFailed(String errorDesc) {
        hideLoading();
        ToastUtils.showShort(errorDesc + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_release_date:
                taskReleaseDatePicker.show();
                break;
            case R.id.taskReleaseTime:
                taskReleaseTimePicker.show();
                break;
            case R.id.task_due_date:
                taskDueDatePicker.show();
                break;
            case R.id.task_due_time:
                taskDueTimePicker.show();
                break;
            case R.id.task_min_score:
                new ScoreDialog(this).show(getSupportFragmentManager(), ScoreDialog.class.getName());
                break;
            case R.id.recite:
                new ReciteDialog(this).show(getSupportFragmentManager(), ReciteDialog.class.getName());
                break;
            case R.id.submit:
                // With no classes loaded, submit does nothing and shows no message.
                List<ClassListBean.DataDTO.ListDTO> teacherList = releaseTaskSettingAdapter.getData();
                if (teacherList == null || teacherList.size() < 1) {
                    break;
                }
                // Builds a comma-separated list of checked class ids with no leading comma. For
                // example, checked ids 12 and 15 give 12,15.
                String selectClassID = "";
                for (int i = 0; i < teacherList.size(); i++) {
                    if (teacherList.get(i).isChecked) {
                        if (TextUtils.isEmpty(selectClassID)) {
                            selectClassID = selectClassID + teacherList.get(i).getClass_id();
                        } else {
                            selectClassID = selectClassID + "," + teacherList.get(i).getClass_id();
                        }
                    }
                }
                // At least one class must be checked. Otherwise a toast asks for one and nothing
                // is sent.
                if (TextUtils.isEmpty(selectClassID)) {
                    ToastUtils.showShort("请选择一个班级");
                    break;
                }
                String start_time = date_formatter_submit.format(taskReleaseDateDValue) + " " + time_formatter_submit.format(taskReleaseTimeDValue);
                String end_time = date_formatter_submit.format(taskDueDateDValue) + " " + time_formatter_submit.format(taskDueTimeDValue);
                // Both strings are parsed back with this pattern so start and end can be compared.
                // Equal times pass, and only a start strictly after the end blocks submission. If
                // parsing throws, the exception is printed and submission goes on without the
                // order check.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = sdf.parse(start_time);
                    Date date2 = sdf.parse(end_time);
                    if (date1.getTime() > date2.getTime()) {
                        ToastUtils.showShort("结束时间不能早于开始时间");
                        break;
                    }
                    long t1 = date1.getTime();
                    long t2 = date2.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Disabling submit stops a second request while this one is in flight.
                // releaseTaskFailed turns it back on, and success closes the screen.
                showLoading();
                binding.submit.setEnabled(false);
                // The score goes out as its decimal text and recite as 1 or 2.
                mPresenter.releaseTask(this, token, resource_id, selectClassID, start_time, end_time, String.valueOf(score), recite);
                Log.d("ReleaseTask", resource_id);
                Log.d("ReleaseTask", selectClassID);
                Log.d("ReleaseTask", start_time);
                Log.d("ReleaseTask", end_time);
                Log.d("ReleaseTask", String.valueOf(score));
                break;
        }
    }

    /**
     * Drops the last character of the dialog text before parsing, so 85 followed by one unit
     * character sets score to 85. Null text is ignored. Empty text throws
     * StringIndexOutOfBoundsException, and a remainder that is not an integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void getScore(String scoreText) {
        if (scoreText == null) return;
        score = Integer.valueOf(scoreText.substring(0, scoreText.length() - 1));
        binding.taskMinScore.setRightString(scoreText.substring(0, scoreText.length() - 1));
    }

    /**
     * Only the exact text 朗读 gives recite 1. The row shows the text as received.
     */
    @Override
    public void getRecite(String reciteText) {
        if (reciteText == null) return;
        if (reciteText.equals("朗读")) {
            recite = 1;
        } else {
            recite = 2;
        }
        binding.recite.setRightString(reciteText);
    }

    /**
     * Builds four pickers that share one custom layout: two show only year, month and day, and two
     * only hour and minute. Each confirm button calls returnData, so the wheel value reaches the
     * builder's OnTimeSelectListener, which stores the Date and relabels the row. Cancel only
     * dismisses the dialog, leaving the stored Date unchanged.
     */
    public void initPicker() {
        com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder release_date = new com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                //时间选择后回调
                taskReleaseDateDValue = date;
                binding.taskReleaseDate.setRightString(date_formatter.format(date));
            }
        });
        release_date.setTextColorCenter(getResources().getColor(R.color.tv_theme_445595));//确定按钮文字颜色
        release_date.setTextColorOut(getResources().getColor(R.color.gray_999999));//取消按钮文字颜色
        release_date.setDividerColor(getResources().getColor(R.color.translucent));//分隔线
        release_date.setLineSpacingMultiplier(1.5f);
        release_date.setContentTextSize(Gravity.CENTER);//文字居中(默认居中)
        release_date.setType(true, true, true, false, false, false);//是否显示年月日时分
        release_date.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        release_date.setLayoutRes(R.layout.dialog_timepicker, new CustomListener() {
            @Override
            public void customLayout(View view) {
                //自定义布局
                TextView tvSure = view.findViewById(R.id.sure);
                TextView tvCancel = view.findViewById(R.id.cancel);
                TextView title = view.findViewById(R.id.title);
                title.setText("选择日期");
                // The lambda reads taskReleaseDatePicker when the button is clicked, not when it
                // is created, so assigning the field from build() below is early enough.
                tvSure.setOnClickListener(v -> {
                    taskReleaseDatePicker.returnData();
                    taskReleaseDatePicker.dismiss();
                });
                tvCancel.setOnClickListener(v -> {
                    taskReleaseDatePicker.dismiss();
                });
            }
        });
        taskReleaseDatePicker = release_date.build();

        com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder release_time = new com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                //时间选择后回调
                taskReleaseTimeDValue = date;
                binding.taskReleaseTime.setRightString(time_formatter.format(date));
            }
        });
        release_time.setTextColorCenter(getResources().getColor(R.color.tv_theme_445595));//确定按钮文字颜色
        release_time.setTextColorOut(getResources().getColor(R.color.gray_999999));//取消按钮文字颜色
        release_time.setDividerColor(getResources().getColor(R.color.translucent));//分隔线
        release_time.setLineSpacingMultiplier(1.5f);
        release_time.setContentTextSize(Gravity.CENTER);//文字居中(默认居中)
        release_time.setType(false, false, false, true, true, false);//是否显示年月日时分
        release_time.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        release_time.setLayoutRes(R.layout.dialog_timepicker, new CustomListener() {
            @Override
            public void customLayout(View view) {
                //自定义布局
                TextView tvSure = view.findViewById(R.id.sure);
                TextView tvCancel = view.findViewById(R.id.cancel);
                TextView title = view.findViewById(R.id.title);
                title.setText("选择时间");
                tvSure.setOnClickListener(v -> {
                    taskReleaseTimePicker.returnData();
                    taskReleaseTimePicker.dismiss();
                });
                tvCancel.setOnClickListener(v -> {
                    taskReleaseTimePicker.dismiss();
                });
            }
        });
        taskReleaseTimePicker = release_time.build();

        // Now plus one day, so the due date wheels open at tomorrow's date.
        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.add(Calendar.DAY_OF_MONTH, 1);
        com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder due_date = new com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                //时间选择后回调
                taskDueDateDValue = date;
                binding.taskDueDate.setRightString(date_formatter.format(date));
            }
        });
        due_date.setTextColorCenter(getResources().getColor(R.color.tv_theme_445595));//确定按钮文字颜色
        due_date.setTextColorOut(getResources().getColor(R.color.gray_999999));//取消按钮文字颜色
        due_date.setDividerColor(getResources().getColor(R.color.translucent));//分隔线
        due_date.setLineSpacingMultiplier(1.5f);
        due_date.setContentTextSize(Gravity.CENTER);//文字居中(默认居中)
        due_date.setType(true, true, true, false, false, false);//是否显示年月日时分
        due_date.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        due_date.setDate(defaultCalendar);
        due_date.setLayoutRes(R.layout.dialog_timepicker, new CustomListener() {
            @Override
            public void customLayout(View view) {
                //自定义布局
                TextView tvSure = view.findViewById(R.id.sure);
                TextView tvCancel = view.findViewById(R.id.cancel);
                TextView title = view.findViewById(R.id.title);
                title.setText("选择日期");
                tvSure.setOnClickListener(v -> {
                    taskDueDatePicker.returnData();
                    taskDueDatePicker.dismiss();
                });
                tvCancel.setOnClickListener(v -> {
                    taskDueDatePicker.dismiss();
                });
            }
        });
        taskDueDatePicker = due_date.build();

        com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder due_time = new com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                //时间选择后回调
                taskDueTimeDValue = date;
                binding.taskDueTime.setRightString(time_formatter.format(date));
            }
        });
        due_time.setTextColorCenter(getResources().getColor(R.color.tv_theme_445595));//确定按钮文字颜色
        due_time.setTextColorOut(getResources().getColor(R.color.gray_999999));//取消按钮文字颜色
        due_time.setDividerColor(getResources().getColor(R.color.translucent));//分隔线
        due_time.setLineSpacingMultiplier(1.5f);
        due_time.setContentTextSize(Gravity.CENTER);//文字居中(默认居中)
        due_time.setType(false, false, false, true, true, false);//是否显示年月日时分
        due_time.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        due_time.setLayoutRes(R.layout.dialog_timepicker, new CustomListener() {
            @Override
            public void customLayout(View view) {
                //自定义布局
                TextView tvSure = view.findViewById(R.id.sure);
                TextView tvCancel = view.findViewById(R.id.cancel);
                TextView title = view.findViewById(R.id.title);
                title.setText("选择时间");
                tvSure.setOnClickListener(v -> {
                    taskDueTimePicker.returnData();
                    taskDueTimePicker.dismiss();
                });
                tvCancel.setOnClickListener(v -> {
                    taskDueTimePicker.dismiss();
                });
            }
        });
        taskDueTimePicker = due_time.build();
    }

    /**
     * Release defaults to now; due comes from DateTimeUtil.getNextDay. The labels are set
     * separately from the Date fields: the release time row shows 立即发布 and the due time row shows
     * 08：00, whatever the fields hold. Submit always reads the fields.
     */
    public void initViewsData() {
        taskReleaseDateDValue = new Date(System.currentTimeMillis());
        taskReleaseTimeDValue = new Date(System.currentTimeMillis());
        taskDueDateDValue = DateTimeUtil.getNextDay();
        taskDueTimeDValue = DateTimeUtil.getNextDay();
        binding.taskReleaseDate.setRightString(date_formatter.format(new Date(System.currentTimeMillis())));
        binding.taskDueDate.setRightString(date_formatter.format(DateTimeUtil.getNextDay()));
        binding.taskReleaseTime.setRightString("立即发布");
        binding.taskDueTime.setRightString("08：00");
        binding.taskMinScore.setRightString(score + "");
        binding.recite.setRightString("朗读");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("班级-教师-发布任务");

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // ImmersionBar is given binding.view as the title bar, so the layout allows for the status
        // bar height.
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    /**
     * Posts ReleaseTaskEvent for any subscribers. It then closes the release-task screen through
     * its static instance if that still exists, and finally closes this one, so both screens leave
     * the stack together.
     */
    @Override
    public void releaseTaskSuccessed() {
        hideLoading();
        EventBus.getDefault().post(new ReleaseTaskEvent());
        if (ReleaseTaskActivity.instance != null)
            ReleaseTaskActivity.instance.finish();//结束发布任务页
        finish();//结束当前page
    }

    /**
     * Only hides loading and turns submit back on, so the user can retry with the same settings;
     * no message is shown here.
     */
    @Override
    public void releaseTaskFailed() {
        hideLoading();
        binding.submit.setEnabled(true);
    }

    @Override
    public ReleaseTaskSettingPresenter getPresenter() {
        return new ReleaseTaskSettingPresenter();
    }
}
