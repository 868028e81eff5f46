/*
 * Callback that CreateClassNamePresenter uses to hand the default class names to its screen.
 */
package rjw.net.cnpoetry.ui.classes.create;

import java.util.List;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.cnpoetry.bean.DefaultClassName;

public interface CreateClassNameIFace extends BaseIView {
    void initClassNameData(List<DefaultClassName.DataDTO.ListDTO> classNameList);
}
