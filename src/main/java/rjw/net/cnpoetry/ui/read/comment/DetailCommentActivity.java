/*
 * Shows a paged list of the replies under one parent comment, with pull-to-refresh and load-more,
 * and lets the user like or delete entries. getData reads id, detail_type and parentId from the
 * launching intent and requests page 1. The refresh listener starts again from page 1 and the
 * load-more listener moves to the next page, both through DetailCommentPresenter, which calls back
 * initCommentData or loadFail with the same isloadmore flag. Deleting sends the request and
 * removes the row right away, without waiting for the response.
 */
package rjw.net.cnpoetry.ui.read.comment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.DetailCommentAdapter;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.databinding.ActivityDetailCommentBinding;
import rjw.net.cnpoetry.weight.TitleBar;

public class DetailCommentActivity extends BaseMvpActivity<DetailCommentPresenter, ActivityDetailCommentBinding> implements DetailCommentAdapter.UserActionClick {

    public DetailCommentAdapter commentGroupAdapter;
    public int page = 1;
    public int id;
    public int parentId;
    /**
     * Captured in initView and read in getData, so getData depends on initView having run first.
     */
    public Intent intent;
    /**
     * Taken from the intent extra; CommentFragment sends 1. It is passed with every list, like and
     * delete request, and defaults to 0 when absent.
     */
    public int detail_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        ImmersionBar funcBarConfig = ImmersionBar.with(this);
        funcBarConfig.titleBar(binding.view);
        funcBarConfig.init();
    }

    @Override
    public void initView() {
        intent = getIntent();

        binding.titlebar.setTitle("评论详情");
        binding.titlebar.setTitleTextSize(19);
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        commentGroupAdapter = new DetailCommentAdapter(this);
        binding.recyclerview.setAdapter(commentGroupAdapter);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; loadFail lowers it again if the load-more
                // fails.
                page += 1;
                mPresenter.getCommentListData(id, token, page, true,detail_type,parentId);
            }
        });
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and initCommentData replaces the whole list
                // instead of appending to it.
                page = 1;
                mPresenter.getCommentListData(id, token, page, false,detail_type,parentId);
            }
        });
    }

    @Override
    public void setListener() {


    }

    @Override
    public void getData() {
        id = intent.getIntExtra("id", 0);
        detail_type = intent.getIntExtra("detail_type",0);
        parentId = intent.getIntExtra("parentId",0);
        showLoading();
        mPresenter.getCommentListData(id, token, page, false,detail_type,parentId);
    }

    /**
     * A load-more page is appended. The first load or a refresh replaces the list and turns
     * load-more back on, since an earlier short page may have turned it off. Any page with fewer
     * than 10 items then turns it off; for example, a refresh that returns 4 items turns load-more
     * on and then off again.
     */
    public void initCommentData(CommentBean commentBean, boolean isloadmore) {
        hideLoading();
        List<CommentBean.DataBean.ListBean> list = commentBean.getData().getList();
        if (isloadmore) {
            commentGroupAdapter.addData(list);
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            commentGroupAdapter.setList(commentBean.getData().getList());
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.setEnableLoadMore(true);
        }
        if (list.size() < 10) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * Only a failed load-more lowers the page, so the next scroll asks for the same page; a
     * refresh has already set page to 1.
     */
    public void loadFail(boolean isloadmore) {
        hideLoading();
        if (isloadmore) {
            binding.smartRefreshLayout.finishLoadMore();
            page--;
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public DetailCommentPresenter getPresenter() {
        return new DetailCommentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_comment;
    }

    @Override
    public void userCommentOnClicker(int discuss_id) {

    }

    @Override
    public void intentDetailChildComment(int parentId) {

    }

    @Override
    public void userLikeOnClicker(int id, boolean islikes) {
        // Sends the like or unlike for the given comment id, together with detail_type.
        mPresenter.actionLike_user(id,islikes,token,detail_type);
    }

    /**
     * Sends the delete request, then removes at once the first row whose id matches, whatever the
     * server answers.
     */
    @Override
    public void deleteComment(int id) {
        mPresenter.action_delComment(token,id,detail_type);
        for(int i = 0; i< commentGroupAdapter.getData().size(); i++){
            if(id == commentGroupAdapter.getData().get(i).getId()){
                commentGroupAdapter.remove(commentGroupAdapter.getData().get(i));
                commentGroupAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
