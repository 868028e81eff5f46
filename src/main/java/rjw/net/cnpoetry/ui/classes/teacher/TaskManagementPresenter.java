/*
 * Sends the three network requests of the task management screen and passes the results to the
 * activity held as mView. Classes are fetched in one call, tasks page by page with the load-more
 * flag carried into every callback, and deletion as a POST of comma-separated ids. Class and
 * delete responses without data are not forwarded. The task list instead reports them as a
 * failure, so the screen still stops its indicators.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.TaskManagementListBean;

public class TaskManagementPresenter extends BasePresenter<TaskManagementActivity> {

    /**
     * Asks for page 1 with size 999 so all classes arrive in one response; the view is called only
     * when the response has a data part.
     */
    public void getClassList(Context context, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page",1);
        params.put("size",999);
        NetUtil.getRHttp().apiUrl("index.php/api/Userclass/getClassList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<ClassListBean>(context, false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onSuccess(ClassListBean info) {
                        super.onSuccess(info);
                        ClassListBean.DataDTO data = info.data;
                        if (data != null) {
                            mView.initClassList(data.list);
                        }
                    }

                });
    }

    /**
     * assignId is the comma-separated id list built by the activity; the view hears back only when
     * the response carries data.
     */
    public void getTaskDelete(Context context, String token, String assignId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("assign_id", assignId);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Assign/removeAssign")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<BaseBean>(context, false) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        super.onSuccess(data);
                        if (data.getData() != null){
                            mView.initTaskDelete(data);
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }
                });
    }

    /**
     * Fetches one page of 10 tasks for the given class; isloadmore is passed back with every
     * outcome so the view knows whether to append and which indicator to stop.
     */
    public void getTaskManagementList(Context context, String token, String mClassId, int page, boolean isloadmore) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("class_id", mClassId);
        params.put("page", page);
        params.put("size", 10);
        NetUtil.getRHttp().apiUrl("index.php/api/Assign/getTeacherAssignAll")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<TaskManagementListBean>(context, false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        // Business errors, network errors and cancellation report failure, so the
                        // refresh layout always gets stopped.
                        mView.loadListFail(isloadmore);
                    }

                    @Override
                    public void onNetError(int code, String message) {
                        super.onNetError(code, message);
                        mView.loadListFail(isloadmore);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.loadListFail(isloadmore);
                    }

                    @Override
                    public void onSuccess(TaskManagementListBean info) {
                        super.onSuccess(info);
                        // Null data counts as a failure, so page rollback and indicator stopping
                        // still happen.
                        if (info.getData() != null) {
                            mView.initTaskManagementList(info.getData().getList(), isloadmore);
                        } else {
                            mView.loadListFail(isloadmore);
                        }
                    }
                });
    }
}
