package rjw.net.baselibrary.net.model;

/**
 * Envelope that RHttpCallback reads from every answer before the typed bean. The main API answers
 * {code, msg, time, data}; the update server answers {state, msg, result} and has no code.
 */
public class Response {

    /**
     * Stays 0 when the answer has no code, as the update server's answers.
     */
    private int code;
    private String msg;
    private Object result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    /**
     * Code 1 is success and code 0 a failure the callers show themselves (they branch on both in
     * onSuccess), so both count as a business answer. Any other code goes to onBusinessError.
     */
    public boolean isSuccess() {
        return code == 0 || code == 1;
    }
}
