/*
 * Shows a paged list of score-log entries with pull-to-refresh and load-more, and works with
 * IntegralDetailPresenter through the page counter. A refresh resets the page to 1 and replaces
 * the list, and a load-more bumps the page and appends to it. The presenter calls back initList on
 * success or loadfail on any failure. Both callbacks close the loading dialog and stop the refresh
 * animation that matches the request type.
 */
package rjw.net.cnpoetry.ui.mine.integral;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.IntegralDetailAdapter;
import rjw.net.cnpoetry.bean.IntegralDetailBean;
import rjw.net.cnpoetry.databinding.FragmentIntegralDetailBinding;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class IntegralDetailFragment extends BaseMvpLazyFragment<IntegralDetailPresenter, FragmentIntegralDetailBinding> {

    /**
     * Created in initView, so initList and loadfail must not run before the view is set up.
     */
    public IntegralDetailAdapter integralDetailAdapter;

    /**
     * Next page to request, 1-based; it moves up on load-more and is rolled back by loadfail so it
     * keeps pointing at the last page that loaded.
     */
    public int page=1;
    private void onRefreshReset(RefreshLayout refreshLayout) {
        page=1;
        // Passes false so initList replaces the adapter contents instead of appending to stale
        // rows.
        mPresenter.getIntegralDetail(token,page,false);

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request; if it fails, loadfail undoes it, so pages 1..n loaded and
        // a failed n+1 leaves page at n.
        page++;
        mPresenter.getIntegralDetail(token,page,true);
    }



    @Override
    public void lazyLoad() {

    }

    @Override
    public void getData() {
        // Only the first load shows the dialog; refresh and load-more rely on the
        // SmartRefreshLayout animation instead.
        loadingDialog.show();
        // Uses the current page (1 on first entry) and the inherited token, and treats the result
        // as a replace.
        mPresenter.getIntegralDetail(token,page,false);
    }

    public void initList(List<IntegralDetailBean.DataDTO.ListDTO> list,boolean isloadmore) {
        // The dialog check is needed because refresh and load-more results also land here without
        // the dialog being shown.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        if (isloadmore) {
            binding.smartRefreshLayout.finishLoadMore();
            integralDetailAdapter.addData(list);
        } else {
            binding.smartRefreshLayout.finishRefresh();
            integralDetailAdapter.setList(list);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initView() {
        integralDetailAdapter = new IntegralDetailAdapter();
        binding.recyclerView.setAdapter(integralDetailAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 1px vertical divider coloured from R.color.recy_divider between rows.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));
    }

    public void loadfail(boolean isloadmore) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        if(isloadmore){
            // Example: page 3 fails, so page returns to 2 and the next load-more asks for 3 again
            // instead of skipping it.
            page--;
            binding.smartRefreshLayout.finishLoadMore();
        }else {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setListener() {
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        // Both listeners ignore the layout argument and rely on finishRefresh or finishLoadMore
        // being called later from initList or loadfail.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshReset(refreshLayout));
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Override
    public IntegralDetailPresenter getPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_detail;
    }
}
