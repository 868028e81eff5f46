/*
 * Requests one page of skill entries from the server and reports the outcome to SkillFragment
 * along with the caller's isloadmore flag.
 */
package rjw.net.cnpoetry.ui.read.skill;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.SkillBean;

public class SkillPresenter extends BasePresenter<SkillFragment> {

    /**
     * Page size is fixed at 10. isloadmore is captured by the callback and handed back unchanged,
     * so the fragment knows whether to replace or append and whether to restore page.
     */
    public void getSkillListData(int page, boolean isloadmore) {
        Map<String, Object> apiParams = new HashMap<>();
        apiParams.put("page", page);
        apiParams.put("size", 10);
        NetUtil.getRHttp().post().apiUrl("api/Skill/getSkill")
                .addParameter(apiParams)
                .build()
                .request(new RHttpCallback<SkillBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errCode, String errMsg) {
                        // Business errors, network errors and cancellation each run the base
                        // handling first and then loadfail, so each failure path ends the
                        // fragment's loading state.
                        super.onBusinessError(errCode, errMsg);
                        mView.loadfail(isloadmore);
                    }

                    @Override
                    public void onNetError(int errCode, String errMsg) {
                        super.onNetError(errCode, errMsg);
                        mView.loadfail(isloadmore);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.loadfail(isloadmore);
                    }

                    @Override
                    public void onSuccess(SkillBean responseInfo) {
                        super.onSuccess(responseInfo);
                        // The page's data goes to the view as received. The error and cancel
                        // callbacks reach the view through loadfail.
                        mView.initListData(responseInfo.getData(),isloadmore);

                    }
                });
    }
}
