/*
 * Sends the comment screen's network requests through the RHttp builder from NetUtil and reports
 * the results back to the CommentFragment held in mView. The list request posts r_id, token, page
 * and a fixed size of 10. It calls initCommentData for a non-empty page and loadfail for an empty
 * page, a business error or a cancel. The like request picks one of two endpoints from a flag. The
 * post request picks a course or skill endpoint from its type and hands the server's new comment
 * to CommentSuccess.
 */
package rjw.net.cnpoetry.ui.read.comment;

import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.CommentBean;

public class CommentFragmentPresenter extends BasePresenter<CommentFragment> {

    public void getCommentListData(int id, String token, int page, boolean isloadmore) {
        Map<String, Object> params = new HashMap<>();
        params.put("r_id", id);
        params.put("token", token);
        params.put("page", page);
        // This fixed size of 10 is what the fragment's check for fewer than 10 items relies on.
        params.put("size", 10);
        NetUtil.getRHttp()
                .post()
                .apiUrl("index.php/api/Course/getResourceDiscuss")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(CommentBean commentBean) {
                        super.onSuccess(commentBean);
                        // An empty list goes to loadfail, so reaching the end of the data also
                        // takes the fragment's page counter back by one.
                        if (commentBean.getData().getList().size() != 0 && commentBean != null) {
                            mView.initCommentData(commentBean.getData().getList(), isloadmore);
                        }else {
                            mView.loadfail();
                        }

                    }
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        mView.loadfail();
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        mView.loadfail();
                    }
                });

    }

    /**
     * The third parameter carries the user token and is sent as "token". islikes true calls
     * DiscussLike and false calls DiscussLikeDel, with disc_id set to the comment id. The response
     * is left to the base callback and the view is never called back.
     */
    public void actionLike_user(int id, boolean islikes, String word_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("disc_id", id);
        params.put("token", word_id);
        String action = "";
        if (islikes) {
            action = "index.php/api/Course/DiscussLike";
        } else {
            action = "index.php/api/Course/DiscussLikeDel";
        }
        NetUtil.getRHttp()
                .post()
                .apiUrl(action)
                .addParameter(params)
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
     * Type 1 sends id as r_id to the Course endpoint, and any other type sends it as s_id to the
     * skill endpoint. discuss_id and the text go in both cases. Only a parsed CommentBean success
     * calls the fragment; errors reach only the base callback handlers, so a failed post leaves
     * the list unchanged.
     */
    public void action_comment(String descChild, int type, int id, String token,int discuss_id) {
        String action = "";
        Map<String, Object> params = new HashMap<>();
        if (type == 1) {
            params.put("r_id", id);
            action = "index.php/api/Course/UserDiscussAdd";
        } else {
            params.put("s_id", id);
            action = "index.php/api/skill/UserDiscussAdd";
        }
        params.put("token", token);
        params.put("discuss_id", discuss_id);
        params.put("desc", descChild);
        NetUtil.getRHttp()
                .post()
                .apiUrl(action)
                .addParameter(params)
                .build()
                .request(new RHttpCallback<CommentBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                    }

                    @Override
                    public void onSuccess(CommentBean commentBean) {
                        super.onSuccess(commentBean);
                        mView.CommentSuccess(commentBean.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNetError(int i, String s) {
                        super.onNetError(i, s);
                    }
                });
    }
}
