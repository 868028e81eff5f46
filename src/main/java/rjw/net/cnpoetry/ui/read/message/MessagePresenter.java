package rjw.net.cnpoetry.ui.read.message;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.constant.Constants;

/**
 * Unread counts of the message tabs.
 */
public class MessagePresenter extends BasePresenter<MessageActivity> {

    /**
     * Unread messages of one type (1 system, 2 reply, 3 like).
     */
    public void getUnreadNum(String token, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        NetUtil.getRHttp().apiUrl(Constants.MESSAGE_UNREAD)
                .addParameter(map).build()
                .request(new RHttpCallback<MessageNumBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(MessageNumBean bean) {
                        super.onSuccess(bean);
                        if (bean != null && bean.getData() != null) {
                            mView.initUnreadNum(type, bean.getData().getTotal());
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }
                });
    }
}
