/*
 * Sends the two SMS requests for a password reset, both tagged with the event "resetpwd".
 * getSMSCode asks the server to send a code to a phone number, and getCheckSMS submits that number
 * with the code the user typed. Each call only shows the server's message as a toast; nothing is
 * handed back to the activity.
 */
package rjw.net.cnpoetry.ui.userinfo.forgotpwd;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;

public class ForgotPwdPresenter extends BasePresenter<ForgotPwdActivity> {
    public ForgotPwdPresenter() {
    }

    /**
     * Unlike the check in the first-step presenter, this request carries no login token, only
     * mobile, event and captcha.
     */
    public void getCheckSMS(String phoneNum, String SMSCode, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("event", "resetpwd");
        params.put("captcha", SMSCode);
        NetUtil.getRHttp().apiUrl("api/Sms/check").addParameter(params)
                .build().request(new RHttpCallback<Register>(context, false) {
            @Override
            public void onSuccess(String jsonData) {
                super.onSuccess(jsonData);
            }

            @Override
            public void onSuccess(Register data) {
                super.onSuccess(data);
                // A code of 0 shows the message briefly and any other code shows it for longer, so
                // a code of 1, for example, gets the long toast.
                if (data.getCode() == 0) {
                    ToastUtils.showShort(data.getMsg());
                } else {
                    ToastUtils.showLong(data.getMsg());
                }
            }
        });
    }

    public void getSMSCode(Context context, String phoneNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("event", "resetpwd");
        NetUtil.getRHttp().apiUrl("api/sms/send").addParameter(params)
                .build().request(new RHttpCallback<Register>(context, false) {
            @Override
            public void onSuccess(String jsonData) {
                super.onSuccess(jsonData);
            }

            @Override
            public void onSuccess(Register data) {
                super.onSuccess(data);
                if (data.getCode() == 0) {
                    ToastUtils.showShort(data.getMsg());
                } else {
                    ToastUtils.showLong(data.getMsg());
                }
            }
        });
    }
}
