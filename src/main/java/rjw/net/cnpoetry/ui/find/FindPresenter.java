package rjw.net.cnpoetry.ui.find;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.MessageNumBean;

public class FindPresenter extends BasePresenter<FindFragment> {


    /**
     * 获取未读消息总数，仅在已登录时请求
     */
    public void messageNum() {
        // Nothing is requested when logged out, so the badge keeps its current state.
        if (!UserUtils.getInstance().isLogin(mView.getMContext()))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        NetUtil.getRHttp().apiUrl("api/Message/getMsgAllTotal")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<MessageNumBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onSuccess(MessageNumBean messageNumBean) {
                        super.onSuccess(messageNumBean);
                        // The result goes straight to the view, which reads getData().getTotal().
                        mView.getMessageNum(messageNumBean);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }


    /**
     * 记录播放次数
     *
     * @param id 分享id
     */
    public void recordCount(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        map.put("share_id", id);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Share/setPlayTotal")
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


}
