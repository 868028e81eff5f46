/*
 * Runs the app's main screen: a ViewPager of five fragments driven by a bottom navigation bar with
 * four titled tabs plus a center record button, where every tab except the first needs a login. On
 * creation it starts the speech, WeChat and analytics SDKs and registers on the EventBus. Three
 * subscribers then switch pages or force a fresh login, and onDestroy unregisters them. Each
 * resume reloads the stored user from the server while logged in. Activity results are passed
 * recursively to every fragment and nested child. The public initGradeData and initVIP open the
 * grade picker or a membership prompt.
 */
package rjw.net.cnpoetry.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.iflytek.cloud.SpeechUtility;
import com.next.easynavigation.adapter.ViewPagerAdapter;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.base.NeedLoginEvent;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.event.DoReadTaskEvent;
import rjw.net.cnpoetry.bean.event.ScrollMainPageEvent;
import rjw.net.cnpoetry.databinding.ActivityMainBinding;
import rjw.net.cnpoetry.ui.classes.ClassesFragment;
import rjw.net.cnpoetry.ui.find.FindFragment;
import rjw.net.cnpoetry.ui.mine.MineFragment;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.mine.vip.VipActivity;
import rjw.net.cnpoetry.ui.read.aloud.ReadAloudFragment;
import rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity;
import rjw.net.cnpoetry.ui.read.skills.SkillsFragment;
import rjw.net.cnpoetry.ui.splash.SplashActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.utils.UserStorage;

public class MainActivity extends BaseMvpActivity<MainPresenter,ActivityMainBinding> implements View.OnClickListener {

    /**
     * Tab titles in display order; index i pairs with SELECTED_ICON[i], UNSELECTED_ICON[i] and
     * mFragments.get(i), so the three arrays must keep the same length of four.
     */
    private static final String[] CHANNELS = new String[]{"推荐", "发现","班级", "我的"};
    private static final int[] SELECTED_ICON = {R.drawable.ic_recommend_selected, R.drawable.ic_find_selected, R.drawable.ic_class_selected,R.drawable.ic_mine_selected};
    private static final int[] UNSELECTED_ICON = {R.drawable.ic_recommend_unselected, R.drawable.ic_find_unselected, R.drawable.ic_class_unselected,R.drawable.ic_mine_unselected};
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Pages of the ViewPager in tab order; index 4 holds the read-aloud page, which has no titled
     * tab and is reached through the center record button or selectTab(4).
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private IWXAPI api;
    /**
     * Overwritten in initView from the launching intent's "firstLogin" extra, with 1 as the
     * default when the extra or the whole extras bundle is absent.
     */
    public int firstLogin = 1;
    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * Index of the last tab the user was allowed to open; only onTabSelectEvent writes it, so the
     * center button and the selectTab calls in this class leave it unchanged.
     */
    public int pos = 0;
    /**
     * Latch set by the first NeedLoginEvent, so later events reaching this instance skip the
     * logout-and-login-screen sequence.
     */
    public boolean needLogin =false;

    /**
     * Time in ms of the previous back press, or -1 before any press; onKeyDown compares against it
     * to detect a double press.
     */
    private long lastTime = -1;

