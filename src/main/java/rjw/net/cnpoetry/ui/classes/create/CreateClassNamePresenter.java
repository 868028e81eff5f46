/*
 * Fetches the default class names for CreateClassNameActivity using the user's token, and passes
 * the list to its view.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.DefaultClassName;

public class CreateClassNamePresenter extends BasePresenter<CreateClassNameActivity> {
    //获取班级名称
    public void getClassNameData(Context context, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/Userclass/getDefaultClassNameList")
                .addParameter(map).build().request(new RHttpCallback<DefaultClassName>(context, false) {
            @Override
            public void onBusinessError(int code, String desc) {
                // Business errors are left to RHttpCallback's default handling.
                super.onBusinessError(code, desc);
            }

            @Override
            public void onSuccess(DefaultClassName defaultClassName) {
                super.onSuccess(defaultClassName);
                // The view is called only when the reply carries data; a null list inside that
                // data is passed on as is.
                if (defaultClassName.data != null) {
                    mView.initClassNameData(defaultClassName.data.list);
                }
            }
        });
    }

}
