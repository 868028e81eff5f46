/*
 * Sends the network requests behind the works list with the session token and hands each outcome
 * back to PravacyWordFragment through mView. The list request always ends in initWordks or
 * loadFail and carries the loadMore flag through, so the fragment stops the right spinner and can
 * roll back its page. The like and collect requests pick their endpoint from a boolean and, on
 * code 1, report analytics through actionSuccessed with that same boolean as status. The detail
 * request opens the result screen on success and shows the server message otherwise.
 */
package rjw.net.cnpoetry.ui.mine.personl;

import android.content.Context;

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

public class PravacyWordPresenter extends BasePresenter<PravacyWordFragment> {
    //获取保护作品列表
    public void getPrivacyWork(Context context, String token, int page, boolean loadMore) {
        // Only token and page are sent; page counts from 1, as the fragment sets it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Share/getUserProtectedProduction")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<RecordingWorksBean>(context, false) {
                    @Override
                    public void onSuccess(RecordingWorksBean o) {
                        super.onSuccess(o);
                        // A reply is used only when code is 1 and data is present. Any other
                        // success body falls through to loadFail, just like an error, so the
                        // spinner still stops.
                        if (o.code == 1) {
                            if (o.data != null) {
                                mView.initWordks(o.data.list, loadMore);
                                return;
                            }
                        }
                        mView.loadFail(loadMore);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                        mView.loadFail(loadMore);
                    }

                    @Override
                    public void onNetError(int status, String msg) {
                        super.onNetError(status, msg);
                        mView.loadFail(loadMore);
                    }
                });
    }

    //获取当前作品详情
    public void getReadDetail(String token, int read_aloud_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("read_aloud_id", read_aloud_id);
        params.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Readaloud/readAloudInfo")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(ReadAloudInfo readAloudInfo) {
                        super.onSuccess(readAloudInfo);
                        if (readAloudInfo.code == 1) {
                            // The reply is tagged with the id sent in the request, which
                            // intentAudioResult then puts into the extras as read_aloud_id.
                            readAloudInfo.data.setRead_aloud_id(read_aloud_id);
                            mView.intentAudioResult(readAloudInfo.data);
                        } else {
                            // On any code other than 1, the server's msg is shown as a short toast
                            // and the result screen is not opened.
                            ToastUtils.showShort(readAloudInfo.msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }
                });
    }

    //收藏或取消作品
    public void workCollORUn(String token, int id, boolean type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("share_id", id);
        String url;
        // true calls the collect endpoint and false calls the cancel endpoint; the fragment passes
        // true when user_collect is 1.
        if (type) {
            url = "index.php/api/Share/shareCollect";
        } else {
            url = "index.php/api/Share/shareCancelCollect";
        }
        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        EmptyBean emptyBean = GsonUtils.fromJson(s, EmptyBean.class);
                        if (emptyBean.code == 1) {
                            // Type 4 is the collect event. The empty SensorsCommentEvent only
                            // fills the parameter, which actionSuccessed reads for the comment
                            // type alone.
                            mView.actionSuccessed(4, type, new SensorsCommentEvent("", 0));
                        }
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }

                    @Override
                    public void onNetError(int status, String msg) {
                        super.onNetError(status, msg);
                    }
                });
    }

    //删除作品
    public void workDelete(String token, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("share_id", id);
        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/Share/shareRemove")
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        EmptyBean emptyBean = GsonUtils.fromJson(s, EmptyBean.class);
                        // The fragment has already removed the row, so nothing is done with a
                        // successful reply here.
                        if (emptyBean.code == 1) {

                        }
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }

                    @Override
                    public void onNetError(int status, String msg) {
                        super.onNetError(status, msg);
                    }
                });
    }

    //点赞或取消点赞
    public void workLikeORUnlike(String token, int id, boolean type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("share_id", id);
        String url;
        // Same scheme as collect: true calls the like endpoint, false the cancel-like endpoint.
        if (type) {
            url = "index.php/api/Share/shareLike";
        } else {
            url = "index.php/api/Share/shareCancelLike";
        }
        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        EmptyBean emptyBean = GsonUtils.fromJson(s, EmptyBean.class);
                        if (emptyBean.code == 1) {
                            // Type 1 is the like event; actionSuccessed turns type into status 1
                            // or -1.
                            mView.actionSuccessed(1, type, new SensorsCommentEvent("", 0));
                        }
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }

                    @Override
                    public void onNetError(int status, String msg) {
                        super.onNetError(status, msg);
                    }
                });
    }

}
