/*
 * Shows the tracks of one music category with title and formatted duration. The "use" text and the
 * control image both report taps through BgmClick with the tapped view and the track. The view
 * passed along is the only thing that differs between the two.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.BgmBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

/**
 * 选择背景音乐
 */
public class MusicChildAdapter extends BaseQuickAdapter<BgmBean.DataBean.ListBean.MusicBean, BaseViewHolder> {
    /**
     * May be null, in which case taps are only tracked and not reported.
     */
    public BgmClick bgmClick;

    public MusicChildAdapter(BgmClick bgmClick) {
        super(R.layout.item_selectebgm_child);
        this.bgmClick = bgmClick;
    }


    @Override
    public void convert(BaseViewHolder helper, BgmBean.DataBean.ListBean.MusicBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, TextViewUtils.getDuration(item.getDuration()));
        ImageView findView = helper.findView(R.id.img_contorl);

        TextView useit = helper.findView(R.id.tv_userit);
        // Listeners are set on every bind, so they capture the current item rather than one from a
        // recycled row.
        useit.setOnClickListener(view -> {
            if (bgmClick!=null){
                bgmClick.bgMusicClick(view,item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Same callback as the "use" text; only the view argument tells the receiver which control
        // was tapped.
        findView.setOnClickListener(view -> {
            if (bgmClick!=null){
                bgmClick.bgMusicClick(view,item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Implemented by MusicAdapter, which relays each tap to its own listener.
     */
    public interface BgmClick {
        void bgMusicClick(View view, BgmBean.DataBean.ListBean.MusicBean item);
    }

}
