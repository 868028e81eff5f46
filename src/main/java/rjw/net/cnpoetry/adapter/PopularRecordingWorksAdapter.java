/*
 * Binds each recording-work item into the item_popularwork row layout. A title whose name contains
 * an opening parenthesis, full-width or ASCII, is split at the first one into a work part wrapped
 * in book-title marks and a writer part. The row also shows heat, play count, formatted creation
 * time, avatar and nickname, a play or pause icon, and a more button that appears only on the
 * current user's own works. Like and collect taps flip the item's fields and counts in place,
 * redraw the view and then notify the listener. Comment, play, delete and avatar taps only forward
 * to the listener, and every click handler reports the view to SensorsDataAutoTrackHelper.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import com.bumptech.glide.RequestBuilder;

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

public class PopularRecordingWorksAdapter extends BaseQuickAdapter<RecordingWorksBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * Optional receiver of row actions; every handler checks it for null, so rows still render and
     * like or collect still update locally without one.
     */
    private OnActionItemClickListener onItemClickListener;

    /**
     * Holds the most recently opened delete popup, shared by all rows; each tap on a more button
     * replaces it.
     */
    private EasyPopup deletePop;

    /**
     * Set through setAdapterType and read in convert when binding the nickname and the clasename
     * view; 0 until set.
     */
    public int adapterType = 0;

    public PopularRecordingWorksAdapter() {
        super(R.layout.item_popularwork);
    }

    public void setAdapterType(int type) {
        adapterType = type;
        if (type == 1) {
            adapterType = 1;
        }
    }

    /**
     * Like and collect callbacks fire after the item's state and counts are already flipped, so
     * the listener sees the new values; the position-taking callbacks get the holder's adapter
     * position at tap time.
     */
    public interface OnActionItemClickListener {
        void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO data);

        void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO data, int position);

        void onCommentClick(RecordingWorksBean.DataDTO.ListDTO data, int position);

        void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO data);

        void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO data);

        void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO data, int position);
    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final RecordingWorksBean.DataDTO.ListDTO item) {
        TextView title = helper.findView(R.id.title);
        TextView title_writer = helper.findView(R.id.title_writer);
        // 书名号处理  诗词名 作者

        if (item.resource_name.contains("（") || item.resource_name.contains("(")) {
            String write = "";
            String work = "";
            // Stops at the first opening parenthesis: write keeps it and everything after, and
            // work keeps everything before it.
            for (int i = 0; i < item.resource_name.length(); i++) {
                String ff = String.valueOf(item.resource_name.charAt(i));
                if (ff.equals("（") || ff.equals("(")) {
                    write = item.resource_name.substring(i);
                    work = item.resource_name.substring(0, i);
                    break;
                }
            }
            work = "《" + work.trim() + "》";
            // The 12-character limit counts the two added book-title marks and the trimmed writer
            // part.
            if (work.length() + write.trim().length() >= 12) {
                title_writer.setVisibility(View.VISIBLE);
                title.setText(work);
                title_writer.setText(write.trim());
            } else {
                title_writer.setVisibility(View.GONE);
                title.setText(work + write.trim());
            }
        } else {
            title_writer.setVisibility(View.GONE);
            title.setText(item.resource_name);
        }
        // A null heat is shown as "0".
        helper.setText(R.id.tv_ranking, item.getHeat() != null ? item.getHeat() : "0");
        helper.setText(R.id.playcount, "收听" + item.play_total + "次");
        // ctime is turned into a timestamp, then DateTimeUtil.getStandardDate formats it with a
        // month-day hour:minute pattern.
        long timeStamp = DateTimeUtil.convertStamp_ymdhms(item.getCtime());
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        String timestamp = DateTimeUtil.getStandardDate(String.valueOf(timeStamp), formatter);
        helper.setText(R.id.time, timestamp);
        RadiusImageView portrait = (RadiusImageView) helper.findView(R.id.portrait);
        // Without user_info the row falls back to the default head drawable and a name from a
        // string resource.
        if (item.getUser_info() != null) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(item.getUser_info().getAvatar()).error(R.drawable.head)).into(portrait);
            if (adapterType == 0) {
                helper.setText(R.id.name, item.getUser_info().getNickname());
            } else {
                helper.setText(R.id.name, item.getUser_info().getNickname());
            }
        } else {
            portrait.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_head_defult));
            helper.setText(R.id.name, getContext().getResources().getString(R.string.user_logout_));
        }

        DrawableTextView clasename = helper.findView(R.id.clasename);
        if (adapterType == 0) {
            clasename.setVisibility(View.GONE);
        } else {
            clasename.setVisibility(View.GONE);
        }
        DrawableTextView tv_like = helper.findView(R.id.like);
        DrawableTextView tv_comment = helper.findView(R.id.comment);
        DrawableTextView tv_collect = helper.findView(R.id.collect);
        ImageView img_play = helper.findView(R.id.img_play);
        Drawable draw;
        // The pause icon is shown while the item's playStatus is true; the item is bound again
        // after other code changes that flag, and the icon follows it.
        if (item.isPlayStatus()) {
            draw = getContext().getResources().getDrawable(R.drawable.ic_work_pause);
        } else {
            draw = getContext().getResources().getDrawable(R.drawable.ic_work_play);
        }

        img_play.setImageDrawable(draw);
        ImageView more = helper.findView(R.id.ic_more);
        // The more button appears only when the logged-in user's id equals the work's user_id, so
        // only owners can reach the delete popup.
        if (UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getUser_id() == item.getUser_id()) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        //   点赞
        tv_like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15), null, null, null);
        tv_collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15), null, null, null);
        helper.setText(R.id.like, item.getLike_total() + "");
        helper.setText(R.id.comment, item.getDiscuss_total() + "");
        helper.setText(R.id.collect, item.getCollect_total() + "");

        // Offline taps are only tracked and change nothing. Otherwise user_like flips between 1
        // and 0 and like_total moves with it, e.g. 0 and 7 become 1 and 8 and a toast shows; 1 and
        // 8 become 0 and 7.
        tv_like.setOnClickListener(view -> {
            if (!NetworkUtils.isConnected(getContext())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (item.getUser_like() == 1) {
                item.setUser_like(0);
                int num = item.getLike_total() - 1;
                item.setLike_total(num);
            } else {
                item.setUser_like(1);
                int num = item.getLike_total() + 1;
                item.setLike_total(num);
                new ToastMid(getContext(), R.layout.layout_toast, "点赞成功").show(1000);
            }
            Drawable draw1;
            draw1 = InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15);
            tv_like.setCompoundDrawables(draw1, null, null, null);
            // The count text is rebuilt through InitDataUtils.initTVlike_onlynum, not from the raw
            // number used at bind time.
            helper.setText(R.id.like, InitDataUtils.initTVlike_onlynum(item.getLike_total()));
            if (onItemClickListener != null) {
                onItemClickListener.onWorksLikeClick(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // 收藏
        tv_collect.setOnClickListener(view -> {
            if (!NetworkUtils.isConnected(getContext())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (item.getUser_collect() == 1) {
                item.setUser_collect(0);
                int num = item.getCollect_total() - 1;
                item.setCollect_total(num);
            } else {
                item.setUser_collect(1);
                int num = item.getCollect_total() + 1;
                item.setCollect_total(num);
            }
            Drawable draw1;
            draw1 = InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15);
            tv_collect.setCompoundDrawables(draw1, null, null, null);
            tv_collect.setText(InitDataUtils.initTVcolection_num(item.getCollect_total()));
            if (onItemClickListener != null) {
                onItemClickListener.onCollectionClick(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_comment.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The adapter position is read at click time, so it reflects inserts or removals
                // made after this row was bound.
                onItemClickListener.onCommentClick(item, helper.getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //播放
        img_play.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPlayAndClick(item, helper.getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // A new popup is built on each tap and stored in deletePop; its delete button calls the
        // listener with this row's item and position, then dismisses deletePop. showAtAnchorView
        // places it at the more icon, shifted by 5dp converted to pixels.
        more.setOnClickListener(view -> {
            EasyPopup wind = new EasyPopup(getContext());
            wind.setContentView(R.layout.layout_deletebtn);
            wind.setFocusAndOutsideEnable(true);
            wind.createPopup();
            deletePop = wind;
            TextView tv_delete = (TextView) wind.getView(R.id.tv_delete);
            tv_delete.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(item, helper.getAdapterPosition());
                }
                deletePop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            deletePop.showAtAnchorView(more, 2, 0, 0, UIUtil.dip2px(getContext(), 5.0));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // 进入个人中心
        portrait.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserCenterClick(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
