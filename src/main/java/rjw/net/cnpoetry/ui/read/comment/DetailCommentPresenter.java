/*
 * Sends comment actions for a course resource or a skill item to the server, and feeds
 * second-level comment pages back to DetailCommentActivity. Each method builds a parameter map,
 * picks a Course or skill endpoint from teacherType, and posts through the shared RHttp client.
 * Only the list request reports back to the view: initCommentData gets a non-empty page, and
 * loadFail is called otherwise. Like, unlike and delete calls leave their outcome to the base
 * callback handling.
 */
package rjw.net.cnpoetry.ui.read.comment;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.CommentBean;

/**
 * 评论
 */
public class DetailCommentPresenter extends BasePresenter<DetailCommentActivity> {

    //---点赞/取消赞--
    public void actionLike_user(int id, boolean isLike, String token, int teacherType) {
        Map<String, Object> params = new HashMap<>();
        params.put("disc_id", id);
        params.put("token", token);
        // teacherType 1 selects the Course endpoints and every other value selects the skill ones;
        // isLike then chooses between the add and delete variant, so true with type 1 posts to
        // Course/DiscussLike.
        String apiUrl = null;
        if (teacherType == 1) {
            apiUrl = isLike ? "index.php/api/Course/DiscussLike" : "index.php/api/Course/DiscussLikeDel";
        } else {
            apiUrl = isLike ? "index.php/api/skill/DiscussLike" : "index.php/api/skill/DiscussLikeDel";
        }
        NetUtil.getRHttp().post().addParameter(params).apiUrl(apiUrl).build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }

    //---删除自己评论--
    public void action_delComment(String token, int d_id, int teacherType) {
        Map<String, Object> params = new HashMap<>();
        // Same endpoint choice as liking: type 1 goes to the Course path and any other type to the
        // skill path.
        String apiUrl = "";
        if (teacherType == 1) {
            apiUrl = "index.php/api/Course/UserDiscussDel";
        } else {
            apiUrl = "index.php/api/skill/UserDiscussDel";
        }
        params.put("token", token);
        params.put("d_id", d_id);
        NetUtil.getRHttp().post().apiUrl(apiUrl)
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                    }
                });
    }

    //----二级评论列表---
    public void getCommentListData(int id, String token, int page, final boolean isLoadMore, int teacherType, int pid) {
        // Pages are fixed at 10 items; parent_id names the comment whose second-level list is
        // fetched.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("size", 10);
        params.put("parent_id", pid);
        String apiUrl = "";
        // Only types 1 and 2 set an endpoint and the matching id key (r_id or s_id); any other
        // type leaves apiUrl empty and sends no id.
        switch (teacherType) {
            case 1:
                apiUrl = "index.php/api/course/getResourceDiscussSon";
                params.put("r_id", id);
                break;
            case 2:
                apiUrl = "index.php/api/skill/getSkillDiscussSon";
                params.put("s_id", id);
                break;
        }

        NetUtil.getRHttp().post().apiUrl(apiUrl)
                .addParameter(params)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(CommentBean response) {
                        super.onSuccess(response);
                        // A null response, a null list or an empty page all go to loadFail, so an
                        // empty page is reported the same way as a failed request; isLoadMore is
                        // passed on so the view can tell a first load from an appended page.
                        if (null != response && response.getData().getList() != null && response.getData().getList().size() != 0) {
                            mView.initCommentData(response, isLoadMore);
                        } else {
                            mView.loadFail(isLoadMore);
                        }

                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        super.onNetError(code, msg);
                        mView.loadFail(isLoadMore);
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        mView.loadFail(isLoadMore);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }
}
