/*
 * Callbacks the presenter drives on its view: a loaded page of works, a failed page load, and a
 * completed action to track.
 */
package rjw.net.cnpoetry.ui.find.follow;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;

public interface FollowWorksIFace extends BaseIView {
    void initWordks(List<RecordingWorksBean.DataDTO.ListDTO> list, boolean loadmore);
    void actionSuccessed(int kit, boolean status, SensorsCommentEvent mEvent);
    void loadFail(boolean loadmore);
}
