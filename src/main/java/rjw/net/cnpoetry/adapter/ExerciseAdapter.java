/*
 * Renders a list of exercise questions in one of three layouts: true/false, multiple choice or
 * fill in the blank. The layout id given to the constructor picks the layout for every row. Each
 * row is painted from an ExerciseAnswerBean with its question, collection icon and, in analysis
 * mode, reference-answer and analysis panels, with inputs locked. Choice taps change the select
 * flags on the bean's own option list and then report to an optional OnActionItemClickListener
 * with the row's adapter position. Fill-in answers are written into the shared static
 * Constants.mSubmitContentDTOS, matched by bean id and indexed by row position, and read back from
 * there on each bind.
 */
package rjw.net.cnpoetry.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ExerciseAnswerBean;
import rjw.net.cnpoetry.constant.Constants;

public class ExerciseAdapter extends BaseQuickAdapter<ExerciseAnswerBean, BaseViewHolder> {
    /**
     * Used only to look up drawables and colors for the row views.
     */
    private Context mContext;
    /**
     * Chooses which branch of convert runs and never changes after construction, so one adapter
     * shows one question type; any other layout id leaves rows unbound.
     */
    private int mLayoutResId;
    /**
     * Optional; every call site checks it for null, so rows still repaint their own selection when
     * no listener is set.
     */
    private OnActionItemClickListener onItemClickListener;


