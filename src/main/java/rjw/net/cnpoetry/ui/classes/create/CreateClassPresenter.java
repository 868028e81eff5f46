/*
 * Issues the requests behind CreateClassActivity: loading the default class names and the grade
 * list, and posting the class form. Each request sends the user's token as a parameter and reports
 * back through CreateClassIFace. The form post reads a JSON string and checks its code itself.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.CreateGradeBean;
import rjw.net.cnpoetry.bean.DefaultClassName;
import rjw.net.cnpoetry.bean.EmptyBean;

public class CreateClassPresenter extends BasePresenter<CreateClassActivity> {
    //创建/编辑班级提交数据
    public void createClass(Context context, String token, int gradeId, String max_student_number, String name, int type, int class_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("grade_id", gradeId);
        map.put("max_student_number", max_student_number);
        map.put("name", name);
        String url = "index.php/api/Userclass/setClass";
        // type 1 switches to the update endpoint and adds class_id. Any other type creates a
        // class, and class_id is not sent.
        if (type == 1) {
            url = "index.php/api/Userclass/updateClass";
            map.put("class_id", class_id);
        }
        NetUtil.getRHttp().apiUrl(url)
                .addParameter(map).build().request(new RHttpCallback<String>(context, false) {
            @Override
            public void onBusinessError(int code, String desc) {
                super.onBusinessError(code, desc);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                EmptyBean emptyBean = GsonUtils.fromJson(data, EmptyBean.class);
                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the form open; a null msg shows "null".
                if (emptyBean.getCode() == 1) {
                    mView.postUrlResult();
                } else {
                    ToastUtils.showShort(emptyBean.msg + "");
                }
            }
        });
    }

    //获取班级名称
    public void getClassNameData(Context context, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/Userclass/getDefaultClassNameList")
                .addParameter(map).build().request(new RHttpCallback<DefaultClassName>(context, false) {
            @Override
            public void onBusinessError(int code, String desc) {
                super.onBusinessError(code, desc);
            }

            @Override
            public void onSuccess(DefaultClassName defaultClassName) {
                super.onSuccess(defaultClassName);
                // Same request as in CreateClassNamePresenter, but the list goes to the create
                // screen's name dialog.
                if (defaultClassName.data != null) {
                    mView.initClassNameData(defaultClassName.data.list);
                }
            }
        });
    }

    /**
     * 获取年级列表
     */
    public void getGradelistData(Context context, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/Grade/getGradeList")
                .addParameter(map).build().request(new RHttpCallback<CreateGradeBean>(context, false) {
            @Override
            public void onBusinessError(int code, String desc) {
                super.onBusinessError(code, desc);
            }

            @Override
            public void onSuccess(CreateGradeBean createGradeBean) {
                super.onSuccess(createGradeBean);
                // Only non-null data reaches the view; the grade list inside it fills the grade
                // dialog.
                if (createGradeBean.getData() != null) {
                    mView.initGradeListData(createGradeBean.getData().getGrade());
                }
            }
        });
    }
}
