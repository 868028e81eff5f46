/*
 * Posts token and teacher_id to the teacher-info endpoint and hands the parsed TeacherInfo to
 * TeacherInfoActivity.initData. Only onSuccess calls the activity; business errors and cancels run
 * just the base callback.
 */
package rjw.net.cnpoetry.ui.read.teacherinfo;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.TeacherInfo;

public class TeacherPresenter extends BasePresenter<TeacherInfoActivity> {

    public void getTeacherInfoData(String token, int teacher_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // teacher_id is sent as received, including -1 when the activity's intent had no such
        // extra.
        params.put("teacher_id", teacher_id);

        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/Course/getTeacherInfo")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<TeacherInfo>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(TeacherInfo successBean) {
                        super.onSuccess(successBean);
                        mView.initData(successBean);
                    }
                });
    }
}
