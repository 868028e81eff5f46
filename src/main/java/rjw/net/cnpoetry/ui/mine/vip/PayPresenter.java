/*
 * Requests a payment order for PayActivity and passes the order's data back to it. getPayData
 * sends the token, pay type and vip type to the order endpoint. On success, initPayData receives
 * payBean.getData() and checks it for null itself.
 */
package rjw.net.cnpoetry.ui.mine.vip;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.PayBean;

public class PayPresenter extends BasePresenter<PayActivity> {

    public void getPayData(String token, String pay_type, String vip_type){

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("pay_type", pay_type);
        map.put("vip_type", vip_type);

        NetUtil.getRHttp().apiUrl("index.php/api/order/payOrder")
                .addParameter(map).build().request(new RHttpCallback<PayBean>(mView.getMContext(), false) {

            @Override
            public void onBusinessError(int i, String errorMessage) {
                super.onBusinessError(i, errorMessage);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(PayBean payBean) {
                super.onSuccess(payBean);
                mView.initPayData(payBean.getData());
            }
        });
    }
}
