/*
 * Renders a user's recording works in a BaseQuickAdapter list. For each item, convert splits the
 * title from a bracketed suffix and formats the creation time. It shows the author, or a
 * placeholder when user info is missing, and shows the more icon only on the signed-in user's own
 * works. Per-row listeners route into private handlers. The like and collect handlers flip the
 * bean's flag and count locally, redraw the view, then notify OnActionItemClickListener. The
 * comment, play, avatar and delete handlers only forward the item, plus the current adapter
 * position where the callback takes one. The delete path goes through an EasyPopup kept in
 * deletePop.
 */
package rjw.net.cnpoetry.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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

public class RecordingWorksAdapter extends BaseQuickAdapter<RecordingWorksBean.DataDTO.ListDTO, BaseViewHolder>{
    public int  adapterType=0;
    /**
     * Holds the most recently shown delete popup; confirmDelete closes whichever one this field
     * points to.
     */
    private EasyPopup deletePop;
    private OnActionItemClickListener onItemClickListener;

    public RecordingWorksAdapter() {
        super(R.layout.item_pravacywork);
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
        if(adapterType == 1){
            this.adapterType = 1;
        }
    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Without a network connection the tap is only tracked, and no state changes or callbacks
     * happen.
     */
    @SensorsDataInstrumented
    private void toggleLike(RecordingWorksBean.DataDTO.ListDTO dataBean, DrawableTextView like, BaseViewHolder helper, View v) {
        if (!NetworkUtils.isConnected(getContext())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Flips the like locally before any server call. Example: user_like 0 with 5 likes becomes
        // user_like 1 with 6 likes, and a toast shows for 1000 ms. A second tap goes back to 0 and
        // 5.
        if (dataBean.getUser_like() == 1) {
            dataBean.setUser_like(0);
            dataBean.setLike_total(dataBean.getLike_total() - 1);
        } else {
            dataBean.setUser_like(1);
            dataBean.setLike_total(dataBean.getLike_total() + 1);
            new ToastMid(getContext(), R.layout.layout_toast, "点赞成功").show(1000);
        }
        like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(dataBean.getUser_like(), getContext(), 15, 15), null, null, null);
        // Here the count goes through InitDataUtils.initTVlike_onlynum, while convert writes the
        // raw number.
        helper.setText(R.id.like, InitDataUtils.initTVlike_onlynum(dataBean.getLike_total()));
        // The listener gets the already-updated bean, so it sees the new flag and total.
        if (onItemClickListener != null) onItemClickListener.onWorksLikeClick(dataBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same offline rule and local flip as toggleLike, but no toast is shown. The count text is
     * formatted by initTVcolection_num.
     */
    @SensorsDataInstrumented
    private void toggleCollect(RecordingWorksBean.DataDTO.ListDTO dataBean, DrawableTextView collect, View v) {
        if (!NetworkUtils.isConnected(getContext())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (dataBean.getUser_collect() == 1) {
            dataBean.setUser_collect(0);
            dataBean.setCollect_total(dataBean.getCollect_total() - 1);
        } else {
            dataBean.setUser_collect(1);
            dataBean.setCollect_total(dataBean.getCollect_total() + 1);
        }
        collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(dataBean.getUser_collect(), getContext(), 15, 15), null, null, null);
        collect.setText(InitDataUtils.initTVcolection_num(dataBean.getCollect_total()));
        if (onItemClickListener != null) onItemClickListener.onCollectionClick(dataBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleComment(RecordingWorksBean.DataDTO.ListDTO dataBean, BaseViewHolder helper, View v) {
        // getAdapterPosition is read at click time, so it reflects moves since binding. It is
        // RecyclerView.NO_POSITION if the row is no longer in the adapter.
        if (onItemClickListener != null) onItemClickListener.onCommentClick(dataBean, helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handlePlay(RecordingWorksBean.DataDTO.ListDTO dataBean, BaseViewHolder helper, View v) {
        if (onItemClickListener != null) onItemClickListener.onPlayAndClick(dataBean, helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A fresh popup is created for each tap and anchored to the more icon. The vertical offset is
     * 5dp, converted to pixels by dip2px.
     */
    @SensorsDataInstrumented
    private void showDeleteMenu(RecordingWorksBean.DataDTO.ListDTO dataBean, BaseViewHolder helper, ImageView ic_more, View v) {
        deletePop = new EasyPopup(getContext());
        deletePop
                .setContentView(R.layout.layout_deletebtn)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        TextView tv_delete = deletePop.getView(R.id.tv_delete);
        // The lambda captures this row's bean and holder, so the delete confirms the item whose
        // icon opened the menu.
        tv_delete.setOnClickListener(view -> confirmDelete(dataBean, helper, view));
        deletePop.showAtAnchorView(ic_more, 2, 0, 0, UIUtil.dip2px(getContext(), 5.0));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openUserCenter(RecordingWorksBean.DataDTO.ListDTO dataBean, View v) {
        if (onItemClickListener != null) onItemClickListener.onUserCenterClick(dataBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmDelete(RecordingWorksBean.DataDTO.ListDTO dataBean, BaseViewHolder helper, View view) {
        // The listener receives the position current at confirm time, and the popup is closed
        // whether or not a listener is set.
        if (onItemClickListener != null) onItemClickListener.onDeleteClick(dataBean, helper.getAdapterPosition());
        deletePop.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnActionItemClickListener {
        void onWorksLikeClick(RecordingWorksBean.DataDTO.ListDTO dataBean);
        void onCommentClick(RecordingWorksBean.DataDTO.ListDTO dataBean, int position);
        void onCollectionClick(RecordingWorksBean.DataDTO.ListDTO dataBean);
        void onPlayAndClick(RecordingWorksBean.DataDTO.ListDTO dataBean, int position);
        void onDeleteClick(RecordingWorksBean.DataDTO.ListDTO dataBean, int position);
        void onUserCenterClick(RecordingWorksBean.DataDTO.ListDTO dataBean);
    }

    @Override
    public void convert(BaseViewHolder helper, RecordingWorksBean.DataDTO.ListDTO item) {
        TextView title = helper.findView(R.id.title);
        TextView title_writer = helper.findView(R.id.title_writer);
        String titleText = "", writerText = "",quotedTitle="";
        // Both a full-width and an ASCII opening bracket count as a split point, and the first one
        // found wins. The text before it becomes the title, and everything from the bracket on
        // becomes the writer part.
        if (item.resource_name.contains("（") || item.resource_name.contains("(")) {
            for (int i = 0; i < item.resource_name.length(); i++) {
                if(String.valueOf(item.resource_name.charAt(i)).equals("（")||String.valueOf(item.resource_name.charAt(i)).equals("(")){
                    // A name that starts with a bracket leaves titleText empty, and the title shows
                    // "《》".
                    titleText = item.resource_name.substring(0, i);
                    writerText = item.resource_name.substring(i);
                    break;
                }
            }
            quotedTitle = "《"+titleText.trim()+"》";
            // The split is kept when the quoted title plus the writer part reaches 12 characters.
            // Example: "AB(CD)" gives "《AB》" (4) and "(CD)" (4), total 8, so one line reads
            // "《AB》(CD)". A 10-character title alone makes the quoted title 12 and shows the
            // second line.
            if((writerText.trim().length()+quotedTitle.length())>= 12) {
                title_writer.setVisibility(View.VISIBLE);
                title.setText(quotedTitle);
                title_writer.setText(writerText.trim());
            }else {
                title_writer.setVisibility(View.GONE);
                title.setText(quotedTitle+writerText.trim());
            }
        }else {
            title_writer.setVisibility(View.GONE);
            titleText = "《"+item.resource_name+"》";
            title.setText(titleText);
        }
        helper.setText(R.id.playcount, "收听" + item.play_total + "次");
        long time ;
        // An empty ctime, or the literal text "null", falls back to a fixed timestamp string, so
        // the time view always gets a value.
        if(!TextUtils.isEmpty(item.getCtime())&&!item.getCtime().equals("null")){
            time   =  DateTimeUtil.convertStamp_ymdhms(item.getCtime());
        }else {
            time = DateTimeUtil.convertStamp_ymdhms("2022-01-01 00:00:00");
        }
        // The pattern gives month, day and 24-hour time with no year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        String strDate = DateTimeUtil.getStandardDate(String.valueOf(time), simpleDateFormat);
        helper.setText(R.id.time, strDate);
        RadiusImageView iv_portrait = helper.findView(R.id.portrait);
        // Without user info the row shows a default head image and a string resource in place of
        // the nickname. The avatar click still fires openUserCenter.
        if(item.getUser_info()!=null){
            ((RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(item.getUser_info().getAvatar()).error(R.drawable.head)).into(iv_portrait);
            if(adapterType==1){
                helper.setText(R.id.name, item.getUser_info().getNickname());
            }else {
                helper.setText(R.id.name, item.getUser_info().getNickname());
            }
        }else {
            iv_portrait.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_head_defult));
            helper.setText(R.id.name, getContext().getResources().getString(R.string.user_logout_));
        }
        DrawableTextView tv_clasename = helper.findView(R.id.clasename);
        if(adapterType==1){
            tv_clasename.setVisibility(View.GONE);
        }else {
            tv_clasename.setVisibility(View.GONE);
        }

        DrawableTextView like = helper.findView(R.id.like);
        DrawableTextView comment = helper.findView(R.id.comment);
        DrawableTextView collect = helper.findView(R.id.collect);
        ImageView img_play = helper.findView(R.id.img_play);
        if(item.isPlayStatus()){
            img_play.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_work_pause));
        }else {
            img_play.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_work_play));
        }
        ImageView ic_more = helper.findView(R.id.ic_more);
        // The more icon, and with it the delete menu, is visible only when the signed-in user's id
        // equals the work's user_id. This reads the stored user on every bind.
        int user_id =  UserUtils.getInstance().getUser(getContext()).getData().getUserinfo().getUser_id();
        if(user_id == item.getUser_id()){
            ic_more.setVisibility(View.VISIBLE);
        }else {
            ic_more.setVisibility(View.GONE);
        }

        // Icons reflect the bean's current flags, so changes made by toggleLike and toggleCollect
        // survive rebinding.
        like.setCompoundDrawables(InitDataUtils.getTvDrawable_like(item.getUser_like(), getContext(), 15, 15), null, null, null);
        collect.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(item.getUser_collect(), getContext(), 15, 15), null, null, null);
        helper.setText(R.id.like, item.getLike_total() + "");
        helper.setText(R.id.comment, item.getDiscuss_total() + "");
        helper.setText(R.id.collect, item.getCollect_total() + "");

        // Listeners are replaced on each bind with lambdas that capture the current item, so a
        // recycled view never acts on an earlier item.
        like.setOnClickListener(v -> toggleLike(item, like, helper, v));
        collect.setOnClickListener(v -> toggleCollect(item, collect, v));
        comment.setOnClickListener(v -> handleComment(item, helper, v));
        img_play.setOnClickListener(v -> handlePlay(item, helper, v));
        ic_more.setOnClickListener(v -> showDeleteMenu(item, helper, ic_more, v));
        iv_portrait.setOnClickListener(v -> openUserCenter(item, v));

    }


}
