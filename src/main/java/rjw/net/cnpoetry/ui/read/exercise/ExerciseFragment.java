/*
 * Shows one exercise question from the host ExerciseActivity's mList as a list of sub-questions,
 * and records the student's answers. getData picks the entry by the "v" argument. It splits the
 * question, options, answer and analysis text into numbered lines with getQuestionText, builds one
 * ExerciseAnswerBean per question line and picks the row layout from the question type. Adapter
 * callbacks write answers into the shared Constants.mSubmitContentDTOS and send collect requests,
 * whose result comes back through initExerciseCollect. onResume then reveals analysis or resets
 * answers according to the activity's mResultType, so it needs getData to have built
 * mExerciseAdapter first.
 */
package rjw.net.cnpoetry.ui.read.exercise;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ExerciseAdapter;
import rjw.net.cnpoetry.bean.AnswerBean;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.ExerciseAnswerBean;
import rjw.net.cnpoetry.bean.ExerciseStringBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.FragmentExerciseBinding;

public class ExerciseFragment extends BaseMvpLazyFragment<ExercisesPresenter, FragmentExerciseBinding> {
    private int mIndex;
    private boolean mIsCollection;
    private int mLayoutId;
    /**
     * Row whose collect request is pending. It is set in onCollectClick and read by
     * initExerciseCollect, so only the latest request's row is tracked.
     */
    private int mPosition;
    private String mSubstring;
    private String mType;
    private ExerciseActivity mActivity;
    private ExerciseAdapter mExerciseAdapter;
    /**
     * Replaced with a fresh list for each row in getData, so rows never share one option list.
     */
    private ArrayList<ExerciseAnswerBean.SelectorDTO> mAnswerJsonBeans;
    private ArrayList<ExerciseAnswerBean> mExerciseAnswerBeans;
    private ExerciseStringBean.DataDTO.ListDTO mListDTO;


