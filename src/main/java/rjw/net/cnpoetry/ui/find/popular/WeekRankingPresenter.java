/*
 * Fetches a ranking page and a single read-aloud record from the server and hands the results to
 * WeekRankingFragment. getRankingList sends token, type, page and a fixed size to the share
 * endpoint, then reports either the list or a failure to the view, carrying isloadmore through
 * unchanged. getReadDetail looks up one read-aloud item by id and either passes its data to the
 * view or shows the server message.
 */
package rjw.net.cnpoetry.ui.find.popular;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.RankingListBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;

public class WeekRankingPresenter extends BasePresenter<WeekRankingFragment> {
    public void getRankingList(String token, int type, int page, boolean isloadmore) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", (type));
        params.put("page", (page));
        // Page size is fixed at 50 whatever the caller wants; type and page are sent as given.
        params.put("size", (50));
        NetUtil.getRHttp().apiUrl("index.php/api/share/getTodayShare")
                .addParameter(params).build()
                .request(new RHttpCallback<RankingListBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        mView.loadFail(isloadmore);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.loadFail(isloadmore);
                    }

                    @Override
                    public void onSuccess(RankingListBean result) {
                        super.onSuccess(result);
                        // A response whose code is not 1 reaches neither initRankingList nor
                        // loadFail, so the view gets no signal in that case.
                        if (result.getCode()==1){
                            mView.initRankingList(result.getData(), isloadmore);
                        }
                    }
                });
    }

    public void getReadDetail(String token, int read_aloud_id) {

        Map<String, Object> params = new HashMap<>();
        params.put("read_aloud_id", (read_aloud_id));
        params.put("token", token);

        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/readAloudInfo")
                .addParameter(params).build()
                .request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(ReadAloudInfo result) {
                        super.onSuccess(result);
                        if (result.code==1) {
                            // The id sent in the request is written back onto the returned data,
                            // so the object passed to intentAudioResult carries it even if the
                            // payload lacks it.
                            result.data.setRead_aloud_id(read_aloud_id);
                            mView.intentAudioResult(result.data);
                        }else {
                            // Any code other than 1 shows the server's msg text as a short toast
                            // instead of opening the result.
                            ToastUtils.showShort(result.msg);
                        }
                    }
                });
    }
}
