/*
 * Shows the current-day ranking of shared read-aloud works as a list, with the user's own rank and
 * work in a bottom panel. getData shows the loading dialog and asks TodayRankingPresenter for page
 * one of type 1. The presenter answers with initRankingList on success, or with loadFail on a
 * business error or cancel; both dismiss the dialog and end the refresh animation. Tapping a row
 * saves a snapshot of its counters and requests the read details, whose reply reaches
 * intentAudioResult to open the result screen. Play taps and RankingAudioEvent updates change the
 * per-row play flags held in the adapter's list.
 */
package rjw.net.cnpoetry.ui.find.popular;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.RankingListAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.RankingListBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.event.RankingAudioEvent;
import rjw.net.cnpoetry.bean.event.ScrollMainPageEvent;
import rjw.net.cnpoetry.databinding.FragmentTodayRankingBinding;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.weight.ShadowDrawable;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class TodayRankingFragment extends BaseMvpFragment<TodayRankingPresenter, FragmentTodayRankingBinding> implements RankingListIFace, View.OnClickListener {


    private RankingListAdapter mRankingListAdapter;
    /**
     * Ranking type sent with every list request; this fragment sends 1, while WeekRankingFragment
     * sends 2.
     */
    private int type = 1;
    /**
     * Passed both to the request and to adapter.setData; nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * One bundle is reused by every intentAudioResult call, so each call overwrites the same keys
     * instead of starting empty.
     */
    private Bundle bundle = new Bundle();
    /**
     * Snapshot of the tapped row, filled in onItemClick before the detail reply arrives and sent
     * as workDetailBean.
     */
    private RankingListBean.DataDTO.ListDTO mRankingListBean;
    private RankingListBean.DataDTO.ListDTO nowActionData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public TodayRankingPresenter getPresenter() {
        return new TodayRankingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_ranking;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Always a fresh load of the current page with isloadmore false, so the reply ends the
     * pull-to-refresh rather than a load-more.
     */
    @Override
    public void getData() {
        loadingDialog.show();

        mPresenter.getRankingList(token, type, page, false);
    }


    @Override
    public void initRankingList(RankingListBean.DataDTO data, boolean isloadmore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initRefresh(isloadmore);
        if (data.getUser_top() != null) {
            // Pads a one-digit rank with a leading zero: rank 7 shows as "07", while 12 or 123 are
            // shown unchanged.
            if (String.valueOf(data.getUser_top()).length() < 2) {
                binding.tvRanking.setText("0" + data.getUser_top());
            } else {
                binding.tvRanking.setText(String.valueOf(data.getUser_top()));
            }
            binding.tvRecourceName.setText(data.getResource_name());
        } else {
            // With no user rank, both panel labels get fixed placeholder texts.
            binding.tvRanking.setText("未上榜");
            binding.tvRecourceName.setText("暂无作品");
        }
        // The empty-state check below reads the adapter's list after setData, not the raw
        // data.getList().
        mRankingListAdapter.setData(data.getList(), page);
        if (mRankingListAdapter.listBeans == null || mRankingListAdapter.listBeans.size() == 0) {
            binding.layoutEmptyGroup.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.layoutEmptyGroup.setVisibility(View.GONE);

        }

        // The presenter asks for 50 rows per page, so a shorter page means there is nothing more
        // and load-more is switched off.
        if (data.getList().size() < 50) {
            binding.refreshLayout.setEnableLoadMore(false);
        }

    }


    /**
     * Ends whichever animation started the request, so the spinner stops after both successful and
     * failed loads.
     */
    public void initRefresh(boolean isloadmore) {
        if (isloadmore) {
            binding.refreshLayout.finishLoadMore();

        } else {
            binding.refreshLayout.finishRefresh();


        }

    }

    @Override
    public void initView() {

        // Draws the shadow behind the bottom rank panel.
        ShadowDrawable.setShadowDrawable(binding.layoutBottom, 1, Color.parseColor("#ffffff"), 0, Color.parseColor("#29000000"), 3, 0, 0);
        // The adapter starts with an empty list that setData fills later; setListener registers on
        // this adapter, so it must exist before setListener runs.
        mRankingListAdapter = new RankingListAdapter(new ArrayList<RankingListBean.DataDTO.ListDTO>(), getActivity());
        // Change animations are turned off below so rows do not flash on the notifyDataSetChanged
        // that follows each play toggle.
        binding.recyclerviewToday.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.recyclerviewToday.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerviewToday.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));
        binding.recyclerviewToday.setAdapter(mRankingListAdapter);
    }


    @Override
    public void setListener() {
        binding.tvRelease.setOnClickListener(this);
        mRankingListAdapter.setOnItemClickListener(new RankingListAdapter.OnActionItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The dialog is dismissed in intentAudioResult once the detail reply succeeds.
                loadingDialog.show();
                RankingListBean.DataDTO.ListDTO listBean = mRankingListAdapter.listBeans.get(pos);
                // read_aloud_id comes as a string and is parsed here; a non-numeric value throws
                // NumberFormatException before any request is sent.
                mPresenter.getReadDetail(token, Integer.parseInt(listBean.getRead_aloud_id()));
                // Copies only the counters, the user's like, collect and discuss flags, share_id
                // and r_id into a new object; a second tap before the reply replaces it.
                mRankingListBean = new RankingListBean.DataDTO.ListDTO();
                mRankingListBean.setCollect_total(listBean.getCollect_total());
                mRankingListBean.setUser_collect(listBean.getUser_collect());
                mRankingListBean.setLike_total(listBean.getLike_total());
                mRankingListBean.setUser_like(listBean.getUser_like());
                mRankingListBean.setDiscuss_total(listBean.getDiscuss_total());
                mRankingListBean.setUser_discuss(listBean.getUser_discuss());
                mRankingListBean.setShare_id(listBean.getShare_id());
                mRankingListBean.setR_id(listBean.getR_id());

            }

            @Override
            public void onPlayAndClick(int pos) {
                // The posted event carries the row's play flag as it was before the toggle below,
                // together with its voice URL, avatar and share id.
                EventBus.getDefault().post(new RankingAudioEvent(pos, 1, mRankingListAdapter.listBeans.get(pos).isPlayStatus(), mRankingListAdapter.listBeans.get(pos).getVoice_url(), mRankingListAdapter.listBeans.get(pos).getUser_info().getAvatar(), mRankingListAdapter.listBeans.get(pos).getShare_id()));
                // Clears the flag on every other row before toggling the tapped one. Example: rows
                // 0 and 2 playing, tap row 2: row 0 becomes false and row 2 toggles to false.
                for (int i = 0; i < mRankingListAdapter.listBeans.size(); i++) {
                    if (i != pos) {
                        if (mRankingListAdapter.listBeans.get(i).isPlayStatus()) {
                            mRankingListAdapter.listBeans.get(i).setPlayStatus(false);
                        }
                    }
                }
                mRankingListAdapter.listBeans.get(pos).setPlayStatus(!mRankingListAdapter.listBeans.get(pos).isPlayStatus());
                mRankingListAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tapping tv_release posts ScrollMainPageEvent(4, false) and then finishes the hosting
        // activity; the tracking call below runs for every click.
        switch (v.getId()) {
            case R.id.tv_release:
                EventBus.getDefault().post(new ScrollMainPageEvent(4, false));
                clearActivity();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Applies a play state reported by a RankingAudioEvent to one row; events whose fromPlace is
     * not 1 are ignored. The event's position must lie within the current list.
     */
    public void setData(RankingAudioEvent event) {
        if (event.getFromPlace() == 1) {
            mRankingListAdapter.listBeans.get(event.getPos()).setPlayStatus(event.isIsplay());
            mRankingListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadFail(boolean isloadmore) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initRefresh(isloadmore);

    }


    /**
     * Builds a PoetryBean holding only user id, name, content and r_id, writes the scores, audio
     * URLs and ids under fixed keys, adds the snapshot from onItemClick and starts
     * AudioReslultActivity.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO dataBean) {
        loadingDialog.dismiss();

        bundle.putInt("fromType", 2);
        PoetryBean.DataDTO mPoetryBean = new PoetryBean.DataDTO();
        mPoetryBean.setUser_id(dataBean.getUser_id());
        mPoetryBean.setResource_name(dataBean.getResource_name());
        mPoetryBean.setResource_content(dataBean.getResource_content());
        mPoetryBean.setId(dataBean.getR_id());
        PoetryBean poetryBean = new PoetryBean();
        poetryBean.setData(mPoetryBean);
        bundle.putString("errorString", dataBean.getError_wordage());
        bundle.putString("total_score", dataBean.getScore());
        // getScoring_details must be non-null here, since three keys read from it.
        bundle.putString("fluency_score", dataBean.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", dataBean.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", dataBean.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", dataBean.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", dataBean.getVoice_url());
        bundle.putInt("read_aloud_id", dataBean.getRead_aloud_id());

        bundle.putString("is_ranking", "1");
        bundle.putSerializable("poetryBean", poetryBean);
        bundle.putSerializable("workDetailBean", mRankingListBean);
        mStartActivity(AudioReslultActivity.class, bundle);
    }


    /**
     * Finishes the hosting activity; getActivity returns null once the fragment is detached, so
     * this must run while it is attached.
     */
    public void clearActivity() {
        getActivity().finish();
    }

}
