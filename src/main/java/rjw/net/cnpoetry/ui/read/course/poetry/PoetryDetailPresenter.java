/*
 * Sends the detail screen's requests through NetUtil.getRHttp() and passes results back to the
 * PoetryDetailActivity held in mView. Most methods choose the endpoint and id key from a type
 * argument: 1 targets Course endpoints, usually with r_id, and 2 targets skill endpoints, usually
 * with s_id. Every request carries the user token, and each overridden callback calls its super
 * method first. getAppreciation runs filterData on the analysis sections before showing them.
 * LearningRecord announces a successful skill record with a SkillCountEvent on EventBus.
 */
package rjw.net.cnpoetry.ui.read.course.poetry;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.AppreciationBean;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.event.SkillCountEvent;

public class PoetryDetailPresenter extends BasePresenter<PoetryDetailActivity> {

    /*** 获取课程详情 */
    public void getCourseInfoData(int id, String u_token, int detail_type, boolean isCourse) {
        // detail_type 1 sends r_id to getResourceInfo. Type 2 sends r_id to getSkillInfo when
        // isCourse is true, otherwise s_id. Any other value adds no id and leaves url empty.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        maps.put("token", u_token);
        switch (detail_type) {
            case 1:
                maps.put("r_id", id);
                url = "api/Course/getResourceInfo";
                break;
            case 2:
                if (isCourse) {
                    maps.put("r_id", id);
                } else {
                    maps.put("s_id", id);
                }
                url = "api/skill/getSkillInfo";
                break;
        }

        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback<PoetryBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(PoetryBean data) {
                        super.onSuccess(data);
                        // A missing body or data object goes to loadInfoFail, the same call a
                        // business error makes, so the view has a single failure path.
                        if (data != null && data.getData() != null) {
                            mView.initData(data);
                        } else {
                            mView.loadInfoFail();
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                        mView.loadInfoFail();
                    }
                });
    }

    /*** 获取赏析 */
    public void getAppreciation(int detail_id, String u_token) {
        // Always uses the Course analysis endpoint with r_id, whatever the detail type. Null data
        // or info returns without telling the view, and a business error is not forwarded either.
        Map<String, Object> maps = new HashMap<>();
        maps.put("r_id", detail_id);
        maps.put("token", u_token);
        NetUtil.getRHttp()
                .apiUrl("index.php/api/Course/getResourceAnalysis")
                .addParameter(maps)
                .build()
                .request(new RHttpCallback<AppreciationBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(AppreciationBean data) {
                        super.onSuccess(data);
                        if (data == null || data.getData() == null || data.getData().getInfo() == null) {
                            return;
                        }
                        // filterData sorts and prunes the list in place, so the DataBean passed to
                        // initData already holds the filtered sections; the return value is not
                        // needed here.
                        filterData(data.getData().getInfo());
                        mView.initData(data.getData());
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                    }
                });
    }

    /*** 按 info_id 排序，并移除第一个内容为空的 info_id 为 5 的条目 */
    public List<AppreciationBean.DataBean.InfoBean> filterData(List<AppreciationBean.DataBean.InfoBean> infoBeanList) {


        // Sorts ascending by info_id, so ids 5, 1, 3 become 1, 3, 5. The scan below therefore
        // removes the first info_id 5 entry in sorted order.
        Collections.sort(infoBeanList, new Comparator<AppreciationBean.DataBean.InfoBean>() {
            @Override
            public int compare(AppreciationBean.DataBean.InfoBean o1, AppreciationBean.DataBean.InfoBean o2) {
                return o1.getInfo_id() - o2.getInfo_id();
            }
        });
        int position = -1;
        // Only the first info_id 5 entry with null or empty content is removed: 1, 5 (""), 5 ("")
        // becomes 1, 5 (""). Entries with other ids are kept even when their content is empty.
        for (int i = 0; i < infoBeanList.size(); i++) {
            if (infoBeanList.get(i).getInfo_id() == 5 && TextUtils.isEmpty(infoBeanList.get(i).getContent())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            infoBeanList.remove(position);

        }
        return infoBeanList;
    }

    /*** 获取评论列表 */
    public void getCommentListData(final int detail_id, final String u_token, final int size, final boolean isloadmore, final int type) {
        // The argument named size is sent as "page", while "size" is fixed at 10 rows per request.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", u_token);
        maps.put("page", size);
        maps.put("size", 10);
        String url = "";
        // Type 1 sends r_id to the Course discussion endpoint, and type 2 sends s_id to the skill
        // one; any other value sends no id.
        switch (type) {
            case 1:
                maps.put("r_id", detail_id);
                url = "index.php/api/Course/getResourceDiscuss";
                break;
            case 2:
                maps.put("s_id", detail_id);
                url = "index.php/api/skill/getResourceDiscuss";
                break;
        }

        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(CommentBean data) {
                        super.onSuccess(data);
                        // An empty list is reported through loadCommentFail, like a missing
                        // response. A load-more request past the last page therefore reaches the
                        // view as a failure rather than through initCommentData.
                        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                            mView.loadCommentFail();
                        } else {
                            mView.initCommentData(data.getData().getList(), isloadmore);
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                    }
                });
    }

    /*** 评论 */
    public void action_comment(final String content, final int type, int course_id, String u_token, int d_id) {
        // Unlike the switch-based methods, any type other than 1 goes to the skill endpoint with
        // s_id. d_id is sent as discuss_id alongside the text in desc.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        if (type == 1) {
            maps.put("r_id", course_id);
            url = "index.php/api/Course/UserDiscussAdd";
        } else {
            maps.put("s_id", course_id);
            url = "index.php/api/skill/UserDiscussAdd";
        }
        maps.put("token", u_token);
        maps.put("discuss_id", d_id);
        maps.put("desc", content);
        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(CommentBean data) {
                        super.onSuccess(data);
                        // Hands the response's data object to CommentSuccess; the error callbacks
                        // only pass through to the base class.
                        mView.CommentSuccess(data.getData());
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNetError(int netCode, String netMsg) {
                        super.onNetError(netCode, netMsg);
                    }
                });
    }


    /*** 收藏课程 */
    public void actionCollection_course(int detail_id, String u_token, boolean is_collect, int detail_type) {
        // is_collect chooses between collectSave and collectRemove. The "type" field mirrors
        // detail_type 1 or 2 and is left out for any other value.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        maps.put("token", u_token);
        maps.put("relevance_id", detail_id);
        if (is_collect) {
            url = "index.php/api/Collect/collectSave";
        } else {
            url = "index.php/api/Collect/collectRemove";
        }
        switch (detail_type) {
            case 1:
                maps.put("type", 1);
                break;
            case 2:
                maps.put("type", 2);
                break;
        }
        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // This is the String variant of onSuccess, and it gives initCollectionData
                        // no payload.
                        mView.initCollectionData();

                    }

                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                    }

                    @Override
                    public void onNetError(int netCode, String netMsg) {
                        super.onNetError(netCode, netMsg);
                    }
                });
    }

    /*** 点赞课程 */
    public void actionLike_course(int detail_id, String u_token, boolean is_like, int detail_type) {
        // The id always goes as r_id, even for skill type 2; detail_type only picks the Course or
        // skill path, and is_like picks add or cancel.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        maps.put("r_id", detail_id);
        maps.put("token", u_token);
        switch (detail_type) {
            case 1:
                if (is_like) {
                    url = "index.php/api/Course/UserLikeAdd";
                } else {
                    url = "index.php/api/Course/UserLikeCancel";
                }
                break;
            case 2:
                if (is_like) {
                    url = "index.php/api/skill/UserLikeAdd";
                } else {
                    url = "index.php/api/skill/UserLikeCancel";
                }
                break;
        }
        // The callback overrides nothing, so the outcome gets only the base RHttpCallback handling
        // and the view is never notified.
        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                });
    }

    /*** 点赞评论 */
    public void actionLike_user(int disc_id, boolean is_Like, String u_token, int detail_type) {
        // detail_type 1 uses the Course discussion-like endpoints and any other value the skill
        // ones. is_Like chooses between liking comment disc_id and removing the like.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        maps.put("disc_id", disc_id);
        maps.put("token", u_token);
        if (detail_type == 1) {
            if (is_Like) {
                url = "index.php/api/Course/DiscussLike";
            } else {
                url = "index.php/api/Course/DiscussLikeDel";
            }
        } else {
            if (is_Like) {
                url = "index.php/api/skill/DiscussLike";
            } else {
                url = "index.php/api/skill/DiscussLikeDel";
            }
        }

        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }

    /*** 删除评论 */
    public void action_delComment(String u_token, int m_id, int detail_type) {
        // The comment id is sent as d_id. detail_type 1 picks the Course endpoint and any other
        // value the skill one, and the view is not told the result.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        if (detail_type == 1) {
            url = "index.php/api/Course/UserDiscussDel";
        } else {
            url = "index.php/api/skill/UserDiscussDel";
        }
        maps.put("token", u_token);
        maps.put("d_id", m_id);
        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);

                    }
                });
    }

    /*** 记录学习进度 */
    public void LearningRecord(int detail_id, String u_token, int detail_type) {
        // detail_type 1 records r_id on the Course endpoint and 2 records s_id on the skill
        // endpoint; any other value sends no id and an empty url.
        Map<String, Object> maps = new HashMap<>();
        String url = "";
        maps.put("token", u_token);
        switch (detail_type) {
            case 1:
                url = "index.php/api/Course/LearningRecord";
                maps.put("r_id", detail_id);
                break;
            case 2:
                url = "index.php/api/skill/LearningRecord";
                maps.put("s_id", detail_id);
                break;
        }

        NetUtil.getRHttp()
                .post()
                .apiUrl(url)
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // detail_type can be read inside the anonymous callback because it is
                        // never reassigned. Only skill records post SkillCountEvent, so any
                        // EventBus subscriber to that event can react.
                        if (detail_type == 2) {
                            EventBus.getDefault().post(new SkillCountEvent());
                        }
                    }

                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                    }

                    @Override
                    public void onNetError(int netCode, String netMsg) {
                        super.onNetError(netCode, netMsg);
                    }
                });
    }

    /*** 添加学习时长 */
    public void AddLearningTime(String u_token, int type, int detail_id, String s, int res_type) {

        // Here type is sent as a field rather than choosing an endpoint, and detail_id is always
        // sent as r_id. The duration string s goes unchanged, and results are not forwarded to the
        // view.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", u_token);
        maps.put("type", type);
        maps.put("r_id", detail_id);
        maps.put("resource_type", res_type);
        maps.put("duration", s);
        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/user/LearningTimeLog")
                .addParameter(maps)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);

                    }

                    @Override
                    public void onBusinessError(int businessCode, String businessMessage) {
                        super.onBusinessError(businessCode, businessMessage);
                    }

                    @Override
                    public void onNetError(int netCode, String netMsg) {
                        super.onNetError(netCode, netMsg);
                    }
                });
    }
}
