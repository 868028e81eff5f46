package rjw.net.cnpoetry.ui.read.exercise;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.constant.Constants;

/**
 * Network calls of one exercise page (ExerciseFragment).
 */
public class ExercisesPresenter extends BasePresenter<ExerciseFragment> {

    /**
     * Collects the question (collect 0) or removes it from the collection (collect 1). The view
     * gets the answer with the same collect value.
     */
    public void getExerciseCollect(String token, String id, int collect) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("ques_id", id);
        NetUtil.getRHttp().post()
                .apiUrl(collect == 0 ? Constants.EXERCISESCOLLECT : Constants.EXERCISESCOLLECTDEL)
                .addParameter(map).build().request(new RHttpCallback<BaseBean>(mView.getMContext(), false) {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                mView.initExerciseCollect(data, collect);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
            }
        });
    }
}
