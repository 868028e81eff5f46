/*
 * Shows a feed of recorded works (one RecordingWorksBean list entry per row) with title, listen
 * count, update time, author, and like, comment and collect counts. Likes and collects are toggled
 * on the item and the row right away, before OnActionItemClickListener is told, so the caller is
 * responsible for syncing with the server. Comment, play, avatar and delete taps are passed
 * straight to the same listener, with the holder's current adapter position where an index
 * matters. The more button that opens the delete popup appears only on works whose user_id matches
 * the logged-in user. Every handler reports the click to Sensors analytics.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.text.SimpleDateFormat;

import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.utils.NetworkUtils;
import rjw.net.cnpoetry.weight.DrawableTextView;
import rjw.net.cnpoetry.weight.ToastMid;

public class ClassWorksAdapter extends BaseQuickAdapter<RecordingWorksBean.DataDTO.ListDTO, BaseViewHolder> {

    /**
     * Stored through setAdapterType; convert does not read it.
     */
    public int adapterType = 0;

    public ClassWorksAdapter() {
        super(R.layout.item_pravacywork);
    }

    @Override
    public void convert(BaseViewHolder holder, RecordingWorksBean.DataDTO.ListDTO item) {
        TextView title = holder.findView(R.id.title);
        TextView title_writer = holder.findView(R.id.title_writer);
        // Titles holding a full-width or ASCII opening parenthesis are split into a work title and
        // the bracketed author part. Other titles are shown whole inside 《》.
        if (item.resource_name.contains("（") || item.resource_name.contains("(")) {
            String token1 = "（";
            String token2 = "(";
            String title_str = "";
            String title_writer_str = "";
            // Stops at the first bracket of either kind. A name starting with a bracket leaves an
            // empty title, which shows as 《》.
            for (int i = 0; i < item.resource_name.length(); i++) {
                if (String.valueOf(item.resource_name.charAt(i)).equals(token1) || String.valueOf(item.resource_name.charAt(i)).equals(token2)) {
                    title_str = item.resource_name.substring(0, i);
                    title_writer_str = item.resource_name.substring(i);
                    break;
                }
            }
            title_str = "《" + title_str.trim() + "》";
            // The length test counts the added 《》. For example, "春晓（孟浩然）" gives "《春晓》" (4) plus
            // "（孟浩然）" (5) = 9, below 12, so both go on one line. Combined lengths of 12 or more
            // move the author part to the second TextView.
            if (title_str.length() + title_writer_str.trim().length() >= 12) {
                title_writer.setVisibility(View.VISIBLE);
                title.setText(title_str);
                title_writer.setText(title_writer_str.trim());
            } else {
                title_writer.setVisibility(View.GONE);
                title.setText(title_str + title_writer_str.trim());
            }
        } else {
            title_writer.setVisibility(View.GONE);
            title.setText("《" + item.resource_name + "》");
        }
        holder.setText(R.id.playcount, "收听" + item.play_total + "次");
        // utime is turned into a timestamp by DateTimeUtil. Its string form and a "MM月dd日 HH:mm"
        // pattern then go to getStandardDate, which produces the displayed text.
        long time = DateTimeUtil.convertStamp_ymdhms(item.getUtime());
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        String timeString = DateTimeUtil.getStandardDate(String.valueOf(time), format);
        holder.setText(R.id.time, timeString);

        RadiusImageView imge_portrait = holder.findView(R.id.portrait);

        // Works without user_info get the default head image and the logged-out user label.
        // Otherwise Glide loads the avatar and falls back to R.drawable.head if loading fails.
        if (item.getUser_info() != null) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(item.getUser_info().getAvatar())
                    .error(R.drawable.head).into(imge_portrait);
            holder.setText(R.id.name, item.getUser_info().getNickname());
        } else {
            imge_portrait.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_head_defult));
            holder.setText(R.id.name, getContext().getResources().getString(R.string.user_logout_));

        }



        DrawableTextView classes_name = holder.findView(R.id.clasename);
        // The class name label is always hidden in this adapter.
        classes_name.setVisibility(View.GONE);

        DrawableTextView like = holder.findView(R.id.like);
        DrawableTextView comment = holder.findView(R.id.comment);
        DrawableTextView collect = holder.findView(R.id.collect);
        ImageView img_play = holder.findView(R.id.img_play);
        // The icon only mirrors the item's playStatus flag, which this adapter never changes. The
        // caller must update the flag and rebind the row to switch the icon.
        int img_palay = item.isPlayStatus() ? R.drawable.ic_work_pause : R.drawable.ic_work_play;
        img_play.setImageDrawable(getContext().getResources().getDrawable(img_palay));
        ImageView ic_more = holder.findView(R.id.ic_more);
        // The more button, and so deletion, is offered only when the logged-in user's id equals
        // the work's user_id.
        boolean ic_more_isvisiable = UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getUser_id() == item.getUser_id();
        ic_more.setVisibility(ic_more_isvisiable ? View.VISIBLE : View.GONE);
        // Both icons depend on the 0/1 flags, with 15 as the size passed to InitDataUtils. The
        // counts below are first shown as raw numbers.
        like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15), null, null, null);
        collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15), null, null, null);

        holder.setText(R.id.like, item.getLike_total() + "");
        holder.setText(R.id.comment, item.getDiscuss_total() + "");
        holder.setText(R.id.collect, item.getCollect_total() + "");
        // Listeners are reset on every bind and capture this item and holder, so taps on a
        // recycled row act on the data it now shows.
        like.setOnClickListener(v -> onLikeClick(item, like, holder, v));
        collect.setOnClickListener(v -> onCollectClick(item, collect, v));
        comment.setOnClickListener(v -> onCommentClick(item, holder, v));
        img_play.setOnClickListener(v -> onPlayClick(item, holder, v));
        ic_more.setOnClickListener(v -> showDeletePopup(item, holder, ic_more, v));
        imge_portrait.setOnClickListener(v -> onUserCenterClick(item, v));
    }



    /**
     * 功能:删除弹框
     */
    private EasyPopup deletePop;
    @SensorsDataInstrumented
    private void showDeletePopup(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder holder, ImageView ic_more, View v) {
        // A new popup is built on every tap. deletePop keeps only the latest one, which
        // onDeleteClick uses after notifying the listener.
        deletePop = new EasyPopup(getContext());
        deletePop.setContentView(R.layout.layout_deletebtn);
        deletePop.setFocusAndOutsideEnable(true);
        deletePop.createPopup();
        TextView tvDelete = (TextView) deletePop.getView(R.id.tv_delete);
        tvDelete.setOnClickListener(v1 -> onDeleteClick(item, holder, v1));
        // 自定义任意位置
        deletePop.showAtAnchorView(ic_more, 2, 0, 0, UIUtil.dip2px(getContext(), 5.0));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
    /**
     * 评论
     */
    @SensorsDataInstrumented
    private void onCommentClick(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder holder, View v) {
        if (onItemClickListener != null) {
            // The position is read at tap time rather than bind time, so it reflects inserts or
            // removals made since binding. It can be RecyclerView.NO_POSITION if the holder is no
            // longer attached.
            int postion = holder.getAdapterPosition();
            onItemClickListener.onCommentClick(item, postion);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 用户中心
     */
    @SensorsDataInstrumented
    private void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO item, View v) {
        if (onItemClickListener!=null){
            onItemClickListener.onUserCenterClick(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 播放
     */
    @SensorsDataInstrumented
    private void onPlayClick(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder holder, View v) {
        if (onItemClickListener != null) {
            int postion = holder.getAdapterPosition();
            onItemClickListener.onPlayAndClick(item, postion);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 收藏
     */
    @SensorsDataInstrumented
    private void onCollectClick(RecordingWorksBean.DataDTO.ListDTO item, DrawableTextView collect, View v) {
        // When offline the tap is only tracked: no state changes and the listener is not called.
        if (!NetworkUtils.isConnected(getContext())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only a value of 1 counts as collected. Any other value is treated as not collected and
        // becomes 1, with the total going up by one.
        if (item.getUser_collect() == 1) {
            item.setUser_collect(0);
            item.setCollect_total(item.getCollect_total() - 1);
        } else {
            item.setUser_collect(1);
            item.setCollect_total(item.getCollect_total() + 1);
        }
        collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15), null, null, null);
        // After a tap the count text is formatted by InitDataUtils, not written as the raw number
        // used in convert.
        collect.setText(InitDataUtils.initTVcolection_num(item.getCollect_total()));
        if (onItemClickListener != null) {
            onItemClickListener.onCollectionClick(item);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 课堂点赞
     */
    @SensorsDataInstrumented
    private void onLikeClick(RecordingWorksBean.DataDTO.ListDTO item, DrawableTextView view, BaseViewHolder holder, View v) {
        if (!NetworkUtils.isConnected(getContext())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Works like collecting, but the "点赞成功" toast appears only when liking, shown for 1000 ms,
        // and never when removing a like.
        if (item.getUser_like() == 1) {
            item.setUser_like(0);
            item.setLike_total(item.getLike_total() - 1);
        } else {
            item.setUser_like(1);
            item.setLike_total(item.getLike_total() + 1);
            ToastMid toastMid = new ToastMid(getContext(), R.layout.layout_toast, "点赞成功");
            toastMid.show(1000);
        }

        view.setCompoundDrawables(InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15), null, null, null);
        // Uses InitDataUtils formatting for the new total, while convert writes the raw number.
        holder.setText(R.id.like, InitDataUtils.initTVlike_onlynum(item.getLike_total()));
        if (onItemClickListener != null) {
            onItemClickListener.onWorksLikeClick(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private OnActionItemClickListener onItemClickListener;

    public interface OnActionItemClickListener {

        void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data);

        void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data);

        void onCommentClick(RecordingWorksBean.DataDTO.ListDTO data, int position);

        void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int position);

        void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO data);

        void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data, int position);
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
        if (adapterType == 1) {
            this.adapterType = 1;
        }
    }

    /**
     * 删除
     */
    @SensorsDataInstrumented
    private void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder holder, View v) {
        if (onItemClickListener != null) {
            int postion = holder.getAdapterPosition();
            onItemClickListener.onDeleteClick(item, postion);
        }
        // Closes the popup held in deletePop, meaning the one opened by the latest tap on any row.
        deletePop.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
