/*
 * Binds daily task rows: cover image, title, score reward, progress and an action button. The
 * button's look and text depend on the user's task status. Button taps go to an optional
 * OnViewClickListener with the item and its current adapter position.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.DayTaskListBean;

public class DaytaskAdapter extends BaseQuickAdapter<DayTaskListBean.DataDTO.ListDTO, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public DaytaskAdapter(){
        super(R.layout.item_daytask);
    }

    @Override
    public void convert(BaseViewHolder helper, DayTaskListBean.DataDTO.ListDTO item) {
        // Glide loads the cover URL into the view and shows the default head drawable if the load
        // fails.
        ImageView imageView=helper.findView(R.id.cover);
        ((RequestBuilder) Glide.with(getContext()).load(item.getCover()).error(R.drawable.head)).into(imageView);
        helper.setText(R.id.title,item.title);
        // For example, score 10 is shown as "+10".
        helper.setText(R.id.income,"+"+item.score);//获得积分
        // The user's count and the total count form the progress text; user_count 2 and count 5
        // show "完成度2/5".
        helper.setText(R.id.schedule,"完成度"+item.user_count+"/"+item.count);//完成度
        // Zero marks "no background" and "leave the text colour alone" for the cases below.
        int bg=0;//背景
        int text_color=R.color.white;//颜色
        String name="";//名字
        switch (item.user_task_status){
            case 1:
                bg=R.drawable.bg_cor13_445595;
                name="去完成";
                break;
            case 2:
                bg=R.drawable.bg_cor13_f3bf69;
                name="领取";
                break;
            case 3:
                bg=R.drawable.bg_cor13_f3f4f7;
                text_color=R.color.gray_999999;
                name="已完成";
                break;
            // An unknown status gives no background, empty text and no colour change, so the
            // button keeps the colour from its last bind.
            default:
                text_color=0;
                break;
        }

        TextView textView=helper.findView(R.id.button);
        textView.setBackground(bg==0?null:getContext().getResources().getDrawable(bg));
        textView.setText(name);
        if(text_color!=0){
            textView.setTextColor(getContext().getResources().getColor(text_color));
        }
        // The lambda captures this bind's item and holder, and the position is read only when the
        // tap happens.
        textView.setOnClickListener(v->onButtonClick(item,helper,v));
    }

    @SensorsDataInstrumented
    private void onButtonClick(DayTaskListBean.DataDTO.ListDTO item, BaseViewHolder helper, View v) {
        if(onViewClickListener!=null){
            // getAdapterPosition is read at click time, so it reflects the row's current place, or
            // NO_POSITION if the row is no longer in the adapter.
            onViewClickListener.onViewClick(item,v,helper.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void onViewClick(DayTaskListBean.DataDTO.ListDTO item,View v,int postion);
    }
}
