/*
 * Fetches the grade list for the given token from the Grade/getGradeList endpoint and passes its
 * grade entries to the view's initGradeListData.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.CreateGradeBean;

public class CreateGradelistPresenter extends BasePresenter<CreateGradelistActivity> {
    public void getGradelistData(Context context,String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Grade/getGradeList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<CreateGradeBean>(context, true) {
                    @Override
                    public void onSuccess(CreateGradeBean createGradeBean) {
                        super.onSuccess(createGradeBean);
                        // A response without a data object never reaches the view, so the list is
                        // left as it was.
                        if (createGradeBean.getData() != null) {
                            mView.initGradeListData(createGradeBean.getData().getGrade());
                        }
                    }

                    // Business errors are handled only by the base callback, and the view is not
                    // told about them.
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }
                });
    }
}
