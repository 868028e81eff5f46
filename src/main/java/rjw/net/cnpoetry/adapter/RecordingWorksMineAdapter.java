/*
 * Binds each recorded work into a list row: title, play count, a formatted time, author avatar and
 * name, like/comment/collect counts and a play or pause icon. Every bind reattaches click handlers
 * that capture that row's item and holder. Like and collect taps flip the item's flag and count in
 * place, redraw the row, and then pass the updated item to the OnActionItemClickListener. Comment,
 * play, avatar and delete taps only forward to that listener. The delete button sits in a popup
 * opened from the more icon, which appears only on the logged-in user's own works.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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

public class RecordingWorksMineAdapter extends BaseQuickAdapter<RecordingWorksBean.DataDTO.ListDTO, BaseViewHolder> {
    public int adapterType = 0;
    /**
     * Receives every row action. It may be null, and each handler checks it before calling.
     */
    private OnActionItemClickListener onItemClickListener;

    public RecordingWorksMineAdapter() {
        super(R.layout.item_pravacywork);
    }

    public void setAdapterType(int type) {
        adapterType = type;
        if (type == 1) {
            adapterType = 1;
        }
    }

    public void setOnItemClickListener(OnActionItemClickListener l) {
        this.onItemClickListener = l;
    }

    @Override
    public void convert(BaseViewHolder helper, RecordingWorksBean.DataDTO.ListDTO item) {
        helper.setText(R.id.title, item.resource_name);
        helper.setText(R.id.playcount, "收听" + item.play_total + "次");

        // Falls back to a fixed timestamp when utime is empty or holds the literal text "null", so
        // the time label always gets a value.
        long ctime = DateTimeUtil.convertStamp_ymdhms("2022-01-01 00:00:00");
        if (!TextUtils.isEmpty(item.getUtime()) && !item.getUtime().equals("null")) {
            ctime = DateTimeUtil.convertStamp_ymdhms(item.getUtime());
        }
        // The pattern yields month, day, hour and minute. getStandardDate receives the stamp as a
        // string together with this format.
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日 HH:mm");
        String timestr = DateTimeUtil.getStandardDate(String.valueOf(ctime), f);
        helper.setText(R.id.time, timestr);

        RadiusImageView portrait = (RadiusImageView) helper.findView(R.id.portrait);
        // With user info, Glide loads the avatar and shows the head drawable if loading fails.
        // Without it, the row shows the default head and the logged-out label in place of a name.
        if (item.getUser_info() != null) {
            Glide.with(getContext()).load(item.getUser_info().getAvatar()).error(R.drawable.head).into(portrait);
            if (adapterType == 1) {
            }
            helper.setText(R.id.name, item.getUser_info().getNickname());
        } else {
            portrait.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_head_defult));
            helper.setText(R.id.name, getContext().getResources().getString(R.string.user_logout_));
        }
        DrawableTextView tv_clasename = helper.findView(R.id.clasename);
        tv_clasename.setVisibility(View.GONE);

        //点赞评论收藏
        DrawableTextView like = helper.findView(R.id.like);
        DrawableTextView comment = helper.findView(R.id.comment);
        DrawableTextView colection = helper.findView(R.id.collect);
        //播放时显示暂停图标
        ImageView iv_play = helper.findView(R.id.img_play);
        // A true isPlayStatus shows the pause icon, otherwise the play icon. The flag is read only
        // here, so a row's icon changes only when the row is rebound.
        Drawable drawablePlay = getContext().getResources().getDrawable(item.isPlayStatus() ? R.drawable.ic_work_pause : R.drawable.ic_work_play);
        iv_play.setImageDrawable(drawablePlay);

        ImageView iv_more = helper.findView(R.id.ic_more);
        //是否是本人作品
        boolean isself = UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getUser_id() == item.getUser_id();
        iv_more.setVisibility(isself ? View.VISIBLE : View.GONE);
        // Like and collect icons are drawn at 15 by 15 from the item's current flags, using the
        // same helpers the click handlers call after toggling.
        like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15), null, null, null);
        colection.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15), null, null, null);

        helper.setText(R.id.like, "" + item.getLike_total());
        helper.setText(R.id.comment, "" + item.getDisc_total());
        helper.setText(R.id.collect, "" + item.getCollect_total());
        // Listeners are set on every bind so that a recycled row's lambdas always capture the item
        // and holder it now shows.
        like.setOnClickListener(v -> handleLikeClick(item, like, helper, v));
        colection.setOnClickListener(v -> handleCollectClick(item, colection, v));
        comment.setOnClickListener(v -> handleCommentClick(item, helper, v));
        iv_play.setOnClickListener(v -> handlePlayClick(item, helper, v));
        iv_more.setOnClickListener(v -> showDeletePopup(item, helper, iv_more, v));
        portrait.setOnClickListener(v -> handleUserCenterClick(item, v));
    }

    /**
     * With a connection, toggles user_like between 1 and 0 and moves like_total by one the same
     * way: flag 0 and total 7 become 1 and 8. A toast appears only when liking. The row is redrawn
     * before the listener is called, so the listener sees the new state. The tracking call runs
     * whether or not the device is connected.
     */
    @SensorsDataInstrumented
    private void handleLikeClick(RecordingWorksBean.DataDTO.ListDTO item, DrawableTextView like, BaseViewHolder helper, View v) {
        if (!NetworkUtils.isConnected(getContext())) {
        } else {
            if (item.getUser_like() == 1) {
                item.setUser_like(0);
                item.setLike_total(item.getLike_total() - 1);
            } else {
                item.setUser_like(1);
                item.setLike_total(item.getLike_total() + 1);
                new ToastMid(getContext(), R.layout.layout_toast, "点赞成功").show(1000);
            }
            like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15), null, null, null);
            helper.setText(R.id.like, InitDataUtils.initTVlike_onlynum(item.getLike_total()));
            if (onItemClickListener != null)
                onItemClickListener.onWorksLikeClick(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Uses the same toggle as likes for user_collect and collect_total, so flag 1 and total 3
     * become 0 and 2, but shows no toast. The count text is set directly on the view.
     */
    @SensorsDataInstrumented
    private void handleCollectClick(RecordingWorksBean.DataDTO.ListDTO item, DrawableTextView colection, View v) {
        if (!NetworkUtils.isConnected(getContext())) {

        } else {
            if (item.getUser_collect() == 1) {
                item.setUser_collect(0);
                item.setCollect_total(item.getCollect_total() - 1);
            } else {
                item.setUser_collect(1);
                item.setCollect_total(item.getCollect_total() + 1);
            }
            colection.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15), null, null, null);
            colection.setText(InitDataUtils.initTVcolection_num(item.getCollect_total()));
            if (onItemClickListener != null)
                onItemClickListener.onCollectionClick(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passes getAdapterPosition as read at tap time, so the listener gets the row's current place
     * in the adapter, not the place it was bound at.
     */
    @SensorsDataInstrumented
    private void handleCommentClick(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder helper, View v) {
        if (onItemClickListener != null) onItemClickListener.onCommentClick(item, helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handlePlayClick(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder helper, View v) {
        if (onItemClickListener != null)
            onItemClickListener.onPlayAndClick(item, helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Holds the most recently created popup so handleDeleteClick can dismiss it.
     */
    private EasyPopup deletePop;

    @SensorsDataInstrumented
    private void showDeletePopup(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder helper, ImageView iv_more, View v) {
        // A new popup is built on every tap of the more icon, inflated from the delete-button
        // layout. Focus-and-outside is enabled on it.
        EasyPopup popup = new EasyPopup(getContext());
        popup.setContentView(R.layout.layout_deletebtn);
        popup.setFocusAndOutsideEnable(true);
        popup.createPopup();
        deletePop = popup;
        TextView tv_delete = deletePop.getView(R.id.tv_delete);

        tv_delete.setOnClickListener(v12 -> handleDeleteClick(item, helper, v12));

        // Anchors the popup to the more icon, with a 5 dp value converted to pixels as the last
        // offset.
        deletePop.showAtAnchorView(iv_more, 2, 0, 0, UIUtil.dip2px(getContext(), 5.0));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleUserCenterClick(RecordingWorksBean.DataDTO.ListDTO item, View v) {
        if (onItemClickListener != null)
            onItemClickListener.onUserCenterClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards the delete with the row's current adapter position, then closes the popup held in
     * deletePop.
     */
    @SensorsDataInstrumented
    private void handleDeleteClick(RecordingWorksBean.DataDTO.ListDTO item, BaseViewHolder helper, View v) {
        if (onItemClickListener != null)
            onItemClickListener.onDeleteClick(item, helper.getAdapterPosition());
        deletePop.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Row callbacks. Like and collection receive the item already updated; comment, play and
     * delete also receive the adapter position read at tap time.
     */
    public interface OnActionItemClickListener {
        void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO item);

        void onCommentClick(RecordingWorksBean.DataDTO.ListDTO item, int adapterPosition);

        void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO item);

        void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO item, int adapterPosition);

        /**
         * 删除
         */
        void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO item, int adapterPosition);

        void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO item);
    }
}
