package rjw.net.cnpoetry.ui.read.message.reply;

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

public class ReplyMessagePresenter extends BasePresenter<ReplyMessageFragment> {
    //获取消息列表
    public void getMessageList(int type, int page, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        map.put("type", type);
        map.put("page", page);
        // Each page holds 6 messages.
        map.put("size", 6);
        NetUtil.getRHttp().apiUrl("api/Message/getMsgList").addParameter(map).build().request(new RHttpCallback<GreatMessageBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(GreatMessageBean data) {
                super.onSuccess(data);
                // isRefresh decides whether the fragment replaces its list or appends to it.
                if (isRefresh) {
                    mView.getRefreshGreatMessageList(data);
                } else {
                    mView.getLoadGreatMessageList(data);
                }
            }
        });
    }


    //获取读品产品详情
    public void getReadProductDetail(String token, int r_id) {
        Map<String, Object> map = new HashMap<>();
        // The r_id given here is sent to the server as share_id.
        map.put("share_id", r_id);
        map.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/share/getShareInfo")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<ReadProductInfoBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(ReadProductInfoBean data) {
                        super.onSuccess(data);
                        mView.intentAudioResult(data);
                    }
                });
    }

    //标记已读
    public void getReadState(String msg_id, int len) {
        //调用接口
        Map<String, Object> map = new HashMap<>();
        // msg_id is the comma-separated id list with a trailing comma, built by the fragment. len
        // is the number of ids in it.
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        map.put("msg_id", msg_id);
        NetUtil.getRHttp().apiUrl("api/Message/setRead").addParameter(map).build().request(new RHttpCallback<GreatMessageBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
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
                    String msgg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    // The event is posted only when code is 1 and msg equals that exact text. Any
                    // other reply, or JSON that fails to parse, posts nothing, while the entries
                    // stay "2" in the fragment.
                    if (code == 1 && msgg.equals("操作成功")) {
                        Log.i("aaaaaa", "num=" + len);
                        // Carries len, the number of messages just marked read, together with 2.
                        EventBus.getDefault().post(new MessageNumBus(len, Constants.MESSAGE_TYPE2));  //信息个数未读
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed, and no event is posted.
                    e.printStackTrace();
                }

            }
        });
    }
}
