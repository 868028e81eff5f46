/*
 * Shows the comments for either a course resource or a shared work in a bottom sheet, lets the
 * user post, reply, like and delete, and reports the comment count when closed. getData reads the
 * id, share_id and isComment arguments and asks CommentPresenter for the first list. An id of 0
 * selects the work list, keyed by share_id; any other id selects the paged course list. The
 * presenter answers through initCommentData, loadfail and CommentSuccess. New and deleted comments
 * arrive as CommentEvent objects on the EventBus; onGetMessage stores the event when it sends a
 * post, and CommentSuccess reads it back to decide where the new comment goes.
 */
package rjw.net.cnpoetry.ui.read.popup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseBottomSheetMvpFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.CommentGroupAdapter;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.bean.event.CommentEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.bean.event.SensorsCommentEvent;
import rjw.net.cnpoetry.databinding.DialogCommentBinding;
import rjw.net.cnpoetry.ui.read.comment.DetailCommentActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

public class CommentPopup extends BaseBottomSheetMvpFragment<CommentPresenter, DialogCommentBinding> implements CommentGroupAdapter.UserActionClick {


    /**
     * 关闭监听
     */
    public OnDismiss onDismiss;


    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * Receives the number of comments plus replies that the adapter holds at dismissal.
     */
    public interface OnDismiss {
        void onDismiss(int size);
    }

    public CommentGroupAdapter itemAdapter;

    /**
     * Course list page last requested; a refresh resets it to 1, and load-more moves it by one
     * either way.
     */
    public int page = 1;

    /**
     * Course resource id from the arguments. A value of 0 means a work's comments are shown, and
     * the value is also sent as the course id for likes.
     */
    public int id;

    /**
     * 作品 share_id
     */
    public int share_id;

    /**
     * Stays null when the user is not logged in, since getData only reads it from the logged-in
     * user.
     */
    public String token;

    /**
     * 评论组件
     */
    public SendCommentDialogFragment dialogFragment;

