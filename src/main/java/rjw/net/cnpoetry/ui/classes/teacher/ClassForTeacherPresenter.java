/*
 * Requests one page of the teacher's classes and forwards the outcome to ClassForTeacherFragment.
 * Every path (success, business error, network error, or a response without data) ends in one view
 * call that carries the caller's loadMore flag. That lets the fragment finish the right animation
 * and roll page back.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Context;

import java.util.HashMap;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.ClassListBean;

public class ClassForTeacherPresenter extends BasePresenter<ClassForTeacherFragment> {

    /**
     * 获取班级列表
     */
    public void getClassList(Context context, String token, int page, boolean loadMore) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        // The page size is fixed at 10 and is not passed in by the fragment.
        params.put("size", 10);
        NetUtil.getRHttp()
               .apiUrl("index.php/api/Userclass/getClassList")
               .addParameter(params)
               .build()
               .request(new RHttpCallback<ClassListBean>(context, false) {
                   @Override
                   public void onBusinessError(int code, String msg) {
                       super.onBusinessError(code, msg);
                       // loadMore is captured from the method argument, so each reply reports the
                       // flag of its own request even when requests overlap.
                       mView.loadFail(loadMore);
                   }

                   @Override
                   public void onNetError(int code, String msg) {
                       super.onNetError(code, msg);
                       mView.loadFail(loadMore);
                   }

                   @Override
                   public void onSuccess(ClassListBean bean) {
                       super.onSuccess(bean);
                       // Missing data is reported through loadFail with the same loadMore flag, so
                       // the fragment can undo its page step. Business and network errors go to
                       // loadFail as well.
                       if (bean.data != null) {
                           mView.initClassList(bean.data.list , loadMore);
                       } else {
                           mView.loadFail(loadMore);
                       }
                   }
               });
    }

}
