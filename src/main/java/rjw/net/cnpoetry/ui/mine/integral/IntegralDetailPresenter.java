/*
 * Fetches one page of the user's score log and sends it to IntegralDetailFragment. Each request
 * carries the token, a fixed page size of 10 and the page number. The isloadmore flag is passed
 * back unchanged so the fragment knows whether to append or replace, and whether to roll back its
 * page counter on failure.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.IntegralDetailBean;

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailFragment> {
    public void getIntegralDetail(String token, int page,boolean isloadmore){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        // Page size is fixed at 10 rows per request.
        map.put("size",10);
        map.put("page",page);
        // The response is parsed into IntegralDetailBean by the typed callback; the false flag is
        // passed to RHttpCallback along with the context.
        NetUtil.getRHttp().post().apiUrl("index.php/api/score/getScoreLogList")
                .addParameter(map).build()
                .request(new RHttpCallback<IntegralDetailBean>(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(IntegralDetailBean bean) {
                        super.onSuccess(bean);
                        // Reads bean.data directly, so the response is expected to always carry a
                        // data object.
                        List<IntegralDetailBean.DataDTO.ListDTO> list=bean.data.list;
                        // A null list goes to loadfail so a load-more can roll back its page
                        // number. Network and business errors also go to loadfail.
                        if(list!=null){
                            mView.initList(list,isloadmore);
                        }else {
                            mView.loadfail(isloadmore);
                        }


                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                        // Each error path ends in loadfail so the fragment's dialog and refresh or
                        // load-more animation are always closed.
                        mView.loadfail(isloadmore);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                        mView.loadfail(isloadmore);
                    }
                });
    }
}