    private boolean isComment;
    /**
     * Same object as the arguments. The send-dialog openers write keys into it and hand it on, so
     * their writes also change this fragment's arguments.
     */
    public Bundle bundle;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so this only registers when not
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any send dialog still showing so that it does not outlive this sheet.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
    }

    @Override
    public void getData() {

        // 如果用户未登录
        if (!UserUtils.getInstance().isLogin(getMContext())) {
            // Setup goes on after this with token left null.
            mStartActivity(LoginActivity.class);
        } else {
            // 拿到token
            token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();
        }

        bundle = getArguments();
        id = bundle.getInt("id");
        share_id = bundle.getInt("share_id");
        isComment = bundle.getBoolean("isComment");
        // When opened from a comment the input bar is hidden, so posting here is only possible
        // through reply taps.
        if (isComment) {// 如果是评论跳入
            binding.areaEdit.setVisibility(View.GONE);
        }
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new CommentGroupAdapter(new ArrayList<>(), getActivity(), this);
        binding.recyclerview.setAdapter(itemAdapter);
        // The work list takes no page, while the course list starts at page 1.
        if (id == 0) {// work
            mPresenter.getCommentListData_work(share_id, token, false);
        } else {
            mPresenter.getCommentListData(id, token, page, false);
        }

        // Loads the current user's avatar with the memory and disk caches skipped, so each opening
        // fetches it afresh; it is circle-cropped, and the default head is shown on error.
        Glide.with(getContext())
                .load(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head)
                .into(binding.imgUseravatar);
        binding.areaEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A new send dialog is made on each tap; the field keeps only the latest one,
                // which is what onDestroy dismisses.
                dialogFragment = new SendCommentDialogFragment();
                dialogFragment.show(getParentFragmentManager(), dialogFragment.getClass().getName());
                // The main type marks a top-level comment; onGetMessage later turns it into
                // discuss_id 0 for the request.
                bundle.putInt("type", Constants.COMMENT_TYPE_MAIN);
                bundle.putInt("id", id);
                bundle.putInt("share_id", share_id);
                dialogFragment.setArguments(bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public CommentPresenter getPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshComments(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments(refreshLayout));
    }

    /**
     * 刷新评论
     *
     * @param refreshLayout 刷新控件
     */
    private void refreshComments(RefreshLayout refreshLayout) {
        page = 1;
        // Load more may have been switched off at a last page, so a refresh turns it back on.
        binding.refreshLayout.setEnableLoadMore(true);
        if (id == 0) {
            mPresenter.getCommentListData_work(share_id, token, false);
        } else {
            mPresenter.getCommentListData(id, token, page, false);
        }
    }

    /**
     * 加载更多评论
     *
     * @param refreshLayout 刷新控件
     */
    private void loadMoreComments(RefreshLayout refreshLayout) {
        // page is raised before the request. loadfail and a last page that adds nothing in
        // initCommentData step it back.
        page++;
        if (id == 0) {
            mPresenter.getCommentListData_work(share_id, token, true);
        } else {
            mPresenter.getCommentListData(id, token, page, true);
        }
    }


    /**
     * Called when a list response is null. It steps back the page raised by loadMoreComments and
     * ends the load-more spinner.
     */
    public void loadfail() {
        page--;
        binding.refreshLayout.finishLoadMore();
    }


    /**
     * Example: a course load-more that raised page to 3 and returns 4 items switches load more off
     * and gives the 4 items to the adapter with page 3. Had it returned none, page would drop back
     * to 2 and the list would stay as it was.
     */
    public void initCommentData(List<rjw.net.cnpoetry.bean.CommentBean.DataBean.ListBean> data, boolean isLoadMore) {
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore();
            // Fewer than 10 items counts as the last page, since 10 is the size the presenter asks
            // for. A short course page is still added. With nothing new, or for a work, whose
            // every call returns the whole list already shown, page is stepped back and the list
            // is left unchanged.
            if (data == null || data.size() < 10) {
                binding.refreshLayout.setEnableLoadMore(false);

                if (data == null || data.isEmpty() || id == 0) {
                    page--;
                    return;
                }
            }
        } else {
            binding.refreshLayout.finishRefresh();
        }
        // The cast needs the bean's list to be an ArrayList; the adapter receives the current page
        // along with the data.
        itemAdapter.setData((ArrayList<CommentBean.DataBean.ListBean>) data, page);
        // The empty view follows the adapter's whole list after the update, not the size of this
        // response.
        if (itemAdapter.listBeans.size() == 0) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * 评论接口成功返回
     *
     * @param data 新评论
     */
    public void CommentSuccess(rjw.net.cnpoetry.bean.CommentBean.DataBean data) {
        // 父评论有回复
        if (commentEvent.getType() != Constants.COMMENT_TYPE_MAIN) {

            // A reply goes to the shown parent whose id equals the event's discuss_id; if no such
            // parent is shown, nothing is added.
            for (int i = 0; i < itemAdapter.listBeans.size(); i++) {
                if (commentEvent.getDiscuss_id() == itemAdapter.listBeans.get(i).getId()) {
                    // Built from the response fields, except the avatar, which comes from the
                    // locally stored current user.
                    CommentBean.DataBean.ListBean.SonBean commentBean = new CommentBean.DataBean.ListBean.SonBean();
                    commentBean.setDesc(data.getDesc());
                    commentBean.setCtime(data.getCtime());
                    commentBean.setUser_name(data.getUser_nickname());
                    commentBean.setId(data.getId());
                    commentBean.setU_id(data.getU_id());
                    commentBean.setUser_avatar(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar());

                    // The newest reply goes first in the parent's reply list, and only that row is
                    // redrawn.
                    itemAdapter.listBeans.get(i).getSon().add(0, commentBean);
                    itemAdapter.notifyItemChanged(i);
                    // A nonzero share_id means the comment was on a work; only then is a
                    // SensorsCommentEvent posted, here carrying the parent's id.
                    if (share_id != 0) {
                        EventBus.getDefault().post(new SensorsCommentEvent(data.getDesc(), commentEvent.getDiscuss_id()));
                    }
                    break;
                }
            }
            // 是主评论
        } else {

            CommentBean.DataBean.ListBean listBean = new CommentBean.DataBean.ListBean();
            listBean.setDesc(data.getDesc());
            listBean.setUser_avatar(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar());
            listBean.setCtime(data.getCtime());
            listBean.setUser_name(data.getUser_nickname());
            listBean.setId(data.getId());
            listBean.setU_id(data.getU_id());
            listBean.setSon(new ArrayList<>());

            // Builds a fresh list with the new comment first and then all shown ones, passes it
            // with page 1, and scrolls to the top so the new comment is visible.
            ArrayList<CommentBean.DataBean.ListBean> list = new ArrayList<>();
            list.add(listBean);
            list.addAll(itemAdapter.listBeans);
            itemAdapter.setData(list, 1);
            if (itemAdapter.listBeans.size() == 0) {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.layoutEmpty.setVisibility(View.GONE);
            }
            binding.recyclerview.scrollToPosition(0);

            if (share_id != 0) {
                EventBus.getDefault().post(new SensorsCommentEvent(data.getDesc()));
            }
        }
    }

    public CommentEvent commentEvent;


    @Override
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isComment = false;
        if (onDismiss != null) {
            // Counts each top-level comment and each of its replies; two comments with 3 and 0
            // replies give 5.
            int size = 0;
            for (int i = 0; i < itemAdapter.listBeans.size(); i++) {
                size++;
                for (int j = 0; j < itemAdapter.listBeans.get(i).getSon().size(); j++) {
                    size++;
                }
            }
            onDismiss.onDismiss(size);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommentEvent data) {

        // A post is always sent with type 1, the course branch in the presenter; a work is reached
        // through the share_id the event carries. Replies send the parent's discuss_id, and
        // top-level comments send 0.
        if (data != null && !data.isDelete()) {// 不是删除
            mPresenter.action_comment(
                    data.getContent(),// 内容
                    1,
                    data.getId(), // id
                    token, // token
                    data.getType() == Constants.COMMENT_TYPE_MAIN ? 0 : data.getDiscuss_id(), // msgid
                    data.getShare_id()// 作品id
            );

            // Kept for CommentSuccess, which needs the event's type and discuss_id once the server
            // answers.
            commentEvent = data;
        } else if (data != null && data.isDelete()) {// 删除
            // 删除主评论
            if (data.getType() == Constants.COMMENT_TYPE_MAIN) {
                for (int i = 0; i < itemAdapter.listBeans.size(); i++) {

                    // Removes the first top-level comment that has the deleted id.
                    if (data.getDiscuss_id() == itemAdapter.listBeans.get(i).getId()) {
                        itemAdapter.listBeans.remove(i);
                        itemAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            } else {
                for (int i = 0; i < itemAdapter.listBeans.size(); i++) {
                    for (int j = 0; j < itemAdapter.listBeans.get(i).getSon().size(); j++) {
                        // Matches a reply by id under each parent and removes it as an object from
                        // that parent's reply list.
                        if (data.getDiscuss_id() == itemAdapter.listBeans.get(i).getSon().get(j).getId()) {
                            itemAdapter.listBeans.get(i).getSon().remove(itemAdapter.listBeans.get(i).getSon().get(j));
                            itemAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }
            }

        }
    }


    @Override
    public void userLikeOnClicker(int id, boolean actionLike) {
        // this.id is sent as the course id; the presenter picks the work like endpoints when it is
        // 0.
        mPresenter.actionLike_user(id, actionLike, token, this.id);
    }

    @Override
    public void userCommentOnClicker(int discuss_id) {
        // Same flow as the input bar, but typed as a user reply and carrying the parent comment's
        // discuss_id.
        dialogFragment = new SendCommentDialogFragment();
        dialogFragment.show(getParentFragmentManager(), dialogFragment.getClass().getName());
        bundle.putInt("type", Constants.COMMENT_TYPE_USER);
        bundle.putInt("id", id);
        bundle.putInt("discuss_id", discuss_id);
        bundle.putInt("share_id", share_id);
        dialogFragment.setArguments(bundle);
    }


    @Override
    public void intentDetailChildComment(int id) {
        // A fresh bundle leaves the shared arguments untouched. The parent comment id, the course
        // id and detail_type 1 go to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putInt("parentId", id);
        bundle.putInt("id", this.id);
        bundle.putInt("detail_type", 1);
        mStartActivity(DetailCommentActivity.class, bundle);
    }
}
