/*
 * Sends the leave-class request and turns the reply into view callbacks plus a refresh event for
 * class lists.
 */
package rjw.net.cnpoetry.ui.classes.student;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.event.RefreshStudentClassListEvnet;

public class StudentExitClassPresenter extends BasePresenter<StudentExitClassActivity> {


    public void exitClass(String token, int class_id) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("class_id", class_id);
        bodyParams.put("token", token);

        NetUtil.getRHttp()
                .apiUrl("index.php/api/Userclass/studentOutClass")
                .addParameter(bodyParams)
                .build().request(new RHttpCallback<String>(mView.getMContext(), false) {


            @Override
            public void onBusinessError(int code, String errorMsg) {
                super.onBusinessError(code, errorMsg);
                // The server's message goes to exitFailed, which re-enables the exit button.
                mView.exitFailed(errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);

                EmptyBean baseEntity = GsonUtils.fromJson(res, EmptyBean.class);
                // On code 1 the view is told first, then RefreshStudentClassListEvnet is posted
                // for any subscriber that lists classes. Any other code hands the server msg to
                // exitFailed.
                if (baseEntity.code == 1) {
                    mView.exitSuccessed();
                    EventBus.getDefault().post(new RefreshStudentClassListEvnet());
                } else {
                    mView.exitFailed(baseEntity.msg);
                }

            }
        });
    }
}
