/*
 * Network side of registration for RegisterFragment. getSMSCode posts the mobile number and event
 * to api/sms/send and shows the server message. register posts the mobile number and code to
 * api/user/register; on success it reports profile data to Sensors analytics and calls getUser
 * with the returned token. getUser stores the fetched profile and then calls
 * onLoginAndRegisterSuccess, which logs the user in to analytics, stores the register response and
 * tells the fragment to move on. The raw register JSON string is passed unchanged down this chain.
 */
package rjw.net.cnpoetry.ui.userinfo.register;

import android.content.Context;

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
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.utils.UserStorage;

public class RegisterPresenter extends BasePresenter<RegisterFragment> {


    /**
     * 获取验证码
     */
    public void getSMSCode(Context mContext, String phoneNum, String event) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phoneNum);
        param.put("event", event);
        NetUtil.getRHttp().apiUrl("api/sms/send")
                .addParameter(param)
                .build()
                .request(new RHttpCallback<Register>(mContext, true) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                    }

                    @Override
                    public void onSuccess(Register register) {
                        super.onSuccess(register);
                        // Both branches show the server message; code 0 uses a short toast and any
                        // other code a long one.
                        if (register.getCode() == 0) {
                            ToastUtils.showShort(register.getMsg());
                        } else {
                            ToastUtils.showLong(register.getMsg());
                        }
                    }
                });
    }

    /**
     * 注册
     */
    public void register(Context mContext, String phoneNum, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", code);

        NetUtil.getRHttp()
                .apiUrl("api/user/register")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<Register>(mContext, true) {
                    @Override
                    public void onSuccess(String s) {
                        // The raw-string overload is used so code and msg can be read with
                        // JSONObject before mapping the body to Register.
                        super.onSuccess(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Any code other than 1 is shown to the user as a long toast and stops
                            // here.
                            if (code != 1) {
                                ToastUtils.showLong(msg);
                            } else {
                                // Success needs both code 1 and the exact text "注册成功"; code 1 with
                                // any other message skips this block.
                                if (code == 1 && msg.equals("注册成功")) {
                                    // The token inside data.userinfo starts the follow-up getUser
                                    // request.
                                    Register register1 = GsonUtils.fromJson(s, Register.class);
                                    //注册成功后根据token查询用户信息
                                    getUser(mContext, register1.getData().getUserinfo().getToken(), s);

                                    // This toast appears at once, while the getUser request is
                                    // still pending.
                                    ToastUtils.showLong(msg);

                                    Register register = GsonUtils.fromJson(s, Register.class);
                                    JSONObject param = new JSONObject();
                                    // Profile properties come from the register response: server
                                    // time, app name, nickname, and the mobile number under both
                                    // phone and user_login.
                                    param.put("create_time", register.getTime());
                                    param.put("project", mContext.getString(R.string.app_name));
                                    param.put("name", register.getData().getUserinfo().getNickname());
                                    param.put("phone", register.getData().getUserinfo().getMobile());
                                    param.put("user_login", register.getData().getUserinfo().getMobile());
                                    SensorsDataAPI.sharedInstance().profileSet(param);

                                }
                            }
                            // Runs only for code 1 with a message other than "注册成功". A body
                            // without code or msg ends in the catch, which shows an error toast.
                            if (code == 1 && !msg.equals("注册成功")) {
                                ToastUtils.showShort(msg);
                            }
                        } catch (JSONException e) {
                            //JSON解析错误
                            ToastUtils.showShort("数据解析错误");
                        }
                    }
                });

    }

    public void getUser(Context mContext, String token, String s) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        NetUtil.getRHttp().apiUrl("api/user/getUser")
                .addParameter(param)
                .build()
                .request(new RHttpCallback(mContext, true) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        // When getUser reports a business error, only this toast is shown and
                        // onLoginAndRegisterSuccess is not reached, so the user stays on the
                        // register screen.
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String userJson) {
                        super.onSuccess(userJson);
                        UserInfoBean userInfoBean = GsonUtils.fromJson(userJson, UserInfoBean.class);
                        // User info is saved only when the response code is 1, but the success
                        // step below runs whatever the code.
                        if (userInfoBean.getCode() == 1) {
                            UserStorage.getInstance().refreshUserInfo(mContext, userJson);
                        }
                        // Passes on the original register JSON, not userJson, so the next step
                        // reads user_id from the register response.
                        onLoginAndRegisterSuccess(mContext, s);
                    }
                });
    }

    public void onLoginAndRegisterSuccess(Context mContext, String s) {
        Register register = GsonUtils.fromJson(s, Register.class);

        // Appending "" turns user_id into the string id used for the analytics login.
        SensorsDataAPI.sharedInstance().login(register.getData().getUserinfo().getUser_id() + "");
        // UserUtils gets the register response, while UserStorage above received the getUser
        // response.
        UserUtils.getInstance().refreshUserInfo(mContext, s);
        // Last step of the chain; the fragment then opens MainActivity.
        mView.registerSuccess();
    }
}
