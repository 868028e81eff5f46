/*
 * Shows the VIP membership screen: it loads the plan list through VipPresenter, lets the user pick
 * one plan in a three-column grid, and then either opens PayActivity with that plan's name, id and
 * price or, when the screen was opened with status 1, claims a plan through the presenter. The VIP
 * badge and text first come from cached UserStorage data in initView, and every onResume refreshes
 * them from the server through userInfoSuccess. The presenter calls back into initVipTypeData,
 * initGetVip and userInfoSuccess. selPosition and selPositionID track the highlighted plan and are
 * read only when opening payment.
 */
package rjw.net.cnpoetry.ui.mine.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.VipTypeAdapter;
import rjw.net.cnpoetry.bean.BaseBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.VipTypeBean;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityVipBinding;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.utils.UserStorage;

public class VipActivity extends BaseMvpActivity<VipPresenter, ActivityVipBinding> implements View.OnClickListener {
    /**
     * One Intent is reused for both the PayActivity and ServiceActivity launches, so each launch
     * only replaces the extras it sets itself.
     */
    private Intent mIntent = new Intent();
    /**
     * Mirrors the agreement checkbox, and payment is refused until it is true.
     */
    private boolean mIsChecked;
    public VipTypeAdapter vipTypeAdapter;
    /**
     * Index and server id of the highlighted plan; initVipTypeData and selectItem always set both
     * together.
     */
    private int selPosition;
    private int selPositionID;
    public String token;

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        finish();
        // Reports the click to Sensors analytics after closing, as each click handler in this
        // class does.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选择一个item
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        List<VipTypeBean.DataDTO.ListDTO> mData = adapter.getData();
        // Clears every other item's flag so only one plan is highlighted. For example, tapping
        // position 2 of three plans unselects items 0 and 1, redraws the grid and stores item 2's
        // id and index for the open button.
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                mData.get(i).setSelected(true);
            } else {
                mData.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        selPositionID = mData.get(position).getId();
        selPosition = position;
    }

    @Override
    public void getData() {
        if (getIntent() != null) {
            // Only status 1 shows the claim button; a missing extra defaults to 0 and hides it.
            if (getIntent().getIntExtra("status", 0) == 1) {
                binding.tvGet.setVisibility(View.VISIBLE);
            } else {
                binding.tvGet.setVisibility(View.GONE);
            }
        }
        // The indicator stays up until initVipTypeData, or the presenter's business-error path,
        // hides it.
        showLoading();
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
        mPresenter.getGradeList(token);
    }

    public void initGetVip(BaseBean baseBean) {
        hideLoading();
        // Code 1 means the claim went through, so the user is re-fetched to update the cached VIP
        // state and the screen closes; any other code shows the server's message.
        if (baseBean.getCode() == 1) {
            token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
            mPresenter.getUser(this, token);
            ToastUtils.showLong("领取成功");
            finish();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(view -> onBackButtonClick(view));
        binding.tvNickname.setText(UserUtils.getInstance().getUser(this).getData().getUserinfo().getNickname());
        // Reads the locally cached profile so the badge shows at once. Values other than 0 and 1
        // leave the layout default, and onResume later replaces this with server data.
        int isVip = UserStorage.getInstance().getUserStorage(this).getData().getIsVip();
        if (isVip == 1) {
            binding.vipDesc.setText(getResources().getString(R.string.vip));
            binding.ivVipStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_vip));

        } else if (isVip == 0) {
            binding.vipDesc.setText(getResources().getString(R.string.not_open_vip));
            binding.ivVipStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_vip_no));

        }
        vipTypeAdapter = new VipTypeAdapter();
        // Three plans per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(vipTypeAdapter);
        // Taps go to selectItem, which moves the highlight.
        vipTypeAdapter.setOnItemClickListener((adapter, view, position) -> selectItem(adapter, view, position));
    }

    public void initVipTypeData(List<VipTypeBean.DataDTO.ListDTO> mData) {
        hideLoading();
        // Defaults the selection to the first plan so the open button works without a tap. The
        // flag is set before setList so the first item draws highlighted. vipTypeAdapter comes
        // from initView, so that must have run before this reply arrives.
        selPosition = 0;
        selPositionID = mData.get(0).getId();
        mData.get(0).setSelected(true);
        vipTypeAdapter.setList(mData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activation:
                mStartActivity(IcCardactiveActivity.class);
                break;
            case R.id.tv_open:
                // The type extra is the plan name with VIP appended, so a plan named Gold becomes
                // GoldVIP. The id and price come from the highlighted plan.
                if (mIsChecked) {
                    mIntent.setClass(this, PayActivity.class);
                    mIntent.putExtra("type", vipTypeAdapter.getData().get(selPosition).getName() + "VIP");
                    mIntent.putExtra("id", selPositionID);
                    mIntent.putExtra("money", vipTypeAdapter.getData().get(selPosition).getPrice());
                    startActivity(mIntent);
                } else {
                    ToastUtils.showLong("请先勾选同意" + getResources().getString(R.string.user_service_agreement));
                }
                break;
            case R.id.tv_get:
                showLoading();
                // Claims with the first plan's id as the type, whichever plan is highlighted;
                // initGetVip handles the reply.
                mPresenter.getVip(UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken(), vipTypeAdapter.getData().get(0).getId() + "");
                break;
            case R.id.tv_user_service_agreement:
                mIntent.setClass(this, ServiceActivity.class);
                mIntent.putExtra("type", Constants.SERVICETYPE_SERVICE);
                startActivity(mIntent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status and navigation bars with fitsSystemWindows off let the layout draw
        // behind the system bars.
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.transparentStatusBar();
        barConfig.transparentNavigationBar();
        barConfig.fitsSystemWindows(false);
        barConfig.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after PayActivity or card activation, so
        // the badge follows the server's VIP state.
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
        mPresenter.getUser(this, token);
    }

    @Override
    public void setListener() {
        binding.tvActivation.setOnClickListener(this);
        binding.tvUserServiceAgreement.setOnClickListener(this);
        binding.tvOpen.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
        // Only the state is recorded here; the open button reads it when clicked.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    public void userInfoSuccess(UserInfoBean userInfoBean) {
        // Same mapping as initView, but taken from the server response; any other value changes
        // nothing.
        if ((Integer.valueOf(userInfoBean.getData().getIsVip())) == 1) {
            binding.vipDesc.setText(getResources().getString(R.string.vip));
            binding.ivVipStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_vip));

        } else if ((Integer.valueOf(userInfoBean.getData().getIsVip())) == 0) {
            binding.vipDesc.setText(getResources().getString(R.string.not_open_vip));
            binding.ivVipStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_vip_no));

        }
    }

    @Override
    public VipPresenter getPresenter() {
        return new VipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }
}
