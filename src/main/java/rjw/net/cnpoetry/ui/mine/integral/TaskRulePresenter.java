/*
 * Empty presenter for TaskRuleActivity, which makes no requests.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import rjw.net.baselibrary.base.BasePresenter;

public class TaskRulePresenter extends BasePresenter<TaskRuleActivity> {
}
