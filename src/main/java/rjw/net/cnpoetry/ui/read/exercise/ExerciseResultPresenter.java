package rjw.net.cnpoetry.ui.read.exercise;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.ExerciseResultBean;
import rjw.net.cnpoetry.constant.Constants;

/**
 * Loads the result of a submitted exercise for ExerciseResultActivity.
 */
public class ExerciseResultPresenter extends BasePresenter<ExerciseResultActivity> {

    public void getExerciseResult(String token, String exerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("exer_id", exerId);
        NetUtil.getRHttp().post()
                .apiUrl(Constants.EXERCISESRESULT)
                .addParameter(map).build().request(new RHttpCallback<ExerciseResultBean>(mView.getMContext(), false) {
            @Override
            public void onSuccess(ExerciseResultBean data) {
                super.onSuccess(data);
                mView.initExerciseResult(data);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }
}
