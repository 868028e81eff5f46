/*
 * Shows the user's collected read-aloud recordings in a paged list with pull-to-refresh, load-more
 * and a manage mode for cancelling collections in bulk. The fragment asks
 * CollectionRecordPresenter for pages on resume, refresh and load-more, and the presenter hands
 * each result back through initWorkCollectionList, which fills the adapter and switches between
 * the list and the empty tip. Manage mode and select-all state arrive over EventBus as
 * CancelCollectionEvent and CheckedBean, are kept in isManage and isCheck, and are pushed into the
 * adapter after each load. Tapping an item copies its counters into workDetailBean and requests
 * the recording's detail, and intentAudioResult then bundles both and opens AudioReslultActivity,
 * so the tap must come before that callback.
 */
package rjw.net.cnpoetry.ui.mine.collection.collectionskills;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.RecordCollectionCourseAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.bean.event.CancelCollectionEvent;
import rjw.net.cnpoetry.bean.event.CheckedBean;
import rjw.net.cnpoetry.bean.event.CollectionEvent;
import rjw.net.cnpoetry.databinding.FragmentCollectionskillBinding;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;

public class CollectionRecordFragment extends BaseMvpFragment<CollectionRecordPresenter, FragmentCollectionskillBinding> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Current page of the collection request: 1 restarts the list, each load-more adds one, and
     * the value is passed to the adapter with every result.
     */
    private int page = 1;
    public RecordCollectionCourseAdapter skillCollectionCourseAdapter;
    /**
     * Select-all state shared with the adapter: 1 means all selected (ic_task_se icon), 2 means
     * not; getMenageCheck can also store 3, which shows the unselected icon.
     */
    private int isCheck = 2;
    /**
     * Whether manage mode is on; it is set only from a CancelCollectionEvent of type 2 and
     * reapplied to the adapter after each load.
     */
    private boolean isManage;
    public PoetryBean poetryBean = new PoetryBean();
    /**
     * Reused for every detail open, so values from an earlier tap are overwritten key by key
     * rather than cleared.
     */
    public Bundle bundle = new Bundle();
    /**
     * Built when an item is tapped and read later by intentAudioResult, once the detail reply has
     * come back.
     */
    public WorkCollectionBean.DataDTO.ListDTO workDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collectionskill;
    }

    @Override
    public CollectionRecordPresenter getPresenter() {
        return new CollectionRecordPresenter();
    }

    /**
     * Reloads page 1 with the current user's token and resets page, so a later load-more continues
     * from 2.
     */
    public void cancelSuccess() {
        page = 1;
        mPresenter.getWorkCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());
    }

    @Override
    public void initView() {
        // The bulk-cancel bar starts hidden and manage mode off until a CancelCollectionEvent
        // turns it on.
        binding.rlAll.setVisibility(View.GONE);
        isManage = false;
        //这里使用DataBinding 注入相应的M和P

        binding.setVariable(BR.collectionSkillFragment, this);
        // The layout can reach both this fragment and the presenter through these binding
        // variables.
        binding.setVariable(BR.collectionSkill, mPresenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Starts with an empty list; initWorkCollectionList fills it once the first page arrives.
        skillCollectionCourseAdapter = new RecordCollectionCourseAdapter(getMContext(), new ArrayList<>());
        binding.recyclerView.setAdapter(skillCollectionCourseAdapter);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when initView runs for the first time. Registering delivers any sticky
        // CancelCollectionEvent at once, so binding and the adapter must already exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void lazyLoad() {


    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.cancelAll.setOnClickListener(this);
        binding.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Toggles select-all. From 1 it goes to 2 and the label shows 0; otherwise it goes
                // to 1 and the label shows the full list size, e.g. 8 loaded rows give 取消收藏(8).
                // The new state is then passed to the adapter.
                if (isCheck == 1) {
                    isCheck = 2;
                    binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                    binding.cancelAll.setText("取消收藏(0)");
                } else {
                    isCheck = 1;
                    binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
                    binding.cancelAll.setText("取消收藏(" + skillCollectionCourseAdapter.dataBeanList.size() + ")");
                }
                skillCollectionCourseAdapter.setChecked(isCheck);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //course Collection
        skillCollectionCourseAdapter.setOnItemClickListener(new RecordCollectionCourseAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(WorkCollectionBean.DataDTO.ListDTO listDTO) {
                // The loading dialog is dismissed by intentAudioResult on a code-1 reply; the
                // detail is looked up by the item's read_aloud_id.
                loadingDialog.show();
                mPresenter.getReadDetail(token, listDTO.read_aloud_id);
                workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
                workDetailBean.setCollect_total(listDTO.getCollect_total());
                workDetailBean.setIs_collect(listDTO.getIs_collect());
                workDetailBean.setLike_total(listDTO.getLike_total());
                workDetailBean.setIs_like(listDTO.getIs_like());
                workDetailBean.setDiscuss_total(listDTO.getDiscuss_total());
                workDetailBean.setIs_discuss(listDTO.getIs_discuss());
                // The list item's own id is stored as share_id on the copy that goes to the result
                // screen.
                workDetailBean.setShare_id(listDTO.getId());
                workDetailBean.setR_id(listDTO.getR_id());
                // Without an avatar, both avatar and nickname are set to empty, so a nickname is
                // passed along only together with an avatar.
                if (!TextUtils.isEmpty(listDTO.avatar)) {
                    workDetailBean.setAvatar(listDTO.avatar);
                    workDetailBean.setNickname(listDTO.getNickname());
                } else {
                    workDetailBean.setAvatar("");
                    workDetailBean.setNickname("");
                }


            }
        });
        skillCollectionCourseAdapter.setOnViewClickListener(new RecordCollectionCourseAdapter.OnViewClickListener() {
            @Override
            public void onViewCheck(int position) {

                // Flips the tapped row's checked flag and redraws only that row; initCancleNum
                // then recounts the selection and updates select-all.
                skillCollectionCourseAdapter.dataBeanList.get(position).setChecked(!skillCollectionCourseAdapter.dataBeanList.get(position).isChecked());
                skillCollectionCourseAdapter.notifyItemChanged(position);
                //重新遍历
                initCancleNum();
            }

            @Override
            public void onCancleCollection(int position) {
                // Cancels a single entry through the presenter, which reloads page 1 whatever the
                // reply.
                mPresenter.cancelCollection(getMContext(), UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken(), position + "");
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this tab becomes visible, it posts a CollectionEvent of type 2 carrying its current
        // manage flag, so subscribers elsewhere can match this tab's state.
        if (isVisibleToUser) {
            Log.i("setUserVisibleHint", "onHiddenChanged" + isManage + "****************");
            EventBus.getDefault().post(new CollectionEvent(2, isManage));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy to match the one-time registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenageCheck(CheckedBean checkedBean) {
        // Only CheckedBean events of type 2 apply to this list. The check value is stored as given
        // and only the icon changes: 3 shows the unselected icon and any other value the selected
        // one. The adapter and the count label are not touched here.
        if (checkedBean.getType() == 2) {
            isCheck = checkedBean.getCheck();
            if (isCheck == 3) {
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);

            } else {
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMenageContent(CancelCollectionEvent collectionEvent) {
        // Sticky, so a manage-mode event posted before registration is still delivered. Only type
        // 2 applies. Turning manage off also resets select-all to 2, passes that to the adapter
        // and sets the label to 0, and then the whole list redraws in the new mode.
        if (collectionEvent.getType() == 2) {
            isManage = collectionEvent.isMenagel();

            if (collectionEvent.isMenagel()) {
                binding.rlAll.setVisibility(View.VISIBLE);
            } else {
                binding.rlAll.setVisibility(View.GONE);
                isCheck = 2;
                skillCollectionCourseAdapter.setChecked(isCheck);
                binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
                binding.cancelAll.setText("取消收藏(0)");

            }

            skillCollectionCourseAdapter.setMenage(isManage);
            skillCollectionCourseAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1; the page number travels to the adapter together with the result.
        page = 1;
        mPresenter.getWorkCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting, e.g. from 1 to 2 after the first load.
        page++;
        mPresenter.getWorkCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelAll:
                String id = "";
                // Joins the share_id of every checked row with commas, e.g. ids 12 and 15 give
                // "12,15,", and the trailing comma is cut off before sending.
                for (int i = 0; i < skillCollectionCourseAdapter.dataBeanList.size(); i++) {
                    if (skillCollectionCourseAdapter.dataBeanList.get(i).isChecked) {
                        id = id + skillCollectionCourseAdapter.dataBeanList.get(i).getShare_id() + ",";
                    }
                }
                // nothing selected: no trailing comma to strip and nothing to cancel
                if (!id.isEmpty()) {
                    mPresenter.cancelCollection(getMContext(), UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken(), id.substring(0, id.length() - 1));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads from page 1, so the list is replaced by the first page.
        page = 1;
        mPresenter.getWorkCollection(getMContext(), page, UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken());
    }

    /**
     * Called by the presenter on every outcome, so both the refresh and load-more spinners are
     * finished whichever one started the request. Failures arrive as a bean without data, which
     * leaves the adapter as it was; the empty tip then depends on the adapter's current list
     * rather than on this reply.
     */
    public void initWorkCollectionList(WorkCollectionBean workCollectionBean) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (workCollectionBean.data != null && workCollectionBean.data.list != null) {
            skillCollectionCourseAdapter.setData(workCollectionBean.data.list, page);
        }
        if (skillCollectionCourseAdapter.dataBeanList == null || skillCollectionCourseAdapter.dataBeanList.size() == 0) {
            binding.linImgTips.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);

        } else {
            binding.linImgTips.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Manage and select-all state are reapplied so that newly loaded rows match the
            // current mode.
            skillCollectionCourseAdapter.setMenage(isManage);
            skillCollectionCourseAdapter.setChecked(isCheck);
        }
        // Recounting after each load keeps the button label and the select-all icon in step with
        // the rows now shown.
        initCancleNum();
    }

    /**
     * Counts checked rows, writes the count into the button label, and sets select-all to 1 only
     * when every row is checked; e.g. 3 of 8 checked gives 取消收藏(3) with isCheck 2.
     */
    private void initCancleNum() {
        //重新遍历
        int flag = 0;
        for (int i = 0; i < skillCollectionCourseAdapter.dataBeanList.size(); i++) {
            if (skillCollectionCourseAdapter.dataBeanList.get(i).isChecked) {
                flag++;
            }
        }
        binding.cancelAll.setText("取消收藏(" + flag + ")");

        // An empty list counts as not selected.
        if (flag > 0 && flag == skillCollectionCourseAdapter.dataBeanList.size()) {
            isCheck = 1;
            binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_se);
        } else {
            isCheck = 2;
            binding.imgSelectTaskManagement.setImageResource(R.drawable.ic_task_unse);
        }

    }

    /**
     * Called by the presenter after a code-1 detail reply. It wraps the author id, title, content
     * and resource id into poetryBean, adds the scores, error words, audio URLs and read_aloud_id
     * to the shared bundle with fromType 4, and sends workDetailBean from the last tap along with
     * them.
     */
    public void intentAudioResult(ReadAloudInfo.DataDTO data) {

        loadingDialog.dismiss();
        bundle.putInt("fromType", 4);
        PoetryBean.DataDTO bean = new PoetryBean.DataDTO();
        bean.setUser_id(data.getUser_id());
        bean.setResource_name(data.getResource_name());
        bean.setResource_content(data.getResource_content());
        bean.setId(data.getR_id());
        poetryBean.setData(bean);
        bundle.putString("errorString", data.getError_wordage());
        bundle.putString("total_score", data.getScore());
        bundle.putString("fluency_score", data.getScoring_details().getFluency_score());
        bundle.putString("integrity_score", data.getScoring_details().getIntegrity_score());
        bundle.putString("audioFileName", data.getScoring_details().getRescouce_url());
        bundle.putString("audioFileName_mix", data.getScoring_details().getRescouce_url_mix());
        bundle.putString("voice_url", data.getVoice_url());
        bundle.putInt("read_aloud_id", data.getRead_aloud_id());

        bundle.putSerializable("poetryBean", poetryBean);
        bundle.putSerializable("workDetailBean", workDetailBean);
        mStartActivity(AudioReslultActivity.class, bundle);

    }

}
