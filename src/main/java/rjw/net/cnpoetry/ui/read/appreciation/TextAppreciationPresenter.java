/*
 * Loads a resource's text analysis for the screen. getAppreciation sends r_id and token to the
 * analysis API, sorts the returned info list by info_id in place, and then passes the data to the
 * view's initData.
 */
package rjw.net.cnpoetry.ui.read.appreciation;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.AppreciationBean;

public class TextAppreciationPresenter extends BasePresenter<TextAppreciationActivity> {


    public void getAppreciation(int id,String token){
        Map<String,Object> map = new HashMap<>();
        // Keys match the parameters the analysis endpoint receives: the resource id and the user's
        // token.
        map.put("r_id",id);
        map.put("token",token);

        NetUtil.getRHttp().apiUrl("index.php/api/Course/getResourceAnalysis")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<AppreciationBean>(mView.getMContext(), Boolean.FALSE) {

                    @Override
                    public void onSuccess(AppreciationBean result) {
                        super.onSuccess(result);

                        // The sort runs before initData so pages are built in ascending info_id
                        // order; because the list inside result is reordered in place, the
                        // returned reference is not needed.
                        filterData(result.getData().getInfo());

                        mView.initData(result.getData());
                    }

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

    /**
     * Sorts the given list in place and returns that same list.
     */
    public List<AppreciationBean.DataBean.InfoBean> filterData(List<AppreciationBean.DataBean.InfoBean> list) {

        Collections.sort(list, new Comparator<AppreciationBean.DataBean.InfoBean>() {
            @Override
            public int compare(AppreciationBean.DataBean.InfoBean o1, AppreciationBean.DataBean.InfoBean o2) {
                // The difference of ids gives ascending order: ids 3 and 1 yield 2, so the entry
                // with id 1 comes first.
                return o1.getInfo_id()-o2.getInfo_id();
            }
        });
        return list;
    }
}
