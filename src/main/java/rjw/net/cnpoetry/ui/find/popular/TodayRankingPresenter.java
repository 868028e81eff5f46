/*
 * Sends the two network requests behind TodayRankingFragment and routes each reply back to it.
 * getRankingList fetches one 50-row page of a ranking type and calls initRankingList or loadFail,
 * and getReadDetail fetches one read-aloud record and calls intentAudioResult. Every callback
 * calls into mView, so the fragment must stay attached until the request finishes.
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

public class TodayRankingPresenter extends BasePresenter<TodayRankingFragment> {

    /**
     * isloadmore is not sent to the server; it is only handed back so the fragment ends the right
     * refresh animation.
     */
    public void getRankingList(String token, int type, int page, boolean isloadmore) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);//类型(1=人气作品,2=单周人气作品)
        params.put("page", page);
        // The fragment treats a page shorter than this 50 as the last one, so both values must
        // stay equal.
        params.put("size", 50);

        NetUtil.getRHttp().apiUrl("index.php/api/share/getTodayShare").addParameter(params).build().request(new RHttpCallback<RankingListBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                // Business errors and cancels both lead to loadFail, which stops the dialog and
                // the refresh.
                mView.loadFail(isloadmore);

            }

            @Override
            public void onCancel() {
                super.onCancel();
                mView.loadFail(isloadmore);

            }

            @Override
            public void onSuccess(RankingListBean response) {
                super.onSuccess(response);
                // A reply with a code other than 1 calls neither initRankingList nor loadFail.
                if (response.getCode() == 1) {
                    mView.initRankingList(response.getData(), isloadmore);
                }
            }
        });
    }

    /**
     * Fetches the full record of one read-aloud work; on a business error or cancel only the base
     * callback handling runs.
     */
    public void getReadDetail(String token, int read_aloud_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("read_aloud_id", read_aloud_id);
        params.put("token", token);

        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/readAloudInfo").addParameter(params).build().request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }

            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onSuccess(ReadAloudInfo response) {
                super.onSuccess(response);
                if (response.code == 1) {
                    // The id is written into the reply because intentAudioResult reads it back
                    // with getRead_aloud_id when filling the bundle.
                    response.data.setRead_aloud_id(read_aloud_id);
                    mView.intentAudioResult(response.data);
                } else {
                    // Any other code shows the server's message as a short toast.
                    ToastUtils.showShort(response.msg);
                }
            }
        });
    }

}
