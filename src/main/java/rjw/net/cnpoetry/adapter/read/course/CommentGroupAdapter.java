/*
 * Shows the top-level comments of a course with like, reply and delete controls and a preview of
 * up to three replies each. The adapter works on the list handed to its constructor, so setData's
 * clear and append also change the caller's list. Likes are toggled in the bean and the row first
 * and then reported through UserActionClick; reply and "more" taps go through the same callback.
 * Deletion is only announced on the EventBus as a CommentEvent and does not remove the row here.
 * The delete control is offered only on the logged-in user's own comments.
 */
package rjw.net.cnpoetry.adapter.read.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.bean.event.CommentEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.utils.NetworkUtils;
import rjw.net.cnpoetry.weight.ToastMid;

public class CommentGroupAdapter extends RecyclerView.Adapter<CommentGroupAdapter.CommentGroupHolder> {
    /**
     * Must be non-null, since getItemCount and setData use it directly.
     */
    public ArrayList<CommentBean.DataBean.ListBean> listBeans;
    private Context context;
    public UserActionClick userActionClick;
    /**
     * Holds the most recently opened delete popup so deleteComment can dismiss it.
     */
    private EasyPopup deletePop;

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public CommentGroupAdapter(ArrayList<CommentBean.DataBean.ListBean> listBeans, Context context,UserActionClick userActionClick) {
        this.context=context;
        this.listBeans=listBeans;
        this.userActionClick=userActionClick;
    }
    /**
     * Page 1 replaces the list and any other page appends: 10 items from page 1 plus 10 from page
     * 2 give 20. Every call refreshes the whole list.
     */
    public void setData(ArrayList<CommentBean.DataBean.ListBean> listBean, int pageNum){
        if(pageNum==1){
            listBeans.clear();
        }
        listBeans.addAll(listBean);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull CommentGroupHolder holder, int position) {
        Glide.with(context).load(listBeans.get(position).getUser_avatar()).placeholder(R.drawable.head).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.img_avatar);
        holder.tv_nick.setText(""+listBeans.get(position).getUser_name());
        String time=DateTimeUtil.getStandardDate(String.valueOf(DateTimeUtil.convertStamp_ymdhms(listBeans.get(position).getCtime())));
        holder.tv_time.setText(time);
        holder.tv_content.setText(listBeans.get(position).getDesc());
        // is_like 0 shows the unliked icon; any other value shows the liked one.
        if (listBeans.get(position).getIs_like() == 0) {
            holder.img_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_comment_unlike));
        } else {
            holder.img_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }
        holder.tv_like.setText(InitDataUtils.initTVlike_list(listBeans.get(position).getLike_num()));
        holder.area_like.setOnClickListener((view) -> {
            // With no network the tap is ignored and neither the bean nor the row changes.
            if (!NetworkUtils.isConnected(context)) {
                return;
            }
            boolean isLike = false;
            // The toggle is applied to the bean and the row at once: a liked comment with 8 likes
            // becomes unliked with 7, and an unliked one with 8 becomes liked with 9. Only liking
            // shows a toast.
            if (listBeans.get(position).getIs_like() == 1) {
                //取消点赞
                holder.img_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_comment_unlike));
                listBeans.get(position).setIs_like(0);
                listBeans.get(position).setLike_num(listBeans.get(position).getLike_num()-1);
            } else {//点赞
                holder.img_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                listBeans.get(position).setIs_like(1);
                listBeans.get(position).setLike_num(listBeans.get(position).getLike_num()+1);
                ToastMid toastMid=new ToastMid(context,R.layout.layout_toast,"点赞成功");
                toastMid.show(1000);
                isLike = true;
            }
            // After a tap the count is formatted with initTVlike_onlynum, whereas a bind uses
            // initTVlike_list.
            holder.tv_like.setText(InitDataUtils.initTVlike_onlynum(listBeans.get(position).getLike_num()));
            // The callback gets the comment id, with true for a new like and false for an unlike;
            // with no listener only the local state changes.
            if(userActionClick!=null){
                userActionClick.userLikeOnClicker(listBeans.get(position).getId(),isLike);
            }
        });
        holder.img_comment.setOnClickListener((view) -> {
            if(userActionClick!=null){
                userActionClick.userCommentOnClicker(listBeans.get(position).getId());
            }
        });
        //判断是否登录、是否是本人评论
        if(UserUtils.getInstance().isLogin(context)){
            // The delete control appears only when a user is logged in and the comment's u_id
            // equals that user's id.
            int login_user_id=UserUtils.getInstance().getUser(context).getData().getUserinfo().getUser_id();
            // A null u_id is stored as 0 in the bean so the Integer comparison below can unbox
            // without throwing; such comments then count as the user's own only if the user id is
            // 0.
            if(listBeans.get(position).getU_id()==null){
                listBeans.get(position).setU_id(0);
            }
            if(listBeans.get(position).getU_id()==login_user_id){
                holder.area_delete.setVisibility(View.VISIBLE);
            }else{
                holder.area_delete.setVisibility(View.GONE);
            }
        }else{
            holder.area_delete.setVisibility(View.GONE);
        }
        //点击删除
        holder.area_delete.setOnClickListener((view) -> {
            //显示pop要删除
            EasyPopup easyPopup=new EasyPopup(context);
            // A new popup is built on each tap and stored in deletePop, replacing any earlier one,
            // so deleteComment dismisses the latest.
            easyPopup.setContentView(R.layout.layout_deletebtn);
            easyPopup.setFocusAndOutsideEnable(true)
                    .createPopup();
            deletePop=easyPopup;
            TextView tv_delete=(TextView)easyPopup.getView(R.id.tv_delete);
            tv_delete.setOnClickListener((view2) -> {
                deleteComment(position,view2);
            });
            // Anchored to the delete icon with a vertical offset of 5 dp converted to pixels.
            deletePop.showAtAnchorView(holder.area_delete, 2,0,0, UIUtil.dip2px(context,5));
        });


        // A fresh reply adapter is made on every bind. The reply list and the "more" link are
        // hidden when son is null.
        if (listBeans.get(position).getSon() != null) {
            CommentChildAdapter commentChildAdapter = new CommentChildAdapter();
            holder.child_comment.setVisibility(listBeans.get(position).getSon().size() > 0 ? View.VISIBLE : View.GONE);
            holder.child_comment.setLayoutManager(new LinearLayoutManager(context));
            holder.child_comment.setAdapter(commentChildAdapter);
            List<CommentBean.DataBean.ListBean.SonBean> list = new ArrayList<>();
            //如果超过3个就不全部展示
            if (listBeans.get(position).getSon().size() > 3) {
                // Only the first three replies are listed: with 5 replies the first 3 show and the
                // "more" link appears, with 3 or fewer all show and the link is hidden, and with
                // none the reply list is hidden.
                for (int i = 0; i < 3; i++) {
                    list.add(listBeans.get(position).getSon().get(i));
                }
            } else {
                list = listBeans.get(position).getSon();
            }
            commentChildAdapter.addData(list);
            holder.tv_allcomment.setText("查看更多回复>");
            holder.tv_allcomment.setVisibility(listBeans.get(position).getSon().size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            holder.child_comment.setVisibility(View.GONE);
            holder.tv_allcomment.setVisibility(View.GONE);
        }
        //显示全部回复
        holder.tv_allcomment.setOnClickListener((view) -> {
            // The "more" link hands the comment id to intentDetailChildComment; its listener is
            // set even when the link is hidden.
            if(userActionClick!=null){
                userActionClick.intentDetailChildComment(listBeans.get(position).getId());
            }
        });
    }

    @NonNull
    @Override
    public CommentGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_recy, parent, false);
        return new CommentGroupHolder(view);
    }

    /**
     * Looks up the row's views once per holder so that binds reuse them.
     */
    public class CommentGroupHolder extends RecyclerView.ViewHolder{
        public RecyclerView child_comment;
        public TextView tv_allcomment;
        public ImageView img_avatar,img_like,img_comment,area_delete;
        public TextView tv_nick,tv_time,tv_content,tv_like;
        public LinearLayout area_like;

        public CommentGroupHolder(@NonNull View itemView) {
            super(itemView);
            child_comment=(RecyclerView)itemView.findViewById(R.id.child_comment);
            tv_allcomment=(TextView)itemView.findViewById(R.id.tv_allcomment);
            img_avatar=(ImageView) itemView.findViewById(R.id.img_avatar);
            img_like=(ImageView) itemView.findViewById(R.id.img_like);
            tv_nick=(TextView)itemView.findViewById(R.id.tv_nick);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_content=(TextView)itemView.findViewById(R.id.tv_content);
            tv_like=(TextView)itemView.findViewById(R.id.tv_like);
            area_like=(LinearLayout)itemView.findViewById(R.id.area_like);
            img_comment=(ImageView)itemView.findViewById(R.id.img_comment);
            area_delete=(ImageView)itemView.findViewById(R.id.area_delete);
        }
    }

    /**
     * Posts a main-type CommentEvent with the comment id and true on the default EventBus, then
     * closes the popup; this adapter does not remove the row itself.
     */
    private void deleteComment(int i,View view) {
        EventBus.getDefault().post(new CommentEvent(Constants.COMMENT_TYPE_MAIN,  listBeans.get(i).getId(),true));
        deletePop.dismiss();
    }

    /**
     * Callbacks the host implements to act on likes, reply taps and the "more replies" link, each
     * keyed by comment id.
     */
    public interface  UserActionClick{
        void userLikeOnClicker(int comment_id,boolean is_like);//like or unlike
        void userCommentOnClicker(int comment_id);
        void intentDetailChildComment( int comment_id);
    }

}
