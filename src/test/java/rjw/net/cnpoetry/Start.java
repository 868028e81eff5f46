package rjw.net.cnpoetry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rjw.net.cnpoetry.ui.splash.SplashActivity;

/**
 * The app's start (see README): the server stand-in, then MyApplication and the launcher
 * SplashActivity as Android runs them, following each screen that the app starts and printing
 * what it shows. Run with: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        System.out.println("[start] server stand-in at " + AppTestSupport.server().baseUrl());
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class);
        System.out.println("[start] screen SplashActivity:");
        System.out.print(AppTestSupport.screenText(splash.getWindow().getDecorView()));
        // A first start: the agreement dialog, then the guide pages and the skip button.
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("[start] dialog:");
        System.out.print(AppTestSupport.screenText(agreement.getWindow().getDecorView()));
        agreement.findViewById(R.id.dialog_ok).performClick();
        ViewPager guide = splash.findViewById(R.id.firshVp);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        AppTestSupport.settle();
        splash.findViewById(R.id.tvSkip).performClick();
        Activity activity = splash;
        for (int screens = 0; activity != null && screens < 5; screens++) {
            if (screens > 0) {
                System.out.println("[start] screen " + activity.getClass().getSimpleName() + ":");
                System.out.print(AppTestSupport.screenText(activity.getWindow().getDecorView()));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(activityClass(next), next).setup().get();
            AppTestSupport.settle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
