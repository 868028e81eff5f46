/*
 * Shows a paged list of messages of one message type, fetched through GreatMessagePresenter, with
 * pull-to-refresh and load-more from the smart refresh layout. The presenter hands each reply to
 * getRefreshGreatMessageList or getLoadGreatMessageList, according to the isRefresh flag given to
 * getMessageList, and both feed the shared dataList into the adapter. Items in state "1" are sent
 * together in one set-read request and switched to "2" locally, after a load-more reply or when
 * lazyLoad runs. Tapping an item either opens PoetryDetailActivity at once or first fetches the
 * work detail and then opens AudioReslultActivity with a filled bundle.
 */
package rjw.net.cnpoetry.ui.read.message.great;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.message.GreatMessageAdapter;
import rjw.net.cnpoetry.bean.GreatMessageBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadProductInfoBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.GreatMessageFragmentBinding;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class GreatMessageFragment extends BaseMvpFragment<GreatMessagePresenter, GreatMessageFragmentBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in initView but attached to the RecyclerView only when a refresh returns a non-empty
     * list, so initView must run before any list callback.
     */
    public GreatMessageAdapter greatMessageAdapter;
    /**
     * Rebuilt on each successful detail reply in intentAudioResult and passed on as a serializable
     * extra.
     */
    private WorkCollectionBean.DataDTO.ListDTO workDetailBean;

    /**
     * Pages start at 1. A refresh resets the page to 1, and load-more asks for the next page and
     * advances it once the reply arrives, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Holds every loaded page in order: a refresh clears it and load-more appends to it, and the
     * same list instance is handed to the adapter each time.
     */
    private List<GreatMessageBean.DataDTO> dataList = new ArrayList<>();
    /**
     * A field reused across taps, so each detail reply overwrites the same keys in it rather than
     * starting from an empty bundle.
     */
    private Bundle bundle = new Bundle();


    @Override
    public GreatMessagePresenter getPresenter() {
        return new GreatMessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.great_message_fragment;
    }


    @Override
    public void getData() {
        // getData asks for a refresh, so getRefreshGreatMessageList handles the reply and
        // dismisses this dialog.
        loadingDialog.show();
        mPresenter.getMessageList(Constants.MESSAGE_TYPE3, page, true);
    }


    //获取作品互动消息列表
    public void getLoadGreatMessageList(GreatMessageBean greatMessageBean){

        // Only getData and the detail tap show the dialog, so a pull-to-refresh or load-more reply
        // dismisses it only if it is showing.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();

        binding.smartRefreshLayout.finishLoadMore();
        List<GreatMessageBean.DataDTO> data = greatMessageBean.getData();
        // The page advances by one on every load-more reply, however many items come back.
        page++;

        dataList.addAll(data);
        // The adapter gets the whole accumulated list, not just the new page.
        greatMessageAdapter.setDataList(dataList);

        String id = "";

        int num = 0;
        // Scans all of dataList, not only the new page, so unread rows from earlier pages are
        // picked up too; for example, ids 5 and 9 in state "1" give id "5,9," with its trailing
        // comma, and num 2.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getState().equals("1")) {
                id = id + dataList.get(i).getId() + ",";
                // The row is marked read locally before the server answers, so later scans do not
                // send it again.
                dataList.get(i).setState("2");
                num++;
            }
        }

        // No set-read request is made when no row was in state "1".
        if (!id.equals("")){

            mPresenter.getReadState(id,num);
        }

    }

    public void getRefreshGreatMessageList(GreatMessageBean greatMessageBean){

        if (loadingDialog.isShowing()) loadingDialog.dismiss();

        binding.smartRefreshLayout.finishRefresh();
        // Clearing and then adding replaces the contents with the first page, while the adapter
        // keeps the same list object.
        dataList.clear();
        List<GreatMessageBean.DataDTO> data = greatMessageBean.getData();

        dataList.addAll(data);
        greatMessageAdapter.setDataList(dataList);

        // An empty first page shows the tip view instead of attaching the adapter.
        if (dataList.size() == 0){

            binding.linImgTips.setVisibility(View.VISIBLE);
        }else {

            binding.linImgTips.setVisibility(View.GONE);

            // The adapter is attached, and its click listener replaced, on every non-empty
            // refresh.
            binding.recyclerView.setAdapter(greatMessageAdapter);
            greatMessageAdapter.setOnItemClickListener(new GreatMessageAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int id, String state,int user_type) {
                    // State "2" maps to type 1 and "3" to type 2, while "1" and "4" map to 3; any
                    // other state leaves 0, which takes the same detail-fetch branch as 3.
                    int type = 0;
                    if (state.equals("1")){
                        type = 3;
                    }else if (state.equals("2")){
                        type = 1;
                    }else if (state.equals("3")){
                        type = 2;
                    }else if (state.equals("4")){
                        type = 3;
                    }

                    if (type == 1 || type == 2){
                        Intent intent = new Intent();
                        intent.putExtra("r_id", id);
                        intent.putExtra("detail_type", type);
                        intent.putExtra("isLook", false);
                        // teacher_type is 2 when user_type is 1, and 1 for any other value.
                        intent.putExtra("teacher_type", user_type == 1 ? 2 : 1);
                        intent.setClass(getActivity(), PoetryDetailActivity.class);
                        startActivity(intent);
                    }else {

                        // The dialog is dismissed in intentAudioResult when the detail reply
                        // arrives.
                        loadingDialog.show();

                        // The clicked item id is sent as the share_id of the detail request.
                        mPresenter.getReadProductDetail(token, id);
                    }
                }
            });

        }
    }




    @Override
    public void initView() {
        greatMessageAdapter = new GreatMessageAdapter(getMContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The divider is 2 high and drawn between rows of the vertical list.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 2, getContext().getResources().getColor(R.color.recy_divider)));
    }

    /**
     * 作品详情跳转音频评测结果页面
     */
    public void intentAudioResult(ReadProductInfoBean readProductInfoBean) {
        // The dialog is dismissed before the code is checked, so it closes on both outcomes.
        loadingDialog.dismiss();
        // Only code 1 fills the bundle and opens the result page; any other code shows the reply's
        // msg as a toast.
        if (readProductInfoBean.getCode() == 1) {
            ReadProductInfoBean.DataDTO data = readProductInfoBean.getData();
            bundle.putInt("fromType", 2);
            // The poem fields are packed into a PoetryBean whose id is the detail's r_id.
            PoetryBean.DataDTO dataDTO = new PoetryBean.DataDTO();
            dataDTO.setUser_id(data.getUser_id());
            dataDTO.setResource_name(data.getResource_name());
            dataDTO.setResource_content(data.getResource_content());
            dataDTO.setId(data.getR_id());
            PoetryBean poetryBean = new PoetryBean();
            poetryBean.setData(dataDTO);
            bundle.putString("errorString", data.getError_wordage());
            bundle.putString("total_score", data.getScore());
            bundle.putString("fluency_score", data.getScoring_details().getFluency_score());
            bundle.putString("integrity_score", data.getScoring_details().getIntegrity_score());
            bundle.putString("audioFileName", data.getScoring_details().getRescouce_url());
            bundle.putString("audioFileName_mix", data.getScoring_details().getRescouce_url_mix());
            bundle.putString("voice_url", data.getVoice_url());
            bundle.putInt("read_aloud_id", data.getRead_aloud_id());
            bundle.putSerializable("poetryBean", poetryBean);
            workDetailBean = new WorkCollectionBean.DataDTO.ListDTO();
            workDetailBean.setCollect_total(data.getCollect_total());
            workDetailBean.setIs_collect(data.getUser_collect());
            workDetailBean.setLike_total(data.getLike_total());
            workDetailBean.setIs_like(data.getUser_like());
            workDetailBean.setDiscuss_total(data.getDiscuss_total());
            workDetailBean.setIs_discuss(data.getUser_discuss());
            workDetailBean.setShare_id(data.getId());
            workDetailBean.setR_id(data.getR_id());
            // TextUtils.isEmpty is true for null as well as "", so avatar and nickname are stored
            // as "" rather than null.
            if (!TextUtils.isEmpty(data.getAvatar())) {
                workDetailBean.setAvatar(data.getAvatar());
            } else {
                workDetailBean.setAvatar("");
            }
            if (!TextUtils.isEmpty(data.getNickname())) {
                workDetailBean.setNickname(data.getNickname());
            } else {
                workDetailBean.setNickname("");
            }
            bundle.putSerializable("workDetailBean", workDetailBean);
            mStartActivity(AudioReslultActivity.class, bundle);
        } else {
            ToastUtils.showShort(readProductInfoBean.getMsg());
        }
    }

    @Override
    public void setListener() {

       // This fragment itself handles both refresh and load-more events.
       binding.smartRefreshLayout.setOnRefreshListener(this);
       binding.smartRefreshLayout.setOnLoadMoreListener(this);
    }
    @Override
    public void lazyLoad() {
        LogUtil.d("TAG","GreatMessageFragment"+(isInit?"已经初始并已经显示给用户可以加载数据":"没有初始化不能加载数据")+">>>>>>>>>>>>>>>>>>>");

        // Repeats the unread scan from getLoadGreatMessageList, so rows from a refresh, which does
        // not mark them, are marked when the fragment becomes visible.
        String id = "";

        int num = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getState().equals("1")) {
                id = id + dataList.get(i).getId() + ",";
                dataList.get(i).setState("2");
                num++;
            }
        }

        if (!id.equals("")){

            mPresenter.getReadState(id,num);
        }



    }

    @Override
    public void stopLoad() {
        // Only logs; no request is cancelled here.
        LogUtil.d("TAG","GreatMessageFragment已经对用户不可见，可以停止加载数据");



    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresherLayout) {

        // A refresh goes back to page 1, and getRefreshGreatMessageList leaves page unchanged.
        page =1;

        mPresenter.getMessageList(Constants.MESSAGE_TYPE3, page, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLerLayout) {

        // Asks for page + 1 without changing page; page moves only when getLoadGreatMessageList
        // handles the reply. The type is the literal 3 here.
        mPresenter.getMessageList(3, page + 1, false);
    }
}
