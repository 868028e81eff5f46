/*
 * Fetches pages of system messages and marks a message read, both through the shared RHttp client
 * using the stored user's token. getMessageList hands each parsed page back to the fragment and
 * uses the isRefresh flag to pick which fragment method receives it. getReadState posts a
 * MessageNumBus event on the default EventBus, carrying the caller's num and
 * Constants.MESSAGE_TYPE1, only when the server response confirms success.
 */
package rjw.net.cnpoetry.ui.read.message.system;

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
import rjw.net.cnpoetry.bean.event.MessageNumBus;
import rjw.net.cnpoetry.constant.Constants;

public class SystemMessagePresenter extends BasePresenter<SystemMessageFragment> {

    /**
     * 获取数据列表
     *
     * @param type      消息类型
     * @param page      页数
     * @param isRefresh 是否为刷新
     */
    public void getMessageList(int type, int page, boolean isRefresh) {
        // Each request asks for six messages. The page index is sent unchanged, so the caller has
        // to advance it between calls.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        paramsMap.put("type", type);
        paramsMap.put("page", page);
        paramsMap.put("size", 6);
        NetUtil.getRHttp().apiUrl("api/Message/getMsgList")
                .addParameter(paramsMap).build()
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
                    public void onSuccess(GreatMessageBean result) {
                        super.onSuccess(result);
                        // Refresh results go to getRefreshGreatMessageList and later pages go to
                        // getLoadGreatMessageList. Business errors and cancellation only run the
                        // base callback, so the fragment gets no call in those cases.
                        if (isRefresh) {
                            mView.getRefreshGreatMessageList(result);
                        } else {
                            mView.getLoadGreatMessageList(result);
                        }
                    }
                });
    }

    //将消息标记为已读，成功后通过事件总线发送已读数量
    public void getReadState(String  state ,int num) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        // The string argument is sent as msg_id, so it names the message to be marked read.
        paramsMap.put("msg_id",state);
        NetUtil.getRHttp().apiUrl("api/Message/setRead")
                .addParameter(paramsMap).build()
                .request(new RHttpCallback(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            String msg = jsonObject.getString("msg");
                            int code = jsonObject.getInt("code");
                            // A code of 1 is not enough on its own: the msg text must also match
                            // exactly, or no event is posted.
                            if (code==1&&msg.equals("操作成功")){
                                Log.i("aaaaaa","num="+num);
                                // num comes from the caller, not from the response, so subscribers
                                // get whatever count was passed in.
                                EventBus.getDefault().post(new MessageNumBus(num,Constants.MESSAGE_TYPE1));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks msg or code, ends here after
                            // printing the trace, and no event is posted.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
