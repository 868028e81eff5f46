/*
 * Builds the network requests for the followed-works screen and hands the results back to
 * FollowWorksFragment. followWorks fetches pages of 10 and answers with initWordks or loadFail.
 * getReadDetail opens the result screen through intentAudioResult. The like and collect calls
 * choose an endpoint from a boolean and, on response code 1, call actionSuccessed with kit 1 or 4,
 * which in turn calls upBigData on its own base URL.
 */
package rjw.net.cnpoetry.ui.find.follow;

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

public class FollowWorksPresenter extends BasePresenter<FollowWorksFragment> {

    /**
     * Requests one page; loadmore is carried into every callback so the fragment knows whether to
     * append and which indicator to stop.
     */
    public void followWorks(String token, int page, boolean loadmore) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", page);
        // The fragment treats a page with fewer than this many items as the last one.
        map.put("size", 10);

        NetUtil.getRHttp()
                .apiUrl("index.php/api/Share/getFansShare")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<RecordingWorksBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        // This failure path, onNetError and onCancel call loadFail so the refresh or
                        // load-more indicator stops.
                        mView.loadFail(loadmore);
                    }

                    @Override
                    public void onNetError(int errorCode, String errorMsg) {
                        super.onNetError(errorCode, errorMsg);
                        mView.loadFail(loadmore);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.loadFail(loadmore);
                    }

                    @Override
                    public void onSuccess(RecordingWorksBean recordingWorksBean) {
                        super.onSuccess(recordingWorksBean);
                        mView.initWordks(recordingWorksBean.data.list, loadmore);
                    }
                });
    }

    /**
     * 获取作品详情
     */
    public void getReadDetail(String token, int read_aloud_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("read_aloud_id", read_aloud_id);
        map.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Readaloud/readAloudInfo")
                .addParameter(map)
                .build()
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
                    public void onSuccess(ReadAloudInfo bean) {
                        super.onSuccess(bean);
                        // Code 1 means success: the requested read_aloud_id is stamped onto the
                        // response before the fragment builds its bundle from it; any other code
                        // shows the server message.
                        if (bean.code == 1) {
                            bean.data.setRead_aloud_id(read_aloud_id);
                            mView.intentAudioResult(bean.data);
                        } else {
                            ToastUtils.showShort(bean.msg);
                        }
                    }
                });
    }

    /**
     * Reports an action with a query-style post to its own base URL; poems_id gets the work id,
     * action the tracking key and type the +1 or -1 from actionSuccessed.
     */
    public void upBigData(int poems_id, String action, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("poems_id", poems_id);
        map.put("action", action);
        map.put("type", type);
        NetUtil.getRHttp().post_query()
                .baseUrl("http://203.0.113.10:30002/")
                .apiUrl("background/heatSaveOrUpdate")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNetError(int errorCode, String errorMsg) {
                        super.onNetError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        EmptyBean bean = GsonUtils.fromJson(o, EmptyBean.class);
                        int code = bean.code;
                    }
                });
    }


    /**
     * 作品收藏/取消收藏
     */
    public void workCollORUn(String token, int share_id, boolean isSelect) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id", share_id);

        String url = isSelect ? "index.php/api/Share/shareCollect" : "index.php/api/Share/shareCancelCollect";

        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNetError(int errorCode, String errorMsg) {
                        super.onNetError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        EmptyBean bean = GsonUtils.fromJson(o, EmptyBean.class);
                        if (bean.code == 1) {
                            // The empty SensorsCommentEvent only fills the parameter that comment
                            // tracking reads.
                            mView.actionSuccessed(4, isSelect, new SensorsCommentEvent("", 0));
                        }
                    }
                });

    }

    /**
     * 删除作品
     */
    public void workDelete(String token, int share_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id", share_id);

        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Share/shareRemove")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNetError(int errorCode, String errorMsg) {
                        super.onNetError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        EmptyBean bean = GsonUtils.fromJson(o, EmptyBean.class);
                        int code = bean.code;
                    }
                });

    }


    /**
     * Same pattern as workCollORUn, but with the like endpoints, and on code 1 the result is
     * tracked as kit 1.
     */
    public void workLikeORUnlike(String token, int share_id, boolean isSelescte) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id", share_id);

        String url = isSelescte ? "index.php/api/Share/shareLike" : "index.php/api/Share/shareCancelLike";

        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNetError(int errorCode, String errorMsg) {
                        super.onNetError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        EmptyBean bean = GsonUtils.fromJson(o, EmptyBean.class);
                        if (bean.code == 1) {
                            mView.actionSuccessed(1, isSelescte, new SensorsCommentEvent("", 0));
                        }
                    }
                });

    }

}
