/*
 * Sends a card activation request for IcCardactiveActivity and hands the server's reply back to
 * it. getCardNumActive puts the token, card number and password into a parameter map and posts it
 * to the activation endpoint. On success it calls the view's initCardNumActive.
 */
package rjw.net.cnpoetry.ui.mine.vip;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.CardNumActiveBean;

public class IcCardActivePresenter extends BasePresenter<IcCardactiveActivity> {
    public void getCardNumActive(String token, String iccrad, String password){
        // These keys, iccrad included as written, are the names the request is sent with; changing
        // one changes what the server receives.
        Map<String, Object> map = new HashMap<>();

        map.put("token", token);
        map.put("iccrad", iccrad);
        map.put("password", password);

        NetUtil.getRHttp().apiUrl("index.php/api/user/iccradActive")
                .addParameter(map).build().request(new RHttpCallback<CardNumActiveBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int i, String errorMessage) {
                super.onBusinessError(i, errorMessage);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(CardNumActiveBean cardNumActiveBean) {
                super.onSuccess(cardNumActiveBean);
                mView.initCardNumActive(cardNumActiveBean);
            }
        });

    }
}
