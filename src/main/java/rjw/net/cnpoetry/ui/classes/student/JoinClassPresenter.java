/*
 * Sends the two network requests behind joining a class and reports back to the activity through
 * mView. RegisteredSutdent posts the token to the identity endpoint; on a success code it rewrites
 * the stored user type and calls the activity's joinClass, which leads into SutdentJoinClass.
 * SutdentJoinClass posts token, name and code and hands the success flag and server message to
 * actionJoin. A business error in either request also ends in actionJoin with false.
 */
package rjw.net.cnpoetry.ui.classes.student;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.utils.UserStorage;

public class JoinClassPresenter extends BasePresenter<JoinClassActivity> {
    public void RegisteredSutdent(Context context, String token) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);//用户token

        NetUtil.getRHttp().apiUrl("index.php/api/Userstudent/setIdentity")
                .addParameter(params)
                .build().request(new RHttpCallback(context, false) {
            //成功
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                EmptyBean emptyBean = GsonUtils.fromJson(s, EmptyBean.class);
                // Code 1 counts as success; any other code ends the flow with the server message,
                // and no join request is sent.
                if (emptyBean.getCode() == 1) {

                    //重新设置role
                    UserInfoBean userInfoBean = UserStorage.getInstance().getUserStorage(context);
                    // The stored user info is rewritten with type 5 before joining, so later reads
                    // of UserStorage see the new type.
                    userInfoBean.getData().setUserType(5);
                    UserStorage.getInstance().refreshUserInfo(context, GsonUtils.getJson(userInfoBean));

                    mView.joinClass();

                } else {
                    mView.actionJoin(false, emptyBean.msg);
                }
            }

            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                super.onBusinessError(errorCode, errorMessage);
                mView.actionJoin(false, errorMessage);

            }

        });

    }


    public void SutdentJoinClass(Context context, String token, String name, String code) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("name", name);
        params.put("code", code);
        NetUtil.getRHttp().apiUrl("index.php/api/Userclass/studentAddClass")
                .addParameter(params)
                .build().request(new RHttpCallback(context, false) {
            //成功
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                EmptyBean emptyBean = GsonUtils.fromJson(s, EmptyBean.class);
                // Success means code 1; the message is passed either way, and actionJoin shows it
                // only on failure.
                mView.actionJoin(emptyBean.getCode() == 1, emptyBean.msg);

            }

            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                super.onBusinessError(errorCode, errorMessage);
                mView.actionJoin(false, errorMessage);

            }

        });


    }
}
