/*
 * Robolectric tests that drive the app's account screens end to end. Each test types into fields,
 * clicks views, and reads the results back from the toasts, the screens started, the local login
 * stores and the test server's store. The helpers chain screens by reading the intent that one
 * activity started and building the next activity from it. settle() and await() let queued work
 * and server calls finish before the next assertion. Every test uses its own mobile number, so
 * users created on the server by one test do not clash with another's.
 */
package rjw.net.cnpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rjw.net.cnpoetry.AppTestSupport.launch;
import static rjw.net.cnpoetry.AppTestSupport.server;
import static rjw.net.cnpoetry.AppTestSupport.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.MineFragment;
import rjw.net.cnpoetry.ui.mine.account.AccountActivity;
import rjw.net.cnpoetry.ui.mine.logout.LogoutActivity;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityActivity;
import rjw.net.cnpoetry.ui.mine.setting.SettingActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.ForgotPwdActivity;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.first.FirstForgotPwdFragment;
import rjw.net.cnpoetry.ui.userinfo.forgotpwd.second.SecondForgotPwdFragment;
import rjw.net.cnpoetry.ui.userinfo.login.LoginFragment;
import rjw.net.cnpoetry.ui.userinfo.register.RegisterFragment;
import rjw.net.cnpoetry.utils.UserStorage;
import server.Store;

