/*
 * Sends the VIP screen's three network requests and hands each result back to VipActivity.
 * getGradeList fetches the plan list for the grid. getVip submits a claim and passes the reply to
 * initGetVip. getUser reloads the profile, stores the raw JSON in UserStorage and updates the
 * badge. Every request posts the token; the plan and claim requests use the view's context, while
 * getUser uses the context it is given.
 */
package rjw.net.cnpoetry.ui.mine.vip;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.VipTypeBean;
import rjw.net.cnpoetry.utils.UserStorage;

public class VipPresenter extends BasePresenter<VipActivity> {

    /**
     * On success the plan list goes to initVipTypeData, which needs at least one entry. Business
     * errors hide the loading indicator.
     */
    public void getGradeList(final String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/vip/getVipTypeList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<VipTypeBean>(mView.getMContext(), false) {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(VipTypeBean vipTypeBean) {
                        super.onSuccess(vipTypeBean);
                        mView.initVipTypeData(vipTypeBean.getData().getList());
                    }

                    @Override
                    public void onBusinessError(int code, String desc) {
                        super.onBusinessError(code, desc);
                        // Clears the spinner that getData showed, because initVipTypeData will not
                        // run on this path.
                        mView.hideLoading();
                    }
                });
    }
    /**
     * Parses the raw response itself so that the unchanged JSON string can be cached. With any
     * code other than 1, neither the cache nor the view changes.
     */
    public void getUser(Context context,final String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp().apiUrl("api/user/getUser")
                .addParameter(params)
                .build()
                .request(new RHttpCallback(context, false) {

                    @Override
                    public void onSuccess(String jsonResult) {
                        super.onSuccess(jsonResult);
                        UserInfoBean userInfoBean = GsonUtils.fromJson(jsonResult, UserInfoBean.class);
                        if (userInfoBean.getCode() == 1) {
                            UserStorage.getInstance().refreshUserInfo(context, jsonResult);
                            mView.userInfoSuccess(userInfoBean);
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String desc) {
                        super.onBusinessError(code, desc);
                       // Business errors from this request show a check-your-network toast instead
                       // of the server's description.
                       ToastUtils.showLong("检查您的网络设置");
                    }
                });
    }
    /**
     * The second argument is sent as the type parameter; VipActivity passes the first plan's id as
     * a string.
     */
    public void getVip(final String token, String free) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", free);
        NetUtil.getRHttp().apiUrl("index.php/api/vip/getVip")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<BaseBean>(mView.getMContext(), false) {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        // initGetVip hides the loading indicator and acts on the result code.
                        mView.initGetVip(baseBean);
                    }

                    @Override
                    public void onBusinessError(int code, String desc) {
                        super.onBusinessError(code, desc);
                        // Needed because initGetVip, which normally hides the indicator, is not
                        // reached on this path.
                        mView.hideLoading();
                    }
                });
    }
}
