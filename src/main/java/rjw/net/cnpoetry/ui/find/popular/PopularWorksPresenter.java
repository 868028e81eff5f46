/*
 * Sends the popular-works screen's server requests and routes the results back to the fragment
 * held in mView. Two methods load a page of hot shared works, one as form parameters and one as a
 * JSON body. Both hand the list to initWordks with the caller's isloadmore flag, or call loadFail
 * on cancel or error. The other methods fetch reading details, toggle collect and like, remove a
 * share, call removeHot and report play heat. Each builds a parameter map and fires one
 * asynchronous request; where one of them calls the view on success, it does so only for a
 * response code of 1.
 */
package rjw.net.cnpoetry.ui.find.popular;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.PopularParams;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;

public class PopularWorksPresenter extends BasePresenter<PopularWorksFragment> {

    /**
     * Requests one page of 10 items as form parameters. page is passed through unchanged, so the
     * numbering base is whatever caller and server agree on. isloadmore is captured by every
     * callback, so the fragment gets back the same flag in initWordks or loadFail.
     */
    public void popularWorks(String token, int page, boolean isloadmore) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", page);
        map.put("size", 10);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Share/getHotShare")
                .addParameter(map)
                .build().request(new RHttpCallback<RecordingWorksBean>(mView.getMContext(), false) {

            @Override
            public void onSuccess(RecordingWorksBean bean) {
                super.onSuccess(bean);
                // The hot block is optional. When it is present, its is_hot and ids are copied
                // into the fragment's shared hotsData before the list is delivered, so initWordks
                // can read them. When it is absent, hotsData keeps its previous values.
                RecordingWorksBean.DataDTO.hotsData hot = bean.data.hot;
                if (hot != null) {
                    mView.hotsData.setIs_hot(hot.is_hot);
                    mView.hotsData.setIds(bean.data.hot.ids);
                }
                mView.initWordks(bean.data.list, isloadmore);
            }

            // Cancellation, business and network errors all report loadFail with the same isloadmore
            // flag the request was made with.
            @Override
            public void onCancel() {
                super.onCancel();
                mView.loadFail(isloadmore);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                mView.loadFail(isloadmore);
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                mView.loadFail(isloadmore);
            }
        });
    }

    /**
     * Uses the same endpoint and the same result handling as popularWorks. Instead of a form map,
     * the whole PopularParams object is serialized with Gson and sent as the request body, so any
     * paging values travel inside params rather than being fixed here.
     */
    public void popularWorksJson(PopularParams params, boolean isloadmore) {
        Gson gson = new Gson();
        String toJson = gson.toJson(params, PopularParams.class);
        Log.d("json-constellation", toJson);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Share/getHotShare")
                .setBodyString(toJson, true)
                .build().request(new RHttpCallback<RecordingWorksBean>(mView.getMContext(), false) {

            @Override
            public void onSuccess(RecordingWorksBean bean) {
                super.onSuccess(bean);
                RecordingWorksBean.DataDTO.hotsData hot = bean.data.hot;
                if (hot != null) {
                    mView.hotsData.setIs_hot(hot.is_hot);
                    mView.hotsData.setIds(bean.data.hot.ids);
                }
                mView.initWordks(bean.data.list, isloadmore);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mView.loadFail(isloadmore);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                mView.loadFail(isloadmore);
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                mView.loadFail(isloadmore);
            }
        });
    }


    public void getReadDetail(String token, int read_aloud_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("read_aloud_id", read_aloud_id);
        map.put("token", token);
        // Unlike the share calls, this one omits .post(), so it goes out with the client's default
        // method.
        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/readAloudInfo")
                .addParameter(map)
                .build().request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(), false) {

            @Override
            public void onSuccess(ReadAloudInfo info) {
                super.onSuccess(info);
                // A response that arrives can still carry a failing code. Only code 1 counts as
                // success; for any other code the server's msg is shown as a short toast and the
                // view is not called.
                if (info.code == 1) {
                    // The requested read_aloud_id is written onto the returned data before it is
                    // handed on, so intentAudioResult receives an object that carries the id it
                    // was fetched with.
                    info.data.setRead_aloud_id(read_aloud_id);
                    mView.intentAudioResult(info.data);
                } else {
                    ToastUtils.showShort(info.msg);
                }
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
     * isCollect picks the endpoint: true posts to shareCollect and false to shareCancelCollect,
     * both with the same token and share_id parameters.
     */
    public void workCollORUn(String token, int share_id, boolean isCollect) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id", share_id);
        String url;
        if (isCollect) {
            url = "index.php/api/Share/shareCollect";
        } else {
            url = "index.php/api/Share/shareCancelCollect";
        }
        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(map)
                .build().request(new RHttpCallback(mView.getMContext(), false) {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EmptyBean bean = GsonUtils.fromJson(json, EmptyBean.class);
                // Only code 1 reports back, passing 4 together with isCollect. Other codes and the
                // error callbacks call nothing on the view beyond what the base callback does.
                if (bean.code == 1) {
                    mView.actionSuccessed(4, isCollect, new SensorsCommentEvent("", 0));
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }

    /**
     * Mirrors workCollORUn with the like and cancel-like endpoints; on code 1 the view receives 1
     * together with isLike.
     */
    public void workLikeORUnlike(String token, int share_id, boolean isLike) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id", share_id);
        String url;
        if (isLike) {
            url = "index.php/api/Share/shareLike";
        } else {
            url = "index.php/api/Share/shareCancelLike";
        }
        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(map)
                .build().request(new RHttpCallback(mView.getMContext(), false) {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EmptyBean bean = GsonUtils.fromJson(json, EmptyBean.class);
                if (bean.code == 1) {
                    mView.actionSuccessed(1, isLike, new SensorsCommentEvent("", 0));
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }

    /**
     * Posts token and share_id to shareRemove. None of its callbacks calls the view; the parsed
     * code only lands in a local variable.
     */
    public void workDelete(String token, int share_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("share_id", share_id);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Share/shareRemove")
                .addParameter(map)
                .build().request(new RHttpCallback(mView.getMContext(), false) {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EmptyBean emptyBean = GsonUtils.fromJson(json, EmptyBean.class);
                int code = emptyBean.code;
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }

    /**
     * 上传大数据：作品播放的热度
     */
    public void upBigData(int poems_id, String action, int type) {
        // poems_id, action and type are sent as the request parameters. This call uses post_query
        // and sets its own baseUrl, while the other requests here rely on the client's default
        // base.
        Map<String, Object> map = new HashMap<>();
        map.put("poems_id", poems_id);
        map.put("action", action);
        map.put("type", type);
        NetUtil.getRHttp().post_query()
                .baseUrl("http://203.0.113.10:30002/")
                .apiUrl("background/heatSaveOrUpdate")
                .addParameter(map)
                .build().request(new RHttpCallback(mView.getMContext(), false) {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EmptyBean baseBean = GsonUtils.fromJson(json, EmptyBean.class);
                int code = baseBean.code;
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }

    /**
     * Posts only the token to removeHot; no view method is called on any outcome.
     */
    public void popularRemove(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Share/removeHot")
                .addParameter(map)
                .build().request(new RHttpCallback(mView.getMContext(), false) {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EmptyBean baseBean = GsonUtils.fromJson(json, EmptyBean.class);
                int code = baseBean.code;
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }
}
