/*
 * Sends two requests for the task-release screen: one loads the teacher's classes using only the
 * token, and one saves an assignment built from the chosen resource, class, time window, minimum
 * score and reading type. Both results return to ReleaseTaskSettingActivity through mView, and
 * success and failure each go to their own view method.
 */
package rjw.net.cnpoetry.ui.classes.task;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.EmptyBean;

public class ReleaseTaskSettingPresenter extends BasePresenter<ReleaseTaskSettingActivity> {

    /**
     * 获取班级列表
     */
    public void getClassList(Context context, String token) {
        // Unlike the paged request in ClassForTeacherPresenter, only the token is sent here, so no
        // page or size parameters reach the server.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",token);
        NetUtil.getRHttp()
               .apiUrl("index.php/api/Userclass/getClassList")
               .addParameter(params)
               .build()
               .request(new RHttpCallback<ClassListBean>(context, false) {
                   @Override
                   public void onBusinessError(int code, String msg) {
                       super.onBusinessError(code, msg);
                       // Adding msg to an empty string gives showShort a String even when msg is
                       // null; a null msg then shows as the text null.
                       ToastUtils.showShort(""+msg);

                   }

                   @Override
                   public void onSuccess(ClassListBean bean) {
                       super.onSuccess(bean);
                       // A response whose data is null counts as a failure, and the server message
                       // is passed to initClassFailed.
                       if (bean.data != null) {
                           mView.initClassList(bean.data.list);
                       } else {
                           mView.initClassFailed(bean.msg);
                       }

                   }
               });
    }

    /**
     * 发布任务
     */
    public void releaseTask(Context context, String token, String resourceId, String classId, String startTime, String endTime, String minScore,int readAloudType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("resource_id", resourceId);
        params.put("class_id",classId);
        params.put("start_time",startTime);
        params.put("end_time",endTime);
        params.put("min_score",minScore);
        // All values are sent as given, with no range check here. The times and minimum score stay
        // strings, and read_aloud_type goes as an int.
        params.put("read_aloud_type",readAloudType);

        NetUtil.getRHttp()
               .apiUrl("index.php/api/assign/saveAssign")
               .addParameter(params)
               .build()
               .request(new RHttpCallback(context, false) {
                   @Override
                   public void onBusinessError(int code, String msg) {
                       // A business error runs only the base handling, and neither
                       // releaseTaskSuccessed nor releaseTaskFailed is called.
                       super.onBusinessError(code, msg);
                   }

                   @Override
                   public void onSuccess(String t) {
                       super.onSuccess(t);
                       // The untyped callback delivers the raw response text, so it is parsed into
                       // EmptyBean here. The server message is shown for both outcomes, and only a
                       // code of 1 counts as success.
                       EmptyBean bean = GsonUtils.fromJson(t, EmptyBean.class);
                        ToastUtils.showShort(bean.msg);
                        if (bean.code == 1){
                            mView.releaseTaskSuccessed();
                        }else {
                            mView.releaseTaskFailed();
                        }

                   }
               });

    }
}
