/*
 * Binds comment rows and their replies. Each row shows the avatar, name, relative time, text and
 * like state, and a delete icon that appears only on a logged-in user's own comment. Up to three
 * replies show in a nested list, with a "view more" link when there are more. Likes, replies,
 * view-more and delete confirmation all go through the UserActionClick passed to the constructor.
 * Liking updates the item and the row on the spot before the callback runs.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.course.CommentChildAdapter;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.utils.NetworkUtils;
import rjw.net.cnpoetry.weight.ToastMid;

public class DetailCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Holds the delete popup most recently opened; the confirm handler dismisses this one.
     */
    private EasyPopup deletePop;//删除评论弹窗

    /**
     * The callback may be null; every handler checks it before calling.
     */
    public DetailCommentAdapter(UserActionClick userActionClick){
        super(R.layout.item_comment_recy);
        this.userActionClick=userActionClick;
    }
    /**
     * Rebuilds the whole row, including the nested reply list, on every bind.
     */
    @Override
    public void convert(BaseViewHolder helper, CommentBean.DataBean.ListBean item) {
        //头像
        ImageView imageView=helper.findView(R.id.img_avatar);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(item.getUser_avatar()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).error(R.drawable.head))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        //点赞状态
        ImageView like_img = helper.findView(R.id.img_like);
        //用户名
        helper.setText(R.id.tv_nick,item.getUser_name()+"");
        //动态回复icon显示
        helper.findView(R.id.img_comment).setVisibility(View.GONE);
        //评论时间
        helper.setText(R.id.tv_time, DateTimeUtil.getStandardDate(String.valueOf(DateTimeUtil.convertStamp_ymdhms(item.getCtime()))));
        //评论内容
        helper.setText(R.id.tv_content,item.getDesc());
        //点赞状态
        like_img.setImageDrawable(item.getIs_like()==0?getContext().getResources().getDrawable(R.drawable.ic_comment_unlike):getContext().getResources().getDrawable(R.drawable.ic_like));
        //点赞数量
        helper.setText(R.id.tv_like,InitDataUtils.initTVlike_list(item.getLike_num()));
        //点赞
        helper.findView(R.id.area_like).setOnClickListener(v->{
            // The item and like icon from this bind are passed along so the toggle can change them
            // without a rebind.
            toggleLike(item,like_img,helper,v);
        });
        //评论回复
        helper.findView(R.id.img_comment).setOnClickListener(v->{
            onCommentClick(item, v);
        });
        //删除评论
        ImageView imageView1=helper.findView(R.id.area_delete);
        //判断用户是否是登陆状态，如果是，则判断用户id与评论id是否相等，如果相等则是显示删除按钮
        if (UserUtils.getInstance().isLogin(getContext())){
            // The delete button shows only on a logged-in user's own comments.
            int user_id=UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getUser_id();
            // A missing author id is set to 0 on the item itself, because comparing a null Integer
            // with the int user id would unbox null and throw.
            if (item.getU_id()==null){
                item.setU_id(0);
            }
            // The delete icon shows only when the author id equals the logged-in user's id.
            if (item.getU_id()==user_id){
                imageView1.setVisibility(View.VISIBLE);
            }else {
                imageView1.setVisibility(View.GONE);
            }
        }else {
            imageView1.setVisibility(View.GONE);
        }

        //删除弹窗
        helper.findView(R.id.area_delete).setOnClickListener(v->{
            showDeletePopup(item, helper, v);
        });
        //子评论
        if (item.getSon()!=null){
            //子评论集合
            List sonList;
            // A new child adapter and layout manager are made on each bind, so recycled rows never
            // keep replies from another comment.
            BaseQuickAdapter adapter=new CommentChildAdapter();
            RecyclerView recyclerView=helper.findView(R.id.child_comment);
            // A non-null but empty reply list hides the nested list.
            recyclerView.setVisibility(item.getSon().size()>0?View.VISIBLE:View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            sonList=new ArrayList<>();


            // At most three replies are shown. For example, 5 replies show the first 3 plus the
            // "view more" link, while 2 replies pass the list as it is and hide the link.
            if (item.getSon().size()>3) {
                for (int i = 0; i < 3; i++) {
                    sonList.add(item.getSon().get(i));
                }
            } else {
                sonList = item.getSon();
            }

            adapter.addData(sonList);
            helper.setText(R.id.tv_allcomment,"查看更多回复>");
            helper.findView(R.id.tv_allcomment).setVisibility(item.getSon().size()>3?View.VISIBLE:View.GONE);
        } else {
            // With no reply list at all, both the nested list and the link are hidden.
            helper.findView(R.id.child_comment).setVisibility(View.GONE);
            helper.findView(R.id.tv_allcomment).setVisibility(View.GONE);
        }
        //查看更多跳转
        helper.findView(R.id.tv_allcomment).setOnClickListener(v->{
            // The link reports this comment's id so the caller can open the full reply page.
            onViewMoreClick(item, v);
        });

    }
   public UserActionClick userActionClick;

  /**
   * Each method receives a comment id, and like also gets the new state.
   */
  public interface UserActionClick{
      void userCommentOnClicker(int id);//回复评论按钮
      void userLikeOnClicker(int id,boolean islike);//点赞
      void intentDetailChildComment(int pid);//跳转子评论详情页面
      void deleteComment(int id);//删除评论
    }

    /**
     * 点赞/取消点赞
     * @param commentBean
     * @param imageView
     * @param helper
     * @param v
     */
    @SensorsDataInstrumented
    private void toggleLike(CommentBean.DataBean.ListBean commentBean, ImageView imageView, BaseViewHolder helper, View v) {
        // When offline the tap only records tracking; the like state, count and callback are left
        // untouched.
        if (!NetworkUtils.isConnected(getContext())){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        boolean like=false;
        // For example, is_like 1 with 10 likes becomes 0 and 9 and reports false. is_like 0 with
        // 10 likes becomes 1 and 11, shows a toast and reports true.
        if(commentBean.getIs_like()==1){
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_comment_unlike));
            commentBean.setIs_like(0);
            commentBean.setLike_num(commentBean.getLike_num()-1);
        }else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_like));
            commentBean.setIs_like(1);
            commentBean.setLike_num(commentBean.getLike_num()+1);
            ToastMid toast=new ToastMid(getContext(),R.layout.layout_toast,"点赞成功");
            toast.show(1000);
            like=true;
        }
        // The count text is updated in place on the holder instead of rebinding the row.
        helper.setText(R.id.tv_like, InitDataUtils.initTVlike_onlynum(commentBean.getLike_num()));
        // The callback runs after the local change, so the server request is left to the caller.
        if (userActionClick!=null){
            userActionClick.userLikeOnClicker(commentBean.getId(),like);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 评论回复
     * @param bean
     * @param view
     */
    @SensorsDataInstrumented
    private void onCommentClick( CommentBean.DataBean.ListBean bean, View view) {
        if (userActionClick!=null){
            userActionClick.userCommentOnClicker(bean.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示删除评论按钮
     * @param bean
     * @param helper
     */
    @SensorsDataInstrumented
    private void showDeletePopup(CommentBean.DataBean.ListBean bean, BaseViewHolder helper, View view) {
        // A new popup replaces the field on each tap, so confirm always closes the one just shown.
        deletePop=new EasyPopup(getContext());
        deletePop.setContentView(R.layout.layout_deletebtn);
        deletePop.setFocusAndOutsideEnable(true);
        deletePop.createPopup();
        TextView textView=(TextView) deletePop.getView(R.id.tv_delete);
        textView.setOnClickListener(v->{
            onConfirmDeleteClick(bean, v);
        });
        // The popup is anchored to the delete icon with a vertical offset of 5 dp, converted to
        // pixels.
        deletePop.showAtAnchorView(helper.findView(R.id.area_delete),2,0,0,UIUtil.dip2px(getContext(),5.0));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * 查看更多子评论
     * @param bean
     * @param view
     */
    @SensorsDataInstrumented
    private void onViewMoreClick(CommentBean.DataBean.ListBean bean, View view) {
        if (userActionClick!=null){
            // The parent comment's id is what the child-comment detail page receives.
            userActionClick.intentDetailChildComment(bean.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * 点击删除确认
     * @param bean
     */
    @SensorsDataInstrumented
    private void onConfirmDeleteClick(CommentBean.DataBean.ListBean bean, View v) {
        if (userActionClick!=null){
            // Deletion itself is left to the callback; the adapter removes nothing from its data.
            userActionClick.deleteComment(bean.getId());
        }
        // The popup closes after the callback whether or not a callback is set.
        deletePop.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