    /**
     * The layout id is kept as well as passed to the base class because convert compares it
     * against the three known exercise layouts.
     */
    public ExerciseAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mLayoutResId=layoutResId;
        this.mContext=context;

    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Runs on every bind, including recycled views, so each branch resets icon, panels, enabled
     * flags and colors from the bean rather than relying on what the view showed before.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, ExerciseAnswerBean listDTO) {
        // True/false layout: option index 0 of the bean's list is the 'correct' choice and index 1
        // the 'error' choice, so the list must hold at least two entries or get(1) throws.
        if (mLayoutResId == R.layout.layout_exercise_true_or_false) {
            baseViewHolder.setText(R.id.tv_title,listDTO.getQuestionText());
            LinearLayout layout_analysis=baseViewHolder.findView(R.id.layout_analysis);
            TextView tv_analysis=baseViewHolder.findView(R.id.tv_analysis);
            LinearLayout layout_answerjson=baseViewHolder.findView(R.id.layout_answerjson);
            TextView tv_answerjson=baseViewHolder.findView(R.id.tv_answerjson);
            ImageButton title_shoucang=baseViewHolder.findView(R.id.title_shoucang);
            TextView tv_error=baseViewHolder.findView(R.id.tv_error);
            TextView tv_correct=baseViewHolder.findView(R.id.tv_correct);
            if (listDTO.isCollection()){
                title_shoucang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collection));
            }else {
                title_shoucang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_uncollection));
            }
            // A null or empty analysis, or the literal placeholder value checked here, is replaced
            // by a fixed fallback text; the other two branches repeat the same rule.
            if (TextUtils.isEmpty(listDTO.getAnalysis())||listDTO.getAnalysis().equals("略")){
                tv_analysis.setText("暂无解析");
            }else {
                tv_analysis.setText(listDTO.getAnalysis());
            }
            if (TextUtils.isEmpty(listDTO.getAnswer())){
                tv_answerjson.setText("暂无解答");
            }else {
                tv_answerjson.setText(listDTO.getAnswer());
            }
            // Analysis mode freezes both answer buttons and reveals the reference answer and
            // analysis panels; outside it both panels are hidden and the buttons accept taps.
            if (listDTO.isAnalysis()){
                tv_error.setEnabled(false);
                tv_correct.setEnabled(false);
                layout_answerjson.setVisibility(View.VISIBLE);
                layout_analysis.setVisibility(View.VISIBLE);
            }else {
                tv_error.setEnabled(true);
                tv_correct.setEnabled(true);
                layout_answerjson.setVisibility(View.GONE);
                layout_analysis.setVisibility(View.GONE);
            }
            if (listDTO.getList().get(1).isSelect()){
                tv_error.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_445595));
                tv_error.setTextColor(mContext.getResources().getColor(R.color.white));
            }else if (!listDTO.getList().get(1).isSelect()){
                tv_error.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_border1_dddddd));
                tv_error.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if (listDTO.getList().get(0).isSelect()){
                tv_correct.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_445595));
                tv_correct.setTextColor(mContext.getResources().getColor(R.color.white));
            }else if (!listDTO.getList().get(0).isSelect()){
                tv_correct.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_border1_dddddd));
                tv_correct.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // Selecting 'error' first clears a selected 'correct' entry and repaints it, so at
            // most one of the two is flagged; the flag is written on the bean itself, so the
            // choice survives rebinding.
            tv_error.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listDTO.getList().get(0).isSelect()){
                        listDTO.getList().get(0).setSelect(false);
                        tv_correct.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_border1_dddddd));
                        tv_correct.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    listDTO.getList().get(1).setSelect(true);
                    tv_error.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_445595));
                    tv_error.setTextColor(mContext.getResources().getColor(R.color.white));
                    if (onItemClickListener!=null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is
                        // being removed when tapped; the listener receives that value unchanged.
                        onItemClickListener.onTvErrorClick(listDTO,baseViewHolder.getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Mirror of the 'error' handler with the indexes swapped: clears index 1, sets index
            // 0, then reports through onTvCorrectClick.
            tv_correct.setOnClickListener(v->{
                if (listDTO.getList().get(1).isSelect()){
                    listDTO.getList().get(1).setSelect(false);
                    tv_error.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_border1_dddddd));
                    tv_error.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                listDTO.getList().get(0).setSelect(true);
                tv_correct.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cor5_445595));
                tv_correct.setTextColor(mContext.getResources().getColor(R.color.white));
                if (onItemClickListener!=null){
                    onItemClickListener.onTvCorrectClick(listDTO,baseViewHolder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // isCollection is not flipped here; the icon changes only after the listener updates
            // the bean and the row is rebound.
            title_shoucang.setOnClickListener(v->{
                if (onItemClickListener!=null){
                    onItemClickListener.onCollectClick(listDTO,baseViewHolder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else if (mLayoutResId == R.layout.layout_exercise_selector) {
            // Multiple-choice layout: options come from the same list field the true/false branch
            // uses and are shown in a nested RecyclerView.
            baseViewHolder.setText(R.id.tv_title,listDTO.getQuestionText());
            RecyclerView recyclerView= baseViewHolder.findView(R.id.recycler_view);
            ImageButton title_shoucang=baseViewHolder.findView(R.id.title_shoucang);
            LinearLayout layout_analysis=baseViewHolder.findView(R.id.layout_analysis);
            TextView tv_analysis=baseViewHolder.findView(R.id.tv_analysis);
            LinearLayout layout_answerjson=baseViewHolder.findView(R.id.layout_answerjson);
            TextView tv_answerjson=baseViewHolder.findView(R.id.tv_answerjson);
            if (listDTO.isCollection()){
                title_shoucang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collection));
            }else {
                title_shoucang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_uncollection));
            }
            if (TextUtils.isEmpty(listDTO.getAnalysis())||listDTO.getAnalysis().equals("略")){
                tv_analysis.setText("暂无解析");
            }else {
                tv_analysis.setText(listDTO.getAnalysis());
            }
            if (TextUtils.isEmpty(listDTO.getAnswer())){
                tv_answerjson.setText("暂无解答");
            }else {
                tv_answerjson.setText(listDTO.getAnswer());
            }
            // A new child adapter is built on each bind around the bean's own list object, so
            // flags set by the child click handler land directly on the bean; the list must really
            // be an ArrayList or the cast throws ClassCastException.
            ExerciseSelectorAdapter exerciseSelectorAdapter=new ExerciseSelectorAdapter(mContext, (ArrayList<ExerciseAnswerBean.SelectorDTO>) listDTO.getList());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(exerciseSelectorAdapter);
            if (listDTO.isAnalysis()){
                // ExerciseSelectorAdapter disables its option rows when this flag is true, so
                // passing true in analysis mode blocks further choices.
                exerciseSelectorAdapter.setEnable(true);
                layout_answerjson.setVisibility(View.VISIBLE);
                layout_analysis.setVisibility(View.VISIBLE);
            }else {
                exerciseSelectorAdapter.setEnable(false);
                layout_answerjson.setVisibility(View.GONE);
                layout_analysis.setVisibility(View.GONE);
            }
            exerciseSelectorAdapter.setOnItemClickListener(new ExerciseSelectorAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Single choice: only the tapped index stays set and every other is cleared,
                    // e.g. tapping 2 of four options yields false, false, true, false.
                    for (int i = 0; i < exerciseSelectorAdapter.list.size(); i++) {
                        if (i==position){
                            exerciseSelectorAdapter.list.get(i).setSelect(true);
                        }else {
                            exerciseSelectorAdapter.list.get(i).setSelect(false);
                        }

                    }
                    // A full rebind repaints both the old and the new selection, since only the
                    // flags changed.
                    exerciseSelectorAdapter.notifyDataSetChanged();
                    if (onItemClickListener!=null){
                        onItemClickListener.onSelectorClick(listDTO,baseViewHolder.getAdapterPosition(),position);
                    }
                }
            });
            title_shoucang.setOnClickListener(v->{
                if (onItemClickListener!=null){
                    onItemClickListener.onCollectClick(listDTO,baseViewHolder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else if (mLayoutResId == R.layout.layout_exercise_gap_filling) {//填空题
            // Fill-in-the-blank layout: unlike the other two it puts the question title in
            // tv_title and the question text in a separate tv_question.
            baseViewHolder.setText(R.id.tv_title,listDTO.getQuestionTitle());
            ImageButton title_shoucang=baseViewHolder.findView(R.id.title_shoucang);
            baseViewHolder.setText(R.id.tv_question,listDTO.getQuestionText());
            LinearLayout layout_analysis=baseViewHolder.findView(R.id.layout_analysis);
            TextView tv_analysis=baseViewHolder.findView(R.id.tv_analysis);
            LinearLayout layout_answerjson=baseViewHolder.findView(R.id.layout_answerjson);
            TextView tv_answerjson=baseViewHolder.findView(R.id.tv_answerjson);
            EditText tv_answer=baseViewHolder.findView(R.id.tv_answer);
            // The watcher from this view's previous binding is kept in its tag and removed before
            // any setText; otherwise the pre-fill below would fire it and save this row's text
            // into the row the recycled view showed before.
            if (tv_answer.getTag() instanceof TextWatcher){
                tv_answer.removeTextChangedListener((TextWatcher) tv_answer.getTag());
            }
            // Pre-fills the input with the answer saved for this row, or the bean's edit text if
            // none is saved. In analysis mode this is overwritten below.
            String savedAnswer=findStudentAnswer(listDTO,baseViewHolder.getAdapterPosition());
            tv_answer.setText(savedAnswer!=null?savedAnswer:listDTO.getEdit());
            if (listDTO.isCollection()){
                title_shoucang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collection));
            }else {
                title_shoucang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_uncollection));
            }
            if (TextUtils.isEmpty(listDTO.getAnalysis())||listDTO.getAnalysis().equals("略")){
                tv_analysis.setText("暂无解析");
            }else {
                tv_analysis.setText(listDTO.getAnalysis());
            }
            if (TextUtils.isEmpty(listDTO.getAnswer())){
                tv_answerjson.setText("暂无解答");
            }else {
                tv_answerjson.setText(listDTO.getAnswer());
            }
            //数据回填
            if (listDTO.isAnalysis()){
                // Reads the answer back from the submit entry whose id matches the bean, at the
                // index equal to this row's adapter position; e.g. row 2 reads element 2. No
                // matching entry, an out-of-range position or an empty stored answer leaves the
                // field empty.
                tv_answer.setEnabled(false);
                String studentAnswer="";
                for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
                    if (listDTO.getId()==Constants.mSubmitContentDTOS.get(i).getId()){
                        for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                            if (j==baseViewHolder.getAdapterPosition()){
                                if (!TextUtils.isEmpty(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())){
                                    studentAnswer=Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer();
                                }
                            }
                        }
                    }
                }
                tv_answer.setText(studentAnswer);
                layout_answerjson.setVisibility(View.VISIBLE);
                layout_analysis.setVisibility(View.VISIBLE);
            }else {
                tv_answer.setEnabled(true);
                layout_answerjson.setVisibility(View.GONE);
                layout_analysis.setVisibility(View.GONE);
            }
            // Built fresh per bind so its callbacks capture this row's bean, EditText and holder.
            TextWatcher answerWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Edits are ignored in analysis mode, where the field is disabled and filled
                    // by code.
                    if (!listDTO.isAnalysis()){
                        //保存学生答案，与正确答案一致时标记为正确
                        for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
                            if (listDTO.getId()==Constants.mSubmitContentDTOS.get(i).getId()){
                                for (int j = 0; j < Constants.mSubmitContentDTOS.get(i).getList().size(); j++) {
                                    if (j==baseViewHolder.getAdapterPosition()){
                                        Constants.mSubmitContentDTOS.get(i).getList().get(j).setStudentAnswer(tv_answer.getText().toString());
                                       // Correctness is an exact String.equals against the stored
                                       // answer, so case and spaces matter: answer 'abc' with
                                       // typed 'abc ' sets isTrue false, and an empty input is
                                       // always false.
                                       if (!TextUtils.isEmpty(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())&& Constants.mSubmitContentDTOS.get(i).getList().get(j).getAnswer().equals(Constants.mSubmitContentDTOS.get(i).getList().get(j).getStudentAnswer())){
                                            Constants.mSubmitContentDTOS.get(i).getList().get(j).setIsTrue(true);
                                        }else {
                                            Constants.mSubmitContentDTOS.get(i).getList().get(j).setIsTrue(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            };
            // Added only after every setText above, so pre-filling and back-filling never trigger
            // a save; the tag lets the next bind of this view remove it.
            tv_answer.addTextChangedListener(answerWatcher);
            tv_answer.setTag(answerWatcher);
            title_shoucang.setOnClickListener(v->{
                if (onItemClickListener!=null){
                    onItemClickListener.onCollectClick(listDTO,baseViewHolder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Scans every submit entry and returns the stored answer at this position from the last entry
     * whose id matches and whose list covers the position. Returns null when none does, including
     * position -1, so the caller falls back to the bean's edit text; a stored empty string comes
     * back as is.
     */
    private String findStudentAnswer(ExerciseAnswerBean listDTO,int position){
        String studentAnswer=null;
        for (int i = 0; i < Constants.mSubmitContentDTOS.size(); i++) {
            if (listDTO.getId()==Constants.mSubmitContentDTOS.get(i).getId()&&position>=0&&position<Constants.mSubmitContentDTOS.get(i).getList().size()){
                studentAnswer=Constants.mSubmitContentDTOS.get(i).getList().get(position).getStudentAnswer();
            }
        }
        return studentAnswer;
    }

    /**
     * Each callback gets the bean and its row's adapter position; onSelectorClick also gets the
     * tapped option index and fires after the flags are already updated.
     */
    public  interface OnActionItemClickListener{
        void onCollectClick(ExerciseAnswerBean bean,int parentPosition);
        void onTvErrorClick(ExerciseAnswerBean bean,int parentPosition);
        void onTvCorrectClick(ExerciseAnswerBean bean,int parentPosition);
        void onSelectorClick(ExerciseAnswerBean bean,int parentPosition,int childPosition);
    }
}
