/*
 * Callbacks the class presenter makes into its view: the user type, a page of classes, or a failed
 * page load.
 */
package rjw.net.cnpoetry.ui.classes;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.ClassListBean;

public interface ClassesIFace extends BaseIView {

    void initUserData(int userType);

    void initClassList(List<ClassListBean.DataDTO.ListDTO> list, boolean isLoadMore);

    void loadFail(boolean isLoadmore);
}
