/*
 * Fetches the user's info and the paged class list over HTTP and hands the results to the
 * ClassesFragment view. getUser reports the user type only for a response with code 1, and stores
 * the raw JSON through UserStorage. getClassList sends the token, page and a size of 10. It passes
 * isLoadmore through to initClassList or loadFail, so the view knows which refresh state to close.
 */
package rjw.net.cnpoetry.ui.classes;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.utils.UserStorage;

public class ClassesPresenter extends BasePresenter<ClassesFragment> {
    public void getUser(Context context, String token) {
        UserStorage.getInstance().getUserStorage(context);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("api/user/getUser")
                .addParameter(stringObjectHashMap)
                .build()
                .request(new RHttpCallback(context, false) {
                    // A business error here is only handled by the base callback. The view is not
                    // told, so its layout stays as it was.
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);

                    }

                    @Override
                    public void onSuccess(String userInfoBean) {
                        super.onSuccess(userInfoBean);
                        // The response comes as a raw string and is parsed here, so the same text
                        // can be stored unchanged below.
                        UserInfoBean bean = GsonUtils.fromJson(userInfoBean, UserInfoBean.class);
                        if (bean.getCode() == 1) {
                            // The view is updated before the stored user info is refreshed.
                            mView.initUserData(bean.getData().getUserType());
                            UserStorage.getInstance().refreshUserInfo(context, userInfoBean);
                        }
                    }
                });
    }

    public void getClassList(Context context, String token, int page, boolean isLoadmore) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("token", token);
        stringObjectHashMap.put("page", page);
        // Must match the fewer-than-10 end-of-list check in initClassList.
        stringObjectHashMap.put("size", 10);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Userclass/getClassList")
                .addParameter(stringObjectHashMap)
                .build()
                .request(new RHttpCallback<ClassListBean>(context, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        // Tells the view the page failed, so a failed load-more rolls back its
                        // page counter.
                        mView.loadFail(isLoadmore);
                    }

                    @Override
                    public void onSuccess(ClassListBean userInfoBean) {
                        super.onSuccess(userInfoBean);
                        // A response with no data counts as a failure, which closes the refresh
                        // state and restores the page counter.
                        if (userInfoBean.data != null) {
                            mView.initClassList(userInfoBean.data.list, isLoadmore);
                        } else {
                            mView.loadFail(isLoadmore);
                        }
                    }
                });
    }
}
