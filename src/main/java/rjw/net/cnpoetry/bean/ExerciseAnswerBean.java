/*
 * Holds one question's texts, answer data and two boolean flags, plus an optional list of
 * SelectorDTO options that each carry a selected flag. The three constructors fill different
 * subsets of fields. Only the first takes the option list, only the last two take edit, and only
 * the second also takes questionTitle; any field a constructor skips stays null until its setter
 * runs. The two booleans come in opposite orders across the constructors, so each call must be
 * checked against the exact signature it resolves to.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class    ExerciseAnswerBean {
    private String questionTitle;
    private String questionText;
    private String questionType;
    private String questionJson;
    private String id;
    private String answer;
    private String analysis;
    private String edit;
    private boolean isAnalysis;
    private boolean isCollection;
    /**
     * Null unless the first constructor or setList supplies it; held by reference, so selection
     * flags changed on options obtained through getList persist in this bean.
     */
    private List<SelectorDTO> list;

    /**
     * One option paired with its selected state; nothing here limits how many options in a list
     * are selected at once.
     */
    public static class SelectorDTO{
        private String questionSelector;
        private boolean isSelect;

        public SelectorDTO(String questionSelector, boolean isSelect) {
            this.questionSelector = questionSelector;
            this.isSelect = isSelect;
        }

        public String getQuestionSelector() {
            return questionSelector;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setQuestionSelector(String questionSelector) {
            this.questionSelector = questionSelector;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
    /**
     * Boolean order here is isAnalysis then isCollection, and questionTitle and edit stay null.
     * For example, passing true, false as the last two booleans turns analysis on and collection
     * off.
     */
    public ExerciseAnswerBean(String questionText, String questionType, String questionJson, String id, String answer, String analysis, boolean isAnalysis, boolean isCollection, List<SelectorDTO> list) {
        this.questionText = questionText;
        this.questionType = questionType;
        this.questionJson = questionJson;
        this.id = id;
        this.answer = answer;
        this.analysis = analysis;
        this.isAnalysis = isAnalysis;
        this.isCollection = isCollection;
        this.list = list;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public String getEdit() {
        return edit;
    }

    public String getId() {
        return id;
    }

    public List<SelectorDTO> getList() {
        return list;
    }

    public String getQuestionJson() {
        return questionJson;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the boolean flag; setAnalysis above sets the analysis text, so the two differ by name
     * as well as by type.
     */
    public void setIsAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    public void setList(List<SelectorDTO> list) {
        this.list = list;
    }

    public void setQuestionJson(String questionJson) {
        this.questionJson = questionJson;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Takes isCollection before isAnalysis, the reverse of the first constructor, and leaves list
     * null; passing true, false here sets isCollection to true and isAnalysis to false.
     */
    public ExerciseAnswerBean(String questionTitle, String questionText, String questionType, String questionJson, String id, String answer, String analysis, String edit, boolean isCollection, boolean isAnalysis) {
        this.questionTitle = questionTitle;
        this.questionText = questionText;
        this.questionType = questionType;
        this.questionJson = questionJson;
        this.id = id;
        this.answer = answer;
        this.analysis = analysis;
        this.edit = edit;
        this.isAnalysis = isAnalysis;
        this.isCollection = isCollection;
    }

    /**
     * Same boolean order as the constructor above but without questionTitle, which stays null
     * along with list.
     */
    public ExerciseAnswerBean(String questionText, String questionType, String questionJson, String id, String answer, String analysis, String edit, boolean isCollection, boolean isAnalysis) {
        this.questionText = questionText;
        this.questionType = questionType;
        this.questionJson = questionJson;
        this.id = id;
        this.answer = answer;
        this.analysis = analysis;
        this.edit = edit;
        this.isAnalysis = isAnalysis;
        this.isCollection = isCollection;
    }
}
