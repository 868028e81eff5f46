/*
 * Issues the three network requests behind GreatMessageFragment: the paged message list, one
 * work's detail, and marking messages read. Each reply goes back to the fragment held in mView,
 * and the list request routes its reply by the isRefresh flag it captured. A successful set-read
 * posts a MessageNumBus event on the default EventBus with the number of messages marked. The list
 * and set-read requests read the token from the stored user, while the detail request takes it as
 * an argument.
 */
package rjw.net.cnpoetry.ui.read.message.great;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.GreatMessageBean;
import rjw.net.cnpoetry.bean.ReadProductInfoBean;
import rjw.net.cnpoetry.bean.event.MessageNumBus;
import rjw.net.cnpoetry.constant.Constants;

public class GreatMessagePresenter extends BasePresenter<GreatMessageFragment> {

    //获取作品互动消息列表
    public void getMessageList(int type, int page,boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // The token is read from the stored user on each call, through the getData and getUserinfo
        // chain.
        params.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        params.put("type", type);
        params.put("page", page);
        // Each page asks for 6 messages.
        params.put("size", 6);
        NetUtil.getRHttp().apiUrl("api/Message/getMsgList")
                .addParameter(params).build().request(new RHttpCallback<GreatMessageBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String message) {
                // The error and cancel overrides only defer to the base callback, so the fragment
                // is not told of a failed list request.
                super.onBusinessError(code, message);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(GreatMessageBean getWorkMessageBean) {
                super.onSuccess(getWorkMessageBean);

                // isRefresh is captured from the call, so each reply goes to the handler that
                // matches its request.
                if (isRefresh){
                    mView.getRefreshGreatMessageList(getWorkMessageBean);
                }else {
                    mView.getLoadGreatMessageList(getWorkMessageBean);
                }


            }
        });

    }
    /**
     * 获取作品详情
     */
    public void getReadProductDetail(String token, int share_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("share_id", share_id);
        params.put("token", token);
        // This path carries an index.php prefix that the other two endpoints lack.
        NetUtil.getRHttp().apiUrl("index.php/api/share/getShareInfo")
                .addParameter(params).build()
                .request(new RHttpCallback<ReadProductInfoBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(ReadProductInfoBean readProductInfoBean) {
                        super.onSuccess(readProductInfoBean);
                        // Every successful reply is passed on, and the fragment checks the code
                        // itself.
                        mView.intentAudioResult(readProductInfoBean);
                    }
                });
    }

    //设置已读的功能
    public void getReadState(String id, int num) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        // msg_id is the comma-separated id string built by the fragment, trailing comma included.
        params.put("msg_id", id);
        NetUtil.getRHttp().apiUrl("api/Message/setRead")
                .addParameter(params).build()
                .request(new RHttpCallback<GreatMessageBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.getString("msg");
                            int code = jsonObject.getInt("code");
                            // The event is posted only when code is 1 and msg equals this fixed
                            // success text; any other reply is ignored.
                            if (code == 1 && msg.equals("操作成功")) {
                                Log.i("aaaaaa", "num=" + num);
                                // num is the count of ids sent, for example 2 for "5,9,", and it
                                // goes to subscribers together with MESSAGE_TYPE3.
                                EventBus.getDefault().post(new MessageNumBus(num, Constants.MESSAGE_TYPE3));

                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON or lacks msg or code is only logged,
                            // and no event is posted.
                            e.printStackTrace();
                        }
                    }
                });

    }
}
