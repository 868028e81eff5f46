/*
 * Backs the reading-result screen. Each method puts the token and ids into a parameter map, sends
 * one request through NetUtil.getRHttp, and reports to AudioReslultActivity through its methods
 * and public fields. uploadFile stores the recording on OSS under a "record/" key, writes the
 * resulting URL into the activity's readScoreBean and then calls the activity's submitData. The
 * activity's loadingDialog is shared: setShareType shows it, and the callbacks of setShareType and
 * submitScoreData dismiss it. finishTask and the like and collect calls do nothing beyond the base
 * callback's handling.
 */
package rjw.net.cnpoetry.ui.read.audio.result;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.IFace.OnUploadImgOSSListener;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadDataSubmitBean;
import rjw.net.cnpoetry.bean.ReadScoreBean;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.utils.Config;
import rjw.net.cnpoetry.utils.OssService;

public class AudioResultPresenter extends BasePresenter<AudioReslultActivity> {
    /**
     * Replaced with a new service on every uploadFile call.
     */
    private  OssService ossService;
    /**
     * Public URL of the most recent upload, built from the same key that was passed to the put
     * call.
     */
    private String ossPath;

    /**
     * Posts the task id with the token; the response only goes through the base callback.
     */
    public void finishTask(String token, int task_id) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        parMap.put("task_id", task_id);
        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/Scoretask/FinishTask")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }


