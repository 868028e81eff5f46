/*
 * Shows the signed-in user's profile header, an unread-message badge and today's reading and study
 * figures, and sends taps on its entries to other screens. On every resume it reads the stored
 * user, asks MinePresenter to refresh the user record, the message count and the daily and weekly
 * data, and redraws avatar, nickname and gender icon. The presenter calls back into getMessageNum,
 * initTodayExData and initWeekExBean with the responses. An UpUserDataEvent, handled on the main
 * thread, redraws the same header from storage.
 */
package rjw.net.cnpoetry.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.TodayExBean;
import rjw.net.cnpoetry.bean.WeekExBean;
import rjw.net.cnpoetry.bean.event.UpUserDataEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.MineFragmentBinding;
import rjw.net.cnpoetry.ui.mine.collection.CollectionActivity;
import rjw.net.cnpoetry.ui.mine.history.HistoryActivity;
import rjw.net.cnpoetry.ui.mine.integral.IntegralActivity;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.ui.mine.setting.SettingActivity;
import rjw.net.cnpoetry.ui.mine.vip.VipActivity;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class MineFragment extends BaseMvpLazyFragment<MinePresenter, MineFragmentBinding> implements View.OnClickListener {
    private static final String TAG = "MineFragment";

    /**
     * Assigned only in onResume, and only when logged in; lazyLoad reads it, so it is still null
     * if lazyLoad runs first or nobody is logged in.
     */
    public String token;
    public Register.DataBean.UserinfoBean userinfoBean;
    /**
     * Holds the suffix text the layout first gave studyTimeEnd, captured the first time it is
     * swapped for "h", so it can be put back when the value drops to 59 or below; readTimeEndText
     * does the same for readTimeEnd.
     */
    private CharSequence studyTimeEndText;
    private CharSequence readTimeEndText;

    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    public void getMessageNum(MessageNumBean bean) {
        // Whichever result callback arrives while the dialog is up closes it, so each one
        // dismisses it only if it is still showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        int num = bean.getData().getTotal();
        // Badge rules by total: 0 hides it, 1 to 99 show the number (42 shows "42"), and 100 or
        // more show "99+" (150 shows "99+"); a negative total matches no branch and leaves the
        // badge as it was.
        if (num==0){
            binding.messageNum.setVisibility(View.GONE);
        }
        if (num>0&&num<100){
            binding.messageNum.setVisibility(View.VISIBLE);
            binding.messageNum.setText(num+"");
        }
        if (num>=100){
            binding.messageNum.setVisibility(View.VISIBLE);
            binding.messageNum.setText("99+");
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white_e6ffffff);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    public void initTodayExData(TodayExBean bean) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        //今日阅读量
        binding.langduNum.setText(bean.getData().getRead_total() + "");
        //今日学习时间
        String studyTime = TextViewUtils.getStudyTime(bean.getData().getLearning_record_total());
        // The string is parsed as an integer; a value of 75 takes the hour branch and shows the
        // hour figure with suffix "h", while 30 restores the saved suffix and shows 30 as is.
        if (Integer.valueOf(studyTime)>59){
            //显示小时
            if (studyTimeEndText == null) studyTimeEndText = binding.studyTimeEnd.getText();
            binding.studyTimeEnd.setText("h");
            binding.studeyTime.setText(TextViewUtils.getStudyTime_hour(bean.getData().getLearning_record_total()));
        }else {
            // If hour mode was never entered the suffix was never changed, so there is nothing to
            // restore.
            if (studyTimeEndText != null) binding.studyTimeEnd.setText(studyTimeEndText);
            binding.studeyTime.setText(studyTime);
        }
        //朗读学习时间
        String readTime = TextViewUtils.getStudyTime(bean.getData().getRead_total());
        if (Integer.valueOf(readTime)>59){
            //显示小时
            if (readTimeEndText == null) readTimeEndText = binding.readTimeEnd.getText();
            binding.readTimeEnd.setText("h");
            binding.readTime.setText(TextViewUtils.getStudyTime_hour(bean.getData().getRead_total()));
        }else {
            if (readTimeEndText != null) binding.readTimeEnd.setText(readTimeEndText);
            binding.readTime.setText(readTime);
        }
    }

    @Override
    public void initView() {
        // Exposes the presenter to the layout as the binding variable mine.
        binding.setVariable(BR.mine, mPresenter);
    }

    @Override
    public void lazyLoad() {
        // Uses the token field as it stands at this moment; it is null until onResume has run
        // while logged in.
        mPresenter.getWeekExData(token);
        mPresenter.getTodayExData(token);
        getActivity().setTitle("我的");
        LogUtil.d(TAG,TAG + (isInit ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据") + ">>>>>>>>>>>>>>>>>>>");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        // All nine views wired in setListener share this handler and are told apart by id; an id
        // with no case falls to default and does nothing except the click tracking below.
        switch (v.getId()) {
            //通知消息
            case R.id.img_message:
                // Unlike the other entries, the message screen goes through the login-checking
                // starter, with LoginActivity as the other target.
                mStartActivityMustLogin(MessageActivity.class, LoginActivity.class);
                break;
            case R.id.portrait://头像
                mStartActivity(PersonalCenterActivity.class);
                break;
            case R.id.seeMore://更多(使用记录)
                mStartActivity(HistoryActivity.class);
                break;
            case R.id.myCollection://我的收藏
                mStartActivity(CollectionActivity.class);
                break;
            case R.id.myPoints://积分
                mStartActivity(IntegralActivity.class);
                break;
            case R.id.addFriends://好友申请
                ToastUtils.showShort("敬请期待!");
                break;
            case R.id.setting://设置
                mStartActivity(SettingActivity.class);
                break;
            case R.id.recommended://推荐
                mStartActivity(VipActivity.class);
                break;
            case R.id.service://客服
                // Built by hand rather than through mStartActivity because ServiceActivity is
                // given the "type" extra.
                intent = new Intent();
                intent.setClass(getActivity(), ServiceActivity.class);
                intent.putExtra("type", Constants.SERVICETYPE_KEFU);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including unmatched ids and the toast-only entry.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void initWeekExBean(WeekExBean bean) {

    }

    @Override
    public void stopLoad() {
        LogUtil.d(TAG,TAG + "已经对用户不可见，可以停止加载数据");
    }

    @Override
    public void setListener() {
        binding.imgMessage.setOnClickListener(this);
        binding.portrait.setOnClickListener(this);
        binding.seeMore.setOnClickListener(this);
        binding.myCollection.setOnClickListener(this);
        binding.myPoints.setOnClickListener(this);
        binding.addFriends.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.recommended.setOnClickListener(this);
        binding.service.setOnClickListener(this);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a second registration of the same instance, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UpUserDataEvent result) {
        // Does nothing when logged out, leaving the header as it was.
        if (UserUtils.getInstance().isLogin(getMContext())) {
            userinfoBean = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();
            ((com.bumptech.glide.RequestBuilder) Glide.with(getContext()).load(userinfoBean.getAvatar()).error(R.drawable.head)).into(binding.portrait);
            binding.name.setText(userinfoBean.getNickname());
            // Gender 1 selects ic_center_women; any other value, including 0, selects
            // ic_center_men.
            binding.sex.setImageDrawable(getContext().getResources().getDrawable(userinfoBean.getGender() == 1 ? R.mipmap.ic_center_women : R.mipmap.ic_center_men));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called before the login check because messageNum checks login itself and returns early
        // when logged out.
        mPresenter.messageNum();
        if (UserUtils.getInstance().isLogin(getMContext())) {
            token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();
            userinfoBean = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo();
            // An empty token skips all three requests, but the header below is still drawn from
            // the stored user.
            if (!TextUtils.isEmpty(token)) {
                mPresenter.getUser(getMContext(), token);//拉取用户信息刷新
                mPresenter.getTodayExData(token);
                mPresenter.getWeekExData(token);
            }
            if (userinfoBean != null) {
                ((com.bumptech.glide.RequestBuilder) Glide.with(getContext()).load(userinfoBean.getAvatar()).error(R.drawable.head)).into(binding.portrait);
                binding.name.setText(userinfoBean.getNickname());
                binding.sex.setImageDrawable(getContext().getResources().getDrawable(userinfoBean.getGender() == 1 ? R.mipmap.ic_center_women : R.mipmap.ic_center_men));
            }
        }
    }
}
