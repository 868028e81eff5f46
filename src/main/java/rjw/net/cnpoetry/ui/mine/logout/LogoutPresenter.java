/*
 * Sends the cancellation request for LogoutActivity and passes the server's reply back to it.
 */
package rjw.net.cnpoetry.ui.mine.logout;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.BaseBean;

public class LogoutPresenter extends BasePresenter<LogoutActivity> {

    /**
     * Sends the token to userOff. Only onSuccess forwards the result to the view; a business or
     * network error only ends the loading, so initLogout is not called then.
     */
    public void logout(Context context, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/user/userOff")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<BaseBean>(context, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        // Ending the loading here matters because initLogout, the usual place it
                        // is hidden, is not reached on this path.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // The bean is forwarded whatever its code; initLogout hides the loading
                        // itself and checks for code 1, so a reply with any other code ends as a
                        // failure toast.
                        mView.initLogout(bean);

                    }
                });
    }
}
