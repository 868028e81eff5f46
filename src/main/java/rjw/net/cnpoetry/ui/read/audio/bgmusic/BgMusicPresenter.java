/*
 * Requests the background-music list for the user's token and, on success, hands the parsed
 * BgmBean to the activity's initMusicData. Business errors and cancellation go only to the base
 * callback's handling, so the view is not notified of them.
 */
package rjw.net.cnpoetry.ui.read.audio.bgmusic;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.BgmBean;

public class BgMusicPresenter extends BasePresenter<BgMusicActivity> {
    /**
     * Called from the activity's getData. The attached view supplies the callback's context and
     * receives the result, so it must be set before this runs.
     */
    public void getMusicList(String token) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Musicvolume/getMusicList")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback<BgmBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(BgmBean baseBean) {
                        super.onSuccess(baseBean);
                        mView.initMusicData(baseBean);
                    }
                });
    }
}
