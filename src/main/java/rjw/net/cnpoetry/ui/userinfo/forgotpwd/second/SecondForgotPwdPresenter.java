/*
 * Sends the reset-password request for SecondForgotPwdFragment. The parameter map holds the stored
 * user's token and the two password strings, and it is posted to api/user/resetpwd through
 * NetUtil's request builder. The callback parses the JSON reply and calls the fragment's
 * onReSetPwdSuccess only when code is 1 and msg equals 重置密码成功. Any other reply just shows msg as a
 * toast.
 */
package rjw.net.cnpoetry.ui.userinfo.forgotpwd.second;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;

public class SecondForgotPwdPresenter extends BasePresenter<SecondForgotPwdFragment> {


    public void reSetPwd(String new_password, String new_pwdtwo, Context mContext) {
        HashMap<String, Object> HashMap = new HashMap<>();
        // The chained getters expect a saved user with userinfo; if any level returns null, a
        // NullPointerException is thrown before the request is built.
        HashMap.put("token", UserUtils.getInstance().getUser(mContext).getData().getUserinfo().getToken());
        HashMap.put("password", new_password);
        HashMap.put("password_code", new_pwdtwo);
        NetUtil.getRHttp()
                .apiUrl("api/user/resetpwd")
                .addParameter(HashMap)
                .build()
                .request(new RHttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(String results) {
                        super.onSuccess(results);
                        try {
                            JSONObject jsonObject = new JSONObject(results);
                            // getInt and getString throw JSONException when a key is missing. It
                            // is caught below, so no toast is shown for that reply.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Success needs both the code and the exact message text; code 1 with
                            // any other wording goes to the else branch and only shows a toast.
                            if (code == 1 && msg.equals("重置密码成功")) {
                                mView.onReSetPwdSuccess();
                                ToastUtils.showLong(msg);
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
