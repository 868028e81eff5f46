/*
 * Builds the POST requests for the history screen and sends each reply back to HistoryActivity.
 * Each public method puts the token, plus any paging or id fields, into a parameter map, sends it
 * through NetUtil's builder and handles the result in an RHttpCallback. On success each callback
 * calls the matching activity method. Only the read-aloud list reports errors to the view, through
 * loadfail.
 */
package rjw.net.cnpoetry.ui.mine.history;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.UserBean;
import rjw.net.cnpoetry.bean.WeekExBean;
import rjw.net.cnpoetry.bean.WeekReadBean;

/**
 * mView is the attached HistoryActivity; every callback calls into it directly.
 */
public class HistoryPresenter extends BasePresenter<HistoryActivity> {

    /**
     * 获取签到信息
     */
    public void getUSERData(String token) {
        // Token-only request; its success fills the active-days label through initUserBean.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/user/getUser")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<UserBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String msg) {
                        // Errors are left to the base callback; the view is not told.
                        super.onBusinessError(errorCode, msg);

                    }

                    @Override
                    public void onNetError(int errorCode, String msg) {
                        super.onNetError(errorCode, msg);

                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        super.onSuccess(userBean);
                        mView.initUserBean(userBean);
                    }
                });
    }


    /**
     * 本周学习统计
     */
    public void getWeekExData(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/user/getStatisticalLearning")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<WeekExBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String msg) {
                        super.onBusinessError(errorCode, msg);

                    }

                    @Override
                    public void onNetError(int errorCode, String msg) {
                        super.onNetError(errorCode, msg);

                    }

                    @Override
                    public void onSuccess(WeekExBean weekExBean) {
                        super.onSuccess(weekExBean);
                        // Hands the weekly statistics to the activity, which parses several of its
                        // fields as integers.
                        mView.initWeekExBean(weekExBean);
                    }
                });
    }


    /**
     * 朗读历史
     */
    public void getWeekReadData(String token, int page, int status,boolean isloadmore) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        // Fixed page size of 10; HistoryActivity treats any reply shorter than this as the last
        // page.
        params.put("size", 10);
        params.put("status", status);

        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/Readaloud/readAloudList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<WeekReadBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String msg) {
                        super.onBusinessError(errorCode, msg);
                        // Both error paths call loadfail so the activity rolls back its page
                        // counter.
                        mView.loadfail();
                    }

                    @Override
                    public void onNetError(int errorCode, String msg) {
                        super.onNetError(errorCode, msg);
                        mView.loadfail();
                    }

                    @Override
                    public void onSuccess(WeekReadBean Data) {
                        super.onSuccess(Data);
                        // A null body, null data or an empty list is handled like a failure, which
                        // also undoes the page increment after the last page.
                        if (Data == null || Data.getData() == null || Data.getData().getList().size() < 1) {
                            mView.loadfail();
                            return;
                        }
                        mView.initWeekReadBean(Data,isloadmore);
                    }
                });
    }

    /**
     * 获取技能或者诗词结果信息
     */
    public void getCourseInfoData(int id, String token, int type,boolean isMix) {
        Map<String, Object> params = new HashMap<>();
        // Stays empty when type is neither 1 nor 2, and only the token is sent.
        String apiUrl = "";
        params.put("token", token);
        // Type 1 asks for resource info by r_id. Type 2 asks for skill info, by r_id when isMix is
        // true and by s_id otherwise.
        switch (type) {
            case 1:
                params.put("r_id", id);
                apiUrl = "api/Course/getResourceInfo";
                break;
            case 2:
                if(isMix){
                    params.put("r_id", id);
                }else {
                    params.put("s_id", id);
                }
                apiUrl = "api/skill/getSkillInfo";
                break;
            default:
                break;
        }
        NetUtil.getRHttp()
                .post()
                .apiUrl(apiUrl)
                .addParameter(params)
                .build()
                .request(new RHttpCallback<PoetryBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String msg) {
                        super.onBusinessError(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(PoetryBean poetryBean) {
                        super.onSuccess(poetryBean);
                        // Only the success path reaches the activity; the error and cancel
                        // overrides only call the base handlers.
                        mView.intentResult(poetryBean);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }

}
