/*
 * Stand-in for iFlytek MSC's InitListener (com.iflytek.cloud, not served by Maven Central): only what this
 * app calls.
 */
package com.iflytek.cloud;

public interface InitListener {

    /** code 0 means the engine is ready. */
    void onInit(int code);
}
