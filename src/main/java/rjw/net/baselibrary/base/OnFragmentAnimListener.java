/*
 * Callback pair that signals when a fragment animation starts and when it ends.
 */
package rjw.net.baselibrary.base;

public interface OnFragmentAnimListener {


    void onAnimStart();

    void onAnimEnd();

}