    /**
     * The index is stored under key "v", and getData reads it back to pick the entry in the
     * activity's mList. Key "boolean" is never put here, so mIsCollection stays false for fragments built
     * this way.
     */
    public static ExerciseFragment initFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("v", index);
        ExerciseFragment fragment = new ExerciseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void getData() {
        mExerciseAnswerBeans = new ArrayList<>();
        mExerciseAnswerBeans.clear();

        mAnswerJsonBeans = new ArrayList<>();
        mAnswerJsonBeans.clear();

        // Assumes arguments were set, as initFragment does, and that the index is a valid position
        // in the activity's mList.
        mIndex = getArguments().getInt("v");
        mIsCollection = getArguments().getBoolean("boolean", false);
        // The host must be an ExerciseActivity, or this cast fails.
        mActivity = (ExerciseActivity) getActivity();
        mListDTO = mActivity.mList.get(mIndex);
        mType = mListDTO.getQuestion_type();
        String title = mListDTO.getTitle();
        // 题目
        String question_text = getQuestionText(mListDTO.getQuestion_text());
        // Each line of the normalized question is one sub-question. Line 177 reads answer_list and
        // analysis_list at the same positions, and a missing entry is read as an empty string.
        String[] split = question_text.split("\n");
        // 选项
        String answer_json = mListDTO.getAnswer_json();
        String optionsText = getQuestionText(answer_json);
        String[] optionLines = optionsText.split("\n");
        // 题目答案
        String answer = mListDTO.getAnswer();
        answer = getQuestionText(answer);
        String[] as = answer.split("\n");
        // Answer lines become answer_list entries with their leading "n." removed. getQuestionText
        // put a "\n" before every digit-dot pair, so each line has at most one such pair and it
        // starts the line; that is why substring(2) drops exactly that prefix. For example,
        // "1.A2.B" becomes ["A", "B"].
        ArrayList<String> answer_list = new ArrayList<>();
        if (as.length > 1) {
            for (int j = 0; j < as.length; j++) {
                String s = as[j].trim();

                for (int i = 0; i < s.length(); i++) {

                    // A line with no digit-dot pair adds nothing, so each later answer moves up
                    // one position.
                    if (isNumber(String.valueOf(s.charAt(i))) && i + 1 < s.length() && String.valueOf(s.charAt(i + 1)).equals(".")) {
                        answer_list.add(s.substring(2, s.length()));
                    }

                }
            }
        } else {
            // A single answer line loses a leading "n." only if it has a digit-dot pair: "1.B"
            // gives "B", while "B" is kept as it is.
            boolean number = false;
            String trim = as[0].trim();
            for (int i = 0; i < trim.length(); i++) {
                if (isNumber(String.valueOf(trim.charAt(i))) && i + 1 < trim.length() && String.valueOf(trim.charAt(i + 1)).equals(".")) {
                    number = true;
                }
            }
            if (number) {
                answer_list.add(trim.substring(2, trim.length()));
            } else
                answer_list.add(trim);
        }
        // 题目解析
        String analysis = mListDTO.getAnalysis();
        analysis = getQuestionText(analysis);
        String[] analysis_s = analysis.split("\n");
        ArrayList<String> analysis_list = new ArrayList<>();
        // Analysis lines follow the same rule as answer lines, except that a single line is kept
        // whole, including any "n." prefix.
        if (analysis_s.length > 1) {
            for (int j = 0; j < analysis_s.length; j++) {
                String s = analysis_s[j].trim();
                for (int i = 0; i < s.length(); i++) {
                    if (isNumber(String.valueOf(s.charAt(i))) && i + 1 < s.length() && String.valueOf(s.charAt(i + 1)).equals("."))
                        analysis_list.add(s.substring(2, s.length()));
                }
            }
        } else {
            analysis_list.add(analysis_s[0].trim());
        }

        // One row is made per question line, and each row is given the whole answer_json and this
        // question's id.
        for (int i = 0; i < split.length; i++) {
            mExerciseAnswerBeans.add(new ExerciseAnswerBean(title, split[i], mType, answer_json, mListDTO.getId(), i < answer_list.size() ? answer_list.get(i) : "",
                    i < analysis_list.size() ? analysis_list.get(i) : "", "", mIsCollection, false));
        }

        if (mType.equals("判断题")) {
            mLayoutId = R.layout.layout_exercise_true_or_false;

            // True/false rows get two option entries with no text, both unselected. A new list is
            // made per row, so a selection in one row cannot mark another.
            for (int j = 0; j < mExerciseAnswerBeans.size(); j++) {
                mAnswerJsonBeans = null;
                mAnswerJsonBeans = new ArrayList<>();
                mAnswerJsonBeans.add(new ExerciseAnswerBean.SelectorDTO(null, false));
                mAnswerJsonBeans.add(new ExerciseAnswerBean.SelectorDTO(null, false));
                mExerciseAnswerBeans.get(j).setList(mAnswerJsonBeans);
            }

        } else if (mType.equals("选择题")) {
            mLayoutId = R.layout.layout_exercise_selector;
            for (int j = 0; j < mExerciseAnswerBeans.size(); j++) {
                mAnswerJsonBeans = null;
                mAnswerJsonBeans = new ArrayList<>();
                // With one options line, every row gets the same options split on whitespace, each
                // row in its own list: "A.春 B.夏" gives the two entries "A.春" and "B.夏".
                if (optionLines.length == 1) {
                    String optionsLine = optionLines[0].trim();
                    String[] options = optionsLine.split("\\s+");
                    for (int k = 0; k < options.length; k++) {
                        mAnswerJsonBeans.add(new ExerciseAnswerBean.SelectorDTO(options[k], false));
                    }
                } else {
                    // With several option lines, line j belongs to sub-question j, with its
                    // leading "n." removed. If that line has no digit-dot pair, the whole line
                    // is used.
                    for (int i = 0; i < optionLines.length; i++) {
                        // A row whose index has no matching options line keeps an empty option
                        // list.
                        if (i == j) {
                            String optionLine = optionLines[i].trim();
                            mSubstring = optionLine;
                            for (int l = 0; l < optionLine.length(); l++) {
                                if (isNumber(String.valueOf(optionLine.charAt(l))) && l + 1 < optionLine.length() && String.valueOf(optionLine.charAt(l + 1)).equals(".")) {
                                    mSubstring = optionLine.substring(2);
                                    // Stopping at the first pair is enough, because
                                    // getQuestionText left at most one pair per line, at its
                                    // start.
                                    break;
                                }
                            }
                            String[] options = mSubstring.split("\\s+");
                            for (int k = 0; k < options.length; k++) {
                                mAnswerJsonBeans.add(new ExerciseAnswerBean.SelectorDTO(options[k], false));
                            }
                        }
                    }
                }
                mExerciseAnswerBeans.get(j).setList(mAnswerJsonBeans);
            }
        } else if (mType.equals("填空题")) {
            // Fill-in rows get no option list. For any other type, none of these branches sets
            // mLayoutId.
            mLayoutId = R.layout.layout_exercise_gap_filling;
        }

        // One row layout, chosen above, is used for every row in the adapter.
        mExerciseAdapter = new ExerciseAdapter(mLayoutId, getActivity());
        mExerciseAdapter.setList(mExerciseAnswerBeans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mExerciseAdapter);

        // 接口回调
        mExerciseAdapter.setOnItemClickListener(new ExerciseAdapter.OnActionItemClickListener() {
            @Override
            public void onCollectClick(ExerciseAnswerBean data, int position) {
                mPosition = position;
                loadingDialog.show();
                // A collected row sends 1 and an uncollected one sends 0. The row's flag changes
                // only in initExerciseCollect, after the request reports success.
                if (data.isCollection()) {
                    mPresenter.getExerciseCollect(token, data.getId(), 1);
                } else {
                    mPresenter.getExerciseCollect(token, data.getId(), 0);
                }
            }

            @Override
            public void onTvCorrectClick(ExerciseAnswerBean data, int position) {
                // Answers go into the shared Constants.mSubmitContentDTOS, matched by question id
                // and then by sub-question position. isTrue is cleared on each answer and set to
                // true when it matches.
                for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
                    if (data.getId() == Constants.mSubmitContentDTOS.get(i).getId()) {
                        for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                            // The inner loop acts only when position is below the stored list's
                            // size; a larger position leaves the answers unchanged. isTrue becomes
                            // true only when the stored answer is exactly "√".
                            if (j == position) {
                                Constants.mSubmitContentDTOS.get(i).getList().get(position).setStudentAnswer("√");
                                Constants.mSubmitContentDTOS.get(i).getList().get(position).setIsTrue(false);
                                if (!TextUtils.isEmpty(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                                    if ((Constants.mSubmitContentDTOS.get(i).getList().get(j).getAnswer()).equals(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                                        // 正确
                                        Constants.mSubmitContentDTOS.get(i).getList().get(j).setIsTrue(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onTvErrorClick(ExerciseAnswerBean data, int position) {
                for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
                    if (data.getId() == Constants.mSubmitContentDTOS.get(i).getId()) {
                        for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                            if (j == position) {
                                // Works the same way as onTvCorrectClick but records "×", so a
                                // stored answer of "×" is marked correct.
                                Constants.mSubmitContentDTOS.get(i).getList().get(position).setStudentAnswer("×");
                                Constants.mSubmitContentDTOS.get(i).getList().get(position).setIsTrue(false);
                                if (!TextUtils.isEmpty(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                                    if ((Constants.mSubmitContentDTOS.get(i).getList().get(j).getAnswer()).equals(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                                        // 正确
                                        Constants.mSubmitContentDTOS.get(i).getList().get(j).setIsTrue(true);
                                    }
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onSelectorClick(ExerciseAnswerBean data, int position, int index) {
                // index picks the tapped option from this row's option list.
                String questionSelector = data.getList().get(index).getQuestionSelector();
                for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
                    if (data.getId() == Constants.mSubmitContentDTOS.get(i).getId()) {
                        for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                            if (j == position) {
                                // Only the option's first character is kept, so "A.春" is recorded
                                // as "A" and compared with the stored answer.
                                Constants.mSubmitContentDTOS.get(i).getList().get(position).setStudentAnswer(String.valueOf(questionSelector.charAt(0)));
                                Constants.mSubmitContentDTOS.get(i).getList().get(position).setIsTrue(false);
                                if (!TextUtils.isEmpty(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                                    if ((Constants.mSubmitContentDTOS.get(i).getList().get(j).getAnswer()).equals(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())) {
                                        // 正确
                                        Constants.mSubmitContentDTOS.get(i).getList().get(j).setIsTrue(true);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the result of a collect request for the row at mPosition. onCollectClick sends 0 for
     * a row that is not yet collected; here 0 marks the row collected and any other value unmarks
     * it. A code other than 1 leaves the row as it was and shows the server message.
     */
    public void initExerciseCollect(BaseBean data, int collect) {
        // The dialog opened in onCollectClick is closed whether or not the request succeeded.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (data.getCode() == 1) {
            if (collect == 0) {
                mExerciseAdapter.getData().get(mPosition).setCollection(true);
                mExerciseAdapter.notifyItemChanged(mPosition);
            } else {
                mExerciseAdapter.getData().get(mPosition).setCollection(false);
                mExerciseAdapter.notifyItemChanged(mPosition);
            }
        } else {
            ToastUtils.showLong(data.getMsg());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 控制加载显示答案
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the values 1001 and 1003 of mResultType are handled; any other value leaves the
        // rows untouched.
        if (((ExerciseActivity) getActivity()).mResultType == 1001) {
            for (int i = 0; i < mExerciseAdapter.getData().size(); i++) {
                mExerciseAdapter.getData().get(i).setIsAnalysis(true);
            }
            mExerciseAdapter.notifyDataSetChanged();
        } else if (((ExerciseActivity) getActivity()).mResultType == 1003) {
            // Hides analysis and clears option selections and typed text in rows that have
            // options. It then resets every entry in Constants.mSubmitContentDTOS, not only the
            // entries for this question.
            for (int i = 0; i < mExerciseAdapter.getData().size(); i++) {
                mExerciseAdapter.getData().get(i).setIsAnalysis(false);
                if (mExerciseAdapter.getData().get(i).getList() != null && mExerciseAdapter.getData().get(i).getList().size() > 0) {
                    for (int j = 0; j < mExerciseAdapter.getData().get(i).getList().size(); j++) {
                        mExerciseAdapter.getData().get(i).getList().get(j).setSelect(false);
                    }
                    mExerciseAdapter.getData().get(i).setEdit("");
                }
            }
            mExerciseAdapter.notifyDataSetChanged();
            for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
                for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                    Constants.mSubmitContentDTOS.get(i).getList().get(j).setIsTrue(false);
                    Constants.mSubmitContentDTOS.get(i).getList().get(j).setStudentAnswer("");
                }
            }
        }
    }

    @Override
    public ExercisesPresenter getPresenter() {
        return new ExercisesPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Puts each numbered item on its own line. For each digit followed by '.', a "\n" goes before
     * that digit. "1.春2.夏" becomes "\n1.春\n2.夏", and the leading
     * newline is dropped, giving "1.春\n2.夏".
     */
    private String getQuestionText(String qText) {
        qText = qText.trim();
        while (qText.startsWith("\\s+")) {
            qText = qText.substring(1, qText.length()).trim();
        }
        // 去除末尾多余的空格符
        while (qText.endsWith("\\s+")) {
            qText = qText.substring(0, qText.length() - 1).trim();
        }
        // 换行，题目
        StringBuffer buffer = new StringBuffer();
        buffer.append(qText);
        // The scan runs over the unchanged qText while newlines go into buffer. buffer.length() -
        // qText.length() is the number of newlines added so far, so the search starts at the same
        // character in buffer and breaks on it at once.
        for (int i = 0; i < qText.length(); i++) {

            String s1 = String.valueOf(qText.charAt(i));
            if (isNumber(s1) && i + 1 < qText.length() && String.valueOf(qText.charAt(i + 1)).equals(".")) {

                for (int j = i + buffer.length() - qText.length(); j < buffer.length(); j++) {
                    String s2 = String.valueOf(buffer.charAt(j));
                    if (s2.equals(s1)) {
                        buffer.insert(j, "\n");
                        break;
                    }
                }
            }
        }
        // An empty input gives an empty buffer, so the first-character check finds nothing and ""
        // is returned.
        String substring = buffer.length() > 0 ? buffer.toString().substring(0, 1) : "";
        if (substring.equals("\n")) {
            return buffer.toString().substring(1);
        } else {
            return buffer.toString();
        }
    }

    /**
     * For the one-character strings passed here, it is true only for an ASCII digit 0-9; a lone
     * "-" has no digit and fails.
     */
    private static boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("-?[0-9]+(\\\\.[0-9]+)?");
        return pattern.matcher(str).matches();
    }
}
