/*
 * Sends the login-related requests through NetUtil's request builder and reports results to a
 * LoginFragment view. SMS-code login and account/password login both succeed only when the
 * response has code 1 and the exact success message. They then pass the returned token to getUser,
 * which fetches the profile and stores it in UserStorage when its code is 1. Whatever that code
 * is, it then calls onLoginAndRegisterSuccess with the original login JSON, which sets the
 * analytics user, stores the login data in UserUtils and tells the view. That last step parses the
 * login response, not the profile response.
 */
package rjw.net.cnpoetry.ui.userinfo;

import android.content.Context;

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
import rjw.net.cnpoetry.ui.userinfo.login.LoginFragment;
import rjw.net.cnpoetry.utils.UserStorage;

public class LoginPresenter extends BasePresenter<LoginFragment> {


    /**
     * 获取短信验证码
     * @param context
     * @param mobile
     * @param event
     */
    public void getSMSCode(Context context, String mobile, String event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("event", event);
        NetUtil.getRHttp().apiUrl("api/sms/send")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<Register>(context, false) {
                    @Override
                    public void onSuccess(String jsonData) {
                        super.onSuccess(jsonData);
                    }

                    @Override
                    public void onSuccess(Register object) {
                        super.onSuccess(object);
                        // The server message is shown in both branches; only the toast length
                        // differs, short when the code is 0 and long otherwise.
                        if(object.getCode()==0){
                            ToastUtils.showShort(object.getMsg());
                        }else{
                            ToastUtils.showLong(object.getMsg());
                        }
                    }
                });
    }


    /**
     * 手机登陆
     * @param context
     */
    public void SMSLogin(Context context,String mobile,String code,String confirmPsd){
        final Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The SMS code is sent under the parameter name "captcha".
        map.put("captcha", code);

        NetUtil.getRHttp().apiUrl("api/user/mobilelogin").addParameter(map).build().request(new RHttpCallback<Register>(context,false) {
            @Override
            public void onSuccess(String jsonData) {
                LogUtil.d("登录成功");
                try {
                    JSONObject object = new JSONObject(jsonData);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Both conditions are required: a code of 1 with any other message is shown as
                    // a plain failure toast.
                    if(code==1&&msg.equals("登录成功")){
                        Register register = GsonUtils.fromJson(jsonData, Register.class);
                        // The token is read from data.userinfo.token and passed to getUser along
                        // with the full login JSON, which is stored after the profile request
                        // succeeds.
                        getUser(context,register.getData().getUserinfo().getToken(),jsonData);
                        ToastUtils.showLong(msg);
                    }else{
                        ToastUtils.showLong(msg);
                    }
                } catch (JSONException e) {
                    LogUtil.d("登录数据解析失败: " + e.getMessage());
                    ToastUtils.showLong("登录失败");
                }
            }
            @Override
            public void onMyComplete() {
                super.onMyComplete();
            }

            // Network errors show only the connection toast, because the super implementation is
            // not called.
            @Override
            public void onNetError(int code, String msg) {
                ToastUtils.showShort("请检查您的网络设置");
            }
        });

    }


    /**
     * 登录
     * @param context
     */
    public void login(Context context,String account,String pwd,String confirmpwd){
        final Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("password", pwd);

        NetUtil.getRHttp().apiUrl("api/user/login").addParameter(map).build().request(new RHttpCallback<Register>(context,false) {

            @Override
            public void onSuccess(String jsonData) {
                LogUtil.d("登录成功");
                try {
                    JSONObject object = new JSONObject(jsonData);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Same success test as SMSLogin, but the toast is shown before the profile
                    // request is started.
                    if(code==1&&msg.equals("登录成功")){
                        ToastUtils.showLong(msg);
                        Register register = GsonUtils.fromJson(jsonData, Register.class);
                        getUser(context,register.getData().getUserinfo().getToken(),jsonData);

                    }else{
                        ToastUtils.showLong(msg);
                    }
                } catch (JSONException e) {
                    LogUtil.d("登录数据解析失败: " + e.getMessage());
                    ToastUtils.showLong("登录失败");
                }

            }



            @Override
            public void onMyComplete() {
                super.onMyComplete();
            }

            @Override
            public void onNetError(int code, String msg) {
                ToastUtils.showShort("请检查您的网络设置");
            }
        });

    }



    /**
     * 更新用户信息 Token
     */
    public void getUser(Context context,String token,String loginJson) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        NetUtil.getRHttp().apiUrl("api/user/getUser")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    // After the base handling, a business error is also reported as a network
                    // problem.
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        ToastUtils.showLong("检查您的网络设置");

                    }

                    @Override
                    public void onSuccess(String jsonData) {
                        super.onSuccess(jsonData);

                        UserInfoBean dataRefresh = GsonUtils.fromJson(jsonData, UserInfoBean.class);
                        // The profile is stored only for code 1, but the login still completes
                        // below either way.
                        if(dataRefresh.getCode()==1){
                            UserStorage.getInstance().refreshUserInfo(context,jsonData);
                        }
                        onLoginAndRegisterSuccess(context,loginJson);

                    }
                });
    }




    /**
     * 登录和注册成功的方法
     */
    public void onLoginAndRegisterSuccess(Context context,String jsonData) {
        // Parsed again from the login response, since only that JSON carries the user id.
        Register register = GsonUtils.fromJson(jsonData, Register.class);
        // Appending "" turns the user id into the string the analytics login call takes.
        String id = register.getData().getUserinfo().getUser_id() + "";
        // Links later analytics events to this user id.
        SensorsDataAPI.sharedInstance().login(id);
        UserUtils.getInstance().refreshUserInfo(context,jsonData);
        // mView is the LoginFragment this presenter is attached to.
        mView.loginSuccess();
    }
}
