/*
 * Loads level rules and the user's score for LevelExplanationActivity, and turns the rule list
 * into the tree that the expandable adapter shows. getLevelExData and getUserIntegralBaseInfo are
 * separate posts with the token; each success goes to its own activity callback. Only the
 * score-info request hides the loading on error, because the activity starts that loading for both
 * requests and hides it when the score info arrives.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.adapter.expand.FirstNode;
import rjw.net.cnpoetry.adapter.expand.SecondNode;
import rjw.net.cnpoetry.bean.LevelExplanationBean;
import rjw.net.cnpoetry.bean.UserIntegralBaseinfo;

public class LevelExplanationPresenter extends BasePresenter<LevelExplanationActivity> {

    /**
     * Builds one FirstNode per list item, holding that item and a SecondNode for each entry of
     * getSon().
     */
    public List<BaseNode> getEntity(List<LevelExplanationBean.DataDTO.ListDTO> list){
         List<BaseNode> entity = new ArrayList<>();
        // Example: two items with 3 and 0 sons yield two FirstNodes, the first with three children
        // and the second with an empty child list.
        for (int i = 0; i < list.size(); i++) {
            List<BaseNode> children = new ArrayList<>();
            // getSon() is read without a null check, so each item must carry a son list, which may
            // be empty.
            for (int j = 0; j < list.get(i).getSon().size(); j++) {
                children.add(new SecondNode(list.get(i).getSon().get(j)));
            }
            // Parents keep the input order and children keep their order inside getSon().
            entity.add(new FirstNode(children,list.get(i)));
        }
        return entity;
    }

    /**
     * Fetches the level rule list and passes data.list to initLevelListDat, which calls back into
     * getEntity.
     */
    public void getLevelExData(String token){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Score/getScoreTypeList")
                .addParameter(map).build()
                .request(new RHttpCallback<LevelExplanationBean>(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(LevelExplanationBean bean) {
                        super.onSuccess(bean);
                        mView.initLevelListDat(bean.data.list);

                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        // Only the base handling runs; the list stays empty and the loading is
                        // left to the score-info request.
                        super.onNetError(code, msg);
                    }

                    @Override
                    public void onBusinessError(int status, String msg) {
                        super.onBusinessError(status, msg);
                    }
                });
    }

    /**
     * Same request as IntegralPresenter's method of this name, but it reports to this activity and
     * hides the loading on failure.
     */
    public void getUserIntegralBaseInfo(String token){
       Map<String,Object> map=new HashMap<>();
       map.put("token",token);
       NetUtil.getRHttp().post().apiUrl("index.php/api/user/getUserScoreLevel")
               .addParameter(map).build()
               .request(new RHttpCallback<UserIntegralBaseinfo>(mView.getMContext(),false) {
                   @Override
                   public void onSuccess(UserIntegralBaseinfo baseinfo) {
                       super.onSuccess(baseinfo);
                       mView.initBaseInfo(baseinfo);

                   }

                   @Override
                   public void onNetError(int code, String msg) {
                       super.onNetError(code, msg);
                       // Hides the loading shown in getData, since initBaseInfo, which normally
                       // hides it, does not run on failure.
                       mView.hideLoading();
                   }

                   @Override
                   public void onBusinessError(int status, String msg) {
                       super.onBusinessError(status, msg);
                       // Business errors also hide the loading for the same reason as network
                       // errors.
                       mView.hideLoading();
                   }
               });
    }

}
