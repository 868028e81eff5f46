/*
 * Sends the teacher's task-list and delete requests through NetUtil and reports the results back
 * to the fragment stored as mView. The list reply goes to inittaskList when it carries data and to
 * loadlistFail when it does not. A delete answers only with a toast, shown when the reply code is
 * 1.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.EmptyBean;
import rjw.net.cnpoetry.bean.TeacherTaskListBean;

public class TaskForTeacherPresenter extends BasePresenter<TaskForTeacherFragment> {
    public void getTaskList(Context activity, String token, String time) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("time", time);


        // The token and the day string are sent as request parameters, and the reply is parsed
        // into TeacherTaskListBean.
        NetUtil.getRHttp().apiUrl("index.php/api/Assign/getAssignListTeacher").
                addParameter(map).build().request(new RHttpCallback<TeacherTaskListBean>(activity,false) {
            @Override
            public void onSuccess(TeacherTaskListBean mess) {
                super.onSuccess(mess);

                TeacherTaskListBean.DataDTO data = mess.data;
                // A reply whose data is null counts as a failure and clears the list; a non-null
                // data object passes its list on unchanged, even if that list is null.
                if (data != null) {

                    mView.inittaskList(data.list);
                } else {
                    mView.loadlistFail();
                }
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }
        });
    }

    public void delTask(Context activity, String token, int assignId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("assign_id", assignId);
        NetUtil.getRHttp().apiUrl("index.php/api/Assign/removeAssign").
                addParameter(map). 
                build().request(new RHttpCallback(activity,false) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                EmptyBean emptybean = GsonUtils.fromJson(s, EmptyBean.class);
                // Only code 1 counts as success; any other code produces no feedback, and the row
                // has already been removed by the fragment.
                if (emptybean.code == 1) {
                    ToastUtils.showShort("删除成功");
                }

            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);

            }
        });
    }
}
