/*
 * Calls the class member endpoints for ManageStudentsActivity. studentsForTeacher requests one
 * page of a class's students, ten per page, and reports either the list or a failure to the view.
 * It passes the load-more flag through so the view can finish the right indicator.
 * delstudentsForTeacher removes one student and, on success, reloads the first page as a refresh.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.StudentsForTeacher;

public class ManageStudentsPresenter extends BasePresenter<ManageStudentsActivity> {

    /*
     * 班级成员*/
    public void studentsForTeacher(Context context, String token, int class_id, int page, boolean isLoadmore) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("class_id", class_id);
        params.put("page", page);
        // Page size sent to the server; the view treats any page shorter than this as the last
        // one.
        int size = 10;
        params.put("size", size);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Userclass/getClassStatus")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<StudentsForTeacher>(context, false) {
                    @Override
                    public void onSuccess(StudentsForTeacher studentsForTeacher) {
                        super.onSuccess(studentsForTeacher);
                        StudentsForTeacher.DataDTO data = studentsForTeacher.data;
                        // A reply without data counts as a failed load, so the view still stops
                        // its indicator and, for a load-more, rolls its page back.
                        if (data != null) {
                            mView.initListData(data.list, isLoadmore);
                        } else {
                            mView.loadFail(isLoadmore);
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        mView.loadFail(isLoadmore);
                    }
                });
    }

    /*
     * 删除成员*/
    public void delstudentsForTeacher(Context context, String token, int class_id, String student_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("class_id", class_id);
        params.put("student_id", student_id);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Userclass/delStudent")
                .addParameter(params)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Success needs both code 1 and this exact message text. Any other
                            // reply shows the server's msg as a toast.
                            if (code == 1 && msg.equals("操作成功")) {
                                ToastUtils.showLong("删除学生成功");
                                // Reloads page 1 as a refresh, so the list is replaced and shows
                                // the class without the deleted student.
                                studentsForTeacher(context, token, class_id, 1, false);
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }
                });
    }
}
