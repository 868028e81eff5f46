/*
 * View contract through which the presenter passes the loaded background-music list.
 */
package rjw.net.cnpoetry.ui.read.audio.bgmusic;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.BgmBean;

public interface BgMusicIFace extends BaseIView {
    void initMusicData(BgmBean baseBean);
}
