package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Stand-in for XUI's CountDownButtonHelper (not served by Maven Central): only what this app calls.
 * Counts down once a second; the button is disabled while counting and enabled again at the end.
 */
public class CountDownButtonHelper {

    private final TextView mButton;
    private final CountDownTimer mCountDownTimer;
    private OnCountDownListener mListener;

    public CountDownButtonHelper(TextView button, int countDownSeconds) {
        mButton = button;
        mCountDownTimer = new CountDownTimer(countDownSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    mListener.onCountDown((int) ((millisUntilFinished + 500) / 1000));
                }
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                if (mListener != null) {
                    mListener.onFinished();
                }
            }
        };
    }

    public CountDownButtonHelper setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        mButton.setEnabled(false);
        mCountDownTimer.start();
    }

    public void cancel() {
        mCountDownTimer.cancel();
    }

    public interface OnCountDownListener {
        void onCountDown(int time);

        void onFinished();
    }
}
