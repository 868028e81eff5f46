/*
 * Callbacks for a ranking list: either loaded data or a failure, each with the load-more flag.
 */
package rjw.net.cnpoetry.ui.find.popular;

import rjw.net.cnpoetry.bean.RankingListBean;

public interface RankingListIFace {

    void initRankingList(RankingListBean.DataDTO bean, boolean isloadmore);

    void loadFail(boolean isloadmore);
}
