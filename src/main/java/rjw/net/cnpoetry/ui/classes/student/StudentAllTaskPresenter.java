/*
 * Presenter for the student's all-tasks screen. Each public method builds a form map with the user
 * token and a few ids, sends it to one server endpoint through the shared RHttp builder, and hands
 * the parsed bean back to the bound view. The task-list call drives paging, the resource-info and
 * read-detail calls feed the reading and result screens, and the two share calls fetch a
 * recording's share details and report a share. Every callback calls its super method before
 * touching mView, and mView.getMContext() is read when each request is built, so a view must be
 * attached before any call.
 */
package rjw.net.cnpoetry.ui.classes.student;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.bean.UndoTaskBean;

public class StudentAllTaskPresenter extends BasePresenter<StudentAllTaskActivity> {
    /**
     * Requests one page of assignments for class_id with a fixed size of 10. The page is sent as
     * given, so the caller owns the page counter. isloadmore is never sent; each callback carries
     * it back to initList or loadfail so the view learns which kind of load finished.
     */
    public void getALLTask(String token,int class_id,int page  ,boolean isloadmore){
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("class_id",class_id);
        bodyParams.put("token", token);
        bodyParams.put("page", page);
        bodyParams.put("size", 10);

        NetUtil.getRHttp()
                .apiUrl("index.php/api/Assign/getAssignListStudent")
                .addParameter(bodyParams)
                .build().request(new RHttpCallback<UndoTaskBean>(mView.getMContext(),false) {

            @Override
            public void onBusinessError(int code, String errorMsg) {
                super.onBusinessError(code, errorMsg);
                mView.loadfail(isloadmore);
            }

            @Override
            public void onNetError(int code, String errorMsg) {
                super.onNetError(code, errorMsg);
                mView.loadfail(isloadmore);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(UndoTaskBean bean) {
                super.onSuccess(bean);
                // A reply that parses but has a code other than 1 goes to loadfail, the same as
                // business and network errors, so the view has a single failure path.
                if (bean.code==1){
                    mView.initList(bean.data.list,isloadmore);

                } else {
                    mView.loadfail(isloadmore);
                }

            }
        });
    }

    /**
     * Fetches the full resource for r_id. It is the only call in this presenter that selects
     * post() explicitly. A non-null bean with data goes to intentAudio; anything else only hides
     * loading.
     */
    public void getCourseInfoData(int r_id, String token) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("token", token);
        bodyParams.put("r_id", r_id);

        NetUtil.getRHttp()
                .post()
                .apiUrl("api/Course/getResourceInfo")
                .addParameter(bodyParams)
                .build().request(new RHttpCallback<PoetryBean>(mView.getMContext(),false) {

            @Override
            public void onBusinessError(int code, String errorMsg) {
                super.onBusinessError(code, errorMsg);
                mView.hideLoading();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(PoetryBean bean) {
                super.onSuccess(bean);
                if (bean != null && bean.getData() != null) {
                    mView.intentAudio(bean);
                } else {
                    mView.hideLoading();
                }

            }
        });

    }

    /**
     * Loads a finished reading by read_aloud_id. On code 1 its data goes to intentAudioResult;
     * otherwise loading is hidden and the server msg is shown as a toast.
     */
    public void getReadDetail(String token, int read_aloud_id) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("read_aloud_id", read_aloud_id);
        bodyParams.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Readaloud/readAloudInfo")
                .addParameter(bodyParams)
                .build().request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(),false) {

            @Override
            public void onBusinessError(int code, String errorMsg) {
                super.onBusinessError(code, errorMsg);
                mView.hideLoading();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(ReadAloudInfo bean) {
                super.onSuccess(bean);
                if (bean.code == 1) {
                    mView.intentAudioResult(bean.data);
                } else {
                    mView.hideLoading();
                    ToastUtils.showShort(bean.msg);
                }
            }
        });
    }

    /**
     * Reports a share of read_aloud_id with the given channel and type strings. The reply's msg is
     * toasted whatever its code, and business errors add no view update.
     */
    public void getShareOuter(String token, int read_aloud_id, String shareChannel, String shareType) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("token", token);
        bodyParams.put("read_aloud_id", read_aloud_id);
        bodyParams.put("channel", shareChannel);
        bodyParams.put("type", shareType);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/share/outerShare")
                .addParameter(bodyParams)
                .build().request(new RHttpCallback<BaseBean>(mView.getMContext(),false) {

            @Override
            public void onBusinessError(int code, String errorMsg) {
                super.onBusinessError(code, errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                ToastUtils.showShort(bean.getMsg());
            }
        });
    }


    /**
     * Fetches the sharer's display data for read_aloud_id. Code 1 passes it to initShareData; any
     * other code only toasts msg.
     */
    public void getShareUserInfo(String token, int read_aloud_id) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("token", token);
        bodyParams.put("read_aloud_id", read_aloud_id);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/share/getOuterShare")
                .addParameter(bodyParams)
                .build().request(new RHttpCallback<ShareUserInfoBean>(mView.getMContext(),false) {
            @Override
            public void onBusinessError(int code, String errorMsg) {
                super.onBusinessError(code, errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(ShareUserInfoBean bean) {
                super.onSuccess(bean);
                if (bean.getCode() == 1) {
                    mView.initShareData(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }
}
