/*
 * Runs a timed exercise session: it fetches the question set for the "r_id" extra, splits each
 * question's text, answer, analysis and option strings into numbered sub-items, and pages through
 * the questions in a ViewPager. setData seeds one submission record per question into the static
 * Constants.mSubmitContentDTOS list. IsExecuteCommit later scans that list, and initSubmintData
 * serializes it to JSON with the elapsed seconds and an accuracy percentage. A Handler counts
 * seconds through message 1 and halts through message 2, driven by loading, pause, resume and
 * results from ExerciseResultActivity. When that result sets mode 1001 the screen turns
 * review-only: the last-page submit button is disabled and leaving returns to the result screen
 * instead of finishing.
 */
package rjw.net.cnpoetry.ui.read.exercise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.gyf.immersionbar.ImmersionBar;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ExerciseFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.AnswerBean;
import rjw.net.cnpoetry.bean.ExerciseAnswerBean;
import rjw.net.cnpoetry.bean.ExerciseStringBean;
import rjw.net.cnpoetry.bean.ExerciseSubmitBean;
import rjw.net.cnpoetry.bean.ReleaseAudioBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityExerciseBinding;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.weight.ExerciseTypeDialog;
import rjw.net.cnpoetry.weight.ShadowDrawable;
import rjw.net.cnpoetry.weight.TitleRightBar;

/**
 * 练习
 */
public class ExerciseActivity extends BaseMvpActivity<ExercisePresenter, ActivityExerciseBinding> implements ViewPager.OnPageChangeListener, ExerciseTypeDialog.ExerciseTypeOnClickListener {

    private ArrayList<ExerciseFragment> listFragment;
    private ExerciseFragmentPagerAdapter mExerciseFragmentPagerAdapter;
    /**
     * Resource id from the "r_id" extra, -1 when absent; sent with the fetch request and as R_id
     * in the submission.
     */
    private int mR_id;
    /**
     * Page to show after the pager is rebuilt; initExerciseData resets it to 0 just before
     * initVpData.
     */
    private int lastPos;
    /**
     * Question type of each page, in page order. It is created in initView and refilled in place
     * by initExerciseData, so it must exist before data arrives. onPageSelected indexes it by
     * pager position, and the answer sheet and result screen receive copies of it.
     */
    private ArrayList<String> listType;
    /**
     * Elapsed seconds, advanced by handler message 1, shown as mm:ss in the title bar and
     * submitted as the duration; reset to 0 only when the result screen returns type 1003.
     */
    private int Current;
    /**
     * r posts to this Handler; because it is a separate object from handler, r's
     * removeCallbacksAndMessages(null) leaves the timer ticks untouched.
     */
    public Handler mHandler = new Handler();
    /**
     * Timer loop: message 1 is a one-second tick that reschedules itself, and message 2 stops the
     * loop by dropping the pending tick. Returning false hands the message on to the Handler's own
     * handleMessage, which is not overridden here.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Current += 1;//每秒自增
                    binding.titlebar.setTitleTime(NumToTime(Current));
                    // Dropping any queued tick before posting the next keeps at most one tick
                    // pending, so a second start (from onResume or a 1003 restart while running)
                    // does not make the clock run twice as fast.
                    handler.removeMessages(1);
                    handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
                    break;
                }
                case 2: {
                    // Removing the pending tick ends the chain; Current keeps its value, so the
                    // next message 1 resumes counting from there.
                    handler.removeMessages(1);
                    break;
                }
            }
            return false;
        }
    });
    private String mExer_id;
    private String mType;//题型：判断、选择、填空
    /**
     * Sub-items of the question currently being parsed in setData; cleared per question, so
     * afterwards it holds only the last question's items.
     */
    private ArrayList<ExerciseAnswerBean> mExerciseAnswerBeans;
    /**
     * Option list being built for one sub-item; replaced by a new list for each sub-item so that
     * no two sub-items share one.
     */
    private ArrayList<ExerciseAnswerBean.SelectorDTO> mAnswerJsonBeans;
    /**
     * Scratch value in setData: an option line with its "N." prefix removed when it has one.
     */
    private String mSubstring;
    /**
     * Raw questions from the last successful load; onResume uses it to tell whether a session with
     * a resumable timer exists.
     */
    public List<ExerciseStringBean.DataDTO.ListDTO> mList;
    /**
     * Filled by IsExecuteCommit over every sub-item in Constants.mSubmitContentDTOS;
     * initSubmintData derives accuracy from the correct and total counts, so IsExecuteCommit has
     * to run first.
     */
    private int mQuestionNumTrue;
    private int mQuestionNumFalse;
    private int mQuestionNum;//共答题数
    /**
     * Type code returned by ExerciseResultActivity: 1001 means review mode (timer stopped,
     * last-page submit disabled, back returns to the result), 1003 restarts the timer from zero.
     */
    public int mResultType;
    private boolean isComplete;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older instance's teardown does not clear a newer one.
     */
    public static ExerciseActivity instance = null;

