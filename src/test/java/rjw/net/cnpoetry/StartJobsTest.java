package rjw.net.cnpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.ui.splash.SplashActivity;
import rjw.net.cnpoetry.ui.update.UpdateServices;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.utils.UserStorage;
import server.Store;

/** J01–J05: first launch, the agreement pages, the update, the session, leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Application context used to read the "state" preferences that the splash screen writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAsksConsentThenShowsTheGuideThenMain() {
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.dialog_ok).performClick();
        assertFalse(agreement.isShowing());
        // The default passed to getBoolean is true, so this check passes only if accepting the
        // dialog really stored false.
        assertFalse(app.getSharedPreferences("state", Context.MODE_PRIVATE).getBoolean("isAgreement", true));

        ViewPager guide = splash.findViewById(R.id.firshVp);
        // The guide has three pages. Jumping to index 2 without animation reaches the last page,
        // where the skip button must already be visible.
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvSkip).getVisibility());
        splash.findViewById(R.id.tvSkip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFirst1 is now false, so a later launch skips the guide, as the next test relies on.
        assertFalse(app.getSharedPreferences("state", Context.MODE_PRIVATE).getBoolean("isFirst1", true));
        // the last guide page's countdown does not open the home page a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A new user is not logged in: the home tab stays open to him.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.settle();
        assertFalse(main.isFinishing());
        // Index 0 is the home tab; it stays selected because nothing redirects a signed-out user.
        assertEquals(0, main.binding.mainViewPager.getCurrentItem());
    }

    @Test
    public void declinedConsentAsksOnceMoreAndLaterLaunchesGoStraightToMain() {
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        // Cancelling does not close the flow: a second confirmation dialog is shown instead.
        assertTrue(splash.lastConfirmDialog.isShowing());

        // commit writes synchronously, so the relaunch below already sees a returning user who
        // accepted the agreement.
        app.getSharedPreferences("state", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirst1", false).putBoolean("isAgreement", false).commit();
        SplashActivity again = AppTestSupport.launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // On that path the splash starts MainActivity and finishes itself without showing the
        // dialog.
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheServicePage() {
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class);
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm);
        Spanned text = (Spanned) hint.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span must cover the service agreement text and the second the
        // privacy policy text; only the first is clicked.
        assertEquals("用户服务协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私保护政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(hint);

        Intent next = shadowOf(splash).getNextStartedActivity();
        ServiceActivity page = Robolectric.buildActivity(ServiceActivity.class, next).setup().get();
        assertEquals("服务协议", page.getTitle());
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://docs.example/clause/service.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionIsDownloadedForTheInstaller() {
        // Raising the served version above the seeded one makes MainActivity offer an update.
        Store.Version version = AppTestSupport.server().store().seed.version;
        synchronized (AppTestSupport.server().store()) {
            version.version = "1.5.0";
        }
        try {
            AppTestSupport.forgetFileProviderRoots();
            AppTestSupport.signIn("13800070002");
            // The download path is given mounted external storage and both storage permissions
            // before MainActivity starts.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = AppTestSupport.launch(MainActivity.class);
            // Other dialogs may be the latest one, so the wait polls until the latest dialog is
            // the update dialog, recognised by its sure button.
            AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, update.findViewById(R.id.cha).getVisibility());
            update.findViewById(R.id.sure).performClick();
            // Pressing sure only queues a start of UpdateServices, carrying a download URL that
            // ends in .apk.
            Intent download = shadowOf(main).getNextStartedService();
            assertEquals(UpdateServices.class.getName(), download.getComponent().getClassName());
            assertTrue(download.getStringExtra("Key_Down_Url").endsWith(".apk"));

            // Robolectric does not run queued services by itself, so the service is created and
            // given one start command (flags 0, startId 1).
            Robolectric.buildService(UpdateServices.class, download).create().startCommand(0, 1);
            // peek leaves the intent in the queue; the next line then removes it.
            AppTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // When the download finishes, the service asks the system to open the file as an APK
            // for installation.
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Sets the version back to 1.4.0 even if an assertion failed, so the other tests see
            // no pending update.
            synchronized (AppTestSupport.server().store()) {
                version.version = "1.4.0";
            }
        }
    }

    @Test
    public void resumeRefreshesTheStoredUserAndAnUnknownTokenSendsToLogin() {
        // The profile change on the server means that setting up MainActivity must fetch the user
        // again for the stored nickname to match.
        String token = AppTestSupport.signIn("13800070001");
        AppTestSupport.post("api/user/profile", "token", token, "nickname", "晓风");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle();
        assertEquals("晓风", UserStorage.getInstance().getUserStorage(app).getData().getNickname());

        synchronized (AppTestSupport.server().store()) {
            // Removing the token from the Store makes the server reject it from now on.
            AppTestSupport.server().store().tokens.remove(token);
        }
        // pause then resume triggers the refresh again; the rejected token clears the login and
        // starts LoginActivity.
        main.pause().resume();
        AppTestSupport.settle();
        assertFalse(UserUtils.getInstance().isLogin(app));
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        AppTestSupport.signIn("13800070003");
        MainActivity main = AppTestSupport.launch(MainActivity.class);
        // The first back press only shows the hint toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次按返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press right after the first finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
