/*
 * Stand-in for iFlytek MSC's EvaluatorResult (com.iflytek.cloud, not served by Maven Central): only what
 * this app calls. Holds the ISE result XML (see SpeechEvaluator for its form).
 */
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
