/*
 * Builds and sends the network requests for the follow and fan lists and for follow or unfollow
 * actions. List replies go back to SubscribeActivity.initData together with the caller's loadmore
 * flag. Follow and unfollow replies only run the base callback, so they never update the view.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.SubscribeBean;

public class SubscribePresenter extends BasePresenter<SubscribeActivity> {
    public void getSubscirbe(String token,int user_id,boolean isFollow,boolean loadmore,int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        // Pages hold a fixed 10 entries, counted by the page number the activity supplies.
        params.put("size", 10);
        // For the logged-in user's own list, user_id is left out and the request carries only the
        // token.
        if (user_id != UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getUser_id()){
            params.put("user_id",user_id);//自己就不需要穿
        }
        // isFollow true asks for the followed-accounts list, and false asks for the fan list.
        String path = isFollow?"index.php/api/fans/fansFocusList":"index.php/api/fans/fansList";
        NetUtil.getRHttp()
                .apiUrl(path)
                .addParameter(params)
                .build()
                .request(new RHttpCallback<SubscribeBean>(mView.getMContext(), Boolean.FALSE) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(SubscribeBean SubscribeBean) {
                        super.onSuccess(SubscribeBean);
                        // Sends only the list rows to the view; the loadmore value captured from
                        // the call decides whether they are appended or replace the list.
                        mView.initData(SubscribeBean.data.list,loadmore);
                    }
                });
    }

    //关注/取关/已关注
    public void subscribeORun(String token, int user_id, boolean isSubscribe) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);

        // isSubscribe true sends a follow request, and false sends an unfollow request.
        String path = isSubscribe?"index.php/api/Fans/fansFocus":"index.php/api/Fans/fansUnfollow";
        NetUtil.getRHttp()
                .apiUrl(path)
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), Boolean.FALSE) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(Object SubscribeBean) {
                        super.onSuccess(SubscribeBean);
                    }
                });
    }
}
