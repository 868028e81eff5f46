/*
 * Shows background-music categories, each row holding a nested list of tracks. convert gives every
 * category row a new MusicChildAdapter filled with that category's music. Track taps come back
 * through bgMusicClick, which forwards them to the BgmClickInter passed to the constructor.
 */
package rjw.net.cnpoetry.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.BgmBean;

/**
 * 分类选择背景音乐
 */
public class MusicAdapter extends BaseQuickAdapter<BgmBean.DataBean.ListBean, BaseViewHolder> implements MusicChildAdapter.BgmClick {
    public BgmClickInter bgmClickInter;
    /**
     * Holds only the child adapter created by the most recent bind.
     */
    public MusicChildAdapter musicChildAdapter;
    public MusicAdapter( BgmClickInter bgmClickInter) {
        super(R.layout.item_selectebgm);
        this.bgmClickInter=bgmClickInter;
    }
    @Override
    public void convert( BaseViewHolder helper, BgmBean.DataBean.ListBean item ) {
          helper.setText(R.id.tv_bgmtype,item.getName());
        RecyclerView findView = helper.findView(R.id.child_recyclerview);
        // A fresh layout manager and child adapter are set on every bind, so a recycled row shows
        // only the current category's tracks.
        findView.setLayoutManager(new LinearLayoutManager(getContext()));
        musicChildAdapter = new MusicChildAdapter(this);
        findView.setAdapter(musicChildAdapter);
        // A null or empty music list leaves the new child adapter empty.
        if (item.getMusic()!=null&&item.getMusic().size()>0){
            musicChildAdapter.addData(item.getMusic());
        }
    }

    @Override
    public void bgMusicClick(View view, BgmBean.DataBean.ListBean.MusicBean item) {
        // Passes the tapped view and track on unchanged; with no listener set, the tap is ignored.
        if (bgmClickInter!=null)bgmClickInter.MusicClick( view, item);
    }

    public interface BgmClickInter {
        void MusicClick( View view, BgmBean.DataBean.ListBean.MusicBean item);
    }

}
