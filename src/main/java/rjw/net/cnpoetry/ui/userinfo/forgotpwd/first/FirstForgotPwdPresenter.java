/*
 * Handles the network side of the first step. In reset mode, getCheckSMS posts the code together
 * with the stored login token. In SMS-login mode, SMSLogin signs in with the code, then getUser
 * fetches the profile and onLoginAndRegisterSuccess records the login. On success both paths end
 * by calling the fragment's getCheckSMS to navigate. Success is judged by code 1 together with an
 * exact message string, not by the code alone.
 */
package rjw.net.cnpoetry.ui.userinfo.forgotpwd.first;

import android.content.Context;
import android.view.View;

import com.audio.util.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.utils.UserStorage;

public class FirstForgotPwdPresenter extends BasePresenter<FirstForgotPwdFragment> {
    public FirstForgotPwdPresenter() {
    }

    public void getCheckSMS(String type, String phoneNum, String SMSCode, Context context, View view) {
        HashMap<String, Object> params = new HashMap<>();
        // Reads the token from the user record that UserUtils has stored; after an SMS login,
        // onLoginAndRegisterSuccess is what writes that record.
        params.put("token", UserUtils.getInstance().getUser(context).getData().getUserinfo().getToken());
        params.put("mobile", phoneNum);
        params.put("event", type);
        params.put("captcha", SMSCode);
        NetUtil.getRHttp().apiUrl("api/Sms/check").addParameter(params)
                .build().request(new RHttpCallback<Register>(context, false) {
            @Override
            public void onMyComplete() {
                super.onMyComplete();
                mView.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String jsonData) {
                super.onSuccess(jsonData);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonData);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Both the code and the exact message text must match; a code of 1 with any
                    // other message counts as a failure, and its text is shown.
                    if (code == 1 && msg.equals("成功")) {
                        mView.getCheckSMS("", view);
                    } else {
                        ToastUtils.showLong(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks code or msg, ends here with no toast
                    // and no navigation.
                    e.printStackTrace();
                }
            }
        });

    }

    public void SMSLogin(Context context, String mobile, String SMSCode, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", SMSCode);
        NetUtil.getRHttp().apiUrl("api/user/mobilelogin")
                .addParameter(map).build().request(new RHttpCallback<Register>(context, false) {
            @Override
            public void onMyComplete() {
                super.onMyComplete();
                mView.loadingDialog.dismiss();
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                ToastUtils.showShort("请检查您的网络设置");
            }

            @Override
            public void onSuccess(String jsonData) {
                LogUtil.d("登录成功");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonData);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Same test as the check: only code 1 together with this exact login message
                    // counts as success.
                    if (code == 1 && msg.equals("登录成功")) {
                        // Parsed into Register only to pull out the token; the raw jsonData is
                        // passed on unchanged for onLoginAndRegisterSuccess.
                        Register data = GsonUtils.fromJson(jsonData, Register.class);

                        // Step 2 opens once getUser has stored the login (leaving step 1 cancels
                        // the screen's running requests).
                        getUser(context, data.getData().getUserinfo().getToken(), jsonData, view);
                        // This toast appears at once, before getUser has answered.
                        ToastUtils.showLong(msg);
                    } else {
                        ToastUtils.showLong(msg);
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * Fetches the profile for the new token, then records the login and navigates.
     */
    public void getUser(Context context, String token, String jsonData, View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp().apiUrl("api/user/getUser").addParameter(params)
                .build().request(new RHttpCallback(context, false) {
            @Override
            public void onBusinessError(int errorCode, String msg) {
                super.onBusinessError(errorCode, msg);
                ToastUtils.showLong("检查您的网络设置");
            }

            @Override
            public void onSuccess(String userJson) {
                super.onSuccess(userJson);
                UserInfoBean resultMsg = GsonUtils.fromJson(userJson, UserInfoBean.class);
                // A code other than 1 skips storing the profile but still records the login and
                // opens step 2.
                if (resultMsg.getCode() == 1) {
                    UserStorage.getInstance().refreshUserInfo(context, userJson);
                }
                // Runs before navigation, so the login is recorded before step 1 is left.
                onLoginAndRegisterSuccess(context, jsonData);
                mView.getCheckSMS("", view);
            }
        });

    }

    /**
     * Takes the login response, not the profile. It names the analytics user by user_id turned
     * into a string with +"" (42 becomes "42"), then saves the whole login JSON through UserUtils.
     */
    public void onLoginAndRegisterSuccess(Context context, String jsondata) {
        Register loginResultMsg = GsonUtils.fromJson(jsondata, Register.class);
        SensorsDataAPI.sharedInstance().login(loginResultMsg.getData().getUserinfo().getUser_id()+"");
        UserUtils.getInstance().refreshUserInfo(context, jsondata);
    }


    /**
     * type is the event name chosen by the fragment, "mobilelogin" or "resetpwd". A code of 0 gets
     * a short toast of the server message and any other code a long one.
     */
    public void getSMSCode(String type, Context context, String phoneNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("event", type);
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
