/*
 * Sends three daily-task requests for DaytaskFragment: load the task list, collect a task's score,
 * and mark a task finished. Each is posted with the user token, and the last two also send a
 * task_id. The list result goes straight to the fragment's initDaytask. The other two parse a raw
 * JSON body and, on code 1, call getDayTaskList again so the shown statuses refresh. Score
 * collection also refreshes the host activity's user info, so the fragment must sit inside
 * IntegralActivity.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.DayTaskListBean;
import rjw.net.cnpoetry.bean.EmptyBean;

public class DaytaskPresenter extends BasePresenter<DaytaskFragment> {

    /**
     * Errors dismiss the loading dialog the fragment showed in onResume; on success, dismissing it
     * is left to initDaytask.
     */
    public void getDayTaskList(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Scoretask/getTaskList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<DayTaskListBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(DayTaskListBean dayTaskListBean) {
                        super.onSuccess(dayTaskListBean);
                        mView.initDaytask(dayTaskListBean.data.list);
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        mView.loadingDialog.dismiss();
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                        mView.loadingDialog.dismiss();
                    }


                });
    }

    /**
     * task_id is the id the fragment switches on (1 to 3). A response code other than 1 is shown
     * to the user as a toast; business and network errors go only to the base callback.
     */
    public void getTaskScore(final String token, int task_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("task_id", task_id);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Scoretask/getScore")
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String dayTaskListBean) {
                        super.onSuccess(dayTaskListBean);
                        // This callback gets the raw body and parses it here; code and msg are
                        // read. A code of 1 means success.
                        EmptyBean bean = GsonUtils.fromJson(dayTaskListBean, EmptyBean.class);
                        if (bean.code == 1) {
                            // Reloads the list so the collected task's status updates, then has
                            // IntegralActivity reload the points progress; the cast requires the
                            // host activity to be IntegralActivity.
                            getDayTaskList(token);
                            ((IntegralActivity) mView.getActivity()).getUserInfoData();
                        } else {
                            ToastUtils.showShort(bean.msg);
                        }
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
     * Called by the fragment for task 3 after a share. Unlike getTaskScore, a code other than 1 is
     * dropped without a toast, and the user info is not refreshed.
     */
    public void finishTask(final String token, int task_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("task_id", task_id);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Scoretask/FinishTask")
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String dayTaskListBean) {
                        super.onSuccess(dayTaskListBean);
                        EmptyBean bean = GsonUtils.fromJson(dayTaskListBean, EmptyBean.class);
                        if (bean.code == 1) {
                            getDayTaskList(token);
                        }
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
