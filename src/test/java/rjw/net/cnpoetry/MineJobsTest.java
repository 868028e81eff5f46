/*
 * Drives the app's "mine" screens under Robolectric against the store held by the test server,
 * checking both what each screen shows and what the store records afterwards. Each test signs in
 * its own mobile number, so points, orders, sign-ins and messages of one test do not meet
 * another's. The helpers open the screen a click started, settle pending work, flatten the view
 * tree into newline-joined text and find clickable rows by label. Tests that change shared store
 * records do so inside synchronized(store()), and several put the old values back when they
 * finish.
 */
package rjw.net.cnpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rjw.net.cnpoetry.AppTestSupport.layout;
import static rjw.net.cnpoetry.AppTestSupport.pull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import rjw.net.cnpoetry.bean.AccumulativeBean;
import rjw.net.cnpoetry.bean.event.DoReadTaskEvent;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.MineFragment;
import rjw.net.cnpoetry.ui.mine.aboutus.AboutUsActivity;
import rjw.net.cnpoetry.ui.mine.aboutus.AboutUsPresenter;
import rjw.net.cnpoetry.ui.mine.aboutus.WordsActivity;
import rjw.net.cnpoetry.ui.mine.account.AccountActivity;
import rjw.net.cnpoetry.ui.mine.integral.DaytaskFragment;
import rjw.net.cnpoetry.ui.mine.integral.IntegralActivity;
import rjw.net.cnpoetry.ui.mine.integral.IntegralDetailFragment;
import rjw.net.cnpoetry.ui.mine.integral.LevelExplanationActivity;
import rjw.net.cnpoetry.ui.mine.integral.TaskRuleActivity;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityActivity;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.ui.mine.setting.FeedBackActivity;
import rjw.net.cnpoetry.ui.mine.setting.SettingActivity;
import rjw.net.cnpoetry.ui.mine.vip.IcCardactiveActivity;
import rjw.net.cnpoetry.ui.mine.vip.PayActivity;
import rjw.net.cnpoetry.ui.mine.vip.VipActivity;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.update.UpdateServices;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import server.Store;