/**
 * Account jobs J06-J13 (register, SMS and password login, reset and change the password, log out,
 * cancel the account, edit the profile), run from the app's screens against the server stand-in.
 * Mobile numbers: 1380008xxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ---- J07 / J08 / J06 -------------------------------------------------------------------

    @Test
    public void j07_smsLogin() {
        // SMS login: the code is read back from the server's store after settle(), once the send
        // request has completed.
        String mobile = "13800080001";
        LoginFragment login = loginScreen();
        type(login, R.id.phoneNum, mobile);
        click(login, R.id.getSMSCode);
        settle();
        assertEquals("发送成功", toast());
        type(login, R.id.smsCode, server().store().lastSmsCode(mobile));
        check(login, R.id.agreement);
        click(login, R.id.loginLayout);
        // Login completes asynchronously, so the test waits until UserUtils reports a login before
        // it checks the main screen.
        AppTestSupport.await(() -> UserUtils.getInstance().isLogin(context()));
        settle();
        assertStarted(login.getActivity(), MainActivity.class);
        assertTrue(login.getActivity().isFinishing());
        // The mobile must arrive in both local stores: the user object kept by UserUtils and
        // UserStorage's data.
        assertEquals(mobile, UserUtils.getInstance().getUser(context()).getData().getUserinfo().getMobile());
        assertEquals(mobile, UserStorage.getInstance().getUserStorage(context()).getData().getMobile());
    }

    @Test
    public void j08_passwordLogin() {
        String mobile = "13800080002";
        registered(mobile, "abc12345");
        LoginFragment login = loginScreen();
        // Switching to password mode shows the password field and hides the SMS code field; the
        // login then reads smsCodePWd.
        click(login, R.id.pwdLogin);
        assertEquals(View.VISIBLE, login.getView().findViewById(R.id.smsCodePWd).getVisibility());
        assertEquals(View.GONE, login.getView().findViewById(R.id.smsCode).getVisibility());
        type(login, R.id.phoneNum, mobile);
        type(login, R.id.smsCodePWd, "abc12345");
        check(login, R.id.agreement);
        click(login, R.id.loginLayout);
        AppTestSupport.await(() -> UserUtils.getInstance().isLogin(context()));
        assertEquals("登录成功", toast());
        assertStarted(login.getActivity(), MainActivity.class);
    }

    @Test
    public void j06_register() {
        String mobile = "13800080003";
        RegisterFragment register = registerScreen();
        type(register, R.id.phoneNum, mobile);
        click(register, R.id.getSMSCode);
        settle();
        assertEquals("发送成功", toast());
        type(register, R.id.smsCode, server().store().lastSmsCode(mobile));
        check(register, R.id.agreement);
        click(register, R.id.registerNow);
        AppTestSupport.await(() -> UserUtils.getInstance().isLogin(context()));
        // A fresh registration opens the main screen with the firstLogin extra set to -1; the
        // default of 0 would reveal a missing extra.
        Intent main = assertStarted(register.getActivity(), MainActivity.class);
        assertEquals(-1, main.getIntExtra("firstLogin", 0));
        assertNotNull(server().store().userByMobile(mobile));
        assertEquals(mobile, UserUtils.getInstance().getUser(context()).getData().getUserinfo().getMobile());
        assertEquals(mobile, UserStorage.getInstance().getUserStorage(context()).getData().getMobile());
    }

    @Test
    public void j09_resetForgottenPassword() {
        String mobile = "13800080004";
        registered(mobile, "oldpass1");
        LoginFragment login = loginScreen();
        click(login, R.id.forgetPwd);
        ForgotPwdActivity forgot = (ForgotPwdActivity) follow(login.getActivity(), ForgotPwdActivity.class);
        Fragment first = current(forgot);
        type(first, R.id.phoneNum, mobile);
        click(first, R.id.getSMSCode);
        settle();
        // The wrong code is chosen to always differ from the real one: "4321" when the server sent
        // "1234", otherwise "1234".
        String code = server().store().lastSmsCode(mobile);
        // A wrong code is refused and the loading ends, so the right one can be entered.
        type(first, R.id.smsCode, code.equals("1234") ? "4321" : "1234");
        click(first, R.id.loginLayout);
        settle();
        assertEquals("验证码不正确", toast());
        // The dialog must be closed after the refusal; the second attempt below depends on that.
        assertFalse(((FirstForgotPwdFragment) first).loadingDialog.isShowing());
        type(first, R.id.smsCode, code);
        click(first, R.id.loginLayout);
        AppTestSupport.await(() -> current(forgot) instanceof SecondForgotPwdFragment);
        SecondForgotPwdFragment second = (SecondForgotPwdFragment) current(forgot);
        type(second, R.id.pwdFirst, "newpass1");
        type(second, R.id.pwdSecond, "newpass1");
        click(second, R.id.loginLayout);
        settle();
        assertEquals("重置密码成功", toast());
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.rlSetPwdSuccess).getVisibility());
        // The server now holds the new password. The success panel then starts a countdown, and
        // idling 4 seconds of main-looper time runs it past its 3 seconds.
        assertEquals("newpass1", server().store().userByMobile(mobile).password);
        // After the 3 s countdown the login screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertStarted(forgot, LoginActivity.class);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void j10_changePassword() {
        String mobile = "13800080005";
        AppTestSupport.signIn(mobile);
        ForgotPwdActivity forgot = changePasswordScreen(mobile);
        Fragment first = current(forgot);
        type(first, R.id.phoneNum, mobile);
        click(first, R.id.getSMSCode);
        settle();
        // Changing the password sends its SMS with the reset event, the same one the
        // forgotten-password flow uses.
        assertEquals("resetpwd", lastSms(mobile).event);
        type(first, R.id.smsCode, server().store().lastSmsCode(mobile));
        click(first, R.id.loginLayout);
        AppTestSupport.await(() -> current(forgot) instanceof SecondForgotPwdFragment);
        SecondForgotPwdFragment second = (SecondForgotPwdFragment) current(forgot);
        type(second, R.id.pwdFirst, "changed22");
        type(second, R.id.pwdSecond, "changed22");
        click(second, R.id.loginLayout);
        settle();
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.rlSetPwdSuccess).getVisibility());
        assertEquals("changed22", server().store().userByMobile(mobile).password);
    }

    @Test
    public void j11_logOut() {
        AppTestSupport.signIn("13800080006");
        SettingActivity setting = settingScreen();
        setting.findViewById(R.id.loginOut).performClick();
        // Log out asks first. The test finds the dialog by its question text and confirms with the
        // positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.screenText(dialog.getWindow().getDecorView()).contains("确定退出登录？"));
        dialog.findViewById(com.xuexiang.xui.R.id.md_buttonDefaultPositive).performClick();
        settle();
        // After confirming, both local stores are empty and the login screen is started.
        assertFalse(UserUtils.getInstance().isLogin(context()));
        assertNull(UserStorage.getInstance().getUserStorage(context()));
        assertStarted(setting, LoginActivity.class);
    }

    @Test
    public void j12_cancelAccount() {
        String mobile = "13800080007";
        AppTestSupport.signIn(mobile);
        Activity security = securityScreen(mobile);
        security.findViewById(R.id.Logout).performClick();
        LogoutActivity logout = (LogoutActivity) follow(security, LogoutActivity.class);
        ((CheckBox) logout.findViewById(R.id.agreement)).setChecked(true);
        // With no network the loading ends and the account stays.
        AppTestSupport.offline(() -> {
            logout.findViewById(R.id.bt_logout).performClick();
            settle();
        });
        assertFalse(logout.loadingDialog.isShowing());
        assertNotNull(server().store().userByMobile(mobile));
        logout.findViewById(R.id.bt_logout).performClick();
        settle();
        assertEquals("注销成功!", toast());
        assertNull(server().store().userByMobile(mobile));
        assertFalse(UserUtils.getInstance().isLogin(context()));
        assertStarted(logout, LoginActivity.class);
    }

    @Test
    public void j13_editProfile() {
        // forgetFileProviderRoots runs before anything else in this test, ahead of the gallery
        // pick below.
        AppTestSupport.forgetFileProviderRoots();
        String mobile = "13800080008";
        AppTestSupport.signIn(mobile);
        SettingActivity setting = settingScreen();
        setting.findViewById(R.id.account).performClick();
        AccountActivity account = (AccountActivity) follow(setting, AccountActivity.class);
        // With no nickname set, the nickname row shows the mobile with its middle four digits
        // masked.
        assertEquals("138****0008", row(account, R.id.nickname));
        // nickname through the text dialog
        account.findViewById(R.id.nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText("小诗人");
        dialog.findViewById(R.id.dialog_ok).performClick();
        settle();
        assertEquals("小诗人", server().store().userByMobile(mobile).nickname);
        assertEquals("小诗人", UserUtils.getInstance().getUser(context()).getData().getUserinfo().getNickname());
        // gender and grade through the pickers
        account.findViewById(R.id.sex).performClick();
        // Gender wheel index 1 is stored as gender 1 and shown as 女. Grade wheel index 2, out of 6
        // grades, is stored as grade_id 3.
        pick(1);
        account.findViewById(R.id.grade).performClick();
        WheelView grades = ShadowDialog.getLatestDialog().findViewById(com.xuexiang.xui.R.id.options1);
        assertEquals(6, grades.getAdapter().getItemsCount());
        pick(2);
        settle();
        assertEquals("女", row(account, R.id.sex));
        assertEquals(1, server().store().userByMobile(mobile).gender);
        assertEquals(3, server().store().userByMobile(mobile).grade_id);
        // The grade also reaches UserStorage, not just the server.
        assertEquals(3, UserStorage.getInstance().getUserStorage(context()).getData().getGradeId());
        // avatar: gallery picture, uploaded through OssService, then saved in the profile
        account.findViewById(R.id.portrait).performClick();
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        File picture = new File(context().getCacheDir(), "pick.png");
        // The picture is written to the cache directory before the picker result is delivered, so
        // the app can read the file when the result arrives.
        writeBytes(picture, server.Media.png(4, 4, 0x336699));
        Intent gallery = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // receiveResult hands the activity the gallery result as if the user had picked the file.
        shadowOf(account).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload and the profile save happen asynchronously, so the test waits until the saved
        // avatar URL contains the upload path.
        AppTestSupport.await(() -> server().store().userByMobile(mobile).avatar.contains("/avatar/user/avatar/"));
        String avatar = server().store().userByMobile(mobile).avatar;
        assertTrue(avatar.startsWith("https://example-bucket.oss-cn-beijing.aliyuncs.com/avatar/user/avatar/"));
        // The part of the URL from /avatar/ onward is the key in the server's file map. The stored
        // bytes must equal the picture that was picked.
        String path = avatar.substring(avatar.indexOf("/avatar/"));
        assertTrue(java.util.Arrays.equals(server.Media.png(4, 4, 0x336699), server().store().files.get(path).bytes));
    }

    // ---- rules and error paths --------------------------------------------------------------

    /** The login form's checks stop the request and name the first field that fails. */
    @Test
    public void loginFormChecks() {
        // The checks run in the order mobile empty, mobile format, agreement, code empty, code
        // format, then in password mode password empty and password format. Each step fixes only
        // the field named by the previous toast. The toasts are read right after click() without
        // settle(), because these checks answer before any request is made.
        String mobile = "13800080010";
        LoginFragment login = loginScreen();
        click(login, R.id.getSMSCode);
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of a mobile number, so the format check fails.
        type(login, R.id.phoneNum, "1380008001");
        click(login, R.id.loginLayout);
        assertEquals("手机号格式错误", toast());
        type(login, R.id.phoneNum, mobile);
        click(login, R.id.loginLayout);
        assertEquals("请您先阅读并勾选同意隐私政策", toast());
        check(login, R.id.agreement);
        click(login, R.id.loginLayout);
        assertEquals("请输入验证码", toast());
        type(login, R.id.smsCode, "12");
        click(login, R.id.loginLayout);
        assertEquals("验证码错误", toast());
        click(login, R.id.pwdLogin);
        click(login, R.id.loginLayout);
        assertEquals("请输入登录密码", toast());
        type(login, R.id.smsCodePWd, "123456");
        click(login, R.id.loginLayout);
        assertEquals("密码格式错误，请重新输入", toast());
        // settle() lets anything that might have been sent finish, so the checks below show that
        // no user was created and nobody is logged in.
        settle();
        assertNull(server().store().userByMobile(mobile));
        assertFalse(UserUtils.getInstance().isLogin(context()));
    }

    /** A wrong SMS code or a wrong password: the server's message, no login stored, no Main screen. */
    @Test
    public void wrongCodeAndWrongPassword() {
        String mobile = "13800080011";
        registered(mobile, "abc12345");
        LoginFragment login = loginScreen();
        type(login, R.id.phoneNum, mobile);
        click(login, R.id.getSMSCode);
        settle();
        String code = server().store().lastSmsCode(mobile);
        // Same choice of wrong code as in the reset test, always different from the real one.
        type(login, R.id.smsCode, code.equals("1234") ? "4321" : "1234");
        check(login, R.id.agreement);
        click(login, R.id.loginLayout);
        settle();
        assertEquals("验证码不正确", toast());
        click(login, R.id.pwdLogin);
        type(login, R.id.smsCodePWd, "abc99999");
        click(login, R.id.loginLayout);
        settle();
        assertEquals("密码错误", toast());
        assertFalse(UserUtils.getInstance().isLogin(context()));
        // No next started activity means neither failed login opened the main screen.
        assertNull(shadowOf(login.getActivity()).getNextStartedActivity());
    }

    /** Register: a number already registered is refused at the SMS step, the form's checks, a wrong code. */
    @Test
    public void registerRefusals() {
        String taken = "13800080012";
        registered(taken, "abc12345");
        RegisterFragment register = registerScreen();
        type(register, R.id.phoneNum, taken);
        // A number that is already registered is refused when its SMS code is requested, before
        // any code is entered.
        click(register, R.id.getSMSCode);
        settle();
        assertEquals("该手机号已被注册", toast());
        String mobile = "13800080013";
        type(register, R.id.phoneNum, mobile);
        // Unlike login, the register form checks the code format before the agreement, so "12ab"
        // fails here with the agreement still unchecked.
        type(register, R.id.smsCode, "12ab");
        click(register, R.id.registerNow);
        assertEquals("验证码错误", toast());
        type(register, R.id.smsCode, "1234");
        click(register, R.id.registerNow);
        assertEquals("请您先阅读并勾选同意隐私政策", toast());
        check(register, R.id.agreement);
        // "1234" passes the local checks, but the server refuses it because no code was sent to
        // this number.
        click(register, R.id.registerNow);
        settle();
        assertEquals("验证码不正确", toast());
        assertNull(server().store().userByMobile(mobile));
        assertFalse(UserUtils.getInstance().isLogin(context()));
        assertNull(shadowOf(register.getActivity()).getNextStartedActivity());
    }

    /** Change password, step 1: a wrong code, or the code of a number that is not the account's, stays on step 1. */
    @Test
    public void changePasswordCodeRefused() {
        String mobile = "13800080015";
        String other = "13800080016";
        registered(other, "abc12345");
        AppTestSupport.signIn(mobile);
        ForgotPwdActivity forgot = changePasswordScreen(mobile);
        Fragment first = current(forgot);
        type(first, R.id.phoneNum, mobile);
        click(first, R.id.getSMSCode);
        settle();
        String code = server().store().lastSmsCode(mobile);
        type(first, R.id.smsCode, code.equals("1234") ? "4321" : "1234");
        click(first, R.id.loginLayout);
        settle();
        assertEquals("验证码不正确", toast());
        // The other number is registered, so it can receive a code. Step 1 still refuses it
        // because it is not the signed-in account's mobile.
        type(first, R.id.phoneNum, other);
        click(first, R.id.getSMSCode);
        settle();
        type(first, R.id.smsCode, server().store().lastSmsCode(other));
        click(first, R.id.loginLayout);
        settle();
        assertEquals("手机号与当前账号不一致", toast());
        assertTrue(current(forgot) instanceof FirstForgotPwdFragment);
    }

    /** The new password: its format and its repeat are checked before anything is sent. */
    @Test
    public void newPasswordChecks() {
        String mobile = "13800080017";
        registered(mobile, "oldpass1");
        AppTestSupport.signIn(mobile);
        ForgotPwdActivity forgot = changePasswordScreen(mobile);
        Fragment first = current(forgot);
        type(first, R.id.phoneNum, mobile);
        click(first, R.id.getSMSCode);
        settle();
        type(first, R.id.smsCode, server().store().lastSmsCode(mobile));
        click(first, R.id.loginLayout);
        AppTestSupport.await(() -> current(forgot) instanceof SecondForgotPwdFragment);
        Fragment second = current(forgot);
        // "12345678" fails the format check.
        type(second, R.id.pwdFirst, "12345678");
        click(second, R.id.loginLayout);
        assertEquals("密码格式错误，请重新输入", toast());
        // After a valid first entry, the next check is the empty repeat field, then the mismatch.
        type(second, R.id.pwdFirst, "abc12345");
        click(second, R.id.loginLayout);
        assertEquals("请输入新的登录密码", toast());
        type(second, R.id.pwdSecond, "abc12346");
        click(second, R.id.loginLayout);
        assertEquals("两次输入的密码不一致", toast());
        settle();
        // Nothing was sent, so the old password stands and the success panel stays hidden.
        assertEquals("oldpass1", server().store().userByMobile(mobile).password);
        assertEquals(View.GONE, second.getView().findViewById(R.id.rlSetPwdSuccess).getVisibility());
    }

    /** Log out and cancelling the account both wait for the user's consent. */
    @Test
    public void logoutAndCancelNeedConsent() {
        String mobile = "13800080018";
        AppTestSupport.signIn(mobile);
        // The screens are launched directly here, not reached through 我的. The negative button
        // closes the dialog without starting any screen.
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.loginOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.xuexiang.xui.R.id.md_buttonDefaultNegative).performClick();
        assertNull(shadowOf(setting).getNextStartedActivity());
        LogoutActivity logout = launch(LogoutActivity.class);
        // The cancel button is pressed with the agreement box unchecked; the consent toast appears
        // and the account and the login are unchanged.
        logout.findViewById(R.id.bt_logout).performClick();
        settle();
        assertEquals("请阅读并勾选用户协议", toast());
        assertNotNull(server().store().userByMobile(mobile));
        assertTrue(UserUtils.getInstance().isLogin(context()));
        assertNull(shadowOf(logout).getNextStartedActivity());
    }

    /** Profile: the area picker (from assets/area.json) sends codes and stores names; the birthday; both shown again. */
    @Test
    public void profileAreaAndBirthday() {
        String mobile = "13800080019";
        AppTestSupport.signIn(mobile);
        AccountActivity account = launch(AccountActivity.class);
        assertEquals("未设置", row(account, R.id.grade));
        assertEquals("未设置", row(account, R.id.place));
        account.findViewById(R.id.place).performClick();
        // Submitting the pickers without turning them takes their initial entries, so the area
        // codes below and today's date come from those defaults.
        ShadowDialog.getLatestDialog().findViewById(com.xuexiang.xui.R.id.btnSubmit).performClick();
        account.findViewById(R.id.birthday).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.xuexiang.xui.R.id.btnSubmit).performClick();
        settle();
        Store.User user = server().store().userByMobile(mobile);
        assertEquals("120000", user.province_code);
        assertEquals("120100", user.city_code);
        assertEquals("120102", user.district_code);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, user.birthday);
        // A fresh AccountActivity has to show the area names and the birthday that were saved.
        AccountActivity again = launch(AccountActivity.class);
        assertEquals("天津市-市辖区-河东区", row(again, R.id.place));
        assertEquals(today, row(again, R.id.birthday));
        // a city without districts: 香港特别行政区-中西區
        again.findViewById(R.id.place).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.xuexiang.xui.R.id.options1)).setCurrentItem(32);
        ((WheelView) picker.findViewById(com.xuexiang.xui.R.id.options2)).setCurrentItem(0);
        ((WheelView) picker.findViewById(com.xuexiang.xui.R.id.options3)).setCurrentItem(0);
        picker.findViewById(com.xuexiang.xui.R.id.btnSubmit).performClick();
        settle();
        // user was fetched before this change, so the assertion relies on the store updating that
        // same User object in place.
        assertEquals("810001", user.city_code);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The text of the latest toast, also of one that shows its own view (blankj's ToastUtils). */
    private static String toast() {
        // null when no toast has been shown at all.
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built from its own view has no plain text, so the text of the views inside it is
        // gathered instead.
        if (text == null && t.getView() != null) {
            text = AppTestSupport.screenText(t.getView()).trim();
        }
        return text;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static LoginFragment loginScreen() {
        // server() is called before the login screen is launched.
        server();
        return (LoginFragment) current(launch(LoginActivity.class));
    }

    private static RegisterFragment registerScreen() {
        LoginFragment login = loginScreen();
        click(login, R.id.newRegister);
        // Tapping the register link swaps the navigation host's fragment inside the same activity;
        // no new activity is started.
        return (RegisterFragment) current(login.getActivity());
    }

    /** The 我的 tab of the main screen, then its 设置 button. */
    private static SettingActivity settingScreen() {
        MainActivity main = launch(MainActivity.class);
        // The empty loop drains every intent the main screen started on its own, so follow() below
        // reads the setting screen's intent and not an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened by itself
        }
        clickText(main.findViewById(R.id.navigationbar), "我的");
        settle();
        // Only the MineFragment among the attached fragments has its setting button clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.setting).performClick();
            }
        }
        return (SettingActivity) follow(main, SettingActivity.class);
    }

    /** 我的 -> 设置 -> 账号安全, which shows the account's mobile. */
    private static Activity securityScreen(String mobile) {
        SettingActivity setting = settingScreen();
        setting.findViewById(R.id.accountSafe).performClick();
        // The account security row must show the signed-in mobile before any flow continues from
        // it.
        Activity security = follow(setting, AccountSecurityActivity.class);
        assertEquals(mobile, row(security, R.id.phoneNum));
        return security;
    }

    /** 账号安全 -> 修改密码. */
    private static ForgotPwdActivity changePasswordScreen(String mobile) {
        Activity security = securityScreen(mobile);
        security.findViewById(R.id.modifyPwd).performClick();
        return (ForgotPwdActivity) follow(security, ForgotPwdActivity.class);
    }

    /** The fragment that the activity's navigation host shows. */
    private static Fragment current(FragmentActivity activity) {
        // settle() lets pending navigation finish, so the fragment returned is the one now shown.
        settle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment f, int id) {
        // Idling the main looper runs work the click posted, such as toasts and navigation, before
        // the caller asserts.
        f.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void check(Fragment f, int id) {
        ((CheckBox) f.getView().findViewById(id)).setChecked(true);
    }

    /** Follows the screen that from started: builds it from the started intent. */
    private static Activity follow(Activity from, Class<? extends Activity> screen) {
        // The intent is consumed here, so a started screen can be followed only once.
        Intent next = assertStarted(from, screen);
        // The activity is built from the captured intent, so its extras reach it, and setup()
        // takes it up to the resumed state.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    /** A user registered straight at the server (no SMS login used up), with a password. */
    private static void registered(String mobile, String password) {
        // Registration goes through the API with the code the server just recorded. The API sets
        // no password, so one is written straight into the store, while holding the store's lock.
        AppTestSupport.post("api/sms/send", "mobile", mobile, "event", "register");
        AppTestSupport.post("api/user/register", "mobile", mobile, "code", server().store().lastSmsCode(mobile));
        synchronized (server().store()) {
            server().store().userByMobile(mobile).password = password;
        }
    }

    private static Store.Sms lastSms(String mobile) {
        Store.Sms last = null;
        // The whole outbox is scanned and the last message for the mobile is kept; null if none
        // was sent to it.
        for (Store.Sms s : server().outbox()) {
            if (s.mobile.equals(mobile)) {
                last = s;
            }
        }
        return last;
    }

    private static String row(Activity a, int id) {
        // Reads the value shown on the right side of a SuperTextView row.
        return ((SuperTextView) a.findViewById(id)).getRightTextView().getText().toString();
    }

    /** Turns the first wheel of the open picker to index and confirms. */
    private static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.xuexiang.xui.R.id.options1)).setCurrentItem(index);
        // Confirming applies the wheel's current item as the selection.
        picker.findViewById(com.xuexiang.xui.R.id.btnSubmit).performClick();
    }

    private static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    private static boolean clickText(View view, String text) {
        // Depth-first search over the view tree; the first TextView whose text equals text exactly
        // is clicked and the search stops there.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void writeBytes(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            // Checked IOException is rethrown unchecked so the tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        // Compared by class name, as the started intent names its target component.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
