/*
 * Shows a paged list of skill entries with pull-to-refresh and load-more, backed by
 * SkillPresenter. A refresh resets page to 1 and replaces the list; load-more advances page and
 * appends, and SkillPresenter answers through initListData or loadfail with the same isloadmore
 * flag. Tapping an entry opens its detail, or login for a signed-out user, and remembers its id; a
 * later SkillCountEvent bumps that entry's view count and redraws only its row. The fragment stays
 * registered with EventBus from onCreate to onDestroy.
 */
package rjw.net.cnpoetry.ui.read.skill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.skills.SkillAdapter;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.SkillBean;
import rjw.net.cnpoetry.bean.event.SkillCountEvent;
import rjw.net.cnpoetry.databinding.SkillFragmentBinding;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

/**
 * 技法分类
 */
public class SkillFragment extends BaseMvpLazyFragment<SkillPresenter, SkillFragmentBinding> {
    private static final String TAG = "SkillsFragment";
    public SkillAdapter skillAdapter;
    /**
     * 1-based page number shared by getData, refresh and load-more; load-more raises it before
     * requesting and loadfail lowers it again.
     */
    public int page = 1;
    /**
     * Static, so it is built once with the application context on the first initView and reused by
     * later instances.
     */
    private static SharedPreferencesHelper shared;
    public ArrayList<FilterGradeBean> gradeBeans;

    @Override
    public int getLayoutId() {
        return R.layout.skill_fragment;
    }

    @Override
    public void initView() {
        if (shared == null) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        binding.setVariable(BR.skillPresenter, mPresenter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        skillAdapter = new SkillAdapter();
        binding.recyclerview.setAdapter(skillAdapter);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passing false makes the answer replace the list rather than append to it.
                page = 1;
                // 请求数据
                mPresenter.getSkillListData(page, false);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 3 this asks for page 4; if that fails, loadfail sets page back to 3 so
                // the next load-more asks for 4 again.
                page++;
                mPresenter.getSkillListData(page, true);
            }
        });
        skillAdapter.setOnItemClickListener((baseAdapter, view, position) -> onSkillItemClick(baseAdapter, view, position));
    }

    @Override
    public void setListener() {
        skillAdapter.setOnViewClickListener(new SkillAdapter.onViewClickListener() {
            @Override
            public void onViewClick(int position) {

            }
        });
    }


    @Override
    public SkillPresenter getPresenter() {
        return new SkillPresenter();
    }

    @Override
    public void lazyLoad() {
        LogUtil.d(TAG,TAG+(isInit?"已经初始并已经显示给用户可以加载数据":"没有初始化不能加载数据")+">>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Requests the current page as a replace, behind the dialog that initListData or loadfail
     * dismisses.
     */
    @Override
    public void getData() {
        loadingDialog.show();
        mPresenter.getSkillListData(page, false);
    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG,TAG+"已经对用户不可见，可以停止加载数据");
    }

    /**
     * Replaces the adapter's list for a refresh or appends for load-more, ending whichever
     * indicator is active.
     */
    public void initListData(List<SkillBean.DataBean> dataBean, boolean isloadmore) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (!isloadmore)  {
            binding.refreshLayout.finishRefresh();
            skillAdapter.setList(dataBean);
        } else {
            binding.refreshLayout.finishLoadMore();
            skillAdapter.addData(dataBean);
        }

    }

    /**
     * The request failed or was cancelled: the loading ends, and a failed load-more gives its page
     * back so the next one asks for it again.
     */
    public void loadfail(boolean isloadmore) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (!isloadmore) {
            binding.refreshLayout.finishRefresh();
        } else {
            page--;
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    /**
     * Id of the entry last tapped; 0 until a tap, and matched against the list when a
     * SkillCountEvent arrives.
     */
    public int needRefreshId;
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The event's contents are not read: the first row whose id equals needRefreshId gets one more
     * view and only that row is redrawn; with no match nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SkillCountEvent event) {
        List<SkillBean.DataBean> data = skillAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (needRefreshId == data.get(i).getId()) {
                //找到该条数据先将阅读次数+1，然后刷新该条即可，不改变其他
                data.get(i).view_num = data.get(i).getView_num() + 1;
                skillAdapter.notifyItemChanged(i);
                break;
            }

        }
    }
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted item taps.
     */
    private long TIME_INTERVAL = 1000;

    private void onSkillItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // 防止快速重复点击
        long currentTime = System.currentTimeMillis();
        // A tap at 5800 ms after one accepted at 5000 ms is refused with a toast; one at 6100 ms
        // goes through. Only accepted taps move mLastClickTime.
        if (currentTime - mLastClickTime > TIME_INTERVAL) {
            // 进行点击事件后的逻辑操作
            SkillBean.DataBean skillBean = (SkillBean.DataBean) baseAdapter.getData().get(position);
            Intent intent = new Intent();
            // Set before the login check, so it is remembered even when the user is sent to login
            // instead.
            needRefreshId = skillBean.getId();
            intent.putExtra("r_id", skillBean.getId());
            intent.putExtra("detail_type", 2);
            intent.putExtra("teacher_type", 2);
            intent.putExtra("isLook", false);
            intent.putExtra("position", position);
            intent.setClass(getActivity(), PoetryDetailActivity.class);
            // A signed-out user is sent to login without the detail extras.
            if (UserUtils.getInstance().isLogin(getActivity()))
                startActivity(intent);
            else
                mStartActivity(LoginActivity.class);
            mLastClickTime = currentTime;
        } else {
            ToastUtils.showLong("请勿重复点击");
        }
    }

}