/** Mine jobs J41-J45 and J58-J61, driven from their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Looked up on every call rather than cached, so it always reaches the server's current store;
     * tests also use this object as the lock when they change store records.
     */
    private static Store store() {
        return AppTestSupport.server().store();
    }

    /**
     * Fetched fresh after each action, so an asserted score or VIP flag reflects what the server
     * stored after the last request.
     */
    private static Store.User user(String mobile) {
        return store().userByMobile(mobile);
    }

    /**
     * Assertions match newline-joined fragments of this text, so they depend on views sitting next
     * to each other: "每日签到\n+10\n完成度1/1\n已完成" needs the title, points, progress and button of one
     * row in that order.
     */
    private static String text(Activity a) {
        return AppTestSupport.screenText(a.getWindow().getDecorView());
    }

    /**
     * Only the newest toast is kept, so a check must follow the action that raised it, and a later
     * toast hides an earlier one.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Built from the captured intent so its extras reach the new screen; setup() runs it to
     * resumed, and settle() lets its loading finish before anything is read.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /**
     * Each call takes one intent off the shadow's queue, so calling it right after each click
     * pairs that click with the screen it started; if nothing started, the result is null and the
     * following getComponent() fails.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void j41_integralCentreSignsInClaimsAndShowsTasksAndDetail() {
        // A fresh user has no sign-ins this week, so opening the centre makes today day 1.
        AppTestSupport.signIn("13800120001");
        IntegralActivity a = AppTestSupport.launch(IntegralActivity.class);
        AppTestSupport.settle();
        String screen = text(a);
        // Opening signs in (day 1 of the week) and the day task claims its 10 points.
        assertTrue(screen, screen.contains("本周已累计签到1天"));
        assertTrue(screen, screen.contains("积分进度10/99\n童生"));
        assertTrue(screen, screen.contains("每日签到\n+10\n完成度1/1\n已完成"));
        assertTrue(screen, screen.contains("朗读作品\n+20\n完成度0/1\n去完成"));
        assertEquals(10, user("13800120001").score);
        // The points detail tab lists the claim.
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppTestSupport.settle();
        // The newly selected page has to be measured and laid out before its rows show up in the
        // screen text.
        layout(a);
        screen = text(a);
        assertTrue(screen, screen.contains("每日签到\n") && screen.contains("+10"));
        // The rules page.
        a.findViewById(R.id.rule).performClick();
        TaskRuleActivity rules = open(TaskRuleActivity.class, next(a));
        assertTrue(text(rules), text(rules).contains("第7次得30积分") && text(rules).contains("得20积分"));
    }

    @Test
    public void j42_levelExplanationListsLevelsAndTheNextStep() {
        AppTestSupport.signIn("13800120002");
        IntegralActivity centre = AppTestSupport.launch(IntegralActivity.class);
        centre.findViewById(R.id.tv_level).performClick();
        LevelExplanationActivity a = open(LevelExplanationActivity.class, next(centre));
        layout(a);
        String screen = text(a);
        // After the automatic 10-point claim the next step is at 99, so 99 - 10 = 89 points
        // remain.
        assertTrue(screen, screen.contains("当前积分10,升级还需89积分"));
        assertTrue(screen, screen.contains("童生\n0-299积分") && screen.contains("进士\n3000-99999积分"));
        // A group opens to its sub-levels, split on "-".
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A view holder for position 0 exists only once the list has been laid out; tapping it
        // unfolds the first group into the sub-levels whose ranges are checked next.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(a);
        screen = text(a);
        assertTrue(screen, screen.contains("Lv1\n童生\n0-99") && screen.contains("Lv2\n童生\n100-299"));
    }

    @Test
    public void j43_vipCentrePurchaseStaysUnpaid() {
        AppTestSupport.signIn("13800120003");
        MainActivity main = AppTestSupport.launch(MainActivity.class);
        MineFragment mine = mineTab(main);
        layout(main);
        // The VIP banner on the 我的 tab, as wide as the tab and a finger's height at least.
        View banner = mine.binding.recommended;
        assertTrue(banner.isShown() && banner.getWidth() == mine.getView().getWidth()
                && banner.getHeight() >= 48 * banner.getResources().getDisplayMetrics().density);
        banner.performClick();
        VipActivity vip = open(VipActivity.class, next(main));
        layout(vip);
        String screen = text(vip);
        assertTrue(screen, screen.contains("您还未开通会员"));
        assertTrue(screen, screen.contains("月卡\n30.00") && screen.contains("季卡\n78.00") && screen.contains("年卡\n268.00"));
        vip.findViewById(R.id.tv_user_service_agreement).performClick();
        // The agreement link opens the service screen with type 1.
        assertEquals(1, next(vip).getIntExtra("type", 0));
        RecyclerView plans = vip.findViewById(R.id.recyclerview);
        // Position 1 is the second plan, which the pay screen later shows as 78.00 and the order
        // stores as vip_type 2.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With the box still unticked, the first tap is refused with a toast and no screen starts.
        vip.findViewById(R.id.tv_open).performClick();
        assertEquals("请先勾选同意《会员服务协议》", toast());
        ((CompoundButton) vip.findViewById(R.id.checkbox)).setChecked(true);
        vip.findViewById(R.id.tv_open).performClick();
        PayActivity pay = open(PayActivity.class, next(vip));
        assertTrue(text(pay), text(pay).contains("季卡VIP\n￥78.00"));
        pay.findViewById(R.id.tv_pay_now).performClick();
        // The pay request is answered asynchronously, so the test waits for the toast; the order
        // it created must stay unpaid and the user not VIP.
        AppTestSupport.await(() -> "您还没有安装微信".equals(toast()));
        Store.User u = user("13800120003");
        Store.Order order = store().orders.stream().filter(o -> o.user_id == u.id).findFirst().get();
        assertEquals(2, order.vip_type);
        assertEquals("unpaid", order.status);
        assertFalse(u.isVip());
    }

    @Test
    public void j44_freeVipClaimIsRefused() {
        AppTestSupport.signIn("13800120004");
        VipActivity plain = AppTestSupport.launch(VipActivity.class);
        // Without a "status" extra the claim button is gone; the second launch passes status 1 so
        // the button can be tapped.
        assertEquals(View.GONE, plain.findViewById(R.id.tv_get).getVisibility());
        VipActivity vip = open(VipActivity.class, new Intent(plain, VipActivity.class).putExtra("status", 1));
        vip.findViewById(R.id.tv_get).performClick();
        // The refusal only shows a toast: the screen stays open and the user stays non-VIP.
        AppTestSupport.await(() -> "暂无可领取的会员".equals(toast()));
        assertFalse(vip.isFinishing());
        assertFalse(user("13800120004").isVip());
    }

    @Test
    public void j45_learningCardActivationIsRefused() {
        AppTestSupport.signIn("13800120005");
        VipActivity vip = AppTestSupport.launch(VipActivity.class);
        vip.findViewById(R.id.tv_activation).performClick();
        IcCardactiveActivity card = open(IcCardactiveActivity.class, next(vip));
        ((EditText) card.findViewById(R.id.edit_cardnum)).setText("8800123456");
        ((EditText) card.findViewById(R.id.edit_password)).setText("123456");
        card.findViewById(R.id.tv_active).performClick();
        // Refused activation leaves the card screen open and grants nothing.
        AppTestSupport.await(() -> "学习卡激活服务暂不可用，无法激活".equals(toast()));
        assertFalse(card.isFinishing());
        assertFalse(user("13800120005").isVip());
    }

    @Test
    public void j58_mineTabShowsTodayAndOpensEachEntry() {
        AppTestSupport.signIn("13800120058");
        Store.User u = user("13800120058");
        // Today's logs of 5400 s and 600 s are expected as 5400 / 3600 = 1.5 h and 600 / 60 = 10
        // minutes.
        logTime(u, 2, 5400);
        logTime(u, 3, 600);
        MainActivity main = AppTestSupport.launch(MainActivity.class);
        MineFragment mine = mineTab(main);
        String screen = AppTestSupport.screenText(mine.getView());
        assertTrue(screen, screen.contains(u.nickname));
        // 5400 s of study is shown in hours, 600 s of reading in minutes; one unread message.
        assertTrue(screen, screen.contains("1.5\nh\n阅读\n10\n分钟"));
        assertEquals("1", mine.binding.messageNum.getText().toString());
        mine.binding.portrait.performClick();
        assertEquals(PersonalCenterActivity.class.getName(), next(main).getComponent().getClassName());
        mine.binding.imgMessage.performClick();
        assertEquals(MessageActivity.class.getName(), next(main).getComponent().getClassName());
        mine.binding.myPoints.performClick();
        assertEquals(IntegralActivity.class.getName(), next(main).getComponent().getClassName());
        mine.binding.recommended.performClick();
        assertEquals(VipActivity.class.getName(), next(main).getComponent().getClassName());
        mine.binding.setting.performClick();
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
        mine.binding.service.performClick();
        // The service entry opens the service screen with type 4, unlike the types 1 and 2 used
        // from the about page.
        assertEquals(4, next(main).getIntExtra("type", 0));
        mine.binding.addFriends.performClick();
        // This entry starts no screen; it only shows the toast.
        assertEquals("敬请期待!", toast());
    }

    @Test
    public void j59_settingsRows() {
        AppTestSupport.signIn("13800120059");
        SettingActivity a = AppTestSupport.launch(SettingActivity.class);
        a.findViewById(R.id.clearCache).performClick();
        assertEquals("清除缓存成功!", toast());
        a.findViewById(R.id.feedBack).performClick();
        assertEquals("敬请期待!", toast());
        a.findViewById(R.id.account).performClick();
        assertEquals(AccountActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.accountSafe).performClick();
        assertEquals(AccountSecurityActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.aboutUs).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.pushSetting).performClick();
        Intent push = next(a);
        // Push settings leave the app for the system notification page of this package, named by
        // action and extra rather than by a component.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, push.getAction());
        assertEquals(a.getPackageName(), push.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void j60_aboutUsShowsVersionCompanyUpdateAndAgreements() {
        AppTestSupport.signIn("13800120060");
        AboutUsActivity a = AppTestSupport.launch(AboutUsActivity.class);
        assertTrue(text(a), text(a).contains("诗词朗读\nv1.4.0"));
        a.findViewById(R.id.updates).performClick();
        // The version check is asynchronous; with the seeded version no update dialog appears,
        // only this toast.
        AppTestSupport.await(() -> "已经是最新版本了".equals(toast()));
        a.findViewById(R.id.AboutShanDongUniversity).performClick();
        WordsActivity words = open(WordsActivity.class, next(a));
        assertTrue(text(words), text(words).contains("关于示例教育"));
        // Checked against the string resource, so a change to the resource keeps the test in step.
        assertTrue(text(words), text(words).contains(a.getString(R.string.about_company)));
        a.findViewById(R.id.ServiceAgreement).performClick();
        Intent agreement = next(a);
        assertEquals(ServiceActivity.class.getName(), agreement.getComponent().getClassName());
        // Agreement and privacy policy share the service screen and differ only by the type extra,
        // 1 and 2.
        assertEquals(1, agreement.getIntExtra("type", 0));
        a.findViewById(R.id.PrivacyPolicy).performClick();
        assertEquals(2, next(a).getIntExtra("type", 0));
    }

    @Test
    public void j61_feedbackPageFromAboutUs() {
        AppTestSupport.signIn("13800120061");
        AboutUsActivity about = AppTestSupport.launch(AboutUsActivity.class);
        about.findViewById(R.id.Feedback).performClick();
        FeedBackActivity a = open(FeedBackActivity.class, next(about));
        WebView web = a.findViewById(R.id.webview);
        // The shadow records the last URL the WebView was asked to load, so no page has to be
        // fetched.
        assertEquals("https://portal.feedback.example/portal/index/tousu?type=gushici", shadowOf(web).getLastLoadedUrl());
    }

    // ---- rules, branches and error paths ------------------------------------------------------

    @Test
    public void signInPointsFollowTheCountOfTheWeek() {
        // Day 2 of the week: tomorrow is worth 20, today's sign-in is not claimed by itself; the
        // row's 领取 claims it.
        AppTestSupport.signIn("13800120011");
        // One earlier sign-in makes today day 2, which is not claimed automatically, so the score
        // stays 0 until 领取 is tapped.
        earlierSignIns(user("13800120011"), 1);
        IntegralActivity day2 = AppTestSupport.launch(IntegralActivity.class);
        AppTestSupport.settle();
        assertTrue(text(day2), text(day2).contains("本周已累计签到2天\n明日签到可领20积分"));
        assertTrue(text(day2), text(day2).contains("每日签到\n+10\n完成度1/1\n领取"));
        assertEquals(0, user("13800120011").score);
        // Finds the 领取 label anywhere in the list and clicks its nearest clickable ancestor; the
        // claim then adds 10, 0 -> 10.
        clickText(day2.findViewById(R.id.recyclerView), "领取");
        AppTestSupport.settle();
        assertEquals(10, user("13800120011").score);
        assertTrue(text(day2), text(day2).contains("积分进度10/99") && text(day2).contains("完成度1/1\n已完成"));
        // Day 3: today is worth 20 and is claimed by itself; three tiles are marked.
        AppTestSupport.signIn("13800120012");
        // Two earlier sign-ins make today day 3, which claims its 20 points at once, so the score
        // goes from 0 to 20 with no tap.
        earlierSignIns(user("13800120012"), 2);
        IntegralActivity day3 = AppTestSupport.launch(IntegralActivity.class);
        AppTestSupport.settle();
        assertTrue(text(day3), text(day3).contains("本周已累计签到3天\n明日签到可领10积分"));
        assertEquals(20, user("13800120012").score);
        int marked = 0;
        // Counts the week tiles that carry a sign-in: the two earlier ones plus today give 3.
        for (AccumulativeBean tile : day3.accumulativeCheckinAdapter.getData()) {
            marked += tile.hasCheckin ? 1 : 0;
        }
        assertEquals(3, marked);
    }

    @Test
    public void aRefusedClaimShowsTheServerMsg() {
        AppTestSupport.signIn("13800120013");
        // The first launch claims the day's 10 points; the second launch tries again and must be
        // refused without changing the score.
        AppTestSupport.launch(IntegralActivity.class);
        assertEquals(10, user("13800120013").score);
        // Opening again the same day: the automatic claim is refused and its msg is shown.
        AppTestSupport.launch(IntegralActivity.class);
        AppTestSupport.await(() -> "积分已领取".equals(toast()));
        assertEquals(10, user("13800120013").score);
    }

    @Test
    public void dayTasksThatGetNoAnswerEndTheLoading() {
        AppTestSupport.signIn("13800120020");
        // The controller is kept so the activity can be paused and resumed later, which reloads
        // the day tasks.
        ActivityController<IntegralActivity> controller = Robolectric.buildActivity(IntegralActivity.class).setup();
        AppTestSupport.settle();
        // The tasks page is found among the activity's fragments; get() fails the test if none is
        // attached.
        DaytaskFragment tasks = (DaytaskFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DaytaskFragment).findFirst().get();
        // Coming back to the page reloads the tasks; with no network the loading still ends.
        AppTestSupport.offline(() -> {
            controller.pause().resume();
            AppTestSupport.settle();
        });
        // Even when the reload gets no answer, its loading dialog must be dismissed.
        assertFalse(tasks.loadingDialog.isShowing());
    }

    @Test
    public void readAndShareTasksGoToDoThemThenClaim() {
        // The token is kept so the test can post a finished task straight to the server, as a
        // published reading would.
        String token = AppTestSupport.signIn("13800120014");
        IntegralActivity a = AppTestSupport.launch(IntegralActivity.class);
        RecordEvents events = new RecordEvents();
        // Registered before the tap so the event is recorded, and unregistered in finally because
        // the default bus is process-wide and would keep delivering to this subscriber.
        EventBus.getDefault().register(events);
        try {
            clickRowButton(a, "朗读作品");
            assertEquals(1, events.readTasks);
            // Tapping 去完成 on the reading row posts the event and closes the centre.
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        IntegralActivity again = AppTestSupport.launch(IntegralActivity.class);
        clickRowButton(again, "分享作品");
        assertEquals(PersonalCenterActivity.class.getName(), next(again).getComponent().getClassName());
        // The share row sets this static flag before opening the personal centre; it is put back
        // to 0 so it does not stay set after this test.
        assertEquals(1, IntegralActivity.SHARE_PRODUCTION);
        IntegralActivity.SHARE_PRODUCTION = 0;
        // A published reading finishes task 2, whose points are then claimed from its row.
        AppTestSupport.post("index.php/api/Scoretask/FinishTask", "token", token, "task_id", "2");
        IntegralActivity claim = AppTestSupport.launch(IntegralActivity.class);
        assertTrue(text(claim), text(claim).contains("朗读作品\n+20\n完成度1/1\n领取"));
        clickRowButton(claim, "朗读作品");
        AppTestSupport.settle();
        // The sign-in claim gave 10 and the reading claim adds 20: 10 + 20 = 30.
        assertEquals(30, user("13800120014").score);
        assertTrue(text(claim), text(claim).contains("朗读作品\n+20\n完成度1/1\n已完成"));
    }

    @Test
    public void pointsDetailShowsNameSignAndPages() {
        AppTestSupport.signIn("13800120015");
        Store.User u = user("13800120015");
        // Adds 12 entries under the store lock: ten of +1, one of +50 and one of -20; launching
        // the centre then adds the day's +10 sign-in, 13 entries in all.
        synchronized (store()) {
            for (int i = 0; i < 10; i++) {
                store().addPoints(u, 1, "单词");
            }
            store().addPoints(u, 50, "任务 朗读作品");
            store().addPoints(u, -20, "兑换 书签");
        }
        IntegralActivity a = AppTestSupport.launch(IntegralActivity.class);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppTestSupport.settle();
        IntegralDetailFragment detail = (IntegralDetailFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntegralDetailFragment).findFirst().get();
        // Newest first, ten a page: name is the memo's second word, "-" for spending; a pull-up
        // loads the next page.
        assertEquals(10, detail.integralDetailAdapter.getData().size());
        layout(a);
        String screen = text(a);
        assertTrue(screen, screen.contains("每日签到\n" + DateTimeUtil.convertDate_ymd(System.currentTimeMillis()) + "\n+10"));
        assertTrue(screen, screen.contains("书签\n") && screen.contains("-20\n朗读作品\n") && screen.contains("+50"));
        pull(a, detail.binding.smartRefreshLayout, true);
        // The pull-up fetches page 2 with the remaining 3 entries, 10 + 3 = 13, and moves page to
        // 2.
        assertEquals(13, detail.integralDetailAdapter.getData().size());
        assertEquals(2, detail.page);
        // A pull-down starts again from page 1.
        pull(a, detail.binding.smartRefreshLayout, false);
        // A pull-down replaces the list with page 1, back to 10 entries.
        assertEquals(10, detail.integralDetailAdapter.getData().size());
        assertEquals(1, detail.page);
    }

    @Test
    public void vipStatusFollowsTheStoredUser() {
        AppTestSupport.signIn("13800120016");
        Store.User u = user("13800120016");
        synchronized (store()) {
            // The VIP screen reads the flag from the stored user, so setting it here changes what
            // the screen shows.
            u.is_vip = 1;
        }
        VipActivity vip = AppTestSupport.launch(VipActivity.class);
        assertTrue(text(vip), text(vip).contains("您已开通会员"));
        // Cleared again so the stored user is left non-VIP.
        synchronized (store()) {
            u.is_vip = 0;
        }
    }

    @Test
    public void messageBadgeHidesAtZeroAndCapsAt99() {
        AppTestSupport.signIn("13800120018");
        Store.User u = user("13800120018");
        synchronized (store()) {
            // Every message of this user is set to state "2", after which the badge is expected
            // hidden.
            store().messages.forEach(m -> {
                if (m.user_id == u.id) {
                    m.state = "2";
                }
            });
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle();
        MineFragment mine = mineTab(controller.get());
        assertEquals(View.GONE, mine.binding.messageNum.getVisibility());
        synchronized (store()) {
            // 120 new messages are added; since 120 is above 99, the badge is expected to show
            // "99+" rather than the count.
            for (int i = 0; i < 120; i++) {
                store().addMessage(u.id, 1, "0", 0, 0, 0, "系统通知", "通知" + i, 0);
            }
        }
        // Pause and resume make the tab fetch the count again; the same fragment instance is then
        // read.
        controller.pause().resume();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, mine.binding.messageNum.getVisibility());
        assertEquals("99+", mine.binding.messageNum.getText().toString());
    }

    @Test
    public void aboutUsOffersANewVersionOptionalOrForced() throws IOException {
        AppTestSupport.signIn("13800120019");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The seeded version and its forced flag are saved here and restored in finally, since
        // other tests read the same seed record.
        Store.Version v = store().seed.version;
        String version = v.version;
        String compel = v.compel_status;
        try {
            synchronized (store()) {
                // A version of 1.5.0 is offered as an update, and compel_status "0" is expected to
                // make it optional, with the close control visible.
                v.version = "1.5.0";
                v.compel_status = "0";
            }
            AboutUsActivity a = AppTestSupport.launch(AboutUsActivity.class);
            a.findViewById(R.id.updates).performClick();
            AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog optional = ShadowDialog.getLatestDialog();
            assertTrue(AppTestSupport.screenText(optional.getWindow().getDecorView()).contains(v.notes));
            assertEquals(View.VISIBLE, optional.findViewById(R.id.cha).getVisibility());
            optional.findViewById(R.id.sure).performClick();
            // Confirming starts the download service, not an activity, with the installer URL in
            // its Key_Down_Url extra.
            Intent download = shadowOf(a).getNextStartedService();
            assertEquals(UpdateServices.class.getName(), download.getComponent().getClassName());
            assertTrue(download.getStringExtra("Key_Down_Url").endsWith("/media/rujiaowang_phone_cnpoetry.apk"));
            synchronized (store()) {
                // compel_status "1" is expected to make the next dialog forced, with its close
                // control hidden.
                v.compel_status = "1";
            }
            a.findViewById(R.id.updates).performClick();
            // Waits for a dialog other than the first one, so the assertion is about the forced
            // dialog.
            AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != optional && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cha).getVisibility());
            // An installer already downloaded is handed to the system through the FileProvider.
            File apk = new File(AboutUsPresenter.getSDPath(a), "rujiaowang_phone_cnpoetry/rujiaowang_phone_cnpoetry.apk");
            apk.getParentFile().mkdirs();
            assertTrue(apk.createNewFile());
            AppTestSupport.forgetFileProviderRoots();
            ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
            Intent install = shadowOf(a).getNextStartedActivity();
            // The installer is handed over as a content URI with read permission granted, not as a
            // file path.
            assertEquals("content", install.getData().getScheme());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            synchronized (store()) {
                v.version = version;
                v.compel_status = compel;
            }
        }
    }

    /**
     * Adds one time log stamped now under the store lock, so it falls within today; kind and
     * seconds are stored as given.
     */
    private static void logTime(Store.User u, int kind, int seconds) {
        Store.TimeLog l = new Store.TimeLog();
        l.user_id = u.id;
        l.kind = kind;
        l.seconds = seconds;
        l.time = System.currentTimeMillis();
        synchronized (store()) {
            store().timeLogs.add(l);
        }
    }

    /** Taps the 我的 tab of the main screen and returns its fragment. */
    private static MineFragment mineTab(MainActivity main) {
        // Clicks the 我的 label in the bottom bar and lets the switch settle before searching the
        // fragments.
        clickText(main.findViewById(R.id.navigationbar), "我的");
        AppTestSupport.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        // Reached only if no MineFragment is attached after the tap.
        throw new AssertionError("no MineFragment");
    }

    /**
     * Searches depth-first and clicks at the first TextView whose text equals the label, returning
     * true once that click is made.
     */
    private static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            View target = view;
            // Labels are often plain text inside a clickable row, so the search climbs to the
            // first ancestor with a click listener; if none has one, the top view is clicked and
            // its result returned.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first child subtree that reports a click, so later matches are
                // never clicked.
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sign-ins of earlier days of this week (at the week's start). */
    private static void earlierSignIns(Store.User u, int n) {
        // Each sign-in gets count i + 1 and the seeded score for that position, is already
        // claimed, and is stamped at the week's start so it counts toward this week; with n = 2
        // the counts are 1 and 2, and today becomes 3.
        synchronized (store()) {
            for (int i = 0; i < n; i++) {
                Store.SignIn s = new Store.SignIn();
                s.id = store().nextId();
                s.user_id = u.id;
                s.day = "earlier-" + i;
                s.count = i + 1;
                s.score = store().seed.sign_in_scores.get(i);
                s.claimed = true;
                s.ctime = s.utime = Store.weekStart(System.currentTimeMillis());
                store().signIns.add(s);
            }
        }
    }

    /** Taps the button of the day-task row with this title. */
    private static void clickRowButton(IntegralActivity a, String title) {
        // Rows exist as children only after layout, and only the rows currently attached are
        // searched.
        layout(a);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                // Clicks the row's own button, not the row, then settles so the claim or
                // navigation finishes.
                row.findViewById(R.id.button).performClick();
                AppTestSupport.settle();
                return;
            }
        }
        // Reached when no attached row has that title.
        throw new AssertionError("no row " + title);
    }

    /**
     * Counts DoReadTaskEvent posts while registered on the default bus; the class and its handler
     * are public so EventBus can call them.
     */
    public static class RecordEvents {
        int readTasks;

        @Subscribe
        public void on(DoReadTaskEvent event) {
            readTasks++;
        }
    }
}
