package rjw.net.baselibrary.base;

import com.r.http.cn.RHttp;

/**
 * Presenter base: holds the view between injectView and destoryView. The presenter's requests are
 * made with its view's context (mView.getMContext()), which is what cancalNet cancels by.
 */
public class BasePresenter<V extends BaseIView> {
    public V mView;

    public void injectView(V view) {
        this.mView = view;
    }

    public void destoryView() {
        mView = null;
    }

    /**
     * Cancels the running requests made with the view's context; each gets onCancel(). For a
     * fragment's presenter that context is the host activity, so the host's requests go too.
     */
    public void cancalNet() {
        if (mView != null) {
            RHttp.cancel(mView.getMContext());
        }
    }
}
