/*
 * Sends the two exercise requests for ExerciseActivity: fetching the question list under a title,
 * and submitting answers. Each request posts through NetUtil's RHttp client and, on success, hands
 * the parsed bean to the activity's initExerciseData or initExerciseSubmit. The error overrides
 * only call super, so on failure the activity gets no call from here.
 */
package rjw.net.cnpoetry.ui.read.exercise;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.ExerciseStringBean;
import rjw.net.cnpoetry.bean.ExerciseSubmitBean;

public class ExercisePresenter extends BasePresenter<ExerciseActivity> {

    /**
     * 大标题下所有的练习题内容
     *
     * @param token
     * @param id
     */
    public void getExerciseString(String token, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The id goes out under the key "r_id", next to the token, as form parameters.
        map.put("r_id", id);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Exercise/getQuestionList")
                .addParameter(map).build().request(new RHttpCallback<ExerciseStringBean>(mView.getMContext(), false) {

            @Override
            public void onSuccess(ExerciseStringBean data) {
                super.onSuccess(data);

                mView.initExerciseData(data);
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
     * 提交答案
     *
     * @param json json数据
     */
    public void getExerciseSubmit(String json) {
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Exercise/doWork")
                .setBodyString(json, true)
                .build().request(new RHttpCallback<ExerciseSubmitBean>(mView.getMContext(), false) {
            @Override
            public void onSuccess(ExerciseSubmitBean data) {
                super.onSuccess(data);

                mView.initExerciseSubmit(data);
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
