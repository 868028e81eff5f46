/*
 * Sends the network requests behind PublicFragment and routes each result back into it.
 * publicWorks fetches one page of ten public works and reports back through initWordks on success,
 * or loadFail on a business error, network error or cancel. Like and collect choose an endpoint
 * from their flag and, when the response code is 1, report analytics action 1 or 4 to the
 * fragment. getReadDetail hands the detail to intentAudioResult or toasts the server message, and
 * workDelete posts the removal without calling the fragment.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;

public class PublicPresenter extends BasePresenter<PublicFragment> {
    /**
     * isLoadmore is captured by the callback and passed back, so the fragment can tell whether to
     * append or replace and which spinner to close.
     */
    public void publicWorks(String token, int user_id, int page, boolean isLoadmore) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id",user_id);
        map.put("page", page);
        // The page size is fixed at 10, matching the fragment's one-step page counter.
        map.put("size", 10);
        NetUtil.getRHttp().apiUrl("index.php/api/Share/getUserPublicProduction").addParameter(map).build()
                .request(new RHttpCallback<RecordingWorksBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(RecordingWorksBean recordingWorksBean) {
                        super.onSuccess(recordingWorksBean);
                        // The list is handed over as parsed, so an empty list on page 1 leads the
                        // fragment to show its empty view.
                        mView.initWordks(recordingWorksBean.data.list,isLoadmore);
                    }

                    @Override
                    public void onBusinessError(int code, String errorDesc) {
                        super.onBusinessError(code, errorDesc);
                        // Business errors, network errors and cancellation all end the spinner.
                        mView.loadFail(isLoadmore);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.loadFail(isLoadmore);
                    }

                    @Override
                    public void onNetError(int code, String errorDesc) {
                        super.onNetError(code, errorDesc);
                        mView.loadFail(isLoadmore);
                    }
                });
    }

    public void workLikeORUnlike(String token, int share_id, boolean is_like) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id",share_id);
        // true calls the like endpoint and false calls the cancel endpoint. The fragment passes
        // true when the item's user_like is 1.
        String apiUrl = is_like?"index.php/api/Share/shareLike":"index.php/api/Share/shareCancelLike";
        NetUtil.getRHttp().post().apiUrl(apiUrl).addParameter(map).build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String responsebody) {
                        super.onSuccess(responsebody);
                        // The raw body is parsed only to read its code; any code other than 1
                        // sends no analytics event.
                        EmptyBean emptyBean = GsonUtils.fromJson(responsebody, EmptyBean.class);
                        if (emptyBean.code==1){
                            // is_like becomes operate, so a successful like reports status 1 and a
                            // cancel reports -1. The blank comment event is not read for type 1.
                            mView.actionSuccessed(1,is_like,new SensorsCommentEvent("",0));
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String errorDesc) {
                        super.onBusinessError(code, errorDesc);
                    }

                    @Override
                    public void onNetError(int code, String errorDesc) {
                        super.onNetError(code, errorDesc);
                    }
                });
    }

    public void workCollORUn(String token, int share_id, boolean is_collect) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id",share_id);
        // Same selection as like: true calls shareCollect and false calls shareCancelCollect.
        String apiUrl = is_collect?"index.php/api/Share/shareCollect":"index.php/api/Share/shareCancelCollect";
        NetUtil.getRHttp().post().apiUrl(apiUrl).addParameter(map).build()
                .request(new RHttpCallback(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(String responsebody) {
                        super.onSuccess(responsebody);
                        EmptyBean emptyBean = GsonUtils.fromJson(responsebody, EmptyBean.class);
                        if (emptyBean.code==1){
                            // Action type 4 makes actionSuccessed record a "collect" event with
                            // status 1 or -1 from is_collect.
                            mView.actionSuccessed(4,is_collect,new SensorsCommentEvent("",0));
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String errorDesc) {
                        super.onBusinessError(code, errorDesc);
                    }

                    @Override
                    public void onNetError(int code, String errorDesc) {
                        super.onNetError(code, errorDesc);
                    }
                });
    }

    /**
     * Fetches one recitation's scoring detail. This request reports back to the fragment only
     * through intentAudioResult, which also closes its loading dialog.
     */
    public void getReadDetail(String token,int read_aloud_id){
        Map<String, Object> map = new HashMap<>();
        map.put("read_aloud_id",read_aloud_id);
        map.put("token",token);
        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/readAloudInfo").addParameter(map).build()
                .request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(ReadAloudInfo readAloudInfo) {
                        super.onSuccess(readAloudInfo);
                        if (readAloudInfo.code==1){
                            // The request's id is copied into the data so the fragment can pass
                            // read_aloud_id on to the result screen.
                            readAloudInfo.data.setRead_aloud_id(read_aloud_id);
                            mView.intentAudioResult(readAloudInfo.data);
                        }else {
                            // For a code other than 1, only the server's message is shown.
                            ToastUtils.showShort(readAloudInfo.msg);
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String errorDesc) {
                        super.onBusinessError(code, errorDesc);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }

    /**
     * Posts the removal of one shared work. The response is parsed, but nothing from it reaches
     * the fragment, which has already removed the row.
     */
    public void workDelete(String token, int share_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id",share_id);
        String apiUrl ="index.php/api/Share/shareRemove";
        NetUtil.getRHttp().post().apiUrl(apiUrl).addParameter(map).build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String responsebody) {
                        super.onSuccess(responsebody);
                        EmptyBean emptyBean = GsonUtils.fromJson(responsebody, EmptyBean.class);
                    }

                    @Override
                    public void onBusinessError(int code, String errorDesc) {
                        super.onBusinessError(code, errorDesc);
                    }

                    @Override
                    public void onNetError(int code, String errorDesc) {
                        super.onNetError(code, errorDesc);
                    }
                });
    }
}
