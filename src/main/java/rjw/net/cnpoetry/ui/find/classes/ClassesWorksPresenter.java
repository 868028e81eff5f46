/*
 * Sends the class-works screen's server requests and passes the results back to the fragment held
 * in mView. Each public method builds a parameter map, sends one request through the NetUtil RHttp
 * builder and handles the reply in an anonymous RHttpCallback. mView is read inside those
 * callbacks, so the fragment must still be attached when a reply arrives. Typed callbacks get
 * parsed beans. The untyped ones for collect, like, delete and the heat upload get the raw string,
 * parse it into EmptyBean and treat code 1 as success.
 */
package rjw.net.cnpoetry.ui.find.classes;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;

public class ClassesWorksPresenter extends BasePresenter<ClassesWorksFragment> {
    /**
     * 获取我的班级作品列表
     *
     * @param token
     * @param page
     * @param isLoadMore
     * @param class_id
     */
    public void classesWorks(String token, int page, boolean isLoadMore, int class_id) {
        Map<String, Object> prmas = new HashMap<>();
        prmas.put("token", token);
        prmas.put("class_id", class_id);
        prmas.put("page", page);
        prmas.put("size", 10);
        NetUtil.getRHttp().apiUrl("index.php/api/Share/getClassRing").addParameter(prmas).build().request(new RHttpCallback<RecordingWorksBean>(mView.getMContext(), false) {

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                mView.loadFail(isLoadMore);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mView.loadFail(isLoadMore);
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                mView.loadFail(isLoadMore);
            }

            @Override
            public void onSuccess(RecordingWorksBean bean) {
                super.onSuccess(bean);
                mView.initWordks(bean.data.list, isLoadMore);
            }


        });
    }


    /**
     * 请求班级列表
     */
    public void getClassList(Context context, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", 1);
        params.put("size", 999);
        NetUtil.getRHttp().apiUrl("index.php/api/Userclass/getClassList").addParameter(params).build().request(new RHttpCallback<ClassListBean>(context, true) {

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }

            @Override
            public void onSuccess(ClassListBean bean) {
                super.onSuccess(bean);
                // The list is forwarded only when data is present. Otherwise initClassList is not
                // called at all.
                if (bean.data != null) {
                    mView.initClassList(bean.data.list);
                }
            }
        });
    }


    /*录音作品分享结果*/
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
                // A code of 1 counts as success. Any other code shows the server's msg as a short
                // toast and leaves the view untouched.
                if (response.code == 1) {
                    // Copies the requested id onto the returned data so that the fragment receives
                    // it together with the details.
                    response.data.setRead_aloud_id(read_aloud_id);
                    mView.intentAudioResult(response.data);

                } else {
                    ToastUtils.showShort(response.msg);
                }

            }
        });
    }


    /**
     * 诗词大数据
     *
     * @param poemsid
     * @param action
     * @param type
     */
    public void upBigData(int poemsid, String action, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("poems_id", poemsid);
        params.put("action", action);
        params.put("type", type);

        // Overrides the default base URL so that this request goes to a separate service, sent
        // with post_query instead of the post used by the share actions. The fragment is not
        // called back on any outcome.
        NetUtil.getRHttp().post_query().baseUrl("http://203.0.113.10:30002/").apiUrl("background/heatSaveOrUpdate").addParameter(params).build().request(new RHttpCallback(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EmptyBean emptyBean = GsonUtils.fromJson(response, EmptyBean.class);
                int code = emptyBean.code;
            }
        });
    }


    /**
     * 收藏或者取消收藏
     *
     * @param token
     * @param shareId
     * @param isCollect
     */
    public void workCollORUn(String token, int shareId, boolean isCollect) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("share_id", shareId);
        String reqUrl = "";
        // The same token and share_id parameters go to either endpoint; only the path depends on
        // the flag.
        if (isCollect) {
            reqUrl = "index.php/api/Share/shareCollect";
        } else {
            reqUrl = "index.php/api/Share/shareCancelCollect";
        }
        NetUtil.getRHttp().post().apiUrl(reqUrl).addParameter(params).build().request(new RHttpCallback(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EmptyBean emptyBean = GsonUtils.fromJson(response, EmptyBean.class);
                int code = emptyBean.code;
                // Only a reply with code 1 reaches the fragment, as actionSuccessed with action
                // type 4. isCollect is echoed back, along with an event built from an empty string
                // and 0.
                if (code == 1) {
                    mView.actionSuccessed(4, isCollect, new SensorsCommentEvent("", 0));
                }
            }
        });
    }


    /**
     * 删除作品
     *
     * @param token
     * @param shareId
     */
    public void workDelete(String token, int shareId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("share_id", shareId);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Share/shareRemove").addParameter(params).build().request(new RHttpCallback(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EmptyBean emptyBean = GsonUtils.fromJson(response, EmptyBean.class);
                int code = emptyBean.code;
            }
        });
    }


    /**
     * 点赞或者取消赞
     *
     * @param token
     * @param shareId
     * @param isLike
     */
    public void workLikeORUnlike(String token, int shareId, boolean isLike) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("share_id", shareId);
        String reqUrl = "";
        if (isLike) {
            reqUrl = "index.php/api/Share/shareLike";
        } else {
            reqUrl = "index.php/api/Share/shareCancelLike";
        }
        NetUtil.getRHttp().post().apiUrl(reqUrl).addParameter(params).build().request(new RHttpCallback(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EmptyBean emptyBean = GsonUtils.fromJson(response, EmptyBean.class);
                int code = emptyBean.code;
                // Success reports action type 1 instead of 4. For example, liking share 7 with
                // isLike true posts to shareLike, and a reply code of 1 leads to
                // actionSuccessed(1, true, event).
                if (code == 1) {
                    mView.actionSuccessed(1, isLike, new SensorsCommentEvent("", 0));
                }
            }
        });
    }

}
