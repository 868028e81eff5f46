/*
 * Binds reply rows under a top-level comment. It reuses the comment row layout with its like,
 * reply and delete controls hidden, so replies show only avatar, name, time and text.
 */
package rjw.net.cnpoetry.adapter.read.course;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.utils.DateTimeUtil;

public class CommentChildAdapter extends BaseQuickAdapter<CommentBean.DataBean.ListBean.SonBean, BaseViewHolder> {
    public CommentChildAdapter() {
        super(R.layout.item_comment);
    }
    @Override
    public void convert(BaseViewHolder helper, CommentBean.DataBean.ListBean.SonBean item) {
        ImageView img_avatar = (ImageView) helper.findView(R.id.img_avatar);
        // The avatar is cropped to a circle and skips both memory and disk cache, so each bind
        // loads it again; on error it falls back to the head drawable.
        Glide.with(getContext()).load(item.getUser_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.head).into(img_avatar);
        ImageView img_like=(ImageView)helper.findView(R.id.img_like);
        ImageView img_comment=(ImageView)helper.findView(R.id.img_comment);
        ImageView area_delete= (ImageView) helper.findView(R.id.area_delete);
        // Hidden on every bind since the item_comment layout includes these controls and reply
        // rows offer no actions on them.
        img_like.setVisibility(View.GONE);
        img_comment.setVisibility(View.GONE);
        area_delete.setVisibility(View.GONE);
        helper.setText(R.id.tv_nick, ""+item.getUser_name());
        // ctime is first converted by convertStamp_ymdhms, and that result, as a string, is then
        // formatted by getStandardDate.
        helper.setText(R.id.tv_time, DateTimeUtil.getStandardDate(String.valueOf(DateTimeUtil.convertStamp_ymdhms(item.getCtime()))));
        helper.setText(R.id.tv_content, item.getDesc());
    }
}
