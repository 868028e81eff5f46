/*
 * Launch screen that shows consent dialogs, then either pages through three guide images or goes
 * straight to MainActivity. initView reads two flags from the "state" preferences, and both
 * default to true. isAgreement decides whether the consent dialogs are built, and isFirstStart,
 * used by getData, chooses between the guide pager and an immediate jump. On the last guide page a
 * Handler counts down and opens MainActivity at zero unless a hint or skip tap already did, which
 * mIsJump records. intentToMain clears isFirst1 so later launches skip the guide.
 */
package rjw.net.cnpoetry.ui.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MyPagerAdapter;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivitySplashBinding;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.weight.SimPleDialog;

public class SplashActivity extends BaseMvpActivity<SplashPresenter, ActivitySplashBinding> implements BaseIView {


    /**
     * Created in a field initializer, so it is bound to this activity before onCreate runs.
     */
    public final RxPermissions rxPermissions = new RxPermissions(this);
    public String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Set when the hint or skip is tapped, so a later countdown tick does not start MainActivity a
     * second time.
     */
    private boolean mIsJump;
    /**
     * Drawable ids for the guide pages, indexed by the loop in getData. The array's length must
     * match the loop's bound of 3, or the loop reads past the end or leaves images out.
     */
    private int[] ImageView = new int[]{
            R.drawable.guideview_one,
            R.drawable.guideview_two,
            R.drawable.guideview_three};
    private ArrayList<View> views;
    private SharedPreferencesHelper shared;
    /**
     * Countdown seconds for the skip label. The handler decrements the value before each display,
     * so the label reads 2, 1, 0 over three seconds.
     */
    private int time = 3;
    public boolean isFirstStart = false;
    public boolean isAgreement = false;
    /**
     * Static handle to the live splash activity, set in onCreate and cleared in onDestroy only
     * while it still points at this instance.
     */
    public static SplashActivity instance;

    public SimPleDialog lastConfirmDialog;
    public TextView close, ok;

    /**
     * Sends the user to the launcher home screen and ends the process with status 0. It is wired
     * to the close button of the last-confirm dialog.
     */
    @SensorsDataInstrumented
    private void exitToHome(View v) {
        Intent intent = new Intent(Intent.ACTION_MAIN);//系统交互主要组件，是一个装载交互动作的类
        //    类别
        intent.addCategory(Intent.CATEGORY_HOME);// 设置Intent的类别 为设备启动时的入口活动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置Intent的标志， 由标志决定其是何种启动模式
        startActivity(intent);
        //// 退出程序正常退出是0,错误退出是1
        System.exit(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void dismissDialog(View v) {
        lastConfirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHintClick(View v) {
        mIsJump = true;
        intentToMain();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        mIsJump = true;
        intentToMain();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Each message is one second of the countdown: it decrements time, updates the skip label, and
     * reschedules itself a second later. At 0 it opens MainActivity and finishes only if mIsJump
     * is still false, then drops pending messages. With time at 3, the jump happens on the third
     * tick. This path starts MainActivity directly rather than through intentToMain.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            binding.tvSkip.setText("跳过(" + time + ")");
            if (time == 0) {
                if (!mIsJump) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
                handler.removeMessages(0);
                return;
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void getData() {
        // Relies on isFirstStart as read in initView. When true it builds the three-page guide;
        // when false it hides the pager and goes straight to MainActivity.
        if (isFirstStart) {

            binding.firshVp.setVisibility(View.VISIBLE);

            views = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                View view = View.inflate(this, R.layout.vp_item, null);
                ImageView imageView = view.findViewById(R.id.iv_vp);
                imageView.setImageResource(ImageView[i]);
                views.add(view);
            }
            binding.firshVp.setAdapter(new MyPagerAdapter(views, this));
            binding.firshVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reaching the last page reveals the hint and skip labels and starts the
                    // countdown, with its first tick one second away.
                    if (position == views.size() - 1) {
                        binding.tvHint.setVisibility(View.VISIBLE);
                        binding.tvSkip.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            binding.firshVp.setVisibility(View.GONE);
            intentToMain();
        }
    }

    @Override
    public void initView() {

        shared = new SharedPreferencesHelper(SplashActivity.this, "state");
        // Both flags default to true when their keys are absent, so a fresh install sees the guide
        // and the consent dialogs.
        isFirstStart = ((boolean) shared.getSharedPreference("isFirst1", true));
        isAgreement = ((boolean) shared.getSharedPreference("isAgreement", true));
        if (isAgreement) {
            binding.areaAgreement.setVisibility(View.VISIBLE);
        } else {
            binding.areaAgreement.setVisibility(View.GONE);
        }


        // The last-confirm dialog is built first so the cancel handler below can show it. Its
        // close button leaves the app, and its ok button just dismisses it.
        if (isAgreement) {
            lastConfirmDialog = DialogUtil.showLastConfirmDialog(SplashActivity.this, "", "");
            close = lastConfirmDialog.findViewById(R.id.close);
            ok = lastConfirmDialog.findViewById(R.id.ok);
            close.setOnClickListener(v -> exitToHome(v));


            ok.setOnClickListener(v -> dismissDialog(v));

            //第一步：获取到需要改变颜色的文字
            String string = getResources().getString(R.string.tips_start);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string); //spannable支持修改字符串的属性
//第二步：设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, ServiceActivity.class);
                    intent.putExtra("type", Constants.SERVICETYPE_SERVICE);
                    startActivity(intent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.blue_435594));
                }
            };
//第三步：设置需要改变属性的文字范围，就是第一步获取到的文字。
            spannableStringBuilder.setSpan(clickableSpan, 41, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // A copy of the first builder, so it keeps the service-terms span and gains the
            // privacy span. This copy is the text shown in the dialog.
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(spannableStringBuilder); //spannable支持修改字符串的属性
//第二步：设置部分文字点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, ServiceActivity.class);
                    intent.putExtra("type", Constants.SERVICETYPE_PRIVACY);
                    startActivity(intent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.blue_435594));
                }
            };
//第三步：设置需要改变属性的文字范围，就是第一步获取到的文字。
            spannableStringBuilder1.setSpan(clickableSpan1, 50, 56, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            DialogUtil.showConfirmDialog(R.layout.dialog_start, SplashActivity.this, "", spannableStringBuilder1, false, false);
            DialogUtil.setOnConfirmClickListener(new DialogUtil.onConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // Storing false means later launches skip both consent dialogs and keep the
                    // agreement area hidden.
                    shared.put("isAgreement", false);
                    binding.areaAgreement.setVisibility(View.GONE);

                }


            });

            DialogUtil.setOnCancelClickListener(new DialogUtil.onCancelClickListener() {
                @Override
                public void onCancelClick() {
                    // Declining consent does not exit at once. It shows the last-confirm dialog,
                    // which either returns to the consent flow or exits.
                    lastConfirmDialog.show();

                }
            });
        }

        binding.tvHint.setOnClickListener(v -> onHintClick(v));
        binding.tvSkip.setOnClickListener(v -> onSkipClick(v));
    }


    /**
     * Clears isFirst1 before leaving, so the next launch takes the non-first branch of getData.
     * Finishing removes the splash screen from the back stack.
     */
    public void intentToMain() {
        shared.put("isFirst1", false);
        mStartActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.view);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    @Override
    public void onDestroy() {
        // Removes pending countdown messages so the handler cannot open MainActivity after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public SplashPresenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setListener() {

    }
}
