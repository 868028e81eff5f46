/*
 * Issues the network requests behind PersonalCenterActivity: user details, follow and unfollow,
 * follower totals, outer-share statistics and data, and play-count recording. Each method builds a
 * fresh parameter map, posts it to one endpoint through NetUtil.getRHttp() and handles the reply
 * in an anonymous RHttpCallback whose error and cancel overrides only call super. A successful
 * reply goes to a view method, is shown as a toast, or is not used. The methods share no state
 * except mView, which must be attached before any call because its context is read while the
 * request is built.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.OtherUserInfo;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.bean.UserFolFansBean;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterActivity> {

    //用户详情
    public void otherUserInfo(String token, int user_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/user/getUserInfo")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<OtherUserInfo>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(OtherUserInfo bean) {
                        super.onSuccess(bean);
                        mView.initUserInfo(bean);
                    }
                });
    }

    // true 关注, false 取消关注
    public void subscribeORun(String token, int user_id, boolean fans_focus) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        String url;
        // The flag only picks the endpoint; both requests send the same token and user_id, so true
        // follows user_id and false unfollows.
        if (fans_focus) {
            url = "index.php/api/Fans/fansFocus";
        } else {
            url = "index.php/api/Fans/fansUnfollow";
        }
        NetUtil.getRHttp()
                .apiUrl(url)
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    // The reply is not passed to the view, so the screen is not updated from this
                    // result.
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);

                    }
                });
    }


    //获取粉丝关注总数统计
    public void getUserFans(String token, int user_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        NetUtil.getRHttp().apiUrl("index.php/api/fans/fansTotal")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<UserFolFansBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(UserFolFansBean bean) {
                        super.onSuccess(bean);
                        // Only bean.data reaches the view, and no code check is made here, unlike
                        // getShareUserInfo.
                        mView.initFolFansData(bean.data);

                    }
                });
    }

    //统计外部分享
    public void getShareOuter(String token, int read_aloud_id, String channel, String type) {
        // read_aloud_id, channel and type are sent as given; none of them is checked before the
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("read_aloud_id", read_aloud_id);
        map.put("channel", channel);
        map.put("type", type);
        NetUtil.getRHttp().apiUrl("index.php/api/share/outerShare")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<BaseBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // The server's message is toasted without checking the code.
                        ToastUtils.showShort(bean.getMsg());

                    }
                });
    }


    //存入播放记录
    public void recordCount(int shareId) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other methods, the token is not a parameter; it is read from the user that
        // UserUtils stores for the view's context.
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        map.put("share_id", shareId);
        NetUtil.getRHttp().apiUrl("index.php/api/Share/setPlayTotal")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }

    //获取分享相关数据
    public void getShareUserInfo(String token, int read_aloud_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("read_aloud_id", read_aloud_id);
        NetUtil.getRHttp().apiUrl("index.php/api/share/getOuterShare")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<ShareUserInfoBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(ShareUserInfoBean bean) {
                        super.onSuccess(bean);
                        // A reply with code 1 passes its data to initShareData; any other code,
                        // say 0, shows the reply's msg as a toast and initShareData is not called.
                        if (bean.getCode() == 1) {
                            mView.initShareData(bean.getData());
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }
}
