/*
 * Handles network work for the reading-aloud screen: it uploads a recording to object storage,
 * records and scores the reading, and logs learning time. uploadFile stores the public URL on the
 * view and calls its submitData only after a successful upload, so that submission always follows
 * the upload. The token-and-rid submitScoreData passes its parsed result to the view. The
 * ReadScoreBean overload and AddLearningTime only send data and leave their responses to the base
 * callbacks.
 */
package rjw.net.cnpoetry.ui.read.audio;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.IFace.OnUploadImgOSSListener;
import rjw.net.cnpoetry.bean.ReadScoreBean;
import rjw.net.cnpoetry.bean.SubmitScoreBean;
import rjw.net.cnpoetry.utils.Config;
import rjw.net.cnpoetry.utils.OssService;

public class AudioPresenter extends BasePresenter<AudioActivity> {


    /**
     * Replaced with a new client on every uploadFile call.
     */
    private OssService ossService;

    /**
     * URL of the most recently uploaded recording, set only in the upload success callback.
     */
    private String ossPath;


    /**
     * 提交评分
     */
    public void submitScoreData(String token, int rid) {
        // Unlike the other requests in this class, this builder chain has no post() call; the
        // parsed SubmitScoreBean goes to the view's initSubmitScoreData.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("r_id", rid);

        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/addAloudLog")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<SubmitScoreBean>(mView.getMContext(), Boolean.FALSE) {

                    @Override
                    public void onSuccess(SubmitScoreBean result) {
                        super.onSuccess(result);
                        mView.initSubmitScoreData(result);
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
     * 阿里云上传
     */
    public void uploadFile(String fileName, String filePath) {

        // A fresh storage client with a fixed endpoint and bucket is created for each upload.
        ossService = Config.initOSS(mView, "oss-cn-beijing.aliyuncs.com", "media-bucket");

        // The object key is "record/" plus the file name, for example "a.mp3" becomes
        // "record/a.mp3"; it is final because the success callback reads it.
        final StringBuffer remoteFile = new StringBuffer();
        remoteFile.append("record/");
        remoteFile.append(fileName);

        ossService.asyncPutImage(remoteFile.toString(), filePath, new OnUploadImgOSSListener() {
            @Override
            public void onSuccess() {
                // The public URL is the fixed prefix plus the same key, and it is stored on the
                // view before submitData is called, so that call sees the new URL.
                ossPath = "https://media-bucket.example/" + remoteFile.toString();
                mView.videoUrl_aliyun = ossPath;
                mView.submitData();
            }

            @Override
            public void onFaile() {
                // On failure only a toast is shown; submitData is not called.
                ToastUtils.showShort("录音文件上传失败,请稍后重试");
            }
        });
    }

    /**
     * 提交评分
     */
    public void submitScoreData(ReadScoreBean bean) {

        Gson gson = new Gson();
        // The bean is serialized as a ReadScoreBean, logged, and then sent as the raw request
        // body.
        String json = gson.toJson(bean, ReadScoreBean.class);
        Log.d("json-constellation", json);

        NetUtil.getRHttp().post().apiUrl("index.php/api/Readaloud/readAloudAdd")
                .setBodyString(json, true)
                .build()
                .request(new RHttpCallback(mView.getMContext(), Boolean.FALSE) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);

                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                    }
                });
    }

    /**
     * 提交学习时长
     */
    public void AddLearningTime(String token, int rType, int rId, String duration, int resource_type) {

        // The duration is passed through as the given string; type and resource_type travel as
        // separate parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", rType);
        map.put("r_id", rId);
        map.put("resource_type", resource_type);
        map.put("duration", duration);

        NetUtil.getRHttp().post().apiUrl("index.php/api/user/LearningTimeLog")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), Boolean.FALSE) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                    }
                });
    }
}
