/*
 * Binds user entries from a follow list to item_subscribe rows and passes taps on the follow
 * button and on the avatar to one registered listener. convert fills in the avatar, name, level
 * and gender, then styles the follow button from the entry's state code. The two private click
 * handlers check whether the entry still has an avatar and a nickname, pick the user id according
 * to isFollow, call the listener, and report each tap to the Sensors Data tracker. Because
 * isFollow is read when the tap happens, it must be set before the user taps.
 */
package rjw.net.cnpoetry.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import com.bumptech.glide.Glide;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.SubscribeBean;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.weight.DrawableTextView;

public class SubscribeAdapter extends BaseQuickAdapter<SubscribeBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * Set per instance, so each SubscribeAdapter reports taps to its own listener.
     */
    private onItemClickListener onItemClickListener;
    /**
     * When true, the listener receives focus_user_id; when false, it receives user_id. The value
     * is read at click time, not at bind time.
     */
    public boolean isFollow;
    /**
     * Scratch flag shared by both click handlers and overwritten on every tap before it is passed
     * on.
     */
    private boolean mIsClick;

    public SubscribeAdapter() {
        super(R.layout.item_subscribe);

    }


    @SuppressLint("ResourceAsColor")

    @Override
    public void convert(@NonNull BaseViewHolder holder, SubscribeBean.DataDTO.ListDTO item) {
        RadiusImageView portraitImg = holder.findView(R.id.portrait);
        // An entry with an empty avatar or an empty nickname is shown as a logged-out user, with
        // the default head image and placeholder name. The click handlers use the same test to
        // send isClick = false.
        if (TextUtils.isEmpty(item.getAvatar())||TextUtils.isEmpty(item.getNickname())){
            portraitImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_head_defult));
            holder.setText(R.id.name, getContext().getResources().getString(R.string.user_logout_));
        }else {
            // If the image load fails, Glide shows R.drawable.head instead.
            Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.head).into(portraitImg);
            holder.setText(R.id.name, item.getNickname());
        }

        // The score type name must contain at least one hyphen. The text after the first hyphen,
        // with every space removed, becomes the level label: "A - B" splits into "A " and " B",
        // which gives "B". With no hyphen, strs has one element and strs[1] throws.
        String[] strs = item.getScore_type().getName().split("-");
        holder.setText(R.id.level, strs[1].replaceAll(" ", ""));

        DrawableTextView tvGender = holder.findView(R.id.school);
        tvGender.setCompoundDrawables(InitDataUtils.getTvDrawable_gender(item.getGender(),getContext(),16,16), null, null, null);

        DrawableTextView mDrawableTextView = holder.findView(R.id.subscirbe);
        // State 3 gets the white outlined background with blue text; every other state gets the
        // filled background with white text.
        int drawableBg = item.getState() == 3 ? R.drawable.bg_cor30_white_s1 : R.drawable.bg_cor30_445595;
        int textColor = item.getState() == 3 ? R.color.blue_445595 : R.color.white;
        String str ="";
        // States 0 and 1 share the same label. A state outside 0–3 keeps its style but gets an
        // empty label.
        if (item.getState()==0||item.getState()==1){
            str = "关注";
        }else if (item.getState()==2){
            str = "已关注";
        }else if(item.getState()==3){
            str = "互相关注";
        }
        mDrawableTextView.setBackground(getContext().getResources().getDrawable(drawableBg));
        mDrawableTextView.setTextColor(getContext().getResources().getColor(textColor));
        mDrawableTextView.setText(str);
        // States 2 and 3 show no icon; any other state gets an icon chosen from its state by
        // InitDataUtils.
        if (item.getState() == 2 || item.getState() == 3) {
            mDrawableTextView.setCompoundDrawables(null, null, null, null);
        } else {
            mDrawableTextView.setCompoundDrawables(InitDataUtils.getTvDrawable_subscribe(item.getState(), getContext(),16,16), null, null, null);
        }

        // Listeners are reassigned on every bind, so a recycled holder's lambdas capture the item
        // it currently shows.
        mDrawableTextView.setOnClickListener(v -> {
            onSubscribeClick(item, holder, v);
        });
        portraitImg.setOnClickListener(v -> {
            onUserInfoClick(item, v);
        });
    }

    public void setIsFollow(boolean follow) {
        isFollow = follow;
    }

    public void setItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    @SensorsDataInstrumented
    private void onSubscribeClick(SubscribeBean.DataDTO.ListDTO item, BaseViewHolder holder, View view) {
        if (onItemClickListener != null) {
            if (TextUtils.isEmpty(item.getAvatar())||TextUtils.isEmpty(item.getNickname())){
                mIsClick=false;
            }else {
                mIsClick=true;
            }
            // The adapter position is read at click time, so it matches the row's current place.
            // The raw state is passed so the listener decides whether the tap means follow or
            // unfollow.
            onItemClickListener.onSubscribeORunClick(mIsClick,isFollow ? item.focus_user_id : item.user_id, item.state, holder.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onUserInfoClick(SubscribeBean.DataDTO.ListDTO item, View view) {
        if (onItemClickListener != null) {
            if (TextUtils.isEmpty(item.getAvatar())||TextUtils.isEmpty(item.getNickname())){
                mIsClick=false;
            }else {
                mIsClick=true;
            }
            onItemClickListener.onUserInfoClick(mIsClick,isFollow ? item.focus_user_id : item.user_id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Callbacks for the host. isClick is false for entries shown as logged-out users, and userId
     * is the id selected by isFollow.
     */
    public interface onItemClickListener {
        void onUserInfoClick(boolean isClick,int userId);

        void onSubscribeORunClick(boolean isClick,int userId, int state, int adapterPosition);
    }


}
