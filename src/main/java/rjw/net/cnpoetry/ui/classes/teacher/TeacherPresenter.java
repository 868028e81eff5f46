package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.cnpoetry.bean.EmptyBean;

public class TeacherPresenter extends BasePresenter<TeacherClassActivity> {

    /**
     * Sends the token, school and name. Only a response with code 1 moves the view on to class
     * creation. Any other code leaves the view as it is, including its loading state.
     */
    public void RegisteredTeacher( Context context, String token, String school, String name) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("school", school);
        maps.put("name", name);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Userteacher/setIdentity")
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(context, true) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        EmptyBean emptyBean = GsonUtils.fromJson(o, EmptyBean.class);
                        if (emptyBean.code == 1) {
                            mView.intentCreateClass();
                        }

                    }

                });
    }


}