    private String TAG = "MainActivity";
    private final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Returns at once when both storage permissions are already granted. Otherwise it requests
     * both together. A confirm dialog appears only when the combined result is neither granted nor
     * eligible for a rationale; its OK button opens this app's system settings page.
     */
    @SuppressLint("CheckResult")
    private void getPermissions() {
        boolean result1 = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean result2 = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (result1 && result2) {
            return;
        } else {
            //申请存储权限
            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        // A grant, or a denial that still allows asking again, shows nothing; the
                        // request simply ends here.
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                            // 拒绝了权限申请
                            new com.xuexiang.xui.widget.dialog.strategy.impl.AlertDialogStrategy().showConfirmDialog(this, "需要存储权限", "确定", new DialogInterface.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Points the settings intent at this package's own details
                                    // page, so the user can grant storage by hand; if the intent
                                    // cannot start, the exception is only printed and the dialog
                                    // still closes normally.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Reports the dialog click to the analytics helper; the cancel
                                    // button makes the same call, so both choices are tracked.
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                        }
                    });
        }

    }

    /**
     * 当使用fragment加载另一个fragment时容易出现无法获取onActivityResult data的数据<br >
     * 如果你的Fragment中还嵌套了Fragment， 那就要在handleResult中以递归的形式处理，否则接收不到<br >
     *
     * @param fragment       需要分发的fragment
     * @param requestCode    code
     * @param resultCode     code
     * @param data           data
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Delivers the result to this fragment first, then recurses depth-first into each non-null
        // child of its child FragmentManager. For example, a fragment two levels below a top-level
        // page gets the same requestCode, resultCode and data as that page.
        fragment.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG,"MainActivity");
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();

        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    handleResult(childFragment, requestCode, resultCode, data);
                }
            }
        }

        if (childFragments == null) {

            Log.e(TAG,"MainActivity=null");
        }

    }

    /**
     * The order of the add calls fixes the page indexes: 0 skills, 1 find, 2 classes, 3 mine, 4
     * read aloud. selectTab(2), selectTab(4) and ScrollMainPageEvent pages elsewhere in this class
     * depend on that order.
     */
    private void initFragment() {
        mFragments.add(new SkillsFragment());
        mFragments.add(new FindFragment());
        mFragments.add(new ClassesFragment());
        mFragments.add(new MineFragment());//我的
        mFragments.add(new ReadAloudFragment());
        binding.mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.mainViewPager.setAdapter(adapter);
        binding.mainViewPager.setCurrentItem(0);
        // Setting the offscreen limit to the page count (5) keeps every page's fragment alive once
        // created, so switching between tabs does not rebuild them.
        binding.mainViewPager.setOffscreenPageLimit(mFragments.size());
        // 配置底部导航栏
        EasyNavigationBar navigationBar = binding.navigationbar;
        navigationBar.defaultSetting();
        navigationBar.navigationHeight(60);
        navigationBar.lineHeight(0);
        navigationBar.titleItems(CHANNELS);  //名字
        navigationBar.normalIconItems(UNSELECTED_ICON); //图标
        navigationBar.selectIconItems(SELECTED_ICON);//图标
        navigationBar.iconSize(20.0F);
        navigationBar.tabTextSize(11);
        navigationBar.tabTextTop(5);
        navigationBar.normalTextColor(Color.parseColor("#999999"));
        navigationBar.selectTextColor(Color.parseColor("#445595"));
        navigationBar.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) { //Tab被选中
                // Position 0 is open to everyone. Any other tab records pos and returns false only
                // when logged in. A logged-out user tapping tab 2 instead gets LoginActivity, and
                // the listener returns true.
                if (UserUtils.getInstance().isLogin(MainActivity.this) || position == 0) {
                    pos = position;
                    return false;
                } else {
                    mStartActivity(LoginActivity.class);
                    return true;
                }
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            } //Tab重复选中时被回调

        });

        // The center record button delegates to selectRecordTab, and the bar receives its boolean
        // result.
        navigationBar.setOnCenterTabClickListener(view -> {
            boolean  index =selectRecordTab(view);

            return index;
        });

        navigationBar.canScroll(false);
        navigationBar.mode(1);
        navigationBar.centerLayoutBottomMargin(0);
        navigationBar.centerImageRes(R.drawable.ic_main_record);
        navigationBar.centerIconSize(51.0F);
        navigationBar.centerLayoutHeight(110);
        navigationBar.centerLayoutRule(0);
        navigationBar.hasPadding(false);
        navigationBar.centerAlignBottom(false);
        navigationBar.centerTextTopMargin(30);
        navigationBar.centerTextSize(0);
        navigationBar.setupWithViewPager(binding.mainViewPager);
        // Alpha 00 makes the bar background fully transparent, so the pages behind it show
        // through.
        navigationBar.navigationBackground(Color.parseColor("#00000000"));
        navigationBar.build();

    }
    //录音按钮Tab
    private boolean selectRecordTab(View v) {
        // Jumps straight to page 4, the ReadAloudFragment, which has no titled tab;
        // DoReadTaskEvent selects the same index.
        binding.navigationbar.selectTab(4, false);
        return false;
    }

    @Override
    public void getData() {
        // Runs the storage permission check, then asks the presenter to check for a newer app
        // version.
        getPermissions();
        mPresenter.checkVersion();

    }
    /**
     * Sends the token to api/user/getUser. On success the JSON is parsed into UserInfoBean. On a
     * business error a toast asks the user to check the network, and the stored user is left
     * unchanged.
     */
    public void  getUser(Context context, String token ){

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        NetUtil.getRHttp().apiUrl("api/user/getUser")
                .addParameter(params)
                .build().request(new RHttpCallback(context, false) {
            @Override
            public void onBusinessError(int retCode, String errMsg) {
                super.onBusinessError(retCode, errMsg);
                ToastUtils.showLong("检查您的网络设置");//用户信息更新出错
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserInfoBean userInfoBean = GsonUtils.fromJson(result, UserInfoBean.class);
                // Only code 1 replaces the stored user with the fresh JSON through UserStorage;
                // any other code keeps the old record.
                if (userInfoBean.getCode() == 1)// code=1 的状态下，刷新一次用户信息
                    UserStorage.getInstance().refreshUserInfo(context, result);
            }
        });

    }
    /**
     * Keeps the list in gradeBeans. When the list holds at least one grade, it opens
     * GradeSelectionActivity with first_type 1, the list and lastSelectedBookId 1, then finishes
     * this activity. A null or empty list leaves the main screen in place.
     */
    public void initGradeData(ArrayList<FilterGradeBean> list) {
        gradeBeans =list;
        Bundle bundle = new Bundle();
        bundle.putInt("first_type",1);
        bundle.putSerializable("gradeBeans", list);
        bundle.putSerializable("gradeBeans", list);
        if (list != null && list.size() >= 1) {
            bundle.putInt("lastSelectedBookId", 1);

            mStartActivity(GradeSelectionActivity.class, bundle);
            finish();
        }
    }

    /**
     * Shows the open-VIP dialog in three cases: no stored user, a stored user without data, or
     * isVip equal to 0. An isVip of 1, or any other value, shows nothing. Each confirm listener
     * checks login again at click time, so confirming leads to VipActivity with status 1 when
     * logged in, or to LoginActivity otherwise.
     */
    public void initVIP() {
        //判断账号的vip会员状态
        //0为非会员，1为会员
        if (UserStorage.getInstance().getUserStorage(this) != null) {//账号登陆状态下
            if (UserStorage.getInstance().getUserStorage(this).getData() != null) {
                int isVip = UserStorage.getInstance().getUserStorage(this).getData().getIsVip();
                if (isVip == 1) {
                    //是VIP，可正常使用所有功能

                } else if (isVip == 0) {//是普通用户
                    DialogUtil.showOpenVIPDialog(this, false);
                    DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            if (UserUtils.getInstance().isLogin(MainActivity.this)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 1);
                                mStartActivity(VipActivity.class,bundle);
                            } else {
                                mStartActivity(LoginActivity.class);
                            }
                        }
                    });
                }
            } else {
                //已登录但未获取到用户数据
                DialogUtil.showOpenVIPDialog(this, false);
                DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        if (UserUtils.getInstance().isLogin(MainActivity.this)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("status", 1);
                            mStartActivity(VipActivity.class,bundle);
                        } else {
                            mStartActivity(LoginActivity.class);
                        }
                    }
                });
            }
        } else {
            //未登陆
            DialogUtil.showOpenVIPDialog(this, false);
            DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    if (UserUtils.getInstance().isLogin(MainActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", 1);
                        mStartActivity(VipActivity.class,bundle);
                    } else {
                        mStartActivity(LoginActivity.class);
                    }
                }
            });

        }
    }

    @Override
    public void initView() {
        // Extras may be null when the activity is started without a bundle, in which case
        // firstLogin keeps its field default of 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            firstLogin = bundle.getInt("firstLogin", 1);
        }
        binding.setVariable(BR.main,mPresenter);//绑定布局变量 presenter

        // Builds the pages and the navigation bar after the presenter is bound to the layout
        // variable main.
        initFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gives the result to every fragment held by the activity's FragmentManager, passing each
        // through handleResult so nested children receive it as well. A null slot is only logged,
        // with the request code in hex; for example, requestCode 100 logs 0x64.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();

        // 这里就是获取所有的Fragment然后遍历获取到每一个Fragment
        for (int index = 0; index < fm.getFragments().size(); index++) {
            Fragment mFragment = fm.getFragments().get(index);
            if (mFragment == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else {
                handleResult(mFragment, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The switch handles no view id, so every click only reaches the analytics report below.
        switch (v.getId()) {
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener() {

    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the speech utility, WeChat registration and analytics, in that order, right after
        // the base onCreate.
        super.onCreate(savedInstanceState);
        SpeechUtility.createUtility(MainActivity.this, "appid=" + "YOUR_IFLYTEK_APPID");//讯飞语音初始化
        regToWx();
        sensor();
        // EventBus throws when the same subscriber registers twice, so the isRegistered check
        // keeps repeated creation paths from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Finishes the splash screen through its static instance if it is still alive, so Back
        // from here does not return to it.
        if (SplashActivity.instance != null) {
            SplashActivity.instance.finish();
        }
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Uses binding.view as the title bar, so the immersive status bar pads that view rather
        // than the whole layout.
        mImmersionBar.titleBar(binding.view);
        mImmersionBar.init();

        binding.setVariable(BR.main,mPresenter);//绑定布局变量 presenter

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further event is delivered to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(NeedLoginEvent event) {
        // Clears the login flag and the stored user, opens LoginActivity and finishes. needLogin
        // then stays true for this instance, so several NeedLoginEvents trigger the sequence only
        // once.
        if(!needLogin){
            UserUtils.getInstance().clearLoginState(getMContext());
            UserStorage.getInstance().clearUser(getMContext());
            mStartActivity(LoginActivity.class);
            finish();
            needLogin =true;
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ScrollMainPageEvent event) {
        // Switches to the event's page. When isOpenUserCenter is set, it also opens
        // PersonalCenterActivity with read_aloud_id and that flag.
        binding.navigationbar.selectTab(event.getPage(), false);
        if(event.isOpenUserCenter()){
            Bundle bundle = new Bundle();
            bundle.putInt("read_aloud_id", event.getRead_aloud_id());
            bundle.putBoolean("isOpenUserCenter", event.isOpenUserCenter());
            mStartActivity(PersonalCenterActivity.class, bundle);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DoReadTaskEvent event) {
        // Uses the same index 4 as the center record button, bringing up the read-aloud page.
        binding.navigationbar.selectTab(4, false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press, or one 2000 ms or more after the stored one, shows a hint and stores the
        // time. A second press sooner, for example 1500 ms later, closes every activity through
        // finishAll. Back is always consumed, while other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            if (lastTime == -1 || time - lastTime >= 2000) {
                ToastUtils.showShort("再次按返回键退出");
                lastTime = time;
            } else {
                BaseApplication.getInstance().finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public MainPresenter getPresenter() {
        // Builds a fresh MainPresenter on every call.
        return new MainPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While logged in, reloads the user on every resume so profile or VIP changes made on
        // other screens reach the stored record. This assumes the stored login's data and userinfo
        // are non-null.
        if (UserUtils.getInstance().isLogin(this)) {
            getUser(this, UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken());
        }
    }

    public void scrollToClass() {
        // Selects page 2, the ClassesFragment, for callers outside the navigation bar.
        binding.navigationbar.selectTab(2, false);
    }



    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    public void sensor(){
        // Sets up analytics to auto-track clicks, app start, app end and screen views, with
        // logging off and crash tracking on. Events go to the address returned by RHttp.redirect.
        // The SDK is then started and fragment screen views are tracked as well.
        final String SA_SERVER_URL = "http://203.0.113.10:9002/postLog";
        SAConfigOptions saConfigOptions = new SAConfigOptions(com.r.http.cn.RHttp.redirect(SA_SERVER_URL));
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_CLICK | SensorsAnalyticsAutoTrackEventType.APP_START|SensorsAnalyticsAutoTrackEventType.APP_END | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN);
        // 自动采集启动、退出、点击和页面浏览事件
        saConfigOptions.enableLog(false);
        saConfigOptions.enableTrackAppCrash();                   //开启 App 集成崩溃分析
        SensorsDataAPI.startWithConfigOptions(MainActivity.this, saConfigOptions);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

    }


}