    /**
     * 秒 - 时间格式
     */
    private String NumToTime(int t) {
        String time;
        int M = t / 60;
        int S = t % 60;
        // Each part is printed as its tens digit then its ones digit, so 125 seconds gives M=2,
        // S=5 and "02:05"; minutes above 99 print with more digits, e.g. 6000 gives "100:00".
        time = "" + (M / 10) + (M % 10) + ":" + (S / 10) + (S % 10);
        return time;
    }

    /**
     * Advances one page, or, on the last page, submits, asking for confirmation first when some
     * sub-item has no student answer.
     */
    public void intentSubmit() {
        if (binding.viewpager.getCurrentItem() == mExerciseFragmentPagerAdapter.getCount() - 1) {
            //提交
            if (IsExecuteCommit()) {
                initSubmintData();
            } else {
                DialogUtil.showConfirmDialog(this, "确定提交", "你还有题目未作答：确认提交？");
                // The listener is registered on DialogUtil after the dialog is shown; submission
                // runs only if the user confirms.
                DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        initSubmintData();
                    }
                });
            }
        } else {
            binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1);
        }
    }

    /**
     * 提交：
     */
    private void initSubmintData() {
        // Joins the record ids in load order with commas, e.g. ids 12, 15 and 18 give "12,15,18";
        // no records give an empty string.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
            if (i == 0) {
                ids.append(Constants.mSubmitContentDTOS.get(i).getId());
            } else {
                ids.append("," + Constants.mSubmitContentDTOS.get(i).getId());
            }
        }

        AnswerBean mAnswerBean = new AnswerBean();
        mAnswerBean.setToken(token);
        mAnswerBean.setR_id(mR_id + "");
        mAnswerBean.setDuration(Current + "");
        // For 2 correct out of 3 sub-items accuracy returns "66.7%"; the trailing "%" is cut off,
        // so "66.7" is sent.
        String Accuracy = accuracy(Double.valueOf(mQuestionNumTrue + ""), Double.valueOf(mQuestionNum + ""));
        mAnswerBean.setAccuracy(Accuracy.substring(0, Accuracy.length() - 1));

        mAnswerBean.setQues_ids(ids.toString());
        // The whole shared record list, including the answers written into it while the user
        // works, goes out as submit_content.
        mAnswerBean.setSubmit_content(Constants.mSubmitContentDTOS);


        //Gson 转为 json
        Gson gson = new Gson();
        String str = gson.toJson(mAnswerBean);

        // initExerciseSubmit hides this loading dialog once the response is handled.
        showLoading();
        mPresenter.getExerciseSubmit(str);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Drops records left in the static list by an earlier session; setData only appends to it,
        // so without this the next submission would carry stale questions.
        Constants.mSubmitContentDTOS.clear();

        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.blue_445595);
        mImmersionBar.titleBar(binding.view);
        mImmersionBar.init();
    }

    @Override
    public void getData() {
        // setData clears and fills both lists, so they must be non-null before the first question
        // is parsed.
        mExerciseAnswerBeans = new ArrayList<>();
        mExerciseAnswerBeans.clear();
        mAnswerJsonBeans = new ArrayList<>();
        mAnswerJsonBeans.clear();
        // initExerciseData hides this loading dialog when it handles the question set.
        showLoading();
        mPresenter.getExerciseString(token, mR_id);
    }

    /**
     * Handles the question-set response. Code 1 with a non-empty list builds the records, page
     * types and pager, then starts the timer with an undelayed tick, so the clock reads 00:01 at
     * once. Code 1 with a null data body changes nothing on screen, and any other code shows the
     * server message.
     */
    public void initExerciseData(ExerciseStringBean data) {
        hideLoading();
        if (data.getCode() == 1) {
            //成功
            if (data.getData() != null) {
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    binding.layoutList.setVisibility(View.VISIBLE);
                    binding.layoutEmptyGroup.setVisibility(View.GONE);

                    setData(data.getData().getList());

                    // Cleared and refilled in place rather than replaced, because the adapter
                    // built in initView already holds this same list object.
                    listType.clear();
                    mList = data.getData().getList();
                    for (int i = 0; i < mList.size(); i++) {
                        ExerciseStringBean.DataDTO.ListDTO dto = mList.get(i);
                        listType.add(dto.getQuestion_type());
                    }

                    lastPos = 0;
                    // Rebuilt after listType is filled and before updateSubmit, which reads the
                    // adapter's count to find the last page.
                    initVpData();//打开VIewpager页面
                    binding.tvTopicNum.setText("1");
                    binding.tvTopicType.setText(listType.get(0));
                    binding.tvTopicCount.setText("/" + listType.size());//总共题目

                    // Labels and buttons for page 0 are set here directly rather than left to
                    // onPageSelected.
                    updatePrevious(0);
                    updateSubmit(0);

                    //开启计时器
                    handler.sendMessage(handler.obtainMessage(1));
                } else {
                    binding.layoutEmptyGroup.setVisibility(View.VISIBLE);
                    binding.layoutList.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showLong(data.getMsg());
        }
    }

    /**
     * On success keeps exer_id for back navigation in review mode and opens ExerciseResultActivity
     * with request code 0, whose result onActivityResult handles. onBackClick and onKeyDown build
     * the same three extras, so any change must be made in all three places.
     */
    public void initExerciseSubmit(ExerciseSubmitBean data) {
        hideLoading();
        if (data.getCode() == 1) {
            mExer_id = data.getData().getExer_id();

            Intent intent = new Intent(ExerciseActivity.this, ExerciseResultActivity.class);
            intent.putExtra("exer_id", mExer_id);
            intent.putExtra("going", 1010);

            // A separate copy of listType is put into the extra.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < listType.size(); i++) {
                list.add(listType.get(i));
            }
            intent.putStringArrayListExtra("type", list);
            startActivityForResult(intent, 0);
        } else {
            ToastUtils.showLong(data.getMsg());
        }
    }

    /**
     * Turns each raw question into sub-items and one submission record. Each question's strings
     * first pass through getQuestionText, which puts every "N." marker at a line start, so line x
     * of the text, the answer and the analysis all belong to sub-item x.
     */
    private void setData(List<ExerciseStringBean.DataDTO.ListDTO> list) {
        for (int i = 0; i < list.size(); i++) {
            // Both working lists are cleared per question; only the record appended to
            // Constants.mSubmitContentDTOS outlives the iteration.
            mExerciseAnswerBeans.clear();
            mAnswerJsonBeans.clear();

            ExerciseStringBean.DataDTO.ListDTO dto = list.get(i);
            mType = dto.getQuestion_type();//题型：判断、选择、填空

            String text = getQuestionText(dto.getQuestion_text());
            String[] split_text = text.split("\n");

            String text_json = getQuestionText(dto.getAnswer_json());
            String[] split_json = text_json.split("\n");

            String answer = getQuestionText(dto.getAnswer());
            String[] split_answer = answer.split("\n");
            ArrayList<String> split_answer_a = new ArrayList<>();
            // Several answer lines: each digit-plus-dot pair in a line adds that line from its
            // third character on, so "1.对" gives "对"; lines with no such pair add nothing.
            if (split_answer.length > 1) {
                for (int m = 0; m < split_answer.length; m++) {
                    String s = split_answer[m].trim();
                    for (int j = 0; j < s.length(); j++) {
                        String ch = String.valueOf(s.charAt(j));
                        if (isNumber(ch) && j + 1 < s.length()) {
                            if (String.valueOf(s.charAt(j + 1)).equals(".")) {
                                split_answer_a.add(s.substring(2, s.length()));
                            }
                        }
                    }
                }
            } else {
                // Single answer line: the first two characters are dropped only when a
                // digit-plus-dot pair appears in it, so "1.B" gives "B" while "B" stays "B".
                String s = split_answer[0].trim();

                boolean falg = false;
                for (int j = 0; j < s.length(); j++) {
                    String ch = String.valueOf(s.charAt(j));
                    if (isNumber(ch) && j + 1 < s.length()) {
                        if (String.valueOf(s.charAt(j + 1)).equals(".")) {
                            falg = true;
                        }
                    }
                }
                if (falg) {
                    split_answer_a.add(s.substring(2, s.length()));
                } else {
                    split_answer_a.add(s);
                }
            }


            String analysis = getQuestionText(dto.getAnalysis());
            String[] split_analysis = analysis.split("\n");
            ArrayList<String> split_analysis_a = new ArrayList<>();
            // Analysis lines follow the same rule as answer lines, but a single line is kept
            // whole, prefix included.
            if (split_analysis.length > 1) {
                for (int n = 0; n < split_analysis.length; n++) {
                    String a = split_analysis[n].trim();
                    for (int m = 0; m < a.length(); m++) {
                        String ch = String.valueOf(a.charAt(m));
                        if (isNumber(ch) && m + 1 < a.length()) {
                            if (String.valueOf(a.charAt(m + 1)).equals(".")) {
                                split_analysis_a.add(a.substring(2, a.length()));
                            }
                        }


                    }
                }
            } else {
                split_analysis_a.add(split_analysis[0].trim());
            }


            // Question lines beyond the entries of split_answer_a or split_analysis_a get an empty
            // string there.
            for (int x = 0; x < split_text.length; x++) {
                ExerciseAnswerBean mExerciseAnswerBean = new ExerciseAnswerBean(split_text[x], mType, dto.getAnswer_json(), dto.getId(), x < split_answer_a.size() ? split_answer_a.get(x) : "", x < split_analysis_a.size() ? split_analysis_a.get(x) : "", "", false, false);
                mExerciseAnswerBeans.add(mExerciseAnswerBean);
            }

            // True/false sub-items each get their own pair of options with no text, both
            // unselected.
            if (mType.equals("判断题")) {
                for (int j = 0; j < mExerciseAnswerBeans.size(); j++) {
                    mAnswerJsonBeans = null;
                    mAnswerJsonBeans = new ArrayList<>();
                    ExerciseAnswerBean.SelectorDTO selectorDTO_T = new ExerciseAnswerBean.SelectorDTO(null, false);
                    mAnswerJsonBeans.add(selectorDTO_T);
                    ExerciseAnswerBean.SelectorDTO selectorDTO_F = new ExerciseAnswerBean.SelectorDTO(null, false);
                    mAnswerJsonBeans.add(selectorDTO_F);
                    mExerciseAnswerBeans.get(j).setList(mAnswerJsonBeans);
                }
            } else if (mType.equals("选择题")) {
                for (int j = 0; j < mExerciseAnswerBeans.size(); j++) {
                    mAnswerJsonBeans = null;
                    mAnswerJsonBeans = new ArrayList<>();
                    // With one option line, every sub-item gets its own list built from it, split
                    // on whitespace: "A.春 B.夏" gives the options "A.春" and "B.夏".
                    if (split_json.length == 1) {
                        //一个大选择题目
                        String optionsLine = split_json[0].trim();

                        String[] options = optionsLine.split("\\s+");
                        for (int k = 0; k < options.length; k++) {
                            ExerciseAnswerBean.SelectorDTO selectorDTO_T = new ExerciseAnswerBean.SelectorDTO(options[k], false);
                            mAnswerJsonBeans.add(selectorDTO_T);
                        }
                    } else {
                        //多个小选择题目
                        for (int k = 0; k < split_json.length; k++) {
                            // With several option lines, line j alone supplies the options for
                            // sub-item j, taken after its "N." prefix when it has one.
                            if (k != j) {
                            } else {
                                String a = split_json[k].trim();
                                mSubstring = a;
                                for (int o = 0; o < a.length(); o++) {
                                    String ch = String.valueOf(a.charAt(o));
                                    if (isNumber(ch) && o + 1 < a.length()) {
                                        if (String.valueOf(a.charAt(o + 1)).equals(".")) {
                                            // E.g. "2.A 甲 B 乙" becomes "A 甲 B 乙", which then
                                            // splits into the four options "A", "甲", "B" and "乙".
                                            mSubstring = a.substring(2);
                                            break;
                                        }
                                    }
                                }

                                String[] options = mSubstring.split("\\s+");
                                for (int t = 0; t < options.length; t++) {
                                    ExerciseAnswerBean.SelectorDTO selectorDTO_T = new ExerciseAnswerBean.SelectorDTO(options[t], false);
                                    mAnswerJsonBeans.add(selectorDTO_T);
                                }
                            }
                        }
                    }
                    // A sub-item with no matching option line keeps an empty list.
                    mExerciseAnswerBeans.get(j).setList(mAnswerJsonBeans);
                }
            } else if (mType.equals("填空题")) {

            }


            // Fill-in sub-items get no option list. Each sub-item's record is numbered from "1"
            // and carries its reference answer; IsExecuteCommit later reads student answer and
            // correctness from these same objects, so an answer counts only once it is written
            // into them.
            List<AnswerBean.SubmitContentDTO.ListDTO> listDTO = new ArrayList<>();
            for (int j = 0; j < mExerciseAnswerBeans.size(); j++) {
                AnswerBean.SubmitContentDTO.ListDTO mListDTO = new AnswerBean.SubmitContentDTO.ListDTO((j + 1) + "", null, false, mExerciseAnswerBeans.get(j).getAnswer());
                listDTO.add(mListDTO);
            }
            AnswerBean.SubmitContentDTO mSubmitContentDTO = new AnswerBean.SubmitContentDTO(dto.getId(), listDTO);
            Constants.mSubmitContentDTOS.add(mSubmitContentDTO);
        }
    }

    /**
     * Called here only with one-character strings, for which it matches exactly the ASCII digits 0
     * to 9.
     */
    private static boolean isNumber(String str) {
        String regex = "-?[0-9]+(\\\\.[0-9]+)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Expects non-null text; blank text yields an empty result. For each digit that is directly
     * followed by ".", a line break is inserted before that digit. For example,
     * "1.春 2.夏" becomes "\n1.春 \n2.夏", and the leading break is then dropped.
     */
    private String getQuestionText(String s) {
        String trim = s.trim();
        // startsWith/endsWith compare against the literal text "\s+", not a regex
        while (trim.startsWith("\\s+")) {
            trim = trim.substring(1, trim.length()).trim();
        }
        while (trim.endsWith("\\s+"))
        {
            trim = trim.substring(0, trim.length() - 1).trim();
        }
        StringBuffer sb = new StringBuffer();
        sb.append(trim);
        // Counts the breaks already put into sb, so position i in trim sits at i + inserted in sb.
        int inserted = 0;
        for (int i = 0; i < trim.length(); i++) {
            String m = String.valueOf(trim.charAt(i));
            //是数字 并且下一位是: .
            if (isNumber(m) && i + 1 < trim.length()) {
                if (String.valueOf(trim.charAt(i + 1)).equals(".")) {
                    // The search runs over sb, which already holds earlier insertions, and starts
                    // at this digit's own position there, so the break lands before this digit.
                    for (int j = i + inserted; j < sb.length(); j++) {
                        String f = String.valueOf(sb.charAt(j));
                        if (f.equals(m)) {
                            sb.insert(j, "\n");
                            inserted++;
                            break;
                        }
                    }
                }
            }
        }
        // Guards empty input, for which substring(0, 1) would throw.
        String firstChar = sb.length() > 0 ? sb.toString().substring(0, 1) : "";
        if (firstChar.equals("\n")) {
            return sb.toString().substring(1);
        } else {
            return sb.toString();
        }
    }

    @Override
    public void initView() {
        // Exposes this activity to the layout's data-binding variable exerciseActivity.
        binding.setVariable(BR.exerciseActivity, this);
        mR_id = getIntent().getIntExtra("r_id", -1);
        binding.titlebar.setShouCangIconResId(R.drawable.icon_shoucang);
        ShadowDrawable.setShadowDrawable(binding.layoutBottom, 1, Color.parseColor("#ffffff"), 0, Color.parseColor("#21231A1A"), 7, 0, 0);

        binding.titlebar.setTitleTime("00:00");
        listFragment = new ArrayList<>();
        listType = new ArrayList<>();
        // An adapter over the still-empty lists gives the pager an adapter before data arrives;
        // initVpData later replaces it over the same lists.
        mExerciseFragmentPagerAdapter = new ExerciseFragmentPagerAdapter(getSupportFragmentManager(), listFragment, listType);

        binding.viewpager.setAdapter(mExerciseFragmentPagerAdapter);
    }

    public void initVpData() {
        // A new adapter is built on each load over the same list objects.
        mExerciseFragmentPagerAdapter = new ExerciseFragmentPagerAdapter(getSupportFragmentManager(), listFragment, listType);
        binding.viewpager.setAdapter(mExerciseFragmentPagerAdapter);
        mExerciseFragmentPagerAdapter.notifyDataSetChanged();
        binding.viewpager.setCurrentItem(lastPos);
        // Keeps up to two pages on each side of the current one alive, so nearby pages are not
        // recreated while paging.
        binding.viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void setListener() {
        initTitleListerer();
        // Page changes drive the type label, the number label and both buttons.
        binding.viewpager.addOnPageChangeListener(this);
    }

    private void initTitleListerer() {
        binding.titlebar.setOnAnswerSheetClickListener(new TitleRightBar.OnAnswerSheetClickListener() {
            @Override
            public void onAnswerSheetClick() {
                // The answer sheet lists every question as its number from 1 plus its type;
                // exerciseAudioClick, the dialog listener this activity implements, jumps the
                // pager to the pick.
                ArrayList<ReleaseAudioBean> list = new ArrayList<>();
                for (int i = 0; i < listType.size(); i++) {
                    ReleaseAudioBean releaseAudioBean = new ReleaseAudioBean(i + 1, listType.get(i), null, false);
                    list.add(releaseAudioBean);
                }
                ExerciseTypeDialog mExerciseTypeDialog = new ExerciseTypeDialog(ExerciseActivity.this, list);
                mExerciseTypeDialog.show(getSupportFragmentManager(), ExerciseTypeDialog.class.getName());
            }
        });
        binding.titlebar.setOnShouCangClickListener(new TitleRightBar.OnShouCangClickListener() {
            @Override
            public void onShouCangClick() {

            }
        });
        binding.titlebar.setOnBackClickListener(new TitleRightBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // In review mode (1001) back reopens the result screen for the stored exer_id
                // instead of closing; onKeyDown does the same for the hardware key.
                if (mResultType == 1001) {
                    Intent intent = new Intent(ExerciseActivity.this, ExerciseResultActivity.class);
                    intent.putExtra("exer_id", mExer_id);
                    intent.putExtra("going", 1010);

                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < listType.size(); i++) {
                        list.add(listType.get(i));
                    }
                    intent.putStringArrayListExtra("type", list);
                    startActivityForResult(intent, 0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes listType, which holds one entry per page; the shown number is 1-based.
        binding.tvTopicType.setText(listType.get(position));
        binding.tvTopicNum.setText((position + 1) + "");

        updatePrevious(position);
        updateSubmit(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The first page disables Previous and gives it the lighter background.
     */
    private void updatePrevious(int position) {
        if (position == 0) {
            binding.btPrevious.setEnabled(false);
            binding.btPrevious.setBackground(getResources().getDrawable(R.drawable.bg_cor15_8a95bb));
        } else {
            binding.btPrevious.setEnabled(true);
            binding.btPrevious.setBackground(getResources().getDrawable(R.drawable.bg_cor15_445595));
        }
    }

    private void updateSubmit(int position) {
        // On the last page, review mode shows a disabled "下一题", so nothing can be submitted again;
        // otherwise the button reads "提交". Every other page gets an enabled "下一题".
        if (position == mExerciseFragmentPagerAdapter.getCount() - 1) {
            if (mResultType == 1001) {
                binding.btSubmit.setText("下一题");
                binding.btSubmit.setEnabled(false);
                binding.btSubmit.setBackground(getResources().getDrawable(R.drawable.bg_cor15_8a95bb));
            } else {
                binding.btSubmit.setText("提交");
                binding.btSubmit.setEnabled(true);
                binding.btSubmit.setBackground(getResources().getDrawable(R.drawable.bg_cor15_445595));
            }
        } else {
            binding.btSubmit.setText("下一题");
            binding.btSubmit.setEnabled(true);
            binding.btSubmit.setBackground(getResources().getDrawable(R.drawable.bg_cor15_445595));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    public ExercisePresenter getPresenter() {
        return new ExercisePresenter();
    }

    public void intentPrevious() {
        // No-op on the first page.
        int currentItem = binding.viewpager.getCurrentItem();
        if (currentItem > 0) {
            currentItem--;
            binding.viewpager.setCurrentItem(currentItem);
        }
    }

    /**
     * 准确度
     */
    public static String accuracy(double Molecular, double Denominator) {
        // Uses the default locale's NumberFormat, so the decimal separator follows the device,
        // with at most one fraction digit, rounded half-up: 2 of 3 gives 66.666… and "66.7%", 3 of
        // 4 gives "75%", 4 of 4 gives "100%".
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(1);
        df.setRoundingMode(RoundingMode.HALF_UP);
        double accuracy = (Molecular / Denominator) * 100;
        String newAccuracy = df.format(accuracy) + "%";
        return newAccuracy;
    }

    /**
     * 判断是否执行提交
     */
    public boolean IsExecuteCommit() {
        // Recomputes the counts from zero on every call, so repeated taps do not accumulate.
        // Counts are per sub-item, not per question: a question split into three lines adds three.
        mQuestionNumTrue = 0;
        mQuestionNumFalse = 0;
        mQuestionNum = 0;
        int mAllSize = 0;
        for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
            for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                mQuestionNum++;

                if (TextUtils.isEmpty(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                    mAllSize += 1;
                }

                if (Constants.mSubmitContentDTOS.get(i).getList().get(j).getIsTrue()) {
                    mQuestionNumTrue++;
                } else {
                    mQuestionNumFalse++;
                }
            }
        }
        // True only when no sub-item has an empty student answer; with no records at all it is
        // true as well.
        if (mAllSize == 0) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onPause() {
        // Message 2 drops the pending tick, so time spent off screen is not counted.
        super.onPause();
        //计时器停止
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onResume() {
        super.onResume();
        //计时器继续
        if (mList != null && mList.size() > 0 && mResultType != 1001) {
            // Resumes only when questions are loaded and review mode is off; the one-second delay
            // avoids counting a second for the resume itself, and message 1 clears any tick still
            // pending.
            handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Polls every second while loadingDialog is showing. It posts its next run before checking,
     * and once the dialog is gone removeCallbacksAndMessages(null) cancels that just-posted run,
     * ending the loop.
     */
    public Runnable r = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, 1000);
            if (loadingDialog != null && loadingDialog.isShowing()) {

            } else {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started with code 0 and returned with result code 1001 is handled; the
        // pager jumps to the returned position, default 0.
        if (requestCode == 0 && resultCode == 1001) {
            int position = data.getIntExtra("position", 0);
            binding.viewpager.setCurrentItem(position);
            mResultType = data.getIntExtra("type", 0);
            if (mResultType == 1003) {
                //重新开始刷新计时器
                Current = 0;
                // Sent without delay, so the restarted clock shows 00:01 at once; message 1 first
                // drops any tick still pending.
                handler.sendMessage(handler.obtainMessage(1));
            } else if (mResultType == 1001) {
                //停止计时器
                handler.sendMessage(handler.obtainMessage(2));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super.onKeyDown; the mode split matches
        // onBackClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mResultType == 1001) {
                Intent intent = new Intent(ExerciseActivity.this, ExerciseResultActivity.class);
                intent.putExtra("exer_id", mExer_id);
                intent.putExtra("going", 1010);

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < listType.size(); i++) {
                    list.add(listType.get(i));
                }
                intent.putStringArrayListExtra("type", list);
                startActivityForResult(intent, 0);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exerciseAudioClick(int position) {
        // Jumps to the question picked in the answer sheet; position is 0-based, matching the
        // numbers i + 1 built there.
        binding.viewpager.setCurrentItem(position);
    }
}
