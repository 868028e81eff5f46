/*
 * Reports one play of a shared work to the server, taking the token from the stored user and the
 * share_id from the caller. Its callbacks add nothing beyond the base behavior.
 */
package rjw.net.cnpoetry.ui.find.popular;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.UserUtils;

public class RankingListPresenter extends BasePresenter {


    /**播放数据记录*/
    public void recordCount(String share_id) {
        Map<String, Object> map = new HashMap<>();
        // The token lookup requires a logged-in user whose stored data includes userinfo.
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        map.put("share_id", share_id);
        // There is no .post() call here, so the client's default method is used, and no result is
        // passed back to the activity.
        NetUtil.getRHttp().
                apiUrl("index.php/api/Share/setPlayTotal").
                addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }
                });
    }

}
