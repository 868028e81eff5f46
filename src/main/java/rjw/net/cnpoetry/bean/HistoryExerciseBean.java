package rjw.net.cnpoetry.bean;

/**
 * One exercise row of the history list (HistoryExerciseBinder).
 */
public class HistoryExerciseBean {

    public String title;
}