                    @Override
                    public void onNetError(final int code, final String message) {
                        super.onNetError(code, message);
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                    }
                });
    }


    /**
     * Asks for page 1 with size 999 so that all classes, up to 999, arrive in one response. The
     * view is updated only when data is non-null.
     */
    public void getClassList(Context context, String token) {
        HashMap<String, Object> parMap = new HashMap<>();

        parMap.put("token", token);
        parMap.put("page", 1);
        parMap.put("size", 999);

        NetUtil.getRHttp()
                .apiUrl("index.php/api/Userclass/getClassList")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback<ClassListBean>(context, false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);


                    }

                    @Override
                    public void onSuccess(ClassListBean response) {
                        super.onSuccess(response);

                        if (response.data != null) {
                            mView.initClassList(response.data.list);
                        }

                    }
                });
    }


    /**
     * Passes the course to intentAudio only when both the response and its data are non-null;
     * otherwise nothing happens.
     */
    public void getCourseInfoData(int courseId, String token) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        parMap.put("r_id", courseId);
        NetUtil.getRHttp()
                .post()
                .apiUrl("api/Course/getResourceInfo")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback<PoetryBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();


                    }


                    @Override
                    public void onSuccess(PoetryBean response) {
                        super.onSuccess(response);
                        //网络请求成功
                        if (response != null) {
                            if (response.getData() != null) {
                                mView.intentAudio(response);
                            }
                        }
                    }
                });
    }

    /**
     * The parameters go out under server names: platform_type as channel and share_method as type.
     * On success the server's message is shown as a toast.
     */
    public void getShareOuter(String token, int read_aloud_id, String platform_type, String share_method) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        parMap.put("read_aloud_id", read_aloud_id);
        parMap.put("channel", platform_type);
        parMap.put("type", share_method);

        NetUtil.getRHttp()
                .apiUrl("index.php/api/share/outerShare")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback<BaseBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();


                    }


                    @Override
                    public void onSuccess(BaseBean response) {
                        super.onSuccess(response);

                        ToastUtils.showShort(response.getMsg());

                    }
                });
    }


    /**
     * Code 1 means success and sends the share data to the view; any other code shows the server
     * message.
     */
    public void getShareUserInfo(String token, int read_aloud_id) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        parMap.put("read_aloud_id", read_aloud_id);


        NetUtil.getRHttp()
                .apiUrl("index.php/api/share/getOuterShare")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback<ShareUserInfoBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();


                    }


                    @Override
                    public void onSuccess(ShareUserInfoBean response) {
                        super.onSuccess(response);

                        if (response.getCode() == 1) {
                            mView.initShareData(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }


                    }
                });
    }

    /**
     * Delegates with classId 0. The class id is sent only when share_type is 2, so for type 2 this
     * overload sends class_id 0.
     */
    public void setShareType(Context context, String token, String read_aloud_id, int share_type) {
        setShareType(context, token, read_aloud_id, share_type, 0);
    }

    /**
     * Sends the whole ReadScoreBean as a JSON body and logs it. Every outcome dismisses the
     * loading dialog; code 1 leads to submitSuccessed, and any other code, business error or
     * network error leads to submitfail.
     */
    public void submitScoreData(ReadScoreBean readScoreBean) {

        String data = new Gson().toJson(readScoreBean, ReadScoreBean.class);
        Log.d("json-constellation", data);

        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/Readaloud/readAloudAdd")
                .setBodyString(data, true)
                .build()
                .request(new RHttpCallback<ReadDataSubmitBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                        if (mView.loadingDialog.isShowing()) {
                            mView.loadingDialog.dismiss();
                        }
                        mView.submitfail();
                    }


                    @Override
                    public void onNetError(final int code, final String message) {
                        super.onNetError(code, message);
                        if (mView.loadingDialog.isShowing()) {
                            mView.loadingDialog.dismiss();
                        }
                        mView.submitfail();
                    }


                    @Override
                    public void onSuccess(ReadDataSubmitBean response) {
                        super.onSuccess(response);
                        if (mView.loadingDialog.isShowing()) {
                            mView.loadingDialog.dismiss();
                        }

                        if (response.code == 1) {
                            mView.submitSuccessed(response);
                        } else {
                            mView.submitfail();
                            ToastUtils.showShort(response.msg);

                        }
                    }
                });


    }

    public void uploadFile(String currentDate, String path) {
        // Spaces are stripped from the key, so "x y" gives the object key "record/xy".
        currentDate = currentDate.replaceAll(" ", "");
        ossService = Config.initOSS(mView, "oss-cn-beijing.aliyuncs.com", "examplebucket");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("record/");

        stringBuffer.append(currentDate);
        // Uploads asynchronously. The URL is stored on the activity before submitData is called,
        // so the submitted score carries the voice URL.
        ossService.asyncPutImage(stringBuffer.toString(), path, new OnUploadImgOSSListener() {
            @Override
            public void onSuccess() {
                ossPath = "https://examplebucket.oss.example/" + stringBuffer.toString();
                mView.videoUrl_aliyun = ossPath;
                mView.readScoreBean.setVoice_url(ossPath);


                mView.submitData();

            }

            @Override
            public void onFaile() {
                mView.submitDataFail();
            }
        });
    }

    /**
     * True selects the collect endpoint and false selects the cancel-collect endpoint; both send
     * the token and share_id.
     */
    public void workCollORUn(String token, int share_id, boolean is_collection) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        parMap.put("share_id", share_id);

        String url = "";
        if (is_collection) {
            //去收藏
            url = "index.php/api/Share/shareCollect";
        } else {
            //取消收藏
            url = "index.php/api/Share/shareCancelCollect";
        }

        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }


                    @Override
                    public void onNetError(final int code, final String message) {
                        super.onNetError(code, message);
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        EmptyBean model = (EmptyBean) GsonUtils.fromJson(json, EmptyBean.class);

                    }
                });
    }

    /**
     * True selects the like endpoint and false selects the cancel-like endpoint; both send the
     * token and share_id.
     */
    public void workLikeORUnlike(String token, int share_id, boolean is_like) {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("token", token);
        parMap.put("share_id", share_id);

        String url = "";
        if (is_like) {
            //点赞
            url = "index.php/api/Share/shareLike";
        } else {
            //取消点赞
            url = "index.php/api/Share/shareCancelLike";
        }

        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);
                    }


                    @Override
                    public void onNetError(final int code, final String message) {
                        super.onNetError(code, message);
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        EmptyBean model = (EmptyBean) GsonUtils.fromJson(json, EmptyBean.class);
                        int code = model.code;
                    }
                });
    }

    /**
     * Shows the loading dialog unless it is already showing, and every callback dismisses it. The
     * success handler parses the raw JSON itself: code 1 calls shareTypeSuccessed, and any other
     * code shows the server message.
     */
    public void setShareType(Context context, String token, String read_aloud_id, int share_type, int classId) {
        HashMap<String, Object> parMap = new HashMap<>();

        parMap.put("token", token);
        parMap.put("read_aloud_id", read_aloud_id);
        parMap.put("type", share_type);
        // Only type 2 sends a class id; for example, type 2 with classId 7 adds class_id=7, while
        // other types send no class id.
        if (share_type == 2) {
            parMap.put("class_id", classId);
        }
        if (mView.loadingDialog != null) {
            if (!mView.loadingDialog.isShowing()) {
                mView.loadingDialog.show();
            }
        }

        NetUtil.getRHttp()
                .apiUrl("index.php/api/share/setPower")
                .addParameter(parMap)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(final int code, final String message) {
                        super.onBusinessError(code, message);

                        if (mView.loadingDialog.isShowing()) {
                            mView.loadingDialog.dismiss();
                        }

                        ToastUtils.showLong("检查您的网络设置");


                    }


                    @Override
                    public void onNetError(final int code, final String message) {
                        super.onNetError(code, message);

                        if (mView.loadingDialog.isShowing()) {
                            mView.loadingDialog.dismiss();
                        }
                    }


                    @Override
                    public void onSuccess(String json) {
                        EmptyBean tempshareLifeDataBean = (EmptyBean) GsonUtils.fromJson(json, EmptyBean.class);

                        if (mView.loadingDialog.isShowing()) {
                            mView.loadingDialog.dismiss();
                        }

                        if (tempshareLifeDataBean.code == 1) {
                            mView.shareTypeSuccessed();

                        } else {
                            ToastUtils.showShort(tempshareLifeDataBean.msg);
                        }
                    }
                });
    }
}
