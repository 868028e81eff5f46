/*
 * Part of the stand-in for the RHttp fork (com.r.http.cn, not served by Maven Central).
 * The fork hands every callback the raw response body through onSuccess(String). It is a default
 * method of an interface rather than a method of HttpCallback so that the app's
 * `new RHttpCallback<String>(..) { onSuccess(String s) { super.onSuccess(s); } }` compiles: javac
 * prefers the class method onSuccess(T) over an interface default with the same signature, while two
 * class methods onSuccess(T) and onSuccess(String) would make that super call ambiguous.
 */
package com.r.http.cn.callback;

public interface RawBodyCallback {

    /**
     * The raw response body, given to every callback before onSuccess(T).
     */
    default void onSuccess(String body) {
    }
}
