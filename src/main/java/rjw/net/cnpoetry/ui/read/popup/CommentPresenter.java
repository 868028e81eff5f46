/*
 * Sends the comment sheet's network calls and reports the results back to the CommentPopup view
 * through mView. Each method builds a parameter map, picks an endpoint and posts it through
 * NetUtil's RHttp client, with callbacks created against the view's context. Posting a comment
 * hands the returned data to CommentSuccess. The two list calls hand the list and the load-more
 * flag to initCommentData, or call loadfail when the body is null. Liking reports nothing back,
 * and the overridden error, cancel and network-failure handlers only call their base versions.
 */
package rjw.net.cnpoetry.ui.read.popup;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.CommentBean;

public class CommentPresenter extends BasePresenter<CommentPopup> {

    /**
     * 评论回复
     *
     * @param share_id   作品id
     */
    public void action_comment(String content, int type, int id, String token, int discuss_id, int share_id) {
        String url = "";
        Map<String, Object> map = new HashMap<>();
        // Type 1 targets a course resource keyed by r_id; any other type targets a skill keyed by
        // s_id.
        if (type == 1) {// course
            map.put("r_id", id);
            url = "index.php/api/Course/UserDiscussAdd";
        } else {
            map.put("s_id", id);
            url = "index.php/api/skill/UserDiscussAdd";
        }
        // A nonzero share_id switches to the work endpoint but keeps the r_id or s_id key. For
        // example, type 1, id 12 and share_id 5 post r_id 12 and share_id 5 to the work endpoint.
        if (share_id != 0) {// 作品
            map.put("share_id", share_id);
            url = "index.php/api/Share/shareDiscuss";
        }
        map.put("token", token);
        // 0 posts a top-level comment; any other value is the id of the comment being replied to.
        map.put("discuss_id", discuss_id);
        map.put("desc", content);
        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(map)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {

                    @Override
                    public void onSuccess(CommentBean status) {
                        super.onSuccess(status);

                        // Hands the created comment's data to the view, which places it using the
                        // event it stored.
                        mView.CommentSuccess(status.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNetError(int netErrCode, String errMsg) {
                        super.onNetError(netErrCode, errMsg);
                    }


                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                    }


                });

    }


    /**
     * 评论点赞
     */
    public void actionLike_user(int id, boolean isLike, String token, int course_id) {
        String url = "";
        Map<String, Object> map = new HashMap<>();
        map.put("disc_id", id);
        map.put("token", token);
        // A course_id of 0 means a work; isLike then picks the add or the remove endpoint on that
        // side.
        if (course_id == 0) {// 作品
            if (isLike) {
                url = "index.php/api/Share/shareDiscussLike";
            } else {

                url = "index.php/api/Share/ShareDiscussLikeRemove";
            }
        } else {
            if (isLike) {
                url = "index.php/api/Course/DiscussLike";
            } else {

                url = "index.php/api/Course/DiscussLikeDel";
            }
        }
        NetUtil.getRHttp().post()
                .apiUrl(url)
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {


                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);

                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }


                });
    }

    /**
     * 获取评论列表
     */
    public void getCommentListData(int id, String token, int page, boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("r_id", id);
        map.put("token", token);
        map.put("page", page);
        // Page size 10, the same count initCommentData treats as a full page.
        map.put("size", 10);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Course/getResourceDiscuss")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {

                    @Override
                    public void onSuccess(CommentBean status) {
                        super.onSuccess(status);
                        // A null body counts as a failure, so the view steps its page back.
                        if (status == null) {
                            mView.loadfail();
                            return;
                        }
                        // isLoadMore is captured from the call, so the view ends the matching
                        // spinner and applies the last-page checks only on load-more.
                        mView.initCommentData(status.getData().getList(), isLoadMore);

                    }


                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }


                });
    }


    /**
     * 获取作品评论列表
     */
    public void getCommentListData_work(int id, String token, boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        // No page or size is sent for a work list.
        map.put("share_id", id);
        map.put("token", token);
        NetUtil.getRHttp().post()
                .apiUrl("index.php/api/Share/shareGetDiscussAll")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {

                    @Override
                    public void onSuccess(CommentBean status) {
                        super.onSuccess(status);
                        if (status == null) {
                            mView.loadfail();
                            return;
                        }
                        mView.initCommentData(status.getData().getList(), isLoadMore);

                    }


                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }


                });
    }


}
