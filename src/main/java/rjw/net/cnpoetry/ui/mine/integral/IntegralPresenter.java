/*
 * Sends the score-task and check-in requests for IntegralActivity. Each method posts the token,
 * plus a task id where needed, and hands the parsed result to the activity. Task claims are
 * answered with a toast. Finishing a daily task is followed by a reload of the weekly check-in
 * data, so the activity's check-in view refreshes after a task completes. The error overrides only
 * call the base callback and do not notify the activity.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.UserIntegralBaseinfo;
import rjw.net.cnpoetry.bean.WeekCheckinBean;

public class IntegralPresenter extends BasePresenter<IntegralActivity> {

    /**
     * Claims the score for a task; the raw-typed callback delivers the response as a String that
     * is parsed by hand.
     */
    public void getTaskScore(String token,int taskid){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("task_id",taskid);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Scoretask/getScore")
                .addParameter(map).build()
                .request(new RHttpCallback(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // Parsed into EmptyBean only to read its code field, since the response
                        // carries no other data used here.
                        EmptyBean emptyBean= GsonUtils.fromJson(response,EmptyBean.class);
                        int code=emptyBean.code;

                        // Only code 1 shows the success toast; any other code leaves the user with
                        // no message from this method.
                        if(code==1){
                            ToastUtils.showShort("领取积分成功");
                        }
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        // Only the base handling runs; the activity gets no callback, so its
                        // screen state is left unchanged on failure.
                        super.onNetError(code, msg);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }
                });
    }


    /**
     * Marks a daily task as done, then chains a check-in reload so the activity shows the updated
     * week.
     */
    public void finishDayTask(String token, int taskid ){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("task_id",taskid);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Scoretask/FinishTask")
                .addParameter(map).build()
                .request(new RHttpCallback(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        EmptyBean emptyBean= GsonUtils.fromJson(response,EmptyBean.class);
                        int code=emptyBean.code;
                        // Runs after any successful response, whatever its code, so the weekly
                        // check-in view is refreshed each time the call succeeds at the network
                        // level.
                        getWeekCheckinBaseInfo(token);
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        // Base handling only; the check-in reload is skipped when the network call
                        // fails.
                        super.onNetError(code, msg);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }
                });
    }

    /**
     * Loads the user's score and level and passes the whole bean to the activity's initBaseInfo.
     */
    public void getUserIntegralBaseInfo(String token){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        NetUtil.getRHttp().post().apiUrl("index.php/api/user/getUserScoreLevel")
                .addParameter(map).build()
                .request(new RHttpCallback<UserIntegralBaseinfo>(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(UserIntegralBaseinfo baseinfo) {
                        super.onSuccess(baseinfo);
                        mView.initBaseInfo(baseinfo);

                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }
                });
    }


    /**
     * Loads this week's check-in records and hands only data.list to the activity.
     */
    public void getWeekCheckinBaseInfo(String token){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Scoretask/getUserWeerSign")
                .addParameter(map).build()
                .request(new RHttpCallback<WeekCheckinBean>(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(WeekCheckinBean bean) {
                        super.onSuccess(bean);
                       // Reads bean.data.list without a null check, so the response is expected to
                       // carry both.
                       mView.initWeekCheckinData(bean.data.list);

                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }
                });
    }

}
