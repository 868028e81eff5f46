/*
 * Lists the paged comments for one resource, given as the "id" argument, and lets the logged-in
 * user post, reply, like and open a reply thread. getData requests page 1 through
 * CommentFragmentPresenter, which calls back initCommentData on data or loadfail otherwise;
 * load-more raises page before each request and loadfail lowers it again. Posting goes through
 * SendCommentDialogFragment, whose CommentEvent arrives in onGetMessage. That method forwards the
 * event to the presenter and keeps it, so CommentSuccess can place the server's new comment at the
 * top of the list or among its parent's replies. Delete events remove the matching comment or
 * reply locally.
 */
package rjw.net.cnpoetry.ui.read.comment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.CommentGroupAdapter;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.bean.event.CommentEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.FragmentCommentBinding;
import rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

public class CommentFragment extends BaseMvpFragment<CommentFragmentPresenter, FragmentCommentBinding> implements CommentGroupAdapter.UserActionClick {

    /**
     * Resource id from the arguments; it is sent as r_id and passed on to the comment dialogs and
     * the detail screen.
     */
    public int id;
    public SendCommentDialogFragment dialogFragment;
    /**
     * The fragment's own argument bundle; both comment dialogs receive this same object after
     * type, id and discuss_id are written into it.
     */
    public Bundle bundle ;
    public CommentGroupAdapter itemAdapter;
    /**
     * Set only in getData when the user is logged in; every later presenter call sends it.
     */
    public String token;
    /**
     * One-based number of the last requested page; it goes up before each load-more and comes back
     * down in loadfail.
     */
    public int page = 1;
    /**
     * The last posted comment event; CommentSuccess reads its type and discuss_id to decide where
     * the new comment goes, so it must have been set by onGetMessage first.
     */
    public CommentEvent commentEvent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        bundle = getArguments();
        // Expects the fragment to be created with arguments; if the "id" key is absent, getInt
        // returns 0.
        id = bundle.getInt("id");

    }

    @Override
    public void getData() {
        // When logged out, this opens LoginActivity and sends no request, but the list setup below
        // still runs.
        if (UserUtils.getInstance().isLogin(getMContext())) {
            loadingDialog.show();
            token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();
            mPresenter.getCommentListData(id, token, page, false);
        }else {
            mStartActivity(LoginActivity.class);
        }

        // Only load-more paging is offered; pull-to-refresh is turned off.
        binding.refreshLayout.setEnableRefresh(false);

        //列表
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new CommentGroupAdapter(new ArrayList<>(), getActivity(), this);
        binding.recyclerview.setAdapter(itemAdapter);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Loads the avatar without the memory or disk cache, so a changed avatar shows up, crops
        // it to a circle and falls back to R.drawable.head on error.
        Glide.with(getContext()).load(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head).into(binding.imgUseravatar);
        binding.areaEdit.setOnClickListener(v -> {
            dialogFragment = new SendCommentDialogFragment();
            dialogFragment.show(getParentFragmentManager(), dialogFragment.getClass().getName());
            // COMMENT_TYPE_MAIN marks a top-level comment; CommentSuccess later branches on this
            // type, carried back in the event.
            bundle.putInt("type",Constants.COMMENT_TYPE_MAIN);
            bundle.putInt("id",id);
            dialogFragment.setArguments(bundle);
        });

    }

    /**
     * The page is raised before the request so the presenter asks for the next page; loadfail
     * lowers it if nothing comes back.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getCommentListData(id, token, page, true);
    }

    public void initCommentData(List<CommentBean.DataBean.ListBean> listBeans, boolean isloadmore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.refreshLayout.finishLoadMore();
        // Pages are requested 10 at a time, so a shorter page is taken as the last one; for
        // example, 7 items on page 3 turn load-more off.
        if (listBeans.size() < 10) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        itemAdapter.setData((ArrayList<CommentBean.DataBean.ListBean>) listBeans, page);
        // The empty view follows the adapter's whole list, not just the page that arrived.
        if (itemAdapter.listBeans.size() == 0) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter calls this for an empty page, a business error or a cancel. Lowering page
     * means a failed load-more asks for the same page again; for example, an empty page 3 sets
     * page back to 2, and the next scroll requests 3.
     */
    public void loadfail() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.refreshLayout.finishLoadMore();
        page--;

    }

    @Override
    public void setListener() {
    }

    @Override
    public CommentFragmentPresenter getPresenter() {
        return new CommentFragmentPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    //子控件列表点击事件
    @Override
    public void intentDetailChildComment(int parentId) {
        // Uses a fresh bundle; detail_type 1 is read by DetailCommentActivity and passed to its
        // presenter along with parentId.
        Bundle bundle = new Bundle();
        bundle.putInt("parentId", parentId);
        bundle.putInt("id",id);
        bundle.putInt("detail_type",1);
        mStartActivity(DetailCommentActivity.class, bundle);
    }

    //父控件点赞
    @Override
    public void userLikeOnClicker(int id, boolean islikes) {
        // Here id is the comment's id, not the resource id; islikes true likes the comment and
        // false removes the like.
        mPresenter.actionLike_user(id, islikes, token);
    }

    //父控件评论事件
    @Override
    public void userCommentOnClicker(int discuss_id) {
        dialogFragment = new SendCommentDialogFragment();
        dialogFragment.show(getParentFragmentManager(), dialogFragment.getClass().getName());
        // COMMENT_TYPE_USER marks a reply, and discuss_id names the parent comment it answers.
        bundle.putInt("type",Constants.COMMENT_TYPE_USER);
        bundle.putInt("id",id);
        bundle.putInt("discuss_id",discuss_id);
        dialogFragment.setArguments(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses any open comment dialog so it does not stay on screen after the fragment is
        // gone.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommentEvent commentEvent) {
        if (commentEvent != null && !commentEvent.isDelete()) {
            mPresenter.action_comment(commentEvent.getContent(), 1, commentEvent.getId(), token,commentEvent.getDiscuss_id());
            this.commentEvent = commentEvent;
        }else if(commentEvent!= null&& commentEvent.isDelete()){
            //删除,有两种情况，一种是父评论，一种是子评论
            if(commentEvent.getType()==Constants.COMMENT_TYPE_MAIN){
                // Removes only the first top-level comment whose id matches.
                for(int i = 0;i< itemAdapter.listBeans.size();i++){
                    if(commentEvent.getDiscuss_id() == (itemAdapter.listBeans.get(i).getId())){
                        itemAdapter.listBeans.remove(i);
                        itemAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }else {
                // Searches every parent's reply list for a reply with the given id.
                for(int i = 0;i< itemAdapter.listBeans.size();i++){
                    for(int j=0;j<itemAdapter.listBeans.get(i).getSon().size();j++){
                        if(commentEvent.getDiscuss_id() == itemAdapter.listBeans.get(i).getSon().get(j).getId()){
                            itemAdapter.listBeans.get(i).getSon().remove(itemAdapter.listBeans.get(i).getSon().get(j));
                            itemAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }
            }
        }
    }



    /**
     * For a reply, this builds a SonBean from the server data and the current user's avatar, puts
     * it first in the replies of the parent whose id equals the event's discuss_id, and redraws
     * only that row. For a top-level comment, it builds a ListBean with an empty reply list and
     * puts it in front of a copy of the current list. It then resets the adapter with page 1 and
     * scrolls to the top so the new comment is visible.
     */
    public void CommentSuccess(CommentBean.DataBean data) {
        if (commentEvent.getType()!=Constants.COMMENT_TYPE_MAIN) {
            for(int i = 0;i< itemAdapter.listBeans.size();i++){
                if(commentEvent.getDiscuss_id() == (itemAdapter.listBeans.get(i).getId())){
                    CommentBean.DataBean.ListBean.SonBean sonBean = new CommentBean.DataBean.ListBean.SonBean();
                    sonBean.setDesc(data.getDesc());
                    sonBean.setCtime(data.getCtime());
                    sonBean.setUser_name(data.getUser_nickname());
                    sonBean.setId(data.getId());
                    sonBean.setU_id(data.getU_id());
                    sonBean.setUser_avatar(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar());
                    itemAdapter.listBeans.get(i).getSon().add(0, sonBean);
                    itemAdapter.notifyItemChanged(i);
                    break;
                }
            }

        } else {
            CommentBean.DataBean.ListBean bean = new CommentBean.DataBean.ListBean();
            bean.setUser_avatar(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar());
            bean.setDesc(data.getDesc());
            bean.setCtime(data.getCtime());
            bean.setUser_name("" + data.getUser_nickname());
            bean.setId(data.getId());
            bean.setU_id(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getUser_id());
            bean.setSon(new ArrayList<>());
            ArrayList<CommentBean.DataBean.ListBean> data1 = new ArrayList<>();
            data1.add(bean);
            data1.addAll(itemAdapter.listBeans);
            itemAdapter.setData(data1, 1);
            if (itemAdapter.listBeans.size() == 0) {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.layoutEmpty.setVisibility(View.GONE);
            }
            binding.recyclerview.scrollToPosition(0);
        }
    }
}
