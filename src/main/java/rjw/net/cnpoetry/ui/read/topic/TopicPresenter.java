package rjw.net.cnpoetry.ui.read.topic;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.TopicContextBean;

public class TopicPresenter extends BasePresenter<TopicActivity> {


    /**
     * Loads a topic's name, description and resources by type_id. The whole bean goes to
     * getTopicContextOnSuccess, which hides the loading and skips a null bean. Errors and cancel
     * pass a null bean so the loading is hidden.
     */
    public void getTopicImgList(int type_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("type_id", type_id);

        NetUtil.getRHttp()
                .apiUrl("api/Course/getResourceTypeList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<TopicContextBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        mView.getTopicContextOnSuccess(null);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.getTopicContextOnSuccess(null);
                    }

                    @Override
                    public void onSuccess(TopicContextBean bean) {
                        super.onSuccess(bean);
                        mView.getTopicContextOnSuccess(bean);
                    }
                });
    }
}
