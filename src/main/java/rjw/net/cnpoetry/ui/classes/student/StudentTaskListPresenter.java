/*
 * Requests a student's class tasks and related read-aloud and course data from the server, and
 * passes the results to StudentTaskListActivity through mView. Each public method builds a
 * parameter map, sends one request and handles the reply in an anonymous callback; nothing is kept
 * between calls. The weekly task reply goes through filterData, which merges today's and this
 * week's tasks into one flagged list for initList. Share and read-detail replies go to the
 * matching view methods or show the server message in a toast. The two detail requests hide the
 * loading indicator when they fail.
 */
package rjw.net.cnpoetry.ui.classes.student;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.ShareUserInfoBean;
import rjw.net.cnpoetry.bean.StudentTaskBean;

public class StudentTaskListPresenter extends BasePresenter<StudentTaskListActivity> {

    /***
     * 获得 学生端班级本周任务
     * @param token
     * @param class_id
     */
    public void getWeekTask(String token, int class_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", class_id);
        params.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/Assign/getAssignWeekListStudent").addParameter(params)
                .build().request(new RHttpCallback<StudentTaskBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int businessCode, String msg) {
                super.onBusinessError(businessCode, msg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(StudentTaskBean data) {
                super.onSuccess(data);
                // Only code 1 reaches filterData. Any other code, and any business error, leave
                // the view's list as it was.
                if (data.code == 1) {
                    filterData(data);
                }
            }
        });
    }

    /**
     * Builds one list with today's tasks first and this week's after, tagging each item in place:
     * isShowHint is true only for the first item of each group, and isToday marks which group the
     * item belongs to. For 2 today items and 3 week items, the result has 5 entries, with
     * isShowHint set at positions 0 and 2. An empty or null group is skipped, so with no today
     * items the list starts with the hinted week item, and with both groups empty initList gets an
     * empty list. data.data must be non-null, since it is read without a check.
     */
    public void filterData(StudentTaskBean data) {
        List<StudentTaskBean.DataDTO.TodayDTO> filterData = new ArrayList<>();
        List<StudentTaskBean.DataDTO.TodayDTO> todayDTOS = data.data.today;
        if (todayDTOS != null && todayDTOS.size()>0){
            for (int i = 0; i < data.data.today.size(); i++) {
                if (i == 0) {
                    data.data.today.get(i).isShowHint = true;
                } else {
                    data.data.today.get(i).isShowHint = false;
                }
                data.data.today.get(i).isToday = true;
            }
            filterData.addAll(data.data.today);
        }

        List<StudentTaskBean.DataDTO.TodayDTO> weekDTOS = data.data.week;
        if (weekDTOS!= null && weekDTOS.size()>0){
            for (int i = 0; i < data.data.week.size(); i++) {
                if (i == 0) {
                    data.data.week.get(i).isShowHint = true;
                } else {
                    data.data.week.get(i).isShowHint = false;
                }
                data.data.week.get(i).isToday = false;
            }
            filterData.addAll(data.data.week);
        }

        mView.initList(filterData);
    }

    /***
     * 获得分享的人的id
     *
     * @param token
     * @param read_aloud_id
     */
    public void getShareUserInfo(String token, int read_aloud_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("read_aloud_id", read_aloud_id);
        NetUtil.getRHttp().apiUrl("index.php/api/share/getOuterShare").addParameter(params)
                .build().request(new RHttpCallback<ShareUserInfoBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int businessCode, String msg) {
                super.onBusinessError(businessCode, msg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(ShareUserInfoBean data) {
                super.onSuccess(data);
                // Code 1 hands the inner data object to initShareData. Any other code shows the
                // server message and leaves the view unchanged.
                if (data.getCode() == 1) {
                    mView.initShareData(data.getData());
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
            }

        });
    }

    /***
     * 分享
     * @param token
     * @param read_aloud_id
     * @param channel
     * @param type
     */
    public void getShareOuter(String token, int read_aloud_id, String channel, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("read_aloud_id", read_aloud_id);
        params.put("channel", channel);
        params.put("type", type);
        NetUtil.getRHttp().apiUrl("index.php/api/share/outerShare").addParameter(params)
                .build().request(new RHttpCallback<BaseBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int businessCode, String msg) {
                super.onBusinessError(businessCode, msg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                // The server message is shown for every reply that reaches onSuccess, whatever its
                // code, so both success and refusal are reported through this toast.
                ToastUtils.showShort(data.getMsg());
            }

        });
    }

    /***
     * 得到阅读详情
     * @param token
     * @param read_aloud_id
     */
    public void getReadDetail(String token, int read_aloud_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("read_aloud_id", read_aloud_id);
        params.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/readAloudInfo").addParameter(params)
                .build().request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int businessCode, String msg) {
                super.onBusinessError(businessCode, msg);
                // A business error clears the loading indicator here, because intentAudioResult
                // will not be called.
                mView.hideLoading();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(ReadAloudInfo data) {
                super.onSuccess(data);
                if (data.code == 1) {
                    // The returned info is tagged with the read_aloud_id that was requested, so
                    // the view gets the id on the object it receives.
                    data.data.setRead_aloud_id(read_aloud_id);
                    mView.intentAudioResult(data.data);
                } else {
                    mView.hideLoading();
                    ToastUtils.showShort(data.msg);
                }
            }
        });
    }

    /**
     * Fetches one course resource by r_id. Unlike the other requests in this class, it calls
     * post() explicitly, and its path has no index.php prefix. A valid reply goes to intentAudio,
     * while a business error or an empty reply only hides the loading indicator.
     */
    public void getCourseInfoData(int r_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("r_id", r_id);
        NetUtil.getRHttp().post().apiUrl("api/Course/getResourceInfo").addParameter(params)
                .build().request(new RHttpCallback<PoetryBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int businessCode, String msg) {
                super.onBusinessError(businessCode, msg);
                mView.hideLoading();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(PoetryBean data) {
                super.onSuccess(data);
                // A null response or null data only hides the loading, with no toast.
                if (data != null && data.getData() != null) {
                    mView.intentAudio(data);
                } else {
                    mView.hideLoading();
                }
            }
        });
    }

}
