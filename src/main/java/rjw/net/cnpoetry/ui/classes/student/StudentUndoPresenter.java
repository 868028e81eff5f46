/*
 * Requests one page of a class's unfinished tasks, ten per page, and reports the outcome to
 * StudentUndoActivity.
 */
package rjw.net.cnpoetry.ui.classes.student;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.UndoTaskBean;

public class StudentUndoPresenter extends BasePresenter<StudentUndoActivity> {

    /***
     * 获得未完成任务列表
     * @param token
     * @param class_id
     * @param page
     * @param isload
     */
    public void getUndoTask(String token, int class_id, int page,boolean isload) {
        // The callback captures isload and returns it unchanged on every outcome, so the activity
        // knows whether to append or replace and which spinner to stop.
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", class_id);
        params.put("token", token);
        params.put("page", page);
        params.put("size", 10);
        NetUtil.getRHttp().apiUrl("index.php/api/Assign/getUnfinishedAssignList").addParameter(params)
                .build().request(new RHttpCallback<UndoTaskBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int businessCode, String msg) {
                super.onBusinessError(businessCode, msg);
                mView.loadfail(isload);
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                mView.loadfail(isload);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(UndoTaskBean data) {
                super.onSuccess(data);
                // Other codes reach loadfail.
                if (data.code == 1) {
                    // data.data.list is passed as it is: with isload false it replaces the list,
                    // and with true it is appended.
                    mView.initList(data.data.list, isload);
                } else {
                    mView.loadfail(isload);
                }
            }
        });
    }
}
