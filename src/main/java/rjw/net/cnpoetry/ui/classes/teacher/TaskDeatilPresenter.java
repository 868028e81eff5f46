/*
 * Fetches the detail of one assignment by token and assign_id and hands it to TaskDeatilActivity.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.TaskDetailBean;

public class TaskDeatilPresenter extends BasePresenter<TaskDeatilActivity> {


    /**
     * 获取任务信息（任务详情）
     */
    public void getTaskDetail(Context context ,String token, int assign_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("assign_id", assign_id);
        NetUtil.getRHttp()
               .apiUrl("index.php/api/assign/getAssignInfo")
               .addParameter(params)
               .build()
               .request(new RHttpCallback<TaskDetailBean>(context, true) {
                   @Override
                   public void onBusinessError(int code, String msg) {
                       // A business error runs only the base handling and calls no view method, so
                       // initData and its hideLoading do not run on this path.
                       super.onBusinessError(code, msg);

                   }

                   @Override
                   public void onSuccess(TaskDetailBean bean) {
                       super.onSuccess(bean);
                       // Only a code of 1 is passed to the view; any other code is dropped here
                       // without a message.
                       if (bean.code==1){
                           mView.initData(bean);
                       }
                   }
               });

    }



}
